/*
 * A network message that carries an action code about one player, which the handler applies:
 * shooting oneself with a held gun, setting a gun's "killing" flag, turning the player into a
 * zombie, respawn placement, a kill credited to another entity, suicide, small damage, or stacking
 * a bleeding effect. The message is written as id, target entity id and a boolean, plus kill type
 * and killer id only when id is 4. The handler finds the target by entity id in the sender's
 * world, then branches on id.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.Position;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;

public class PacketKill implements IMessage
{
	/** 0 - shoot self, 1 - stop killing, 2 - turn into zombie, 3 - respawn, 4 - killed by another player, 5 - suicide, 6 - generic damage, 7 - bleeding */
	private int id;
	private int pID;
	private EntityPlayer player;
	/**
	 * Picks the damage source for id 4: 1 selects melee, 2 gmelee, and any other value, including
	 * the default 0, gun damage.
	 */
	private int killType;
	/** No entity (-1) unless a sender names the killer, so id 4 never credits whoever holds entity id 0. */
	private int killerID = -1;
	private boolean kill;

	public PacketKill() {}

	/**
	 * Only the entity id is serialized; the player reference is not sent, so the handler must look
	 * the player up again from pID. The player must be non-null here.
	 */
	public PacketKill(EntityPlayer p, int id) 
	{
		this.id = id;
		this.player = p;
		this.pID = this.player.func_145782_y();
	}
	
	/**
	 * k is read only by id 1, where it becomes the held gun's "killing" flag.
	 */
	public PacketKill(EntityPlayer p, int id, boolean k)
	{
		this(p, id);
		this.kill = k;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		id = buf.readInt();
		pID = buf.readInt();
		kill = buf.readBoolean();
		// These two ints exist only for id 4 and must mirror toBytes exactly, or every later read
		// in the buffer is shifted.
		if(id == 4)
		{
			killType = buf.readInt();
			killerID = buf.readInt(); 
		}
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeBoolean(kill);
		if(id == 4)
		{
			buf.writeInt(killType);
			buf.writeInt(killerID);
		}
	}

	public static class Handler implements IMessageHandler<PacketKill, IMessage>
	{
		@Override
		public IMessage onMessage(PacketKill message, MessageContext ctx)
		{
			// The player the message names: the sender, or another player whose death the sender saw.
			if(ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.pID) instanceof EntityPlayer) message.player = (EntityPlayer) ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.pID);
			// If pID does not name a player in the sender's world, player stays null and no action
			// runs.
			if(message.player != null)
			{
				ItemStack stack = message.player.func_71124_b(0);
				if(message.id == 0)
				{
					// Volume is 1.0 for hiStandard and 10.0 for any other gun; one round is
					// removed from the "ammo" tag, which assumes the stack has a tag, before 100
					// suic damage is dealt.
					if(stack != null && stack.func_77973_b() instanceof ItemGun)
					{
						ItemGun gun = (ItemGun) stack.func_77973_b();						
						message.player.field_70170_p.func_72956_a(message.player, gun.fireSound, gun == WWII.hiStandard ? 1.0F : 10.0F, 1.0F);
						stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
						message.player.func_70097_a(WWII.suic, 100.0F);
					}
				}
				else if(message.id == 1)
				{
					if(stack != null && stack.func_77973_b() instanceof ItemGun)
					{
						stack.field_77990_d.func_74757_a("killing", message.kill);
					}
				}
				else if(message.id == 2)
				{
					EntityLivingBase entityLiving = message.player;
					// The player is killed first, then a zombie is built at the player's last
					// position and facing.
					entityLiving.func_70097_a(WWII.zombies, 100.0F);
					EntityWW2Zombie zombie = new EntityWW2Zombie(message.player.field_70170_p);
					zombie.setName(message.player.func_70005_c_());
					zombie.func_110161_a((IEntityLivingData)null);
					zombie.func_70080_a(entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, entityLiving.field_70177_z, entityLiving.field_70125_A);
					// Operation 2 multiplies the final speed by 1 + 0.5, so the zombie moves 1.5
					// times as fast.
					zombie.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier("Xtra Speed", 0.5D, 2));
					// nextInt(10) + 1 gives overlays 1 to 10, and nextInt(16) + 1 gives skins 1 to
					// 16.
					zombie.setOverlay(zombie.func_70681_au().nextInt(10) + 1);
					zombie.setSkin(zombie.func_70681_au().nextInt(16) + 1);
					zombie.func_70062_b(1, entityLiving.func_71124_b(1));
					zombie.func_70062_b(2, entityLiving.func_71124_b(2));
					zombie.func_70062_b(3, entityLiving.func_71124_b(3));
					zombie.func_70062_b(4, entityLiving.func_71124_b(4));
					// The zombie is only added to a server-side world.
					if(!message.player.field_70170_p.field_72995_K) message.player.field_70170_p.func_72838_d(zombie);
				}
				else if(message.id == 3)
				{
					if(WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) 
					{
						WWIIServerTicker.resetTDM(message.player);
					}
					else
					{
						WW2Player wwp = WW2Player.get(message.player);
						// Paratroopers on the attacking side get a random attack spawn; with 3
						// spawns, nextInt(3) picks index 0, 1 or 2. Everyone else goes through
						// setSpawnLob.
						if(wwp.side == WWIIDataHandler.attackingSide && WWIIDataHandler.attackSpawns.isEmpty() == false && WWIIDataHandler.classes.get(wwp.selClas).paratrooper == true)
						{
							Random rand = new Random();
							Position p = WWIIDataHandler.attackSpawns.get(rand.nextInt(WWIIDataHandler.attackSpawns.size()));
							message.player.func_70634_a(p.x, p.y, p.z);
						}
						else
						{
							WWIIEventHandler.setSpawnLob(message.player, new WWIIDataHandler(), true);
						}
					}
				}
				else if(message.id == 4)
				{
					EntityPlayer killer = null;
					// Every loaded world is searched for killerID, and a later world's match
					// replaces an earlier one; with -1, no player is expected to match.
					for(int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) if(MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.killerID) instanceof EntityPlayer) killer = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.killerID);
					// 10000 damage makes the kill certain, and the killer is credited only when
					// found, otherwise an uncredited source is used.
					if(killer != null) message.player.func_70097_a(message.killType == 1 ? WWII.causeMeleeDamage(killer) : (message.killType == 2 ? WWII.causeGMeleeDamage(killer) : WWII.causeGunDamage(killer)), 10000.0F);
					else message.player.func_70097_a((message.killType == 1 ? WWII.melee : (message.killType == 2 ? WWII.gmelee : WWII.gun)), 10000.0F);
				}
				else if(message.id == 5)
				{
					message.player.func_70097_a(WWII.suic, 100.0F);
				}
				else if(message.id == 6)
				{
					message.player.func_70097_a(DamageSource.field_76367_g, 2.0F);
				}
				else if(message.id == 7)
				{
					if(message.player.func_70644_a(WWII.blood))
					{
						// While already bleeding, each packet adds 300 ticks and one level; 120
						// ticks left at level 0 becomes 420 ticks at level 1.
						message.player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, (message.player.func_70660_b(WWII.blood).func_76459_b() + 300), (message.player.func_70660_b(WWII.blood).func_76458_c() + 1)));
					}
					else message.player.func_70690_d(new PotionEffect(WWII.blood.field_76415_H, 300, 0));
				}
			}
			return message;
		}

	}
}
