/*
 * Carries several unrelated gameplay requests in one message type, with the integer id choosing
 * which: a soldier's gun hit (0), crafting a recipe (1), a spawn request (2), using a held
 * ItemHeal on another player (3), handing out an item by id (4), a team-deathmatch loadout (5), an
 * attribute modifier (6) and a boolean player setting (7). Each constructor fills only the fields
 * of its id's layout, and toBytes and fromBytes write and read exactly those fields, so the id
 * must match the constructor used. On receipt, Handler looks the numeric entity ids up in every
 * server world, stores the entities it finds back on the message and acts on them. giveTDMLoadout,
 * isEmpty and giveItem are its helpers for handing out weapons and ammo.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.GameRegistry;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntitySoldier;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.items.AttachmentType;
import ww2.items.ItemAttachment;
import ww2.items.ItemBayonet;
import ww2.items.ItemGun;
import ww2.items.ItemHeal;
import ww2.items.Type;
import ww2.recipes.Recipe;
import ww2.recipes.Recipes;

public class PacketMisc implements IMessage {

	/**
	 * Selects both the wire layout and the handler branch: ids 0 and 6 have their own layouts, and
	 * every other value uses pid, recID and count.
	 */
	private int id;
	/**
	 * shooter and eHit are never written to the buffer; the handler fills them on the receiving
	 * side from sID and hID.
	 */
	private Entity shooter;
	private Entity eHit;
	/**
	 * Numeric ids from func_145782_y, resolved again on receipt through func_73045_a in each
	 * server world.
	 */
	private int sID;
	private int hID;
	/**
	 * Hit damage for id 0; for id 6 this amount divided by 10 becomes the modifier value.
	 */
	private float damage;
	private EntityPlayer player;
	private int pid;
	/**
	 * Meaning depends on id: recipe index (1), spawn choice (2), target player's id (3), item id
	 * (4), primary weapon index (5) or a switch value (7).
	 */
	private int recID;
	/**
	 * Selects the recipe list for id 1 and the secondary weapon index for id 5.
	 */
	private int count;

	/**
	 * The networking framework needs a no-argument constructor to create the message before
	 * calling fromBytes.
	 */
	public PacketMisc() {
	}

	/**
	 * Used with id 0; both entities must be non-null because their ids are read unconditionally,
	 * and only the ids are kept.
	 */
	public PacketMisc(int id, Entity shooter, Entity eHit, float damageIn) {
		this.id = id;
		sID = shooter.func_145782_y();
		hID = eHit.func_145782_y();
		damage = damageIn;
	}

	/**
	 * A null player leaves pid at 0.
	 */
	public PacketMisc(int id, EntityPlayer playerIn, int recipeId, int amount) {
		this.id = id;
		if (playerIn != null) {
			pid = playerIn.func_145782_y();
		}
		recID = recipeId;
		count = amount;
	}

	/**
	 * Used with id 6, where amount travels in the damage field.
	 */
	public PacketMisc(int id, EntityPlayer playerIn, float amount) {
		this.id = id;
		if (playerIn != null) {
			pid = playerIn.func_145782_y();
		}
		damage = amount;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// The read order must mirror toBytes exactly, or every field after the mismatch is read
		// from the wrong bytes.
		id = buf.readInt();
		if (id == 0) {
			sID = buf.readInt();
			hID = buf.readInt();
			damage = buf.readFloat();
		} else if (id == 6) {
			pid = buf.readInt();
			damage = buf.readFloat();
		} else {
			pid = buf.readInt();
			recID = buf.readInt();
			count = buf.readInt();
		}
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		if (id == 0) {
			buf.writeInt(sID);
			buf.writeInt(hID);
			buf.writeFloat(damage);
		} else if (id == 6) {
			buf.writeInt(pid);
			buf.writeFloat(damage);
		} else {
			buf.writeInt(pid);
			buf.writeInt(recID);
			buf.writeInt(count);
		}
	}

	/**
	 * Runs the branch for the message's id and returns the message itself as the reply.
	 */
	public static class Handler implements IMessageHandler<PacketMisc, IMessage> {
		@Override
		public IMessage onMessage(PacketMisc message, MessageContext ctx) {
			if (message.id == 0) {
				// Every world is scanned, so a match in a later world overrides one in an earlier
				// world, and an id that is never found leaves its field null.
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.sID) != null) {
						message.shooter = MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.sID);
					}
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.hID) != null) {
						message.eHit = MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.hID);
					}
				}
				// A soldier's hit counts only on its own target, and for no more than its held gun deals.
				ItemStack held = message.shooter instanceof EntitySoldier ? ((EntitySoldier) message.shooter).func_70694_bm() : null;
				if (held != null && held.func_77973_b() instanceof ItemGun && message.eHit != null && ((EntitySoldier) message.shooter).func_70638_az() == message.eHit) {
					((EntitySoldier) message.shooter).func_70625_a(message.eHit, 300.0F, 300.0F);
					// Damage is capped by the gun's westDamage in western mode and by its damage
					// otherwise; for example, a sent value of 50 with a gun damage of 8 deals 8.
					message.eHit.func_70097_a(WWII.causeGunDamage(message.shooter), Math.min(message.damage, WWIIDataHandler.western ? ((ItemGun) held.func_77973_b()).westDamage : ((ItemGun) held.func_77973_b()).damage));
					message.shooter.field_70172_ad = 10;
				}
			} else if (message.id == 1) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
				}
				if (message.player != null) {
					// count picks the recipe list and recID the index inside it.
					Recipe recipe = (Recipe) Recipes.getRecipes(message.count).get(message.recID);
					// Only when field_72995_K is false is a copy of the result added; if
					// func_70441_a returns false, the copy is passed to func_70099_a instead.
					if (!message.player.field_70170_p.field_72995_K && !message.player.field_71071_by.func_70441_a(recipe.getCrafted().func_77946_l())) {
						message.player.func_70099_a(recipe.getCrafted().func_77946_l(), 0F);
					}
					// Unless field_75098_d is set, each requirement causes one func_146026_a call
					// per unit of its stack size, so a requirement of 3 makes three calls.
					if (!message.player.field_71075_bZ.field_75098_d) {
						for (int i = 0; i < recipe.getRequirements().length; i++) {
							for (int j = 0; j < recipe.getRequirements()[i].field_77994_a; j++) {
								message.player.field_71071_by.func_146026_a(recipe.getRequirements()[i].func_77973_b());
							}
						}
					}
				}
			} else if (message.id == 2) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
				}
				if (message.player != null) {
					WW2Player wwp = WW2Player.get(message.player);
					// 99999 requests a random entry of attackSpawns; nothing happens when that
					// list is empty.
					if (message.recID == 99999) {
						if (!WWIIDataHandler.attackSpawns.isEmpty()) {
							Random rand = new Random();
							Position p = WWIIDataHandler.attackSpawns.get(rand.nextInt(WWIIDataHandler.attackSpawns.size()));
							message.player.func_70634_a(p.x, p.y, p.z);
						}
					} else {
						// Paratrooper classes draw from getNextCP for the opposing side (side 1
						// maps to 2, any other side to 1); other classes draw from their own
						// side's friendly points.
						ArrayList<WW2Base> list = WWIIDataHandler.classes.get(wwp.selClas).paratrooper ? WWIIServerTicker.getNextCP(wwp.side == 1 ? 2 : 1) : WWIIServerTicker
								.getFriendlyCP(wwp.side);
						WW2Base b = list.get(message.recID);
					}
				}
			} else if (message.id == 3) {
				// For this id, recID carries the target player's entity id.
				EntityPlayer otherPlayer = null;
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID) instanceof EntityPlayer) {
						otherPlayer = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.recID);
					}
				}
				// Requires both players and an ItemHeal in the sender's hand; affectPlayer then
				// applies it to the target.
				if (message.player != null && otherPlayer != null && message.player.func_70694_bm() != null && message.player.func_70694_bm().func_77973_b() instanceof ItemHeal) {
					((ItemHeal) message.player.func_70694_bm().func_77973_b()).affectPlayer(otherPlayer);
				}
			} else if (message.id == 4) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
				}
				// Acts only when the resolved player is the one whose connection sent the packet.
				if (message.player != null && message.player == ctx.getServerHandler().field_147369_b) {
					Item item = Item.func_150899_d(message.recID);
					if (item != null) {
						ItemStack stack = new ItemStack(item);
						Random rand = new Random();
						int stackSize = item.getItemStackLimit(stack);
						ItemStack ammo = null;
						// The stack is filled to the item's own stack limit.
						stack.field_77994_a = stackSize;
						// A gun is loaded and paired with ammo only in western mode or a TDM game
						// type; otherwise the bare stack is given.
						if (item instanceof ItemGun && (WWIIDataHandler.western || WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))) {
							ItemGun gun = (ItemGun) stack.func_77973_b();
							gun.createNBTData(stack);
							// Loaded count is wBulletCount in western mode; otherwise bulletCount,
							// unless that is 0 and the last ammo type has a positive maxAmmo. For
							// example, bulletCount 0 with a last maxAmmo of 5 loads 5.
							stack.field_77990_d.func_74768_a("ammo", WWIIDataHandler.western ? gun.wBulletCount : (gun.bulletCount == 0 && gun.ammos.length > 0 && gun.ammos[gun.ammos.length - 1].maxAmmo > 0 ? gun.ammos[gun.ammos.length - 1].maxAmmo
									: gun.bulletCount));
							stack.field_77990_d.func_74768_a("sAmmo", 0);
							stack.field_77990_d.func_74757_a("bolted", true);
							// enfieldRev takes its second ammo type in western mode, and gewehr
							// and m1carbine their first otherwise; every other gun takes its first
							// type (western) or its last.
							if (gun.ammos.length > 0) {
								if (WWIIDataHandler.western) {
									if (gun == WWII.enfieldRev) {
										ammo = new ItemStack(gun.ammos[1]);
									} else {
										ammo = new ItemStack(gun.ammos[0]);
									}
								} else {
									if (gun == WWII.gewehr || gun == WWII.m1carbine) {
										ammo = new ItemStack(gun.ammos[0]);
									} else {
										ammo = new ItemStack(gun.ammos[gun.ammos.length - 1]);
									}
								}
								// The ammo stack is filled to its maximum stack size.
								ammo.field_77994_a = ammo.func_77976_d();
							}
						}
						if (!message.player.field_71071_by.func_70441_a(stack)) {
							message.player.func_70099_a(stack, 0F);
						}
						// Ammo has no drop fallback, so it is not handed out when the inventory
						// has no room.
						if (ammo != null) {
							message.player.field_71071_by.func_70441_a(ammo);
						}
					}
				}
			} else if (message.id == 5) {
				giveTDMLoadout(message);
			} else if (message.id == 6) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
				}
				if (message.player != null) {
					// A fixed UUID identifies this modifier, so the previous one can be found and
					// removed first, keeping at most one applied.
					UUID stanceUUID = UUID.fromString("B6366B59-9566-4102-BC6F-2EE2A276D831");
					AttributeModifier remove = message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(stanceUUID);
					if (remove != null) {
						message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(remove);
					}
					// A value of 0 only clears; for example, 2.5 adds a modifier of 0.25 with
					// operation 0.
					if (message.damage != 0F) {
						AttributeModifier modifier = new AttributeModifier(stanceUUID, "ww2weaponweight", message.damage / 10, 0);
						modifier.func_111168_a(false);
						message.player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(modifier);
					}
				}
			} else if (message.id == 7) {
				for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
					if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
						message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
					}
				}
				if (message.player != null) {
					// recID 1 passes false and any other value passes true.
					message.player.func_82142_c(message.recID != 1);
				}
			}
			return message;
		}

		/**
		 * Records the chosen primary and secondary names on WW2Player, and hands out weapons only
		 * when isEmpty holds; TDM armour is set afterwards either way. recID must index weapons
		 * (western) or primaries, and count must index secondaries, or List.get throws.
		 */
		public static void giveTDMLoadout(PacketMisc message) {
			for (int i = 0; i < MinecraftServer.func_71276_C().field_71305_c.length; i++) {
				if (MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid) instanceof EntityPlayer) {
					message.player = (EntityPlayer) MinecraftServer.func_71276_C().field_71305_c[i].func_73045_a(message.pid);
				}
			}
			if (message.player != null) {
				WW2Player wwp = WW2Player.get(message.player);
				wwp.selPrim = GameRegistry.findUniqueIdentifierFor((WWIIDataHandler.western ? CommonProxy.weapons : CommonProxy.primaries).get(message.recID)).name;
				if (!WWIIDataHandler.western) {
				}
				wwp.selSeco = GameRegistry.findUniqueIdentifierFor(CommonProxy.secondaries.get(message.count)).name;
				if (isEmpty(message.player)) {
					// westWeapons is built once from the guns in weapons with positive westDamage
					// and kept in CommonProxy for later calls.
					if (CommonProxy.westWeapons.isEmpty()) {
						for (Item i : CommonProxy.weapons) {
							if (i instanceof ItemGun && ((ItemGun) i).westDamage > 0F) {
								CommonProxy.westWeapons.add(i);
							}
						}
					}
					ItemStack stack = new ItemStack(WWIIDataHandler.western ? CommonProxy.weapons.get(message.recID) : CommonProxy.primaries.get(message.recID));
					message.player.field_71071_by.func_146027_a(null, -1);
					if (!WWIIDataHandler.western) {
						// The secondary goes in first as an attachment candidate. giveItem returns
						// true only when it was not fitted onto the primary, and only then is the
						// secondary given as its own item.
						ItemStack stack2 = new ItemStack(WWIIDataHandler.western ? CommonProxy.westWeapons.get(message.count) : CommonProxy.secondaries.get(message.count));
						stack2.field_77994_a = stack2.func_77973_b().getItemStackLimit(stack2);
						boolean seco = giveItem(message, stack, stack2);
						if (seco) {
							giveItem(message, stack2, stack);
						}
					} else {
						// Western mode gives only the primary.
						giveItem(message, stack, stack);
					}
				}
				if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) {
					// Side 1 gets the US set and any other side the German set, filling slots 1 to
					// 4 from boots to helmet.
					if (wwp.side == 1) {
						message.player.func_70062_b(1, new ItemStack(WWII.usBoots));
						message.player.func_70062_b(2, new ItemStack(WWII.usPants));
						message.player.func_70062_b(3, new ItemStack(WWII.usShirt));
						message.player.func_70062_b(4, new ItemStack(WWII.usHelm));
					} else {
						message.player.func_70062_b(1, new ItemStack(WWII.germanBoots));
						message.player.func_70062_b(2, new ItemStack(WWII.germanPants));
						message.player.func_70062_b(3, new ItemStack(WWII.germanShirt));
						message.player.func_70062_b(4, new ItemStack(WWII.germanHelm));
					}
				}
			}
		}

		public static boolean isEmpty(EntityPlayer p) {
			// Stops four indices short of the inventory size, so the last four slots are not
			// checked; returns true when no checked slot holds a stack with an item.
			for (int i = 0; i < p.field_71071_by.func_70302_i_() - 4; i++) {
				if (p.field_71071_by.func_70301_a(i) != null && p.field_71071_by.func_70301_a(i).func_77973_b() != null) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Gives stack to the player, loading it first if it is a gun. Outside western mode stack2
		 * is tried as an attachment or bayonet for it, and the method returns false only when one
		 * was fitted.
		 */
		public static boolean giveItem(PacketMisc message, ItemStack stack, ItemStack stack2) {
			boolean seco = true;
			ItemStack ammo = null;
			if (stack.func_77973_b() instanceof ItemGun) {
				ItemGun gun = (ItemGun) stack.func_77973_b();
				gun.createNBTData(stack);
				stack.field_77990_d.func_74768_a("ammo", WWIIDataHandler.western ? gun.wBulletCount : (gun.bulletCount == 0 && gun.ammos.length > 0 && gun.ammos[gun.ammos.length - 1].maxAmmo > 0 ? gun.ammos[gun.ammos.length - 1].maxAmmo
						: gun.bulletCount));
				stack.field_77990_d.func_74757_a("bolted", true);
				if (gun.ammos.length > 0) {
					if (WWIIDataHandler.western) {
						if (gun == WWII.enfieldRev) {
							ammo = new ItemStack(gun.ammos[1]);
							// sAmmo records the index of the ammo type handed out with the gun.
							stack.field_77990_d.func_74768_a("sAmmo", 1);
						} else {
							ammo = new ItemStack(gun.ammos[0]);
							stack.field_77990_d.func_74768_a("sAmmo", 0);
						}
					} else {
						if (stack2 != null && stack2.func_77973_b() instanceof ItemAttachment) {
							ItemAttachment ment = (ItemAttachment) stack2.func_77973_b();
							if (stack != null && Arrays.asList(ment.guns).contains(stack.func_77973_b())) {
								gun.setAttachment(ment.type, stack, GameRegistry.findUniqueIdentifierFor(ment).name);
								seco = false;
							}
						}
						if (stack2 != null && stack2.func_77973_b() instanceof ItemBayonet) {
							ItemBayonet ment = (ItemBayonet) stack2.func_77973_b();
							if (stack != null && Arrays.asList(ment.guns).contains(stack.func_77973_b())) {
								gun.setAttachment(AttachmentType.barrel, stack, GameRegistry.findUniqueIdentifierFor(ment).name);
								seco = false;
							}
						}
						// gewehr, svt40 and m1carbine take the first ammo type, as do delay-30
						// guns whose scope, own or default, is not zf41scope. All others take the
						// last type, with sAmmo set to that index.
						if (gun == WWII.gewehr || gun == WWII.svt40 || gun == WWII.m1carbine || gun.delay == 30 && ((gun.hasScope(stack) || gun.defaultScope != null) && gun.getScope(stack) != WWII.zf41scope)) {
							ammo = new ItemStack(gun.ammos[0]);
							stack.field_77990_d.func_74768_a("sAmmo", 0);
						} else {
							ammo = new ItemStack(gun.ammos[gun.ammos.length - 1]);
							stack.field_77990_d.func_74768_a("sAmmo", gun.ammos.length - 1);
						}
					}
					// The ammo stack is filled to its maximum stack size.
					ammo.field_77994_a = ammo.func_77976_d();
				}
				if (!message.player.field_71071_by.func_70441_a(stack)) {
					message.player.func_70099_a(stack, 0F);
				}
				// Rockets and delay-30 guns get a copy of the ammo here and the original again
				// below, so two full stacks; other guns get one.
				if (ammo != null && (gun.gtype == Type.rocket || gun.delay == 30)) {
					message.player.field_71071_by.func_70441_a(ammo.func_77946_l());
				}
			} else {
				if (!message.player.field_71071_by.func_70441_a(stack)) {
					message.player.func_70099_a(stack, 0F);
				}
			}
			if (ammo != null) {
				message.player.field_71071_by.func_70441_a(ammo);
			}
			return seco;
		}
	}
}
