/*
 * Carries gun actions from a client to the server and applies them to the gun in the sender's
 * inventory. A numbered action decides both which extra fields go on the wire and what the handler
 * does with them. For example, 0 fires, 1 reloads, 3 toggles firing and 9 toggles a bipod slow.
 * The handler works on the stack in the slot that was captured when the packet was built, and it
 * edits that stack's tag values directly. Firing, the firing toggle and reloading also reach out
 * to the world: they send sound or client packets, and they pull nearby zombies and soldiers
 * toward the shooter.
 */
package ww2.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.WorldServer;

import ww2.WW2Player;
import ww2.WWII;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AmmoType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.items.Type;
import ww2.loading.Settings;

/**
 * The action number in id picks both the wire layout and the handler branch, so adding an action
 * means changing fromBytes, toBytes and onMessage together.
 */
public class PacketGunServer implements IMessage {
	private int id;
	/**
	 * Never written to the wire; the handler sets it from the connection's sender, so pID is
	 * carried but not used to find the player.
	 */
	private EntityPlayer player;
	private int value;
	private int value2;
	public int slot;
	/**
	 * 1 means value and value2 follow on the wire and 2 means a flag follows; any other number
	 * (including the 0 that the fire and firing constructors leave) means neither does.
	 */
	private int dataType;
	private boolean flag;
	private int sType;
	private float recoil;
	private float sRecoil;
	private int pID;

	public PacketGunServer() {
	}

	public PacketGunServer(EntityPlayer playerEntity, int action) {
		player = playerEntity;
		id = action;
		pID = player.func_145782_y();
		// The slot is fixed when the packet is built, so the server acts on that slot even if the
		// selection changes before the packet arrives.
		slot = playerEntity.field_71071_by.field_70461_c;
	}

	public PacketGunServer(EntityPlayer playerEntity, int action, int value, int value2) {
		this(playerEntity, action);
		this.value = value;
		this.value2 = value2;
		dataType = 1;
	}

	public PacketGunServer(EntityPlayer playerEntity, int action, boolean flag) {
		this(playerEntity, action);
		this.flag = flag;
		dataType = 2;
	}

	/**
	 * Used for action 0 (fire); dataType stays 0, so only the id-0 block carries these fields.
	 */
	public PacketGunServer(EntityPlayer playerEntity, int action, int type, float recoilValue, float sRecoilValue, int value) {
		this(playerEntity, action);
		sType = type;
		recoil = recoilValue;
		sRecoil = sRecoilValue;
		this.value = value;
	}
	
