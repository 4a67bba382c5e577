/*
 * Runs the per-tick server logic for the WWII game modes and the match reset that every mode
 * shares. On each player tick it counts down the gun cooldown tag on the held stack and fits the
 * player's hitbox and eye height to the current stance. On each server tick, sTick refills
 * arms-race weapons, spawns survival zombies, moves capture progress on bases, and checks the
 * Escort win. Every 40 ticks it calls checkReset, which calls resetGame once a win or loss
 * condition holds. resetGame, resetPlayer, resetTDM, setVIP and the getNextCP chain walk work on
 * static state held here and in WWIIDataHandler. That state includes the VIP, the zombie and
 * soldier lists, lives, bases and broken blocks.
 */
package ww2;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.handlers.DataRecieveClient;
import ww2.handlers.Position;
import ww2.handlers.SavedBlock;
import ww2.handlers.WW2Base;
import ww2.handlers.WWIIDataHandler;
import ww2.handlers.WWIIEventHandler;
import ww2.items.ItemGun;
import ww2.misc.ReflectedFields;
import ww2.packet.PacketMisc;
import ww2.packet.PacketWW2PlayerClient;

public class WWIIServerTicker {

	/**
	 * Handler instance that sTick passes to addArmsRaceWeapons when the arms-race weapon list
	 * needs refilling.
	 */
	WWIIDataHandler data = new WWIIDataHandler();

	/**
	 * Ticks left until the next checkReset; sTick sets it to 40 when a check runs and lowers it by
	 * one at the end of every tick.
	 */
	public static int rTime = 0;
	/**
	 * When true, the next server tick rebuilds the soldier and zombie lists from the world's
	 * loaded entities and then clears this flag.
	 */
	public static boolean search = true;
	/**
	 * Escort VIP; resetPlayer keeps this player's side, and checkReset treats null, dead or dying
	 * as a win for the attackers.
	 */
	public static EntityPlayer vip;
	/**
	 * Countdown that sTick lowers each tick; once it reaches 0 it is held at 1, and a negative
	 * value such as the initial -1 is left alone.
	 */
	public static int nextMatchTime = -1;
	/**
	 * Ticks until the next zombie wave in ZombieSurv; later waves reload it to 120, and resetGame
	 * sets it to 300.
	 */
	public static int spawnTime = 150;

	/**
	 * Zombies known to the server; the search pass fills it, resetGame kills and clears it, and
	 * sTick spawns a wave only while it holds fewer than 70.
	 */
	public static ArrayList<EntityWW2Zombie> zombies = new ArrayList<EntityWW2Zombie>();

