/*
 * Turns presses of the mod's client key bindings into gun, stance, bipod and menu actions.
 * KeyInputHandler receives each input event and reads the held stack and its tag. It updates
 * shared static counters in WWIIClientTicker and the player's WW2Player record, and sends packets
 * over WWII.ww2Channel. After the tactical view key, keys are tested in one if/else chain, so only
 * the first key in it reporting a press is handled. The fourteen static WW2KeyBind fields hold
 * names and default keys. The constructor gathers them into keyBinds, leaving out stance keys or
 * menu keys when WWII.disableMoves or WWII.disableKeys is set.
 */
package ww2.handlers;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.AmmoType;
import ww2.items.GunType;
import ww2.items.ItemAmmo;
import ww2.items.ItemGun;
import ww2.items.ItemMG;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.packet.PacketGunServer;
import ww2.packet.PacketMGServer;
import ww2.packet.PacketOpenGui;
import ww2.packet.PacketSound;
import ww2.packet.PacketStance;
import ww2.packet.PacketWW2Player;

@SideOnly(Side.CLIENT)
public class KeyBindings 
{
	/**
	 * Instances subscribe to input events. The constructor must run before events arrive so
	 * keyBinds is filled, and because keyBinds is static, each further construction appends every
	 * bind again.
	 */
	public static class KeyInputHandler
	{
		public static ArrayList<WW2KeyBind> keyBinds = new ArrayList();
		public KeyInputHandler()
		{
			keyBinds.add(reload);
			keyBinds.add(fireMode);
			keyBinds.add(attachMenu);
			keyBinds.add(snipSights);
			keyBinds.add(kill);
			keyBinds.add(placeMG);
			keyBinds.add(bipod);
			if(!WWII.disableMoves)
			{
				keyBinds.add(crouch);
				keyBinds.add(prone);
			}
			if(!WWII.disableKeys)
			{
				keyBinds.add(editClasses);
				keyBinds.add(chooseSide);
				keyBinds.add(chooseClass);
				keyBinds.add(editLoadout);
			}
			keyBinds.add(showBases);
		}
		
