/*
 * Message that asks the server to hand out a loadout; it carries an action id and the sender's
 * entity id as two ints. For id 0 the handler reads the sender's selected class from WW2Player and
 * builds the primary and secondary guns with attachment tags and chosen ammo. It then hands out
 * melee, grenades, ammo, class-type extras and one randomly picked armor set. The whole run
 * depends on a class being selected and found.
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

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.ClassType;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;

public class PacketClass implements IMessage{
	
	/**
	 * Action selector; the handler acts only on 0.
	 */
	private int id;
	private EntityPlayer player;
	/**
	 * Sent and read back, but the handler takes the player from the connection instead.
	 */
	private int pID;

	/**
	 * Empty constructor the network layer needs to create the message before calling fromBytes.
	 */
	public PacketClass(){}
	
	public PacketClass(EntityPlayer entityPlayer, int id) {
		this.id = id;
		player = entityPlayer;
		pID = player.func_145782_y();
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Read order must match toBytes: id, then pID.
		id = buf.readInt();
		pID = buf.readInt();
		
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(pID);
		
	}
	
	public static class Handler implements IMessageHandler<PacketClass, IMessage> {
		@Override
		public IMessage onMessage(PacketClass message, MessageContext ctx) {
			// The player field is not serialized; it is filled here from the server-side
			// connection, so this handler only works on the server.
			message.player = ctx.getServerHandler().field_147369_b;
			if(message.player != null){
				if(message.id == 0){
					WW2Player ww2Player = WW2Player.get(message.player);
					WW2Class clas = null;
					// A negative selClas means no class, and then nothing is handed out.
					if(ww2Player.selClas >= 0){
						clas = WWIIDataHandler.classes.get(ww2Player.selClas);
					}
					if(clas != null){
						message.player.field_71071_by.func_146027_a((Item)null, -1);
						ItemStack stack = null;
						ItemStack[] ammos = new ItemStack[4];
						// Selections not offered by the current class are cleared, so a choice
						// left over from another class is not used.
						if(Arrays.asList(clas.primaries).indexOf(ww2Player.selPrim) == -1)
							ww2Player.selPrim = "";
						if(Arrays.asList(clas.secondaries).indexOf(ww2Player.selSeco) == -1)
							ww2Player.selSeco = "";
						if(GameRegistry.findItem("ww2", ww2Player.selPrim) != null){
							stack = new ItemStack(GameRegistry.findItem("ww2", ww2Player.selPrim));
							if(stack != null && stack.func_77973_b() instanceof ItemGun){
								ItemGun gun = (ItemGun)stack.func_77973_b();
								gun.createNBTData(stack);
								// Each of the four attachment slots takes the player's prAt
								// choice. When it is empty, the fallback is the bipod barrel and
								// handle grip for WWII.bar, the gun's defaultScope as sight if it
								// has one, and otherwise an empty string.
								if(ww2Player.prAt[0] != "")
									stack.field_77990_d.func_74778_a("barrelAttach", ww2Player.prAt[0]);
								else stack.field_77990_d.func_74778_a("barrelAttach", (gun == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : ""));
								if(ww2Player.prAt[1] != "")
									stack.field_77990_d.func_74778_a("sightAttach", ww2Player.prAt[1]);
								else stack.field_77990_d.func_74778_a("sightAttach", gun.defaultScope != null ? GameRegistry.findUniqueIdentifierFor(gun.defaultScope).name : "");
								if(ww2Player.prAt[2] != "")
									stack.field_77990_d.func_74778_a("gripAttach", ww2Player.prAt[2]);
								else stack.field_77990_d.func_74778_a("gripAttach", (gun == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : ""));
								if(ww2Player.prAt[3] != "")
									stack.field_77990_d.func_74778_a("stockAttach", ww2Player.prAt[3]);
								else stack.field_77990_d.func_74778_a("stockAttach", "");
								// primaryAmmo is indexed in step with primaries, so ind picks the
								// ammo names for the selected gun.
								int ind = Arrays.asList(clas.primaries).indexOf(ww2Player.selPrim);
								for(int i = 0; i < clas.primaryAmmo[ind].length; ++i){
									ItemAmmo am = (ItemAmmo) GameRegistry.findItem("ww2", clas.primaryAmmo[ind][i]);
									if(am != null){
										// Only the entry at position selAm is handed out. Its
										// count is pouches times pouchAmount, e.g. 3 pouches of an
										// 8-round type give 24. The gun's sAmmo becomes that
										// type's index in gun.ammos (-1 if absent) and ammo
										// becomes maxAmmo.
										if(i == ww2Player.selAm){
											ItemStack ammo = new ItemStack(am);
											ammo.field_77994_a = ww2Player.prPouchAm * am.pouchAmount;
											ammos[i] = (ammo);
											stack.field_77990_d.func_74768_a("sAmmo", Arrays.asList(gun.ammos).indexOf(am));
											stack.field_77990_d.func_74768_a("ammo", am.maxAmmo);
										}
									}
								}
								// WWII.gewehr ignores the selected ammo and always starts with
								// sAmmo 0 and ammo 10.
								if(stack.func_77973_b() == WWII.gewehr){
									stack.field_77990_d.func_74768_a("sAmmo", 0);
									stack.field_77990_d.func_74768_a("ammo", 10);
								}
							}
						}
						// The secondary is built in two passes, first its attachments from seAt
						// and then, in the block below, its ammo from selAm2 and sePouchAm,
						// following the primary's rules.
						ItemStack stack2 = null;
						if(ww2Player.selSeco != "" && GameRegistry.findItem("ww2", ww2Player.selSeco) != null){
							stack2 = new ItemStack(GameRegistry.findItem("ww2", ww2Player.selSeco));
						}
						if(stack2 != null && stack2.func_77973_b() instanceof ItemGun){
							ItemGun gun2 = (ItemGun)stack2.func_77973_b();
							gun2.createNBTData(stack2);
							if(ww2Player.seAt[0] != ""){
								stack2.field_77990_d.func_74778_a("barrelAttach", ww2Player.seAt[0]);
							}
							else {
								stack2.field_77990_d.func_74778_a("barrelAttach", (gun2 == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barbipod).name : ""));
							}

							if(ww2Player.seAt[1] != ""){
								stack2.field_77990_d.func_74778_a("sightAttach", ww2Player.seAt[1]);
							}
							else stack2.field_77990_d.func_74778_a("sightAttach", gun2.defaultScope != null ? GameRegistry.findUniqueIdentifierFor(gun2.defaultScope).name : "");

							if(ww2Player.seAt[2] != ""){
								stack2.field_77990_d.func_74778_a("gripAttach", ww2Player.seAt[2]);
							}
							else stack2.field_77990_d.func_74778_a("gripAttach", (gun2 == WWII.bar ? GameRegistry.findUniqueIdentifierFor(WWII.barhandle).name : ""));

							if(ww2Player.seAt[3] != ""){
								stack2.field_77990_d.func_74778_a("stockAttach", ww2Player.seAt[3]);
							}
							else stack2.field_77990_d.func_74778_a("stockAttach", "");
						}
						
						// A separate array so primary and secondary ammo are handed out in that
						// order after the guns.
						ItemStack[] ammos2 = new ItemStack[4];
						if(stack2 != null && stack2.func_77973_b() instanceof ItemGun){
							ItemGun gun2 = (ItemGun)stack2.func_77973_b();
							int ind = Arrays.asList(clas.secondaries).indexOf(ww2Player.selSeco);
							for(int i = 0; i < clas.secondaryAmmo[ind].length; ++i){
								ItemAmmo am = (ItemAmmo) GameRegistry.findItem("ww2", clas.secondaryAmmo[ind][i]);
								if(am != null){
									if(i == ww2Player.selAm2){
										ItemStack ammo = new ItemStack(am);
										ammo.field_77994_a = ww2Player.sePouchAm * am.pouchAmount;
										ammos2[i] = (ammo);
										stack2.field_77990_d.func_74768_a("sAmmo", Arrays.asList(gun2.ammos).indexOf(am));
										stack2.field_77990_d.func_74768_a("ammo", am.maxAmmo);
									}
								}
							}
							if(stack2.func_77973_b() == WWII.gewehr){
								stack2.field_77990_d.func_74768_a("sAmmo", 0);
								stack2.field_77990_d.func_74768_a("ammo", 10);
							}
						}

						//Gives the player all of the items
						if(stack != null){
							// Order of handing out is primary, secondary, melee, grenades, primary
							// ammo, secondary ammo, class extras, then armor. Whenever
							// func_70441_a returns false, the stack goes to func_70099_a instead.
							if(message.player.field_71071_by.func_70441_a(stack) == false){
								message.player.func_70099_a(stack, 1);
							}
						}
						if(stack2 != null){
							if(message.player.field_71071_by.func_70441_a(stack2) == false){
								message.player.func_70099_a(stack2, 1);
							}
						}
						// Skipped when no melee weapon is chosen or its name is not registered.
						if(ww2Player.selMel != "")
							if(GameRegistry.findItem("ww2", ww2Player.selMel) != null){
								ItemStack mstack = new ItemStack(GameRegistry.findItem("ww2", ww2Player.selMel));
								if(message.player.field_71071_by.func_70441_a(mstack) == false){
									message.player.func_70099_a(mstack, 1);
								}
							}
						// grAm is indexed in step with clas.grenades; counts of zero or less are
						// skipped, otherwise the stack size is the count.
						for(int i = 0; i < ww2Player.grAm.length; i++){
							if(ww2Player.grAm[i] <= 0)
								continue;
							if(GameRegistry.findItem("ww2", clas.grenades[i]) != null){
								ItemStack gstack = new ItemStack(GameRegistry.findItem("ww2", clas.grenades[i]), ww2Player.grAm[i]);
								if(message.player.field_71071_by.func_70441_a(gstack) == false){
									message.player.func_70099_a(gstack, 1);
								}
							}
						}
						for(int i = 0; i < ammos.length; i++){
							if(ammos[i] != null){
								ItemStack ammo = ammos[i];
								if(ammo != null){
									if(message.player.field_71071_by.func_70441_a(ammo) == false){
										message.player.func_70099_a(ammo, 1);
									}
								}
							}
						}
						for(int i = 0; i < ammos2.length; i++){
							if(ammos2[i] != null){
								ItemStack ammo = ammos2[i];
								if(ammo != null){
									if(message.player.field_71071_by.func_70441_a(ammo) == false){
										message.player.func_70099_a(ammo, 1);
									}
								}
							}
						}
						// The result of func_70441_a is ignored here, unlike every other grant.
						if(clas.paratrooper == true){
							ItemStack s1 = new ItemStack(WWII.parachute, 1);
							message.player.field_71071_by.func_70441_a(s1);
						}
						// Commanders get binoculars, medics 10 bandages and 10 morphine,
						// technicians one pair of wirecutters; their fallback call passes 0 where
						// the others pass 1.
						if(clas.type == ClassType.commander){
							ItemStack s1 = new ItemStack(WWII.binocsUS);
							if(message.player.field_71071_by.func_70441_a(s1) == false){
								message.player.func_70099_a(s1, 0);
							}
						}
						if(clas.type == ClassType.medic){
							ItemStack s1 = new ItemStack(WWII.bandage, 10);
							if(message.player.field_71071_by.func_70441_a(s1) == false){
								message.player.func_70099_a(s1, 0);
							}
							ItemStack s2 = new ItemStack(WWII.morphine, 10);
							if(message.player.field_71071_by.func_70441_a(s2) == false){
								message.player.func_70099_a(s2, 0);
							}
						}
						if(clas.type == ClassType.technician){
							ItemStack s1 = new ItemStack(WWII.wirecutters, 1);
							if(message.player.field_71071_by.func_70441_a(s1) == false){
								message.player.func_70099_a(s1, 0);
							}
						}
						// Starts empty; it only changes if some armor row has an item.
						ItemStack[] armor = new ItemStack[4];
						{
							armor = new ItemStack[4];
							ArrayList<ItemStack[]> armors = new ArrayList<ItemStack[]>();
							int pos = 0;
							// Each clas.armor row lists four item names. A row with at least one
							// registered item becomes a set in armors, and a row with none uses no
							// slot, so rows [valid, none, valid] give two sets. Unregistered
							// pieces stay null.
							for(int x = 0; x < clas.armor.length; x++){
								boolean posed = false;
								for(int i = 0; i < 4; i ++){
									Item item = GameRegistry.findItem("ww2", clas.armor[x][i]);
									if(item != null){
										if(armors.isEmpty() || pos >= armors.size()){
											armors.add(new ItemStack[4]);
										}
										armors.get(pos)[i] = (new ItemStack(item));
										posed = true;
									}
								}
								if(posed)
									pos++;
							}
							// Picks one set uniformly, e.g. one of two with 50% each.
							Random rand = new Random();
							if(armors.isEmpty() == false){
								armor = armors.get(rand.nextInt(armors.size()));
								// Writes the set in reverse: armor[3] to slot 1 and armor[0] to
								// slot 4.
								message.player.func_70062_b(1, armor[3]);
								message.player.func_70062_b(2, armor[2]);
								message.player.func_70062_b(3, armor[1]);
								message.player.func_70062_b(4, armor[0]);
							}
						}
					}
				}
			}
			// The received message is returned as the reply.
			return message;
		}
	}
}