	/**
	 * Used for action 3 (firing toggle) and serialized only by the id-3 block.
	 */
	public PacketGunServer(EntityPlayer playerEntity, int action, boolean flag, float recoilValue, float sRecoilValue) {
		this(playerEntity, action);
		this.flag = flag;
		recoil = recoilValue;
		sRecoil = sRecoilValue;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pID = buf.readInt();
		slot = buf.readInt();
		dataType = buf.readInt();
		// Action 0 and action 3 each have their own fixed payload, read before any dataType
		// payload.
		if(id == 0) {
			sType = buf.readInt();
			recoil = buf.readFloat();
			sRecoil = buf.readFloat();
			value = buf.readInt();
		} else if(id == 3) {
			flag = buf.readBoolean();
			recoil = buf.readFloat();
			sRecoil = buf.readFloat();
		}
		if (dataType == 1) {
			value = buf.readInt();
			value2 = buf.readInt();
		} else if (dataType == 2) {
			flag = buf.readBoolean();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		buf.writeInt(slot);
		buf.writeInt(dataType);
		if(id == 0) {
			buf.writeInt(sType);
			buf.writeFloat(recoil);
			buf.writeFloat(sRecoil);
			buf.writeInt(value);
		} else if(id == 3) {
			buf.writeBoolean(flag);
			buf.writeFloat(recoil);
			buf.writeFloat(sRecoil);
		}
		if (dataType == 1) {
			buf.writeInt(value);
			buf.writeInt(value2);
		} else if (dataType == 2) {
			buf.writeBoolean(flag);
		}

	}

	/**
	 * Runs the action on the server against the sender's real inventory, trusting only the slot
	 * number and the action fields from the packet.
	 */
	public static class Handler implements IMessageHandler<PacketGunServer, IMessage> {
		@Override
		public IMessage onMessage(PacketGunServer message, MessageContext ctx) {
			WorldServer server = null;
			EntityPlayerMP sender = ctx.getServerHandler().field_147369_b;
			// server is only set for a WorldServer; the fire branch uses it for the light lookup
			// and the sound.
			if (sender != null && sender.field_70170_p instanceof WorldServer) {
				message.player = sender;
				server = (WorldServer) sender.field_70170_p;
			}
			
			// Every action needs a stack in the slot that holds an ItemGun and has a tag;
			// otherwise nothing changes.
			if (message.player != null) {
				ItemStack stack = message.player.field_71071_by.func_70301_a(message.slot);
				if (stack != null) {
					if (stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
						ItemGun gun = (ItemGun) stack.func_77973_b();
						if (message.id == 0) {
							// An empty gun ignores the fire request and returns null instead of
							// the message.
							if (stack.field_77990_d.func_74762_e("ammo") <= 0) {
								return null;
							}
							boolean suppressed = gun == WWII.hiStandard || gun == WWII.welrod || gun.hasSuppressor(stack);
							// Sound reach: in water 16 suppressed or 80 otherwise, on land 32 or
							// 100.
							float dist = isInWater(message.player) ? (float) (suppressed ? 16 : 80) : (suppressed ? 32 : 100);

							// In water, both volume and pitch passed to playSound drop by 0.25,
							// for example 1.0 becomes 0.75.
							float watMod = isInWater(message.player) ? 0.25F : 0.0F;

							// When func_71262_S returns true, the light is sampled at x+1 and z;
							// otherwise at x and z-1.
							int sub1 = MinecraftServer.func_71276_C().func_71262_S() ? -1 : 0;
							int sub = MinecraftServer.func_71276_C().func_71262_S() ? 0 : 1;

							WW2Player wwp = WW2Player.get(message.player);

							// Stance 0 samples one block higher, and dividing by 15 scales the
							// level, so 6 becomes 0.4; the result is also stored on the WW2Player.
							float light = (float) (server.func_72849_a((int) (message.player.field_70165_t - sub1),
									(int) message.player.field_70163_u + (wwp.getStance() == 0 ? 1 : 0), (int) (message.player.field_70161_v - sub), true)) / 15F;

							wwp.light = light;
							playSound(server, message.player, gun.fireSound + (gun.hasSuppressor(stack) ? "Suppress" : ""), 1.0F - watMod, 1.0F - watMod,
									dist, light);

							// The client's mud amount and recoil values are stored on the stack
							// before gun.fire runs, so fire sees them.
							stack.field_77990_d.func_74768_a("mudamount", message.value);
							stack.field_77990_d.func_74776_a("recoil", message.recoil);
							stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);

							gun.fire(message.player, stack, message.sType);
							// One round is removed after fire; the check above guarantees ammo was
							// at least 1.
							stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);

							// Bullet-fed guns (and the welrod), except the fp45 and with autoBolt
							// off, are bolted open when the last round goes. Shotguns are bolted
							// open only in mode 0. Every other gun sets the three fire timers
							// instead.
							if (gun.ammos.length > 0 && (gun.ammos[0].type == AmmoType.bullet || gun == WWII.welrod)
									&& gun != WWII.fp45 && !Settings.autoBolt) {
								if (stack.field_77990_d.func_74762_e("ammo") <= 0
										&& (gun.gtype != Type.shotgun || stack.field_77990_d.func_74762_e("mode") == 0)) {

									stack.field_77990_d.func_74757_a("bolted", true);
								} else {
									stack.field_77990_d.func_74757_a("bolted", false);
								}
								stack.field_77990_d.func_74768_a("fire", gun.fireLength);
							} else {
								stack.field_77990_d.func_74768_a("fire", gun.fireLength);
								stack.field_77990_d.func_74768_a("firef", gun.fireLength);
								stack.field_77990_d.func_74768_a("firean", gun.fireLength);
							}

							// Noise pulls enemies from 50 blocks, or from 15 for the hiStandard or
							// a suppressed gun.
							int range = gun != WWII.hiStandard
									&& !gun.hasSuppressor(stack) ? 50 : 15;
							PacketGunServer.attractEnemies(message.player, range);
							
							// Revolvers are never left bolted after a shot.
							if(gun.revov) {
								stack.field_77990_d.func_74757_a("bolted", false);
							}

						} else if (message.id == 1) {
							// The client is told about the reload before the inventory is scanned.
							WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 0), (EntityPlayerMP) message.player);

							boolean shouldBreak = false;
							boolean foundNormal = false;
							boolean foundClip = false;
							boolean failed = false;
							boolean foundSomething = false;

							// Kept so that a current-ammo type of 25 can be restored after the
							// scan.
							int prevType = gun.getCurrentAmmo(stack);

							// Bullet-fed guns scan slots in order and take the first stripper clip
							// that fits. A clip fits when it holds rounds, no scope other than
							// zf41 is fitted, and the loaded count plus the clip size stays within
							// capacity (bulletCount if set, otherwise the first ammo's maxAmmo).
							// Example: capacity 5 with 0 loaded and a clip of 5 gives 0+5<=5, so
							// the clip is used; with 1 loaded, 6>5 and loose rounds are used
							// instead.
							if (gun.ammos[0].type == AmmoType.bullet) {
								for (int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++) {
									for (int i = 0; i < gun.ammos.length; i++) {
										if (message.player.field_71071_by.func_70301_a(inv) != null
												&& message.player.field_71071_by.func_70301_a(inv).func_77973_b() == gun.ammos[i]) {
											ItemStack amStack = message.player.field_71071_by.func_70301_a(inv);
											ItemAmmo ammo = (ItemAmmo) amStack.func_77973_b();

											// An empty clip marks the reload as failed while a
											// non-zero ammo type is selected; finding other ammo
											// can still rescue it.
											if (ammo.type == AmmoType.sclip && ammo.getAmmo(amStack) <= 0 && gun.getCurrentAmmo(stack) != 0) {
												failed = true;
											}

											if (ammo.type == AmmoType.sclip &&
													(gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) &&
													(ammo.getAmmo(amStack) > 0) &&
													((gun.getCurrentAmmo(stack) != 25) || gun.ammos[0].type == AmmoType.bullet) && 
													(gun.getAmmo(stack) + gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))) {
												gun.setCurrentAmmo(stack, 1);

												shouldBreak = true;
												foundSomething = true;
												break;
											} else {
												if (ammo.type != AmmoType.sclip) {
													foundSomething = true;
												}
												// Falls back to loose rounds (type 0) when clip type
												// 1 was selected but this slot's clip was not used.
												if (gun.getCurrentAmmo(stack) == 1) {
													gun.setCurrentAmmo(stack, 0);
												}
											}

										}
									}

									if (shouldBreak) {
										break;
									}
								}
							} else if(gun.ammos.length > 1 && gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip) {
								// clipID stays -1 when the gun lists no clip or when func_146028_b
								// is false for that clip item, which lets a partly filled magazine
								// end the scan at once.
								int clipID = -1;
								
								for(int i = 0; i < gun.ammos.length; i++) {
									if(gun.ammos[i].type == AmmoType.sclip) {
										clipID = i;
										if(!message.player.field_71071_by.func_146028_b(gun.ammos[i])) {
											clipID = -1;
										}
										break;
									}
								}
								
								for (int inv = 0; inv < message.player.field_71071_by.func_70302_i_(); inv++) {
									for (int i = 0; i < gun.ammos.length; i++) {
										if (message.player.field_71071_by.func_70301_a(inv) != null
												&& message.player.field_71071_by.func_70301_a(inv).func_77973_b() == gun.ammos[i]) {
											ItemStack amStack = message.player.field_71071_by.func_70301_a(inv);
											ItemAmmo ammo = (ItemAmmo) amStack.func_77973_b();

											if (ammo.type == AmmoType.sclip && ammo.getAmmo(amStack) <= 0 && gun.getCurrentAmmo(stack) != 0) {
												failed = true;
											}

											//If I have a clip loaded (foundClip) and am nearly empty (<= 5)
											if ((foundClip && gun.getAmmo(stack) <= 5)
													//Or I am not bullet using
													|| (ammo.type != AmmoType.bullet
													//Or I have a fill of ammo already
													|| gun.getAmmo(stack) >= gun.ammos[0].maxAmmo 
													//Or the gun is empty and I have found a mag
													|| (gun.getAmmo(stack) <= 0 && foundNormal))) {
											
												
												//Load a clip if it has ammo, no blocking scope is fitted and it fits into the gun
												if (ammo.type == AmmoType.sclip &&
														(gun.getScope(stack) == null || gun.getScope(stack) == WWII.zf41scope) &&
														(ammo.getAmmo(amStack) > 0) &&
														(ammo.getAmmo(stack) > 0) &&
														((gun.getCurrentAmmo(stack) != 25) || gun.ammos[0].type == AmmoType.bullet) && 
														(gun.getAmmo(stack) + gun.ammos[1].maxAmmo <= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))) {
													
													if(!foundNormal || gun.getAmmo(stack) > 0) {
														gun.setCurrentAmmo(stack, 1);
	
														foundClip = true;
														foundSomething = true;
														if(gun.getAmmo(stack) > 0) {
															shouldBreak = true;
															break;
														}
													}
												} else {
													foundNormal = true;
													if (ammo.type != AmmoType.sclip) {
														foundSomething = true;
													}
													if (gun.getCurrentAmmo(stack) != 25) {
														gun.setCurrentAmmo(stack, 0);
													}
												}
											} else {
												// A magazine is chosen (type 2). The scan stops if
												// the gun has more than 5 rounds or no clip is
												// available; otherwise it keeps looking for a clip
												// to top up a nearly empty gun.
												gun.setCurrentAmmo(stack, 2);
												if(gun.getAmmo(stack) > 0 && (gun.getAmmo(stack) > 5 || clipID == -1)) {
													shouldBreak = true;
													foundSomething = true;
													break;
												}
											}
										}
									}

									if (shouldBreak) {
										break;
									}
								}
								
								
							}
							
							// Type 25 survives a scan that would reset it to 0.
							if(prevType == 25 && gun.getCurrentAmmo(stack) == 0) {
								gun.setCurrentAmmo(stack, 25);
							}
							
							// The result is applied unless a failure was seen and nothing usable
							// was found.
							if(!failed || foundSomething) {
								// An empty, unbolted, non-revolver gun is bolted; otherwise the
								// current count is kept as prevammo.
								if (!stack.field_77990_d.func_74767_n("bolted") && stack.field_77990_d.func_74762_e("ammo") == 0 && !gun.revov) {
									stack.field_77990_d.func_74757_a("bolted", true);
								} else {
									stack.field_77990_d.func_74768_a("prevammo", stack.field_77990_d.func_74762_e("ammo"));
								}
								// gunUp is 42 for bullet-fed guns and for magazine guns that
								// selected a clip, and 0 for all others.
								stack.field_77990_d.func_74768_a("gunUp", gun.ammos[0].type == AmmoType.bullet || (gun.ammos.length > 1 && gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip && gun.getCurrentAmmo(stack) == 1) ? 42 : 0);
							}
						} else if (message.id == 2) {
							// value and value2 come from the dataType 1 payload.
							stack.field_77990_d.func_74768_a("sType", message.value);
							stack.field_77990_d.func_74768_a("usingGScope", message.value2);
						} else if (message.id == 3) {
							stack.field_77990_d.func_74757_a("firing", message.flag);
							stack.field_77990_d.func_74776_a("recoil", message.recoil);
							stack.field_77990_d.func_74776_a("sRecoil", message.sRecoil);
							// The firing toggle always uses the 50-block unsuppressed range.
							int range = 50;
							PacketGunServer.attractEnemies(message.player, range);
						} else if (message.id == 4) {

							stack.field_77990_d.func_74757_a("bolted", true);
							stack.field_77990_d.func_74768_a("firean", gun.fireLength);

						} else if (message.id == 5) {
							// The client is told about the new mode before it is stored on the
							// stack.
							WWII.ww2Channel.sendTo(new PacketGunClient(message.player, 1, message.value, 0), (EntityPlayerMP) message.player);
							gun.setMode(stack, message.value);
						} else if (message.id == 6) {

							// Example: endTimeB 30 sets reload to 26.
							stack.field_77990_d.func_74768_a("reload", gun.endTimeB - 4);

						} else if (message.id == 7) {
							stack.field_77990_d.func_74757_a("bolted", message.flag);
						} else if (message.id == 8) {
							stack.field_77990_d.func_74768_a("adjustRange", message.value);
						} else if(message.id == 9) {
							if(message.player != null) {
								// One modifier with a random UUID is shared by all players and
								// built on first use.
								if(bipModifier == null) {
									bipModifier = new AttributeModifier(bipUUID, "ww2bipod", -0.1, 0);
									bipModifier.func_111168_a(false);
								}
								// Removing before adding means repeated bipod packets never stack
								// the -0.1. A value of 0 only removes it.
								message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(bipModifier);
								if(message.value != 0) {
									message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(bipModifier);
								}
							}
						}
					}
				}
			}
			return message;
		}

		/**
		 * Sends the sound to every client within distance of the entity in its dimension. The
		 * volume argument is not copied into the packet, and pitch and light are.
		 */
		public void playSound(WorldServer world, Entity entity, String name, float volume, float pitch, float distance, float light) {
			PacketSoundClient sound = new PacketSoundClient(name, null, entity instanceof EntityPlayer ? (EntityPlayer) entity : null, light);
			sound.gunSound = true;
			sound.x = entity.field_70165_t;
			sound.y = entity.field_70163_u;
			sound.z = entity.field_70161_v;
			sound.pitch = pitch;
			WWII.ww2Channel.sendToAllAround(
					sound,
					new NetworkRegistry.TargetPoint(entity.field_71093_bK, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance));
		}

		/**
		 * Checks the block at eye height, lowered by 0.5 in stance 2 and 0.9 in stance 1, but only
		 * when func_70090_H is already true.
		 */
		private boolean isInWater(EntityPlayer thePlayer) {
			WW2Player wwp = WW2Player.get(thePlayer);
			if (thePlayer.func_70090_H()) {
				int x = MathHelper.func_76128_c(thePlayer.field_70165_t + 0.5D);
				// The y is floored, so a lowered eye point can fall into the block below the eye.
				int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - (wwp.stance == 2 ? 0.5F : wwp.stance == 1 ? 0.9F : 0));
				int z = MathHelper.func_76128_c(thePlayer.field_70161_v + 0.5D);
				Material material = thePlayer.field_70170_p.func_147439_a(x, y, z).func_149688_o();
				if (material == Material.field_151586_h)
					return true;
			}
			return false;
		}
	}
	
	static UUID bipUUID = UUID.randomUUID();
	static AttributeModifier bipModifier;
	
	/**
	 * Searches a cube reaching range blocks from the player on each axis. Nothing is pulled while
	 * player.field_71075_bZ.field_75098_d is true.
	 */
	public static void attractEnemies(EntityPlayer player, int range) {
		WW2Player wwp = WW2Player.get(player);
		List list = player.field_70170_p.func_72872_a(EntityWW2Zombie.class,
				AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range, player.field_70165_t
						+ range, player.field_70163_u + range, player.field_70161_v + range));
		if (!list.isEmpty()) {
			if (!player.field_71075_bZ.field_75098_d) {
				for (int i = 0; i < list.size(); i++) {
					EntityWW2Zombie zombie = (EntityWW2Zombie) list.get(i);
					// A zombie that already has a target reacts only on a 1-in-6 roll, and one
					// whose target is the player is left alone.
					if (zombie.func_70638_az() == null || player.func_70681_au().nextInt(6) == 0) {
						if(zombie.func_70638_az() != player) {
							// The player's position is truncated to whole numbers before it is
							// stored.
							zombie.setX((int) player.field_70165_t);
							zombie.setY((int) player.field_70163_u);
							zombie.setZ((int) player.field_70161_v);
							zombie.func_70624_b(null);
							zombie.func_70661_as().func_75499_g();
						}
					}
				}
			}
		}
		List listS = player.field_70170_p.func_72872_a(EntitySoldier.class,
				AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range, player.field_70165_t
						+ range, player.field_70163_u + range, player.field_70161_v + range));
		if (!listS.isEmpty()) {
			if (!player.field_71075_bZ.field_75098_d) {
				for (int i = 0; i < listS.size(); i++) {
					EntitySoldier soldier = (EntitySoldier) listS.get(i);
							// Manhattan distance, for example offsets 5, 2 and 6 give 13.
							double distance = Math.abs(soldier.field_70165_t - player.field_70165_t)				
								+ Math.abs(soldier.field_70163_u - player.field_70163_u)
								+ Math.abs(soldier.field_70161_v - player.field_70161_v);

						// Soldiers in roles 3, 4 and 5 move only when that distance is under 15,
						// for example 13 qualifies. They also need to count as enemies: the player
						// is on side 0 outside ZombieSurv, or is on a different side.
						if(((soldier.getRole() != 3 && soldier.getRole() != 4 && soldier.getRole() != 5) || distance < 15)
								&& ((wwp.side == 0 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) || wwp.side != soldier.getSide())) {
							soldier.setX((int) player.field_70165_t);
							soldier.setY((int) player.field_70163_u);
							soldier.setZ((int) player.field_70161_v);
							soldier.func_70624_b(null);
							soldier.func_70661_as().func_75499_g();
							
							// Moved soldiers get an interest value of 500.
							soldier.setInterest(500);
						}
						// Every soldier that counts as an enemy turns toward the player, whatever
						// its role or distance.
						if((wwp.side == 0 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) || wwp.side != soldier.getSide()) {
							soldier.func_70625_a(player, 300F, 300F);
							soldier.func_70625_a(player, 300F, 300F);
							soldier.func_70625_a(player, 300F, 300F);
						}
				}
			}
		}
	}

}