		@SubscribeEvent
		public void onKeyInput(InputEvent event)
		{
			// Letters typed into chat would otherwise match bindings such as R or C.
			if(FMLClientHandler.instance().isGUIOpen(GuiChat.class))
			{
				return;
			}
			Minecraft minecraft = Minecraft.func_71410_x();
			EntityPlayer player = minecraft.field_71439_g;
			// Checked outside the if/else chain, so tactical view toggles even when another key is
			// handled in the same event.
			if(showBases.isPressed())
			{
				WWIIClientTicker.tactView = !WWIIClientTicker.tactView;
			}
			if(reload.isPressed())//reload
			{
				if(player.func_71124_b(0) != null)
				{
					ItemStack stack = player.func_71124_b(0);
					// Only guns with a tag and at least one ammo type go on, since ammos[0] is
					// read unguarded below.
					if(stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null && ((ItemGun)stack.func_77973_b()).ammos.length > 0)
					{
						// While the ticker delay is still running, the key is ignored for
						// shotguns, for guns whose first ammo is not loose bullets, and for every
						// gun when Settings.autoBolt is on.
						if(WWIIClientTicker.delay > 0 && (((ItemGun)stack.func_77973_b()).gtype == Type.shotgun || ((ItemGun)stack.func_77973_b()).ammos[0].type != AmmoType.bullet || Settings.autoBolt))
						{
							return;
						}
						ItemGun gun = (ItemGun)stack.func_77973_b();
						// Reload is refused for a heavy gun out of firing position and for garand,
						// garandC or c96 with rounds left. It is also refused for an unbolted
						// non-revolver shotgun, unless it is autosingle in mode 0. Because &&
						// binds tighter than ||, the last four tests form one clause.
						if((gun.heavy && !gun.inFirePos(player)) || ((gun == WWII.garand || gun == WWII.garandC || gun == WWII.c96) && stack.field_77990_d.func_74762_e("ammo") > 0) || gun.gtype == Type.shotgun && !stack.field_77990_d.func_74767_n("bolted") && !gun.revov && !(gun.type == GunType.autosingle && gun.getMode(stack) == 0.0F))
						{
							// Instead of reloading, an unbolted shotgun is cycled: action 4 is
							// sent, the fire animation and delay counters start, and the tag is
							// marked bolted so the next press is not stopped here.
							if(gun.gtype == Type.shotgun && !stack.field_77990_d.func_74767_n("bolted"))
							{
								WWII.ww2Channel.sendToServer(new PacketGunServer(player, 4));
								WWIIClientTicker.fireAnim = gun.fireLength;
								WWIIClientTicker.delay = gun.delay;
								stack.field_77990_d.func_74757_a("bolted", true);
							}
							return;
						}
						// The reload request goes out at once, without searching the inventory,
						// unless one of these holds: current ammo is 25, the first ammo is loose
						// bullets, the gun is in the garand family, or it pairs a magazine with a
						// stripper clip. sType is saved to prevSType and cleared so the ticker
						// shows the reload.
						if(!(gun.getCurrentAmmo(stack) == 25 || (gun.ammos[0].type == AmmoType.bullet || (gun == WWII.garand || gun == WWII.garandC || gun == WWII.c96) || (gun.ammos.length > 1 && gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip))))
						{
							WWIIClientTicker.reloading = true;
							WWIIClientTicker.prevSType = WWIIClientTicker.sType;
							WWIIClientTicker.sType = 0;
							WWII.ww2Channel.sendToServer(new PacketGunServer(player, 1));
							return;
						}
						else if(gun.ammos[0].type == AmmoType.bullet && stack.field_77990_d.func_74762_e("ammo") >= (stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo))
						{
							return;
						}
						// Scans every inventory slot against each accepted ammo item and sends one
						// reload request on the first match that qualifies.
						for(int inv = 0; inv < player.field_71071_by.func_70302_i_(); inv++)
						{
							for(int i = 0; i < gun.ammos.length; ++i)
							{
								if(player.field_71071_by.func_70301_a(inv) != null && player.field_71071_by.func_70301_a(inv).func_77973_b() == gun.ammos[i])
								{
									// A match qualifies if it is loose bullets, or any non-clip
									// ammo with a positive count. A stripper clip also qualifies
									// if the gun is not bullet-fed, has no scope, or carries
									// zf41scope, and its load fits. Clips never qualify on a
									// magazine plus clip gun showing 25.
									ItemAmmo ammo = (ItemAmmo)player.field_71071_by.func_70301_a(inv).func_77973_b();
									// A clip fits when ammo plus ammos[1].maxAmmo, less 1 when
									// delay exceeds 25 and the gun is bolted, stays within
									// capacity, and it always fits for c96. With clip 5, capacity
									// 5, delay 30 and bolted, ammo 1 gives 1+4=5 and loads, while
									// ammo 2 gives 6 and does not.
									if((stack.field_77990_d != null &&
										ammo.type == AmmoType.bullet && ammo == gun.ammos[i] ||//ammo loaded by bullet check 
										ammo.type == AmmoType.sclip && 
										((
											gun.ammos[0].type != AmmoType.bullet || !gun.hasScope(stack)||
												gun.getScope(stack) == WWII.zf41scope//ammo loaded by count check
										) && 
										ammo == gun.ammos[i] && 
											(
												gun == WWII.c96 || (gun.getAmmo(stack) + (gun.ammos[1].maxAmmo - (((gun.delay > 25) && stack.field_77990_d.func_74767_n("bolted") ? 1 : 0)))) <= 
													(stack.field_77990_d.func_74762_e("bulletCount") > 0 ? stack.field_77990_d.func_74762_e("bulletCount") : gun.ammos[0].maxAmmo)//SlotClip ammo handler, first for scopes, second otherwise
											)) || 
											ammo.type != AmmoType.sclip && ammo.getAmmo(player.field_71071_by.func_70301_a(inv)) > 0 && ammo == gun.ammos[i]) && !((gun.ammos.length > 1 && gun.ammos[0].type == AmmoType.mag && gun.ammos[1].type == AmmoType.sclip && ammo.type == AmmoType.sclip) && gun.getCurrentAmmo(stack) == 25))
									{
										WWIIClientTicker.reloading = true;
										WWIIClientTicker.prevSType = WWIIClientTicker.sType;
										WWIIClientTicker.sType = 0;
										WWII.ww2Channel.sendToServer(new PacketGunServer(player, 1));
										return;
									}
								}
							}
						}
					}
				}
			}
			else if(fireMode.isPressed())//fire mode
			{
				if(player.func_71124_b(0) != null)
				{
					ItemStack stack = player.func_71124_b(0);
					if(stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null)
					{
						ItemGun gun = (ItemGun)stack.func_77973_b();
						// Only autosingle guns, or guns whose gripAttach tag resolves under the
						// ww2 id to m1convert or svtconvert, switch modes.
						if(gun.type == GunType.autosingle || GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert || GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) == WWII.svtconvert)
						{
							// The outer test always holds here, so i is the new mode: 1 when the
							// current mode is 0, otherwise 0. It is sent as both action 5
							// arguments.
							int i = (gun.type == GunType.autosingle || GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) == WWII.m1convert || GameRegistry.findItem("ww2", stack.field_77990_d.func_74779_i("gripAttach")) == WWII.svtconvert) ? (gun.getMode(stack) == 0.0F ? 1 : 0) : 0;
							WWII.ww2Channel.sendToServer(new PacketGunServer(player, 5, i, i));
							// Guns other than shotguns and revolvers play the selector sound. An
							// unbolted shotgun switched to mode 0 is instead cycled with action 4,
							// and the fire and delay counters are set.
							if(!(gun.gtype == Type.shotgun || gun.revov))
							{
								WWII.ww2Channel.sendToServer(new PacketSound("ww2:fireSelect", player));
							}
							else if(i == 0 && !stack.field_77990_d.func_74767_n("bolted") && !gun.revov)
							{
								WWII.ww2Channel.sendToServer(new PacketGunServer(player, 4));
								WWIIClientTicker.fire = gun.fireLength;
								WWIIClientTicker.delay = gun.delay;
							}
							if(gun.revov && gun.getMode(stack) == 1.0F)
							{
								WWIIClientTicker.cckTime = 0;
							}
						}
					}
				}
			}
			else if(attachMenu.isPressed())//attach menu
			{
				// GUI 7 is requested through the server only when no screen is open.
				if(minecraft.field_71462_r == null)
				{
					WWII.ww2Channel.sendToServer(new PacketOpenGui(player, 7));
				}
			}
			else if(snipSights.isPressed())//sights
			{
				if(minecraft.field_71462_r == null && minecraft.field_71439_g.func_71124_b(0) != null && minecraft.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && minecraft.field_71439_g.func_71124_b(0).field_77990_d != null)
				{
					ItemStack stack = minecraft.field_71439_g.func_71124_b(0);
					ItemGun gun = (ItemGun)minecraft.field_71439_g.func_71124_b(0).func_77973_b();
					// A single revolver uses this key to cock rather than aim. When it is
					// unbolted, not reloading and not in mode 0, cckTime starts at the midpoint of
					// resTimeB and endTimeB, 4 less while sType is 1; e.g. 10 and 20 give 15, or
					// 11.
					if(gun.revov && WWIIClientTicker.dualWieldGun == null)
					{
						if(!stack.field_77990_d.func_74767_n("bolted") && !WWIIClientTicker.reloading && gun.getMode(stack) != 0F)
						{
							WWIIClientTicker.cckTime = (gun.resTimeB + gun.endTimeB)/2 - (WWIIClientTicker.sType == 1 ? 4 : 0);
						}
					}
					else if(gun.hasScope(stack) && gun.canUseSights)
					{
						// Scoped guns flip the usingGScope tag between 0 and 1 to swap scope and
						// iron sights.
						stack.field_77990_d.func_74768_a("usingGScope", stack.field_77990_d.func_74762_e("usingGScope") == 1 ? 0 : 1);
						// Only while aiming (sType 1) are the game settings changed at once. Iron
						// sights get originalFOV minus 10 and 0.4 with hideTime 1; the scope gets
						// originalFOV minus the zoom and the gun's sense with hideTime 12.
						if(WWIIClientTicker.sType == 1)
						{
							if(stack.field_77990_d.func_74762_e("usingGScope") == 0)
							{
								minecraft.field_71474_y.field_74334_X = WWIIClientTicker.originalFOV - 10F;
								minecraft.field_71474_y.field_74341_c = 0.4F;
								WWIIClientTicker.hideTime = 1;
							}
							else
							{
								minecraft.field_71474_y.field_74334_X = WWIIClientTicker.originalFOV - gun.getZoom(stack);
								minecraft.field_71474_y.field_74341_c = gun.sense;
								WWIIClientTicker.hideTime = 12;
							}
						}
						WWIIClientTicker.sightTime = 6;
						// Action 2 carries the aim state and the new scope flag; sightTime 6
						// starts the transition.
						WWII.ww2Channel.sendToServer(new PacketGunServer(player, 2, WWIIClientTicker.sType, stack.field_77990_d.func_74762_e("usingGScope")));
					}
				}
			}
			else
			{
				WW2Player p = WW2Player.get(player);
				if(prone.isPressed())//Prone
				{
					// Toggles between 1 and 0; from crouch (2) it goes straight to 1.
					p.setStance(p.getStance() == 1 ? 0 : 1);
					if(minecraft.field_71439_g.field_70170_p.field_72995_K)
					{
						WWII.ww2Channel.sendToServer(new PacketStance(player, p.stance));
					}
				}
				else if(crouch.isPressed())//Crouch
				{
					// Toggles between 2 and 0; from prone (1) it goes straight to 2.
					p.setStance(p.getStance() == 2 ? 0 : 2);
					if(minecraft.field_71439_g.field_70170_p.field_72995_K)
					{
						WWII.ww2Channel.sendToServer(new PacketStance(player, p.stance));
					}
				}
				else if(kill.isPressed())//Kill
				{
					// Kill mode only toggles with no screen open, no reload running, and a gun
					// that is neither heavy nor a flamethrower in hand. Every other case forces it
					// off.
					if(minecraft.field_71462_r == null && !WWIIClientTicker.reloading && minecraft.field_71439_g.func_71124_b(0) != null && minecraft.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun)
					{
						ItemGun gun = (ItemGun)minecraft.field_71439_g.func_71124_b(0).func_77973_b();
						if(!gun.heavy && gun.gtype != Type.flamethrower)
						{
							// The same flag gates class editing as creative below, and with it set
							// kill mode is always cleared.
							if(minecraft.field_71439_g.field_71075_bZ.field_75098_d)
							{
								WWIIClientTicker.killing = false;
							}
							else
							{
								WWIIClientTicker.killing = !WWIIClientTicker.killing;
							}
						}
						else
						{
							WWIIClientTicker.killing = false;
						}
					}
					else
					{
						WWIIClientTicker.killing = false;
					}
				}
				else if(placeMG.isPressed())//Plant MG
				{
					ItemStack heldStack = minecraft.field_71439_g.func_71124_b(0);
					if(heldStack != null && heldStack.func_77973_b() instanceof ItemGun)
					{
						ItemGun gun = (ItemGun)heldStack.func_77973_b();
						// Runs the gun item's own use handler on the client before sending MG
						// action 0.
						gun.func_77659_a(heldStack, minecraft.field_71439_g.field_70170_p, minecraft.field_71439_g);
						WWII.ww2Channel.sendToServer(new PacketMGServer(minecraft.field_71439_g, 0));
					}
				}
				else if(bipod.isPressed())//Deploy bipod
				{
					if(minecraft.field_71462_r == null)
					{
						if(minecraft.field_71439_g.func_71124_b(0) != null && minecraft.field_71439_g.func_71124_b(0).func_77973_b() instanceof ItemGun && minecraft.field_71439_g.func_71124_b(0).field_77990_d != null)
						{
							boolean shouldStop = false;
							ItemStack stack = minecraft.field_71439_g.func_71124_b(0);
							ItemGun gun = (ItemGun)minecraft.field_71439_g.func_71124_b(0).func_77973_b();
							// Copies the ticker's fire and fire animation counters into the firef
							// and firean tags before any bipod change.
							if(stack.field_77990_d.func_74762_e("firef") != WWIIClientTicker.fire)
							{
								stack.field_77990_d.func_74768_a("firef", WWIIClientTicker.fire);
							}
							if(stack.field_77990_d.func_74762_e("firean") != WWIIClientTicker.fireAnim)
							{
								stack.field_77990_d.func_74768_a("firean", WWIIClientTicker.fireAnim);
							}
							if(gun.hasBipod(stack))
							{
								// bipodOut toggles between 0 and 1 for guns with a bipod. Any
								// other held item ends retracted with sType 0.
								p.setBipod(p.bipodOut == 0 ? 1 : 0);
								// Deploying while not prone, holding an ItemMG and not already
								// mounted, asks the MG to deploy. If that fails or the player is
								// crouched, the toggle is undone and shouldStop skips the
								// direction and sound.
								if(p.bipodOut == 1 && p.getStance() != 1)
								{
									ItemStack heldStack = minecraft.field_71439_g.func_71124_b(0);
									if(heldStack != null && heldStack.func_77973_b() instanceof ItemMG && WWIIClientTicker.mg == null)
									{
										ItemMG mg = (ItemMG)heldStack.func_77973_b();
										if(!mg.bipodOut(heldStack, minecraft.field_71439_g.field_70170_p, minecraft.field_71439_g) || p.getStance() == 2)
										{
											p.setBipod(0);
											shouldStop = true;
										}
									}
								}
								// Retracting while mounted releases the MG: action 3 with its
								// entity id, the gunner link cleared locally, then action 1 and a
								// player sync.
								if(p.bipodOut == 0 && WWIIClientTicker.mg != null)
								{
									WWII.ww2Channel.sendToServer(new PacketMGServer(minecraft.field_71439_g, 3, WWIIClientTicker.mg.func_145782_y()));
									WWIIClientTicker.mg.gunner = null;
									WWIIClientTicker.mg = null;
									WWII.ww2Channel.sendToServer(new PacketMGServer(minecraft.field_71439_g, 1));
									p.setBipod(0);
									WWIIClientTicker.sType = 0;
									WWII.ww2Channel.sendToServer(new PacketWW2Player(minecraft.field_71439_g));
								}
								if(!shouldStop)
								{
									// direction is the yaw quarter 0 to 3. Yaw 90 gives
									// floor(1.5)=1, and yaw -90 gives floor(-0.5)=-1, masked to 3.
									WWIIClientTicker.direction = MathHelper.func_76128_c((double)(minecraft.field_71439_g.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
									if(p.bipodOut == 0)WWIIClientTicker.sType = 0;
									if(p.bipodOut == 0)
									{
										// Retraction plays its sound now and zeroes the counter;
										// deployment instead starts bipodSoundTime at 8.
										WWIIClientTicker.bipodSoundTime = 0;
										WWII.ww2Channel.sendToServer(new PacketSound("ww2:bipodRetract", minecraft.field_71439_g));
									}
									else
									{
										WWIIClientTicker.bipodSoundTime = 8;
									}
								}
							}
							else
							{
								p.setBipod(0);
								WWIIClientTicker.sType = 0;
							}
						}
						else
						{
							p.setBipod(0);
							WWIIClientTicker.sType = 0;
						}
						// Sent for every press with no screen open, so the final bipod state
						// always goes out as action 9.
						WWII.ww2Channel.sendToServer(new PacketWW2Player(minecraft.field_71439_g));
						WWII.ww2Channel.sendToServer(new PacketGunServer(minecraft.field_71439_g, 9, p.bipodOut, 0));
					}
				}
				else if(editClasses.isPressed())//class edit
				{
					if(minecraft.field_71462_r == null)
					{
						// Only creative players open GUI 6; others get a chat message.
						if(minecraft.field_71439_g.field_71075_bZ.field_75098_d)
						{
							if(minecraft.field_71462_r == null)minecraft.field_71439_g.openGui(WWII.instance, 6, minecraft.field_71439_g.field_70170_p, 0, 0, 0);
						}
						else
						{
							if(minecraft.field_71462_r == null)minecraft.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must be in creative to edit bases!"));
						}
					}
				}
				else if(chooseSide.isPressed())//side choose
				{
					// Side choice is offered for every game type except FFA and ZombieSurv,
					// compared ignoring case.
					if(minecraft.field_71462_r == null && !WWIIDataHandler.gameType.equalsIgnoreCase("FFA") && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv"))
					{
						minecraft.field_71439_g.openGui(WWII.instance, 17, minecraft.field_71439_g.field_70170_p, 0, 0, 0);
					}
				}
				else 
				{
					// Manhattan distance to the lobby spawn. Within 8, the class and loadout GUIs
					// get 9 as an argument; e.g. offsets 3, 1 and 4 sum to 8 and pass 9.
					double dist = Math.abs(minecraft.field_71439_g.field_70165_t - WWIIDataHandler.lobbySpawn.x) + Math.abs(minecraft.field_71439_g.field_70163_u - WWIIDataHandler.lobbySpawn.y) + Math.abs(minecraft.field_71439_g.field_70161_v - WWIIDataHandler.lobbySpawn.z);
					if(chooseClass.isPressed())//Class choose
					{
						if(minecraft.field_71462_r == null)
						{
							// With tdmenu on outside class game modes, a player with a side opens
							// GUI 18 for selClas. Otherwise a non-zero side is needed for GUI 12.
							if(WWIIDataHandler.tdmenu && !WWIIDataHandler.isClassGamemode() && p.side != 0)
							{
								minecraft.field_71439_g.openGui(WWII.instance, 18, minecraft.field_71439_g.field_70170_p, p.selClas, 0, 0);
							}
							else
							{
								if(p.side != 0)minecraft.field_71439_g.openGui(WWII.instance, 12, minecraft.field_71439_g.field_70170_p, dist <= 8 ? 9 : 0, 0, 0);
								else minecraft.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a side before picking a class"));
							}
						}
					}
					else if(editLoadout.isPressed())
					{
						if(minecraft.field_71462_r == null)
						{
							if(WWIIDataHandler.tdmenu && !WWIIDataHandler.isClassGamemode() && p.side != 0)
							{
								minecraft.field_71439_g.openGui(WWII.instance, 18, minecraft.field_71439_g.field_70170_p, p.selClas, 0, 0);
							}
							else
							{
								if(p.side != 0)
								{
									// A loadout needs a side and a selClas that is not -1 and is
									// below classes.size().
									if(p.selClas != -1 && p.selClas < WWIIDataHandler.classes.size())minecraft.field_71439_g.openGui(WWII.instance, 13, minecraft.field_71439_g.field_70170_p, p.selClas, dist <= 8 ? 9 : 0, 0);
									else minecraft.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a class before changing loadout"));
								}
								else minecraft.field_71439_g.func_145747_a(new ChatComponentText(EnumChatFormatting.DARK_RED + "Must choose a side before changing loadout"));
							}
						}
					}
					else
					{
						// Reached only when none of the keys above reported a press in this event.
						for(WW2KeyBind bind : keyBinds)
						{
							bind.update();
						}
					}
				}
			}
		}
	}
	/**
	 * Default keys per action, all in the key.categories.ww2 category.
	 */
	public static WW2KeyBind reload = new WW2KeyBind("Reload",Keyboard.KEY_R,"key.categories.ww2");
	public static WW2KeyBind fireMode = new WW2KeyBind("Change Mode",Keyboard.KEY_X,"key.categories.ww2");
	public static WW2KeyBind attachMenu = new WW2KeyBind("Attachment Menu",Keyboard.KEY_N,"key.categories.ww2");
	public static WW2KeyBind snipSights = new WW2KeyBind("Sights",Keyboard.KEY_GRAVE,"key.categories.ww2");
	public static WW2KeyBind crouch = new WW2KeyBind("Crouch",Keyboard.KEY_C,"key.categories.ww2");
	public static WW2KeyBind prone = new WW2KeyBind("Prone",Keyboard.KEY_Z,"key.categories.ww2");
	public static WW2KeyBind kill = new WW2KeyBind("Kill",Keyboard.KEY_K,"key.categories.ww2");
	public static WW2KeyBind placeMG = new WW2KeyBind("Place MG",Keyboard.KEY_P,"key.categories.ww2");
	public static WW2KeyBind bipod = new WW2KeyBind("Deploy Bipod",Keyboard.KEY_B,"key.categories.ww2");
	public static WW2KeyBind editClasses = new WW2KeyBind("Edit Classes",Keyboard.KEY_O,"key.categories.ww2");
	public static WW2KeyBind chooseSide = new WW2KeyBind("Choose Side",Keyboard.KEY_M,"key.categories.ww2");
	public static WW2KeyBind chooseClass = new WW2KeyBind("Choose Class",Keyboard.KEY_COMMA,"key.categories.ww2");
	public static WW2KeyBind editLoadout = new WW2KeyBind("Edit Loadout",Keyboard.KEY_PERIOD,"key.categories.ww2");
	public static WW2KeyBind showBases = new WW2KeyBind("Tactical View",Keyboard.KEY_T,"key.categories.ww2");
}