	static Random rand = new Random();

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only in the START phase, so the cooldown and the size changes apply before the
		// player's own update for this tick.
		if (event.phase == TickEvent.Phase.START) {
			WW2Player p = WW2Player.get(event.player);
			EntityPlayer player = event.player;
			// The "firef" countdown is read only from a gun stack that has a tag; a stack without
			// NBT is skipped, so getting the integer cannot fail.
			if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun
					&& player.func_71124_b(0).field_77990_d != null) {
				ItemStack stack = player.func_71124_b(0);
				// Lowers the value by one per tick until it reaches 0 and never below, so a value
				// of 5 is cleared five ticks later.
				if (stack.field_77990_d.func_74762_e("firef") > 0) {
					stack.field_77990_d.func_74768_a("firef", stack.field_77990_d.func_74762_e("firef") - 1);
				}
			}
			// Resize the player's hitbox and eye height to match the current stance
			if (!WWII.disableMoves && p != null) {
				// Stance 1 gives a 0.6-block-tall box with a lowered eye; stance 2 gives 1.3
				// blocks with the default eye; any other stance goes back to 1.8.
				if (p.getStance() == 1) {
					ReflectedFields.forceSetSize(event.player, 0.6F, 0.6F);
					// Sets the box top to the bottom plus the new height on this same tick, so the
					// collision box matches the size just forced.
					event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + (double) 0.6f;
					event.player.field_70747_aH = 0.0F;
					event.player.eyeHeight = event.player.getDefaultEyeHeight() - event.player.field_70129_M / 2.05f;
				} else if (p.getStance() == 2) {
					ReflectedFields.forceSetSize(event.player, 0.6F, 1.3F);
					event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + (double) 1.3f;
					event.player.field_70747_aH = 0.0F;
					event.player.eyeHeight = event.player.getDefaultEyeHeight();
				} else if (event.player.field_70131_O != 1.8F) {
					ReflectedFields.forceSetSize(event.player, 0.6F, 1.8F);
					event.player.field_70121_D.field_72337_e = event.player.field_70121_D.field_72338_b + (double) 1.8f;
					event.player.eyeHeight = event.player.getDefaultEyeHeight();
				}
			}
		}
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		// Runs once per server tick, in the END phase, after the worlds have ticked.
		if (event.phase == TickEvent.Phase.END)
			sTick();
	}

	public static void resetGame(World world) {
		// Gives players 300 ticks before the first zombie wave of the new round, instead of the
		// usual 120 between waves.
		spawnTime = 300;
		for (WW2Base cp : WWIIDataHandler.bases) {
			cp.reset();
		}
		for (int i = 0; i < zombies.size(); i++) {
			EntityWW2Zombie z = zombies.get(i);
			// Each tracked zombie takes 10000 damage rather than being removed directly, so it
			// dies through the normal damage path.
			z.func_70097_a(DamageSource.field_76377_j, 10000);
		}
		zombies.clear();
		for (EntitySoldier s : EntitySoldier.soldiers) {
			// Only soldiers that are still alive are removed, because dead or dying ones are
			// already on their way out of the world.
			if (!s.field_70128_L && s.field_70725_aQ <= 0 && s.func_110143_aJ() > 0)
				s.func_70106_y();
		}
		EntitySoldier.soldiers.clear();
		// The VIP is cleared before a new one is chosen, so in modes other than Escort no player
		// keeps a protected side in resetPlayer.
		vip = null;
		if (WWIIDataHandler.gameType.equalsIgnoreCase("Escort")) {
			boolean found = false;
			ArrayList<EntityPlayer> plist = new ArrayList<EntityPlayer>();
			Random rand = new Random();
			// Collects every living, non-dying player on the defending side as a VIP candidate; if
			// there are none, a message is sent and no VIP is set.
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
				EntityPlayer player = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b
						.get(i);
				WW2Player prop = WW2Player.get(player);
				if (prop.side == WWIIDataHandler.getDefendingSide() && player.field_70725_aQ <= 0
						&& !player.field_70128_L) {
					found = true;
					plist.add(player);
				}
			}
			if (!found) {
				sendMessage(EnumChatFormatting.DARK_RED
						+ "There must be a living player on the defending side to select a VIP!!!");
			} else {
				// The VIP is picked at random among living defenders and starts the round where a
				// defender respawns, away from the base he may have been escorted to.
				setVIP(plist.get(rand.nextInt(plist.size())));
				WWIIEventHandler.setSpawnPos(vip, new WWIIDataHandler());
				// The bed location is null when no spawn was set, and then the VIP stays where he
				// is.
				ChunkCoordinates spawn = vip.func_70997_bJ();
				if (spawn != null)
					vip.func_70634_a(spawn.field_71574_a + 0.5D, spawn.field_71572_b, spawn.field_71573_c + 0.5D);
			}
		}
		// Every player but the new VIP is put back on side 0 with full blood before the
		// mode-specific setup.
		for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
			resetPlayer((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
		}
		// After the players are reset, each mode sets up its own bots, spawns and lives; every
		// branch except ZombieSurv refills both lives from the life pools.
		if (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			for (int i = 0; i < WWIIDataHandler.genBotCount; i++) {
				spawnSoldier(0, world);
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) {
			for (int i = 0; i < WWIIDataHandler.allyBotCount; i++) {
				spawnSoldier(1, world);
			}
			for (int i = 0; i < WWIIDataHandler.axisBotCount; i++) {
				spawnSoldier(2, world);
			}
			// In TDM, resetPlayer already calls resetTDM, so this second pass deals out spawns and
			// loadouts again after the bots exist.
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
				resetPlayer((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
			}
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
				EntityPlayer player = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b
						.get(i);
				WW2Player wwp = WW2Player.get(player);
				// Side 1 draws from the ally spawns and side 2 from the axis spawns; side 0
				// players, or a team with no spawns, keep their current position.
				if (wwp.side == 1) {
					if (!WWIIDataHandler.allySpawns.isEmpty()) {
						Position pos = WWIIDataHandler.allySpawns.get(rand.nextInt(WWIIDataHandler.allySpawns.size()));
						player.func_70634_a(pos.x, pos.y, pos.z);
					}
				} else if (wwp.side == 2) {
					if (!WWIIDataHandler.axisSpawns.isEmpty()) {
						Position pos = WWIIDataHandler.axisSpawns.get(rand.nextInt(WWIIDataHandler.axisSpawns.size()));
						player.func_70634_a(pos.x, pos.y, pos.z);
					}
				}
			}
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("FFA")) {
			for (int i = 0; i < WWIIDataHandler.genBotCount; i++) {
				spawnSoldier(0, world);
			}
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
				// In FFA each player gets a random spawn from the shared list, when it has any,
				// and every player's kills go back to 0 for the new race.
				if (!WWIIDataHandler.spawnPosTDM.isEmpty()) {
					Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
					((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i))
							.func_70634_a(pos.x, pos.y, pos.z);
				}
				WW2Player wwp = WW2Player
						.get((EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
				wwp.kills = 0;
			}
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
		} else {
			WWIIDataHandler.allyLives = WWIIDataHandler.allyLifePool;
			WWIIDataHandler.axisLives = WWIIDataHandler.axisLifePool;
			for (int i = 0; i < WWIIDataHandler.allyBotCount; i++) {
				spawnSoldier(1, world);
			}
			for (int i = 0; i < WWIIDataHandler.axisBotCount; i++) {
				spawnSoldier(2, world);
			}
		}
		// Puts each broken block back at its saved position with its saved type and metadata; flag
		// 2 sends the change to clients.
		for (SavedBlock block : WWIIDataHandler.brokenBlocks) {
			world.func_147465_d((int) block.pos.x, (int) block.pos.y, (int) block.pos.z, block.blockType, block.meta,
					2);
		}
		WWIIDataHandler.brokenBlocks.clear();
		// Sent last, so clients get the base, lives and side state only after all of the above has
		// changed.
		WWII.ww2Channel.sendToAll(new DataRecieveClient());
	}

	public static void spawnSoldier(int side, World worldObj) {
		EntitySoldier soldier = new EntitySoldier(worldObj);
		soldier.setSide(side);
		// tryToSpawn decides whether the soldier may enter the world; the spawn setup call still
		// runs when it fails, but the entity is then dropped.
		boolean shouldSpawn = soldier.tryToSpawn(soldier);
		soldier.func_110161_a(null);
		if (shouldSpawn) {
			// Entities are added only on the server world, so calling this on a client world
			// creates nothing.
			if (!worldObj.field_72995_K) {
				worldObj.func_72838_d(soldier);
			}
		}
	}

	public static void resetTDM(EntityPlayer p) {
		WW2Player wwp = WW2Player.get(p);
		// Side 0 players get their spawn point reset to the lobby before any position is chosen.
		if (wwp.side == 0)
			WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		if (!WWIIDataHandler.spawnPosTDM.isEmpty()) {
			Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
			p.func_70634_a(pos.x, pos.y, pos.z);
		}
		ArrayList<Position> list = new ArrayList<Position>();
		// The lobby spawn is offered only when it is set, so side 0 players with no lobby spawn
		// keep the TDM spawn chosen above.
		if (!WWIIDataHandler.lobbySpawn.isZero())
			list.add(WWIIDataHandler.lobbySpawn);
		// Players on side 0 fall back to the lobby spawn, if one is set. A team spawn, if any exists,
		// overrides the TDM spawn picked above.
		ArrayList<Position> spa = wwp.side == 1 ? WWIIDataHandler.allySpawns
				: (wwp.side == 2 ? WWIIDataHandler.axisSpawns : list);
		if (!spa.isEmpty()) {
			Position pos = spa.get(rand.nextInt(spa.size()));
			p.func_70634_a(pos.x, pos.y, pos.z);
		}
		// Clears the whole inventory before the loadout, so the kit is never added on top of items
		// left from the last life.
		p.field_71071_by.func_146027_a(null, -1);
		if (!WWIIDataHandler.western) {
			// Outside western mode the kit is given only when the chosen primary is in the
			// primaries list; a secondary that is not in its list falls back to index 0.
			if (CommonProxy.primaries.contains(GameRegistry.findItem("ww2", wwp.selPrim))) {
				PacketMisc misc = new PacketMisc(5, p,
						CommonProxy.primaries.indexOf(GameRegistry.findItem("ww2", wwp.selPrim)),
						!CommonProxy.secondaries.contains(GameRegistry.findItem("ww2", wwp.selSeco)) ? 0
								: CommonProxy.secondaries.indexOf(GameRegistry.findItem("ww2", wwp.selSeco)));
				PacketMisc.Handler.giveTDMLoadout(misc);
			}
		} else {
			// In western mode the chosen primary is looked up in the weapons list and the
			// secondary index is always 0.
			if (CommonProxy.weapons.contains(GameRegistry.findItem("ww2", wwp.selPrim))) {
				PacketMisc misc = new PacketMisc(5, p,
						CommonProxy.weapons.indexOf(GameRegistry.findItem("ww2", wwp.selPrim)), 0);
				PacketMisc.Handler.giveTDMLoadout(misc);
			}
		}
		// Side 1 gets US armor in the four armor slots from boots to helmet; every other side,
		// side 0 included, gets German armor.
		if (wwp.side == 1) {
			p.func_70062_b(1, new ItemStack(WWII.usBoots));
			p.func_70062_b(2, new ItemStack(WWII.usPants));
			p.func_70062_b(3, new ItemStack(WWII.usShirt));
			p.func_70062_b(4, new ItemStack(WWII.usHelm));
		} else {
			p.func_70062_b(1, new ItemStack(WWII.germanBoots));
			p.func_70062_b(2, new ItemStack(WWII.germanPants));
			p.func_70062_b(3, new ItemStack(WWII.germanShirt));
			p.func_70062_b(4, new ItemStack(WWII.germanHelm));
		}
	}

	public static void resetPlayer(EntityPlayer p) {
		WW2Player wwp = WW2Player.get(p);
		// Every player but the VIP goes back to side 0 here, so the side branches below and in
		// resetTDM see side 0 unless this is the VIP.
		if (p != vip)
			wwp.side = 0;
		wwp.blood = 100;
		// Sends the new side and blood to every client at once, before the rest of the reset.
		WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
		p.func_70674_bp();
		// Health is set to 20 only for players who are alive and not dying, so a dead player is
		// not healed.
		if (!p.field_70128_L && p.field_70725_aQ <= 0) {
			p.func_70606_j(20);
		}
		WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
		if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) {
			resetTDM(p);
		}
		if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("Escort")) {
			// Sets the lobby spawn again for side 0 players, so it is not left at a team spawn.
			if (wwp.side == 0) {
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")) {
			if (wwp.side == 0) {
				WWIIEventHandler.setSpawnLob(p, new WWIIDataHandler(), true);
			}
			getNextCP(wwp.side);
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			// Each survival round starts every player with 10 money, a random shared spawn and an
			// empty inventory.
			wwp.setMoney(10);
			if (!WWIIDataHandler.spawnPosTDM.isEmpty()) {
				Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
				p.func_70634_a(pos.x, pos.y, pos.z);
			}
			p.field_71071_by.func_146027_a(null, -1);
		}
	}

	/**
	 * Follows the chain of required bases held by the given side, starting at its
	 * root base, and returns the furthest one (or all friendly bases if only the
	 * root is held).
	 */
	public static ArrayList<WW2Base> getNextCP(int side) {
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		ArrayList<WW2Base> allyBases = new ArrayList<WW2Base>();
		ArrayList<WW2Base> enemyBases = new ArrayList<WW2Base>();
		// Bases with side 0 go into neither list; only bases held by the given side are walked
		// below.
		for (WW2Base cp : WWIIDataHandler.bases) {
			if (cp.side != 0) {
				if (cp.side == side)
					allyBases.add(cp);
				else
					enemyBases.add(cp);
			}
		}

		WW2Base lastBase = null, prevBase = null;
		for (WW2Base base : allyBases) {
			// A base's requirement depends on who holds it: the original owner uses requires, a
			// side that captured it uses enRequires, and -1 marks a chain root.
			if ((base.side == base.originalSide ? base.requires : base.enRequires) == -1) {
				lastBase = base;
			}
		}
		prevBase = lastBase;
		if (prevBase != null) {
			boolean found = true;
			// Each pass looks for a held base that requires the base found last. With bases 0
			// (root), 1 requiring 0 and 2 requiring 1, all held by side 1, the walk goes 0, then
			// 1, then 2, and returns [2].
			while (found) {
				found = false;
				lastBase = null;
				for (WW2Base base : allyBases) {
					int require = base.side == base.originalSide ? base.requires : base.enRequires;
					if (require != -1) {
						WW2Base req = WWIIDataHandler.bases.get(require);
						// When more than one held base requires the same base, the first one is
						// taken and each later one replaces it on a coin flip, so forks are chosen
						// at random.
						if (lastBase == null || rand.nextInt(2) == 0) {
							if (prevBase == req) {
								lastBase = base;
								found = true;
							}
						}
					}
				}
				if (lastBase != null)
					prevBase = lastBase;
				if (prevBase == null)
					break;
			}
		}
		// If the walk never got past a root, the result is every base the side holds; if the side
		// holds no root, the list stays empty.
		if (prevBase != null) {
			int require = prevBase.side == prevBase.originalSide ? prevBase.requires : prevBase.enRequires;
			if (require == -1) {
				points = getFriendlyCP(side);
			} else {
				points.add(prevBase);
			}
		}

		return points;
	}

	public static ArrayList<WW2Base> getFriendlyCP(int side) {
		ArrayList<WW2Base> points = new ArrayList<WW2Base>();
		if (!WWIIDataHandler.bases.isEmpty()) {
			for (WW2Base cp : WWIIDataHandler.bases) {
				if (cp.side == side) {
					points.add(cp);
				}
			}
		}
		return points;
	}

	public static ArrayList<Position> getAttackerSpawn() {
		ArrayList<Position> points = new ArrayList<Position>();

		// Attackers spawn at the bases on the front of their chain; if those bases give no
		// positions, the fixed attack spawns are used.
		ArrayList<WW2Base> b = getNextCP(WWIIDataHandler.attackingSide);
		if (!b.isEmpty()) {
			for (WW2Base base : b) {
				points.addAll(base.getSpawnPos());
			}
		}
		if (points.isEmpty())
			points.addAll(WWIIDataHandler.attackSpawns);
		return points;
	}

	private void sTick() {
		if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
			// Refills the arms-race weapon list whenever it is empty or shorter than
			// armsRaceAmount.
			if (WWIIDataHandler.armsRaceGuns.isEmpty()
					|| (WWIIDataHandler.armsRaceGuns.size() < WWIIDataHandler.armsRaceAmount))
				WWIIEventHandler.addArmsRaceWeapons(data);
		}
		if (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			if (spawnTime > 0)
				spawnTime--;
			else {
				spawnTime = 120;
				// Every 120 ticks, up to 5 zombies spawn at random shared spawn points; no wave
				// spawns once 70 or more are tracked, and none spawn if there are no spawn points.
				if (zombies.size() < 70) {
					for (int i = 0; i < 5; i++) {
						if (!WWIIDataHandler.spawnPosTDM.isEmpty()) {
							World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
							EntityWW2Zombie zombie = new EntityWW2Zombie(worldObj);
							Position pos = WWIIDataHandler.spawnPosTDM
									.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
							zombie.func_70107_b(pos.x, pos.y, pos.z);
							zombie.func_110161_a(null);
							worldObj.func_72838_d(zombie);
						}
					}
				}
			}
		}
		boolean upBase = false;
		if (!WWIIDataHandler.bases.isEmpty()) {
			for (int baseIndex = 0; baseIndex < WWIIDataHandler.bases.size(); baseIndex++) {
				WW2Base base = WWIIDataHandler.bases.get(baseIndex);
				World worldObj = MinecraftServer.func_71276_C().func_130014_f_();
				if (base.originalSide != 0 && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
						|| WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))) {
					// In Assault, bases the attackers already hold cannot be taken back; in both
					// modes only a base on its holder's front, as found by getNextCP, can change
					// hands.
					if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
							&& base.side == WWIIDataHandler.attackingSide || !getNextCP(base.side).contains(base)) {
						continue;
					}
					int crange = 7;
					List plist = worldObj.func_72872_a(EntityPlayer.class,
							AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange,
									base.position.z - crange, base.position.x + crange, base.position.y + crange,
									base.position.z + crange));
					List slist = worldObj.func_72872_a(EntitySoldier.class,
							AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange,
									base.position.z - crange, base.position.x + crange, base.position.y + crange,
									base.position.z + crange));
					// Counts everything inside a 7-block cube around the base: a player or soldier
					// on the base's side is friendly, any other side except 0 is an enemy.
					int friendlys = 0, enemies = 0;
					if (!plist.isEmpty()) {
						for (int i = 0; i < plist.size(); i++) {
							WW2Player wwp = WW2Player.get((EntityPlayer) plist.get(i));
							if (wwp.side == base.side)
								friendlys++;
							else if (wwp.side != 0)
								enemies++;
						}
					}
					if (!slist.isEmpty()) {
						for (int i = 0; i < slist.size(); i++) {
							EntitySoldier soldier = (EntitySoldier) slist.get(i);
							if (soldier.getSide() == base.side)
								friendlys++;
							else if (soldier.getSide() != 0)
								enemies++;
						}
					}
					int prPr = base.progress;
					// Progress falls when friendlies outnumber enemies or no enemy is near, rises
					// by one each tick while enemies outnumber friendlies, and holds on a tie.
					if ((friendlys > enemies || enemies <= 0) && base.progress > 0)
						base.progress--;
					else if (enemies > friendlys) {
						base.progress++;
						// Warnings go out at progress 1, 160, 320 and 480; at 500 the value is 25
						// after dividing by 20, which fails the less-than-25 test.
						if ((base.progress % 160 == 0 || base.progress == 1) && base.progress / 20 < 25) {
							sendMessage(EnumChatFormatting.GOLD + base.name + " is being captured by "
									+ (base.side == 2 ? "Allies" : "Axis") + "!");
						}
					}
					// Capture completes when progress divided by 20 is over 25, so at 520, about
					// 26 seconds of uncontested enemy presence at 20 ticks per second.
					if (base.progress / 20 > 25) {
						sendMessage(EnumChatFormatting.GOLD + base.name + " was captured by "
								+ (base.side == 2 ? "Allies" : "Axis") + "!");
						base.progress = 0;
						base.side = base.side == 1 ? 2 : 1;
						// In Assault the attacking side gains baseWorth lives and the defenders
						// lose it; in Engagement the side that now holds the base gains and the
						// other side loses.
						if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")) {
							if (WWIIDataHandler.attackingSide == 1) {
								WWIIDataHandler.allyLives += WWIIDataHandler.baseWorth;
								WWIIDataHandler.axisLives -= WWIIDataHandler.baseWorth;
								if (WWIIDataHandler.axisLives < 0)
									WWIIDataHandler.axisLives = 50;
							} else {
								WWIIDataHandler.axisLives += WWIIDataHandler.baseWorth;
								WWIIDataHandler.allyLives -= WWIIDataHandler.baseWorth;
								if (WWIIDataHandler.allyLives < 0)
									WWIIDataHandler.allyLives = 50;
							}
						} else {
							if (base.side == 1) {
								WWIIDataHandler.allyLives += WWIIDataHandler.baseWorth;
								WWIIDataHandler.axisLives -= WWIIDataHandler.baseWorth;
							} else {
								WWIIDataHandler.axisLives += WWIIDataHandler.baseWorth;
								WWIIDataHandler.allyLives -= WWIIDataHandler.baseWorth;
							}
						}
						checkReset();
					}
					// Marks the state as changed only when progress actually moved this tick, so a
					// clients update is sent only after a change.
					if (prPr != base.progress) {
						upBase = true;
					}
				} else if (WWIIDataHandler.gameType.equalsIgnoreCase("Escort")) {
					if (vip != null) {
						// In Escort the defenders win as soon as the VIP is inside the 3-block
						// cube around any base.
						int crange = 3;
						List plist = worldObj.func_72872_a(EntityPlayer.class,
								AxisAlignedBB.func_72330_a(base.position.x - crange, base.position.y - crange,
										base.position.z - crange, base.position.x + crange, base.position.y + crange,
										base.position.z + crange));
						boolean found = false;
						if (!plist.isEmpty()) {
							for (int i = 0; i < plist.size(); i++) {
								if (plist.get(i) == vip) {
									found = true;
								}
							}
						}
						if (found) {
							sendMessage(EnumChatFormatting.GOLD + "The VIP has been escorted, "
									+ (WWIIDataHandler.getDefendingSide() == 1 ? "Allies" : "Axis") + " Wins!");
							resetGame(MinecraftServer.func_71276_C().func_130014_f_());
						}
					}
				}
				if (upBase)
					WWII.ww2Channel.sendToAll(new DataRecieveClient());
			}
		}
		// With bases present, checkReset runs once every 40 ticks; because that first branch
		// resets rTime to 40, the TDM and ZombieSurv branch does not run a second check on the
		// same tick.
		if (!WWIIDataHandler.bases.isEmpty() && rTime <= 0) {
			rTime = 40;
			checkReset();
		}
		if ((WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) && rTime <= 0) {
			rTime = 40;
			checkReset();
		}
		if (search) {
			search = false;
			EntitySoldier.soldiers.clear();
			zombies.clear();
			// Rebuilds both lists from the loaded entities of the world returned by
			// getEntityWorld, so soldiers and zombies that were already there get tracked again.
			for (int i = 0; i < MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.size(); i++) {
				Entity e = (Entity) MinecraftServer.func_71276_C().func_130014_f_().field_72996_f.get(i);
				if (e instanceof EntitySoldier) {
					EntitySoldier.soldiers.add((EntitySoldier) e);
				} else if (e instanceof EntityWW2Zombie) {
					zombies.add((EntityWW2Zombie) e);
				}
			}
		}
		if (rTime > 0)
			rTime--;
		if (nextMatchTime > 0)
			nextMatchTime--;
		if (nextMatchTime == 0)
			nextMatchTime = 1;
	}

	public static void setVIP(EntityPlayer p) {
		sendMessage(EnumChatFormatting.GOLD + p.func_70005_c_() + " is the new VIP!");
		vip = p;
		// The VIP's inventory is cleared and replaced with a pistol for his side plus one full
		// stack of that gun's first ammo type.
		p.field_71071_by.func_146027_a(null, -1);
		WW2Player prop = WW2Player.get(p);
		if (prop.side == 1) {
			ItemStack stack = new ItemStack(WWII.colt);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			// The gun's NBT data is created before the stack goes into the inventory, so the stack
			// has its tag from the start.
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
			// Sets the ammo stack to its maximum stack size.
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		} else {
			ItemStack stack = new ItemStack(WWII.ppk);
			ItemGun gun = (ItemGun) stack.func_77973_b();
			gun.createNBTData(stack);
			p.field_71071_by.func_70441_a(stack);
			ItemStack ammostack = new ItemStack(gun.ammos[0]);
			ammostack.field_77994_a = ammostack.func_77976_d();
			p.field_71071_by.func_70441_a(ammostack);
		}
	}

	public void checkReset() {
		if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault")) {
			int axisbases = 0, alliedbases = 0;
			// Any base not held by side 1, including neutral ones, counts as an axis base here;
			// the attacking side wins when the defenders have none left.
			for (WW2Base cp : WWIIDataHandler.bases) {
				if (cp.side == 1)
					alliedbases++;
				else
					axisbases++;
			}
			if (WWIIDataHandler.attackingSide == 1 ? axisbases <= 0 : alliedbases <= 0) {
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + (WWIIDataHandler.attackingSide == 1 ? "Allies" : "Axis")
						+ " won! All bases were captured!");
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")) {
			int axisbases = 0, alliedbases = 0;
			for (WW2Base cp : WWIIDataHandler.bases) {
				if (cp.side == 1)
					alliedbases++;
				else
					axisbases++;
			}
			if (axisbases <= 0) {
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + "Allies won! All bases were captured!");
			} else if (alliedbases <= 0) {
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				sendMessage(EnumChatFormatting.GOLD + "Axis won! All bases were captured!");
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("Escort")) {
			// In Escort the attackers win if there is no VIP or if the VIP is dead or dying.
			if (vip == null) {
				sendMessage(EnumChatFormatting.GOLD + "There is no VIP, "
						+ (WWIIDataHandler.attackingSide == 2 ? "Axis" : "Allies") + " Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			} else if (vip.field_70128_L || vip.field_70725_aQ > 0) {
				sendMessage(EnumChatFormatting.GOLD + "The VIP was killed, "
						+ (WWIIDataHandler.attackingSide == 2 ? "Axis" : "Allies") + " Wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
			ArrayList<EntityLivingBase> count = new ArrayList<EntityLivingBase>(0);
			ArrayList<EntityLivingBase> alive = new ArrayList<EntityLivingBase>(0);
			for (int i = 0; i < MinecraftServer.func_71276_C().func_71233_x(); i++) {
				EntityPlayer p = (EntityPlayer) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i);
				WW2Player wwp = WW2Player.get(p);
				count.add(p);
				// Players count as alive unless they are on side 3; soldiers must also be alive
				// with health above 0.
				if (wwp.side != 3)
					alive.add(p);
			}
			for (int i = 0; i < EntitySoldier.soldiers.size(); i++) {
				EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				count.add(soldier);
				if (soldier.getSide() != 3 && !soldier.field_70128_L && soldier.field_70725_aQ <= 0
						&& soldier.func_110143_aJ() > 0)
					alive.add(soldier);
			}
			// Rounds end only when more than one participant was counted, so a lone player does
			// not end the round on every check.
			if (alive.isEmpty() && count.size() > 1) {
				sendMessage(EnumChatFormatting.GOLD + "No living players exist, nobody wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			} else if (alive.size() == 1 && count.size() > 1) {
				sendMessage(EnumChatFormatting.GOLD + "" + alive.get(0).func_70005_c_() + " was the last human standing!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		} else if (WWIIDataHandler.gameType.equalsIgnoreCase("FFA")) {
			for (int i = 0; i < EntitySoldier.soldiers.size(); i++) {
				EntitySoldier soldier = EntitySoldier.soldiers.get(i);
				// A living soldier ends the FFA round once its kills are more than ffaKillCount.
				if (soldier.getSide() != 3 && !soldier.field_70128_L && soldier.field_70725_aQ <= 0
						&& soldier.func_110143_aJ() > 0 && soldier.getKills() > WWIIDataHandler.ffaKillCount) {
					sendMessage(soldier.getName() + " wins!");
					resetGame(MinecraftServer.func_71276_C().func_130014_f_());
				}
			}
		}
		// In the team modes the round also ends when a side's lives reach 0 or less; axis lives
		// are checked first, so when both are out the Allies win.
		if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("Assault")
				|| WWIIDataHandler.gameType.equalsIgnoreCase("Engagement")) {
			if (WWIIDataHandler.axisLives <= 0) {
				sendMessage(EnumChatFormatting.GOLD + "Axis has no reinforcments, Allies win!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			} else if (WWIIDataHandler.allyLives <= 0) {
				sendMessage(EnumChatFormatting.GOLD + "Allies have no reinforcments, Axis wins!");
				resetGame(MinecraftServer.func_71276_C().func_130014_f_());
			}
		}
	}

	public static void sendMessage(String s) {
		// Any exception from the broadcast is printed and swallowed, so a failed chat message does
		// not stop the tick or reset that sent it.
		try {
			MinecraftServer.func_71276_C().func_71203_ab()
					.func_148539_a(new ChatComponentText(s));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
