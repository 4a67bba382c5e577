/*
 * Carries a gun action from the sender to the client and applies it there to the named player's
 * gun. The sender gives a player and an action id, and optionally two integers. Only the player's
 * entity id is written to the wire, and the client handler looks that id up in its own world to
 * recover the player. The handler acts only when that player's equipment slot 0 holds an ItemGun
 * with an NBT tag. Id 0 picks which ammo type to load from the player's inventory and sets reload
 * tags, id 1 stores "mode", id 2 plays a sound, and id 3 records a hit source for
 * WWIIClientTicker.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;

public class PacketGunClient implements IMessage{

	/**
	 * id selects the handler branch; dataType 1 means i1 and i2 are on the wire, and any other
	 * value means they are absent.
	 */
	private int id, dataType;
	private int i1, i2;
	/**
	 * The player is never serialized; on the receiving side it is null until the handler resolves
	 * pID.
	 */
	private EntityPlayer player;
	private int pID;

	public PacketGunClient(){}
	
	/**
	 * Leaves dataType at 0, so only id, pID and dataType are written.
	 */
	public PacketGunClient(EntityPlayer player, int id)
	{
		this.player = player;
		this.id = id;
		pID = this.player.func_145782_y();
	}
	
	/**
	 * Setting dataType to 1 is what makes toBytes and fromBytes include the two extra ints.
	 */
	public PacketGunClient(EntityPlayer player, int id, int i1, int i2)
	{
		this(player, id);
		this.i1 = i1;
		this.i2 = i2;
		dataType = 1;
	}
	
	/**
	 * Reads fields in exactly the order toBytes writes them, and reads i1 and i2 only when
	 * dataType is 1.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
		pID = buf.readInt();
		dataType = buf.readInt();
		if(dataType == 1)
		{
			i1 = buf.readInt();
			i2 = buf.readInt();
		}
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(dataType);
		if(dataType == 1)
		{
			buf.writeInt(i1);
			buf.writeInt(i2);
		}
	}
	
	public static class Handler implements IMessageHandler<PacketGunClient, IMessage>
	{

		@Override
		public IMessage onMessage(PacketGunClient message, MessageContext ctx) 
		{
			// If the id no longer resolves to a player in the client world, player stays null and
			// the whole message is ignored.
			if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID) instanceof EntityPlayer) message.player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.pID);
			
			if(message.player != null && message.player.func_71124_b(0) != null && message.player.func_71124_b(0).func_77973_b() instanceof ItemGun && message.player.func_71124_b(0).field_77990_d != null)
			{
				ItemGun gun = (ItemGun)message.player.func_71124_b(0).func_77973_b();
				ItemStack stack = message.player.func_71124_b(0);
				if(message.id == 0)
				{
					boolean shouldBreak = false;
					boolean foundNormal = false;
					boolean foundClip = false;
					boolean failed = false;
					boolean foundSomething = false;
					// prevType is kept so a type of 25 can be restored after the scan below resets
					// it to 0.
					int prevType = gun.getCurrentAmmo(stack);
					// Bullet-fed guns: every inventory slot is checked against every ammo item of
					// the gun, and the first usable stripper clip ends both loops.
					if(gun.ammos[0].type == AmmoType.bullet)
					{
						for(int j = 0; j < message.player.field_71071_by.func_70302_i_(); j++)
						{
							for(int i = 0; i < gun.ammos.length; i++)
							{
								if(message.player.field_71071_by.func_70301_a(j) != null)
								{
									if(message.player.field_71071_by.func_70301_a(j).func_77973_b() == gun.ammos[i])
									{
										ItemStack ammo = message.player.field_71071_by.func_70301_a(j);
										if(((ItemAmmo)ammo.func_77973_b()).type == AmmoType.sclip && ((ItemAmmo)ammo.func_77973_b()).getAmmo(ammo) <= 0 && gun.getCurrentAmmo(stack) != 0) failed = true;
										// A clip is chosen only if the gun has no scope or the
										// zf41scope, and the clip fits. The capacity is the
										// "bulletCount" tag when it is positive, else
										// ammos[0].maxAmmo. Example: 3 rounds plus a clip max of 5
										// gives 8, which fits a capacity of 10; 6 rounds would
										// give 11 and be refused.
										if(((ItemAmmo)ammo.func_77973_b()).type == AmmoType.sclip && (gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) && ((ItemAmmo)ammo.func_77973_b()).getAmmo(ammo) > 0 && (!(gun.getCurrentAmmo(stack) == 25 && gun.ammos[0].type != AmmoType.bullet) && gun.getAmmo(stack)+gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount")>0?stack.field_77990_d.func_74762_e("bulletCount"):(gun.ammos[0].maxAmmo))))
										{
											shouldBreak = true;
											foundSomething = true;
											gun.setCurrentAmmo(stack, 1);
											break;
										}
										if(((ItemAmmo)ammo.func_77973_b()).type != AmmoType.sclip) foundSomething = true;
										// A loose round found after a clip was rejected switches
										// the type back from 1 to 0.
										if(gun.getCurrentAmmo(stack) == 1) gun.setCurrentAmmo(stack, 0);
									}
								}
							}
							if(shouldBreak) break;
						}
					}
					else if(gun.ammos.length > 1)
					{
						if(gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip)
						{
							// Index of the gun's first sclip ammo, or -1 when the player does not
							// carry that item.
							int noScopeAmmo = -1;
							for(int i = 0; i < gun.ammos.length; i++)
							{
								if(gun.ammos[i].type == AmmoType.sclip)
								{
									noScopeAmmo = i;
									if(!message.player.field_71071_by.func_146028_b(gun.ammos[i])) noScopeAmmo = -1;
									break;
								}
							}
							for(int j = 0; j < message.player.field_71071_by.func_70302_i_(); j++)
							{
								for(int i = 0; i < gun.ammos.length; i++)
								{
									if(message.player.field_71071_by.func_70301_a(j) != null)
									{
										if(message.player.field_71071_by.func_70301_a(j).func_77973_b() == gun.ammos[i])
										{
											ItemStack ammo = message.player.field_71071_by.func_70301_a(j);
											if(((ItemAmmo)ammo.func_77973_b()).type == AmmoType.sclip && ((ItemAmmo)ammo.func_77973_b()).getAmmo(ammo) <= 0 && gun.getCurrentAmmo(stack) != 0) failed = true;
											// Loose bullets into a partly filled magazine go to
											// the else branch and select type 2. Clips, full guns,
											// empty guns with normal ammo found, and low guns once
											// a clip was found take this branch.
											if((foundClip && gun.getAmmo(stack) <= 5) || ((ItemAmmo)ammo.func_77973_b()).type != AmmoType.bullet || gun.getAmmo(stack) >= gun.ammos[0].maxAmmo || (gun.getAmmo(stack) <= 0 && foundNormal))
											{
												if(((ItemAmmo)ammo.func_77973_b()).type == AmmoType.sclip && (gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) && ((ItemAmmo)ammo.func_77973_b()).getAmmo(ammo) > 0 && ((ItemAmmo)ammo.func_77973_b()).getAmmo(stack) > 0 && (!(gun.getCurrentAmmo(stack) == 25 && gun.ammos[0].type != AmmoType.bullet) && gun.getAmmo(stack)+gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount")>0?stack.field_77990_d.func_74762_e("bulletCount"):(gun.ammos[0].maxAmmo))))
												{
													if(!foundNormal || gun.getAmmo(stack) > 0)
													{
														foundClip = true;
														foundSomething = true;
														gun.setCurrentAmmo(stack, 1);
														if(gun.getAmmo(stack) > 0) 
														{
															shouldBreak = true;
															break;
														}
													}
												}
												else
												{
													foundNormal = true;
													if(((ItemAmmo)ammo.func_77973_b()).type != AmmoType.sclip) foundSomething = true;
													if(gun.getCurrentAmmo(stack) != 25) gun.setCurrentAmmo(stack, 0);
												}
											}
											else 
											{
												gun.setCurrentAmmo(stack, 2);
												// The search stops on bullets unless the gun holds 5
												// rounds or fewer and a clip is available, so a clip
												// can still win.
												if(gun.getAmmo(stack) > 0 && (gun.getAmmo(stack) > 5 || noScopeAmmo == -1)) 
												{
													shouldBreak = true;
													foundSomething = true;
													break;
												}
											}
										}
									}
								}
								if(shouldBreak) break;
							}
						}
					}
					// Restores type 25 when it was current before the scan and the scan left the
					// type at 0.
					if(prevType == 25 && gun.getCurrentAmmo(stack) == 0) gun.setCurrentAmmo(stack, 25);
					if(!failed || foundSomething)
					{
						// When the gun is unbolted, its "ammo" tag is 0 and it is not revov, only
						// "bolted" is set. Otherwise the current ammo is saved to "prevammo".
						if(stack.field_77990_d.func_74767_n("bolted") || stack.field_77990_d.func_74762_e("ammo") != 0 || gun.revov) stack.field_77990_d.func_74768_a("prevammo", stack.field_77990_d.func_74762_e("ammo"));
						else stack.field_77990_d.func_74757_a("bolted", true);
						// "gunUp" becomes 42 for bullet-fed guns and for mag/sclip guns now set to
						// type 1, and 0 otherwise.
						stack.field_77990_d.func_74768_a("gunUp", gun.ammos[0].type == AmmoType.bullet || (gun.ammos.length > 1 && gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip && gun.getCurrentAmmo(stack) == 1)?42:0);
					}
				}
				else if(message.id == 1)
				{
					stack.field_77990_d.func_74768_a("mode", message.i1);
				}
				else if(message.id == 2)
				{
					message.player.func_85030_a("ww2:bulletfly", 1f, 1f);
				}
				else if(message.id == 3)
				{
					EntityPlayer player = null;
					// i1 is a second entity id here, resolved the same way as pID.
					if(Minecraft.func_71410_x().field_71441_e.func_73045_a(message.i1) instanceof EntityPlayer) player = (EntityPlayer) Minecraft.func_71410_x().field_71441_e.func_73045_a(message.i1);
					if(player != null)
					{
						// i2 is passed through unchanged as the hit type.
						WWIIClientTicker.lastAttacked = player;
						WWIIClientTicker.hitType = message.i2;
                    }
				}
			}
			
			return message;
		}
		
	}
	
}
