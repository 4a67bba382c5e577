// Stand-in host (Minecraft can't be had here): the example host. Starts the stand-in client and the integrated server in
// one process, loads ww2.WWII through the stand-in loader, puts the player in a small flat world, then takes one action a
// line (standard input or the file named as argument) and prints what the player sees after each. "help" lists the actions.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.IWorldAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ExampleHost {
	static final String HELP = "actions: say TEXT | /COMMAND ARGS | give ITEM [COUNT [META]] | slot N | use | attack ENTITY_ID | interact ENTITY_ID | "
			+ "press KEY | hold KEY | release KEY (LWJGL names: R, X, LSHIFT, GRAVE...; LMB RMB MMB) | look YAW PITCH | "
			+ "move X Y Z | place BLOCK X Y Z [META] | break X Y Z | rightclick X Y Z [FACE] | drop [all] | spawn NAME [X Y Z] | spawn Player NAME [X Y Z] | "
			+ "gui ID [X Y Z] | "
			+ "click BUTTON_ID | point X Y [MOUSE_BUTTON] | type TEXT | escape | menu (the game menu) | tick [N] | creative | survival | respawn | "
			+ "/gamerule keepInventory [true|false] | status | quit";
	final PrintStream out;
	public Minecraft mc;
	public MinecraftServer server;
	public WorldServer sworld;
	public World cworld;
	public EntityPlayerMP sp;
	public EntityClientPlayerMP cp;
	final Map<Entity, Entity> copies = new HashMap<Entity, Entity>();
	final Set<Long> changedBlocks = new HashSet<Long>();
	final Set<Long> editedBlocks = new HashSet<Long>();
	File worldFile;
	final List<String> heard = new ArrayList<String>();
	final Map<Integer, ItemStack> sentSlots = new HashMap<Integer, ItemStack>();
	final List<String> drawn = new ArrayList<String>();

	public ExampleHost(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
		ExampleHost host = new ExampleHost(System.out);
		host.start(new File(System.getProperty("ww2.gameDir", "run")));
		host.out.println(HELP);
		host.report();
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			if (line.equals("quit")) break;
			host.out.println("> " + line);
			try {
				host.act(line);
			} catch (Unusable e) {
				host.out.println("error: " + e.getMessage());
			} catch (Exception e) {
				host.out.println("error: " + e);
				e.printStackTrace(host.out);
			}
			host.report();
		}
		host.stop();
	}

	/** Client and integrated server up, the mod loaded and started, the player in a flat world. */
	public void start(File gameDir) throws Exception {
		gameDir.mkdirs();
		Launch.blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
		Loader.instance().setGameDir(gameDir);
		mc = new Minecraft();
		Loader.instance().loadMod("ww2.WWII");
		Loader.instance().initializeMods();

		asSide(Side.SERVER);
		server = new MinecraftServer("world");
		sworld = server.field_71305_c[0];
		flat(sworld);
		sworld.func_72954_a(new Listener(true));
		worldFile = new File(FMLClientHandler.instance().getSavesDirectory(), server.func_71270_I() + "/blocks.dat");
		loadWorld();
		Loader.instance().serverStarting(server);
		asSide(Side.CLIENT);
		// The client world is built flat on its own, not from chunk data sent by the server as in
		// the game, so only block changes made after this point reach it.
		cworld = new World("world", 0, true);
		flat(cworld);
		cworld.func_72954_a(new Listener(false));
		mc.field_71441_e = cworld;

		join(null, null);
	}

	/** The player joins (or, after death, respawns) at its spawn point (null: the world's, 0 4 0): server player, then
	 * client player. A respawned player keeps the dead one's entity id, and his inventory while keepInventory is on. */
	void join(ChunkCoordinates spawn, EntityPlayerMP dead) {
		asSide(Side.SERVER);
		sp = new EntityPlayerMP(server, sworld, "Player");
		if (dead != null) {
			sp.func_145769_d(dead.func_145782_y());
			if (sworld.keepInventory) {
				System.arraycopy(dead.field_71071_by.field_70462_a, 0, sp.field_71071_by.field_70462_a, 0, sp.field_71071_by.field_70462_a.length);
				System.arraycopy(dead.field_71071_by.field_70460_b, 0, sp.field_71071_by.field_70460_b, 0, 4);
			}
		}
		// A new player stands at a fixed point just above the grass at block 0 4 0; the game
		// places new players at the world's spawn point.
		if (spawn == null) sp.func_70012_b(0.5, 4, 0.5, 0, 0);
		else {
			sp.func_71063_a(spawn, true);
			sp.func_70012_b(spawn.field_71574_a + 0.5, spawn.field_71572_b, spawn.field_71573_c + 0.5, 0, 0);
		}
		FMLNetworkHandler.connect(sp);
		server.func_71203_ab().playerLoggedIn(sp);
		// Watch events cover only chunks -1 to 0 on x and z, which is the whole 32 by 32 world;
		// the game posts one for each chunk it sends within view distance.
		for (int cx = -1; cx <= 0; cx++)
			for (int cz = -1; cz <= 0; cz++)
				MinecraftForge.EVENT_BUS.post(new ChunkWatchEvent.Watch(new ChunkCoordIntPair(cx, cz), sp));
		asSide(Side.CLIENT);
		cp = new EntityClientPlayerMP(cworld, "Player");
		cp.func_145769_d(sp.func_145782_y());
		cp.func_70080_a(sp.field_70165_t, sp.field_70163_u, sp.field_70161_v, 0, 0);
		mc.field_71439_g = cp;
		mc.field_71451_h = cp;
		cworld.func_72838_d(cp);
		sentSlots.clear();
		tick();
	}

	public void stop() throws Exception {
		saveWorld();
		asSide(Side.CLIENT);
		cworld.unload();
		asSide(Side.SERVER);
		sworld.unload();
	}

	/** A 32 x 32 flat world: bedrock, two dirt, grass on top (y 3). */
	static void flat(World w) {
		Block[] layers = { Blocks.field_150357_h, Blocks.field_150346_d, Blocks.field_150346_d, Blocks.field_150349_c };
		for (int x = -16; x < 16; x++)
			for (int z = -16; z < 16; z++)
				for (int y = 0; y < 4; y++)
					w.func_147465_d(x, y, z, layers[y], 0, 2);
	}

	/** The blocks changed since the flat world was made (air where one was broken) and every tile entity, as the game
	 * keeps its world under saves/. */
	void saveWorld() throws Exception {
		// Everything goes into one NBT file, and entities and the player are not written; the game
		// saves whole chunks, with their entities, in region files.
		NBTTagList blocks = new NBTTagList(), tiles = new NBTTagList();
		for (long k : editedBlocks) {
			int x = (int) (k >> 38), y = (int) (k << 52 >> 52), z = (int) (k << 26 >> 38);
			NBTTagCompound b = new NBTTagCompound();
			b.func_74768_a("x", x);
			b.func_74768_a("y", y);
			b.func_74768_a("z", z);
			b.func_74778_a("block", Block.field_149771_c.func_148750_c(sworld.func_147439_a(x, y, z)));
			b.func_74768_a("meta", sworld.func_72805_g(x, y, z));
			blocks.func_74742_a(b);
		}
		for (Object o : sworld.field_147482_g) {
			NBTTagCompound t = new NBTTagCompound();
			((TileEntity) o).func_145841_b(t);
			tiles.func_74742_a(t);
		}
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("blocks", blocks);
		root.func_74782_a("tiles", tiles);
		worldFile.getParentFile().mkdirs();
		CompressedStreamTools.func_74795_b(root, worldFile);
	}

	/** Puts back what saveWorld kept: the changed blocks, then each tile entity's saved data into the tile its block made. */
	void loadWorld() throws Exception {
		NBTTagCompound root = CompressedStreamTools.func_74797_a(worldFile);
		if (root == null) return;
		NBTTagList blocks = root.func_150295_c("blocks", 10), tiles = root.func_150295_c("tiles", 10);
		for (int i = 0; i < blocks.func_74745_c(); i++) {
			NBTTagCompound b = blocks.func_150305_b(i);
			sworld.func_147465_d(b.func_74762_e("x"), b.func_74762_e("y"), b.func_74762_e("z"), Block.func_149684_b(b.func_74779_i("block")), b.func_74762_e("meta"), 2);
		}
		for (int i = 0; i < tiles.func_74745_c(); i++) {
			NBTTagCompound t = tiles.func_150305_b(i);
			TileEntity tile = sworld.func_147438_o(t.func_74762_e("x"), t.func_74762_e("y"), t.func_74762_e("z"));
			if (tile != null) tile.func_145839_a(t);
		}
	}

	static void asSide(Side side) {
		FMLCommonHandler.instance().setEffectiveSide(side);
	}

	static void post(Side side, TickEvent event) {
		asSide(side);
		FMLCommonHandler.instance().bus().post(event);
	}

	/** One game tick: client (packets, input, screen, world), server, what the client learns from the server, a frame. */
	public void tick() {
		asSide(Side.CLIENT);
		FMLNetworkHandler.processPackets(Side.CLIENT);
		post(Side.CLIENT, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		mc.runTick();
		post(Side.CLIENT, new TickEvent.PlayerTickEvent(TickEvent.Phase.START, cp));
		cworld.func_72835_b();
		post(Side.CLIENT, new TickEvent.PlayerTickEvent(TickEvent.Phase.END, cp));
		post(Side.CLIENT, new TickEvent.ClientTickEvent(TickEvent.Phase.END));

		// The server player simply takes the client player's position, look, ground state,
		// sneaking, sprinting and held slot each tick; the game sends these in movement and action
		// packets and checks them.
		sp.func_70080_a(cp.field_70165_t, cp.field_70163_u, cp.field_70161_v, cp.field_70177_z, cp.field_70125_A);
		sp.field_70122_E = cp.field_70122_E;
		sp.func_70095_a(cp.func_70093_af());
		sp.func_70031_b(cp.func_70051_ag());
		sp.field_71071_by.field_70461_c = cp.field_71071_by.field_70461_c;
		server.tick();
		asSide(Side.CLIENT);
		syncToClient();
		frame();
	}

	/** What the server tells the client each tick: block changes, entities (and who rides what), the player's position
	 * when the server moved it, health, effects, inventory and open container slots. */
	void syncToClient() {
		for (long k : changedBlocks) {
			int x = (int) (k >> 38), y = (int) (k << 52 >> 52), z = (int) (k << 26 >> 38);
			cworld.func_147465_d(x, y, z, sworld.func_147439_a(x, y, z), sworld.func_72805_g(x, y, z), 2);
			TileEntity st = sworld.func_147438_o(x, y, z), ct = cworld.func_147438_o(x, y, z);
			Packet p = st == null ? null : st.func_145844_m();
			if (ct != null && p instanceof S35PacketUpdateTileEntity) ct.onDataPacket(new NetworkManager(true), (S35PacketUpdateTileEntity) p);
		}
		changedBlocks.clear();

		for (Object o : new ArrayList(sworld.field_72996_f)) {
			Entity e = (Entity) o;
			if (e == sp || e.field_70128_L) continue;
			Entity c = copies.get(e);
			if (c == null) c = copy(e);
			if (c == null) continue;
			c.func_70080_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
			// Watched data is copied whole each tick and health is set directly; the game sends
			// only changed watched values in metadata packets.
			c.field_70180_af.copyFrom(e.field_70180_af);
			if (c instanceof EntityLivingBase) {
				((EntityLivingBase) c).func_70606_j(((EntityLivingBase) e).func_110143_aJ());
				for (int i = 0; i < 5; i++) // what it holds and wears, as the game's equipment packets tell
					if (!ItemStack.func_77989_b(((EntityLivingBase) e).func_71124_b(i), ((EntityLivingBase) c).func_71124_b(i)))
						((EntityLivingBase) c).func_70062_b(i, ItemStack.func_77944_b(((EntityLivingBase) e).func_71124_b(i)));
			}
		}
		for (Entity e : new ArrayList<Entity>(copies.keySet()))
			if (e.field_70128_L || e.field_70170_p != sworld || !sworld.field_72996_f.contains(e)) cworld.func_72900_e(copies.remove(e));
		for (Map.Entry<Entity, Entity> m : copies.entrySet()) ride(m.getKey(), m.getValue());
		ride(sp, cp);

		if (sp.field_70165_t != cp.field_70165_t || sp.field_70163_u != cp.field_70163_u || sp.field_70161_v != cp.field_70161_v)
			cp.func_70080_a(sp.field_70165_t, sp.field_70163_u, sp.field_70161_v, sp.field_70177_z, sp.field_70125_A);
		cp.func_70606_j(sp.func_110143_aJ());
		cp.field_71075_bZ.field_75098_d = sp.field_71075_bZ.field_75098_d;
		cp.field_71075_bZ.field_75102_a = sp.field_71075_bZ.field_75102_a;
		// Client effects are rebuilt from the server's each tick, and the ones that are gone are
		// removed; the game sends a packet when an effect is added or removed.
		for (Object o : new ArrayList(cp.func_70651_bq())) {
			PotionEffect ce = (PotionEffect) o;
			if (!sp.func_82165_m(ce.func_76456_a())) cp.func_82170_o(ce.func_76456_a());
		}
		for (Object o : sp.func_70651_bq()) cp.func_70690_d(new PotionEffect((PotionEffect) o));

		ItemStack[] sm = sp.field_71071_by.field_70462_a, cm = cp.field_71071_by.field_70462_a;
		for (int i = 0; i < sm.length + 4; i++) {
			ItemStack s = i < sm.length ? sm[i] : sp.field_71071_by.field_70460_b[i - sm.length];
			if (ItemStack.func_77989_b(s, sentSlots.get(i))) continue;
			sentSlots.put(i, ItemStack.func_77944_b(s));
			if (i < sm.length) cm[i] = ItemStack.func_77944_b(s);
			else cp.field_71071_by.field_70460_b[i - sm.length] = ItemStack.func_77944_b(s);
		}
		Container sc = sp.field_71070_bA, cc = cp.field_71070_bA;
		if (sc != null && sc != sp.field_71069_bz && cc != null && cc.field_75152_c == sc.field_75152_c) {
			for (int i = 0; i < sc.field_75151_b.size() && i < cc.field_75151_b.size(); i++) {
				ItemStack s = ((Slot) sc.field_75151_b.get(i)).func_75211_c();
				Slot cs = (Slot) cc.field_75151_b.get(i);
				if (!ItemStack.func_77989_b(s, cs.func_75211_c())) cs.func_75215_d(ItemStack.func_77944_b(s));
			}
		}
	}

	/** The client entity rides the copy of what the server entity rides. */
	void ride(Entity e, Entity c) {
		Entity mount = e.field_70154_o == null ? null : e.field_70154_o == sp ? cp : copies.get(e.field_70154_o);
		if (c.field_70154_o != mount) c.func_70078_a(mount);
	}

	/** The client copy of a server entity: same class (another player: EntityOtherPlayerMP), id, position, watched data
	 * and spawn data. */
	Entity copy(Entity e) {
		Entity c;
		try {
			if (e instanceof EntityPlayer) c = new EntityOtherPlayerMP(cworld, e.func_70005_c_());
			else {
				Constructor<? extends Entity> ctor = e.getClass().getDeclaredConstructor(World.class);
				ctor.setAccessible(true);
				c = ctor.newInstance(cworld);
			}
		} catch (Exception ex) {
			return null;
		}
		c.func_145769_d(e.func_145782_y());
		c.func_70080_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
		c.field_70180_af.copyFrom(e.field_70180_af);
		if (e instanceof IEntityAdditionalSpawnData) {
			ByteBuf buf = Unpooled.buffer();
			((IEntityAdditionalSpawnData) e).writeSpawnData(buf);
			((IEntityAdditionalSpawnData) c).readSpawnData(buf);
		}
		copies.put(e, c);
		cworld.func_72838_d(c);
		return c;
	}

	/** One frame: RenderTickEvent START, the client stand-in draws the world, the HUD and the open screen, END.
	 * The text drawn is kept for the report. */
	void frame() {
		// The partial tick is always 1.0 here; the game passes how far it has got between the last
		// tick and the next.
		post(Side.CLIENT, new TickEvent.RenderTickEvent(TickEvent.Phase.START, 1.0F));
		FontRenderer.drawn.clear();
		mc.field_71460_t.func_78480_b(1.0F);
		drawn.clear();
		for (FontRenderer.Drawn d : FontRenderer.drawn) drawn.add(d.toString());
		post(Side.CLIENT, new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0F));
	}

	public void act(String line) throws Exception {
		String[] a = line.split(" +");
		String rest = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
		switch (a[0]) {
		case "help":
			out.println(HELP);
			return;
		case "say":
			asSide(Side.SERVER);
			// Chat goes straight to all players; the game first fires Forge's ServerChatEvent,
			// which can change or cancel the text.
			server.func_71203_ab().func_148539_a(new ChatComponentText("<" + sp.func_70005_c_() + "> " + rest));
			break;
		case "give": {
			Item item = findItem(a[1]);
			if (item == null) {
				StringBuilder like = new StringBuilder();
				for (Object o : Item.field_150901_e) {
					String n = Item.field_150901_e.func_148750_c(o);
					if (n.toLowerCase().contains(a[1].toLowerCase())) like.append(' ').append(n);
				}
				throw new Unusable("no item " + a[1] + "; names like it:" + like);
			}
			asSide(Side.SERVER);
			sp.field_71071_by.func_70441_a(new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1, a.length > 3 ? Integer.parseInt(a[3]) : 0));
			break;
		}
		case "slot":
			cp.field_71071_by.field_70461_c = Integer.parseInt(a[1]);
			break;
		case "use":
			use(Side.CLIENT, cp, cworld);
			use(Side.SERVER, sp, sworld);
			break;
		case "attack": {
			int id = Integer.parseInt(a[1]);
			attack(Side.CLIENT, cp, cworld.func_73045_a(id));
			attack(Side.SERVER, sp, sworld.func_73045_a(id));
			break;
		}
		case "interact": {
			int id = Integer.parseInt(a[1]);
			interact(Side.CLIENT, cp, cworld.func_73045_a(id));
			interact(Side.SERVER, sp, sworld.func_73045_a(id));
			break;
		}
		case "press":
			input(a[1], true);
			tick();
			input(a[1], false);
			break;
		case "hold":
			input(a[1], true);
			break;
		case "release":
			input(a[1], false);
			break;
		case "look":
			cp.field_70177_z = sp.field_70177_z = Float.parseFloat(a[1]);
			cp.field_70125_A = sp.field_70125_A = Float.parseFloat(a[2]);
			break;
		case "move":
			asSide(Side.SERVER);
			sp.func_70634_a(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			cp.func_70080_a(sp.field_70165_t, sp.field_70163_u, sp.field_70161_v, cp.field_70177_z, cp.field_70125_A);
			break;
		case "place": {
			Block b = Block.func_149684_b(a[1].contains(":") ? a[1] : findName(a[1]));
			if (b == null) throw new Unusable("no block " + a[1]);
			asSide(Side.SERVER);
			sworld.func_147465_d(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), b, a.length > 5 ? Integer.parseInt(a[5]) : 0, 3);
			break;
		}
		case "break": {
			int x = Integer.parseInt(a[1]), y = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]);
			asSide(Side.SERVER);
			// Drops come whenever the player is not in creative; the game also needs a tool able
			// to harvest the block.
			if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, sworld, sworld.func_147439_a(x, y, z), sworld.func_72805_g(x, y, z), sp)))
				sworld.func_147480_a(x, y, z, !sp.field_71075_bZ.field_75098_d);
			break;
		}
		case "drop":
			asSide(Side.SERVER);
			sp.func_71040_bB(a.length > 1 && a[1].equals("all"));
			break;
		case "rightclick": {
			int x = Integer.parseInt(a[1]), y = Integer.parseInt(a[2]), z = Integer.parseInt(a[3]), face = a.length > 4 ? Integer.parseInt(a[4]) : 1;
			rightClickBlock(Side.CLIENT, cp, cworld, x, y, z, face);
			rightClickBlock(Side.SERVER, sp, sworld, x, y, z, face);
			break;
		}
		case "spawn": {
			asSide(Side.SERVER);
			boolean player = a[1].equals("Player");
			int at = player ? 3 : 2;
			Entity e = player ? new EntityPlayerMP(server, sworld, a[2]) : newEntity(a[1]);
			e.func_70012_b(a.length > at + 2 ? Double.parseDouble(a[at]) : sp.field_70165_t + 3, a.length > at + 2 ? Double.parseDouble(a[at + 1]) : sp.field_70121_D.field_72338_b,
					a.length > at + 2 ? Double.parseDouble(a[at + 2]) : sp.field_70161_v, 0, 0);
			if (e instanceof EntityLiving) ((EntityLiving) e).func_110161_a(null); // as /summon: the mob's own spawn setup
			if (player) server.func_71203_ab().playerLoggedIn((EntityPlayerMP) e);
			else sworld.func_72838_d(e);
			break;
		}
		case "gui": {
			int x = a.length > 4 ? Integer.parseInt(a[2]) : 0, y = a.length > 4 ? Integer.parseInt(a[3]) : 0, z = a.length > 4 ? Integer.parseInt(a[4]) : 0;
			Object mod = Loader.instance().getModObject("ww2");
			asSide(Side.SERVER);
			sp.openGui(mod, Integer.parseInt(a[1]), sworld, x, y, z);
			asSide(Side.CLIENT);
			FMLNetworkHandler.processPackets(Side.CLIENT);
			if (mc.field_71462_r == null) cp.openGui(mod, Integer.parseInt(a[1]), cworld, x, y, z);
			break;
		}
		case "click": {
			GuiButton b = button(Integer.parseInt(a[1]));
			point(b.field_146128_h + b.func_146117_b() / 2, b.field_146129_i + b.func_154310_c() / 2, 0);
			break;
		}
		case "point":
			point(Integer.parseInt(a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0);
			break;
		case "type":
			for (char ch : rest.toCharArray()) {
				int key = Keyboard.getKeyIndex(ch == ' ' ? "SPACE" : String.valueOf(Character.toUpperCase(ch)));
				Keyboard.setKeyDown(key, true, ch);
				Keyboard.setKeyDown(key, false, ch);
			}
			break;
		case "menu":
			asSide(Side.CLIENT);
			mc.func_147108_a(new GuiIngameMenu());
			break;
		case "escape":
			Keyboard.setKeyDown(Keyboard.KEY_ESCAPE, true, (char) 0);
			Keyboard.setKeyDown(Keyboard.KEY_ESCAPE, false, (char) 0);
			break;
		case "tick":
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 1; i--) tick();
			break;
		case "creative":
		case "survival":
			sp.field_71075_bZ.field_75098_d = sp.field_71075_bZ.field_75102_a = a[0].equals("creative");
			break;
		case "status":
			break;
		case "respawn": {
			// Respawning works at any time and at any health here; the game allows it only after
			// death.
			ChunkCoordinates c = sp.func_70997_bJ();
			asSide(Side.SERVER);
			server.func_71203_ab().field_72404_b.remove(sp);
			sworld.func_72900_e(sp);
			asSide(Side.CLIENT);
			cworld.func_72900_e(cp);
			join(c, sp);
			return;
		}
		case "/gamerule":
			if (a.length < 2 || !a[1].equals("keepInventory")) throw new Unusable("the host keeps one game rule: keepInventory");
			// keepInventory is a plain world field here; the game keeps it among the world's game
			// rules.
			if (a.length > 2) sworld.keepInventory = Boolean.parseBoolean(a[2]);
			sp.func_145747_a(new ChatComponentText("keepInventory = " + sworld.keepInventory));
			break;
		default:
			if (!line.startsWith("/")) throw new Unusable("unknown action; " + HELP);
			asSide(Side.SERVER);
			server.executeCommand(sp, line);
		}
		tick();
	}

	/** Right-click with the held item; the stack it gives back takes its slot (none when used up). */
	void use(Side side, EntityPlayer p, World w) {
		asSide(side);
		ItemStack held = p.field_71071_by.func_70448_g();
		if (held == null) return;
		ItemStack result = held.func_77973_b().func_77659_a(held, w, p);
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = result == null || result.field_77994_a <= 0 ? null : result;
	}

	void attack(Side side, EntityPlayer p, Entity target) {
		if (target == null) return;
		asSide(side);
		ItemStack held = p.field_71071_by.func_70448_g();
		if (held != null && held.func_77973_b().onLeftClickEntity(held, p, target)) return;
		// An attack that the held item does not take deals exactly 1 damage here; the game works
		// out damage from the player's attack attribute, weapon and enchantments.
		if (side == Side.SERVER) target.func_70097_a(DamageSource.func_76365_a(p), 1.0F);
	}

	/** Right-click on an entity. */
	void interact(Side side, EntityPlayer p, Entity target) {
		if (target == null) return;
		asSide(side);
		target.func_130002_c(p);
	}

	void rightClickBlock(Side side, EntityPlayer p, World w, int x, int y, int z, int face) {
		asSide(side);
		// The hit point on the face is always its centre, 0.5 0.5 0.5; the game passes where the
		// look ray met the block.
		if (w.func_147439_a(x, y, z).func_149727_a(w, x, y, z, p, face, 0.5F, 0.5F, 0.5F)) return;
		ItemStack held = p.field_71071_by.func_70448_g();
		if (held == null) return;
		held.func_77973_b().func_77648_a(held, p, w, x, y, z, face, 0.5F, 0.5F, 0.5F);
		if (held.field_77994_a <= 0) p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = null;
	}

	/** A key (LWJGL name) or mouse button (LMB, RMB, MMB) goes down or up; the client reads it on its next tick. */
	static void input(String name, boolean down) {
		String[] mouse = { "LMB", "RMB", "MMB" };
		for (int i = 0; i < mouse.length; i++)
			if (mouse[i].equalsIgnoreCase(name)) {
				Mouse.setButtonDown(i, down);
				return;
			}
		int key = Keyboard.getKeyIndex(name.toUpperCase());
		if (key == Keyboard.KEY_NONE) throw new Unusable("no key " + name);
		Keyboard.setKeyDown(key, down);
	}

	/** A mouse click at screen (GUI) coordinates x, y. */
	void point(int x, int y, int button) {
		GuiScreen s = mc.field_71462_r;
		if (s == null) throw new Unusable("no screen open");
		Mouse.setPosition((int) Math.ceil(x * (double) mc.field_71443_c / s.field_146294_l),
				(int) Math.ceil((s.field_146295_m - 1 - y) * (double) mc.field_71440_d / s.field_146295_m));
		Mouse.setButtonDown(button, true);
		Mouse.setButtonDown(button, false);
	}

	GuiButton button(int id) throws Exception {
		for (Object o : buttons())
			if (((GuiButton) o).field_146127_k == id) return (GuiButton) o;
		throw new Unusable("no button " + id);
	}

	List<?> buttons() throws Exception {
		if (mc.field_71462_r == null) return new ArrayList<Object>();
		return (List<?>) field(GuiScreen.class, "field_146292_n").get(mc.field_71462_r);
	}

	static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static Item findItem(String name) {
		if (name.contains(":")) return (Item) Item.field_150901_e.func_82594_a(name);
		Item i = (Item) Item.field_150901_e.func_82594_a("ww2:" + name);
		return i != null ? i : (Item) Item.field_150901_e.func_82594_a("minecraft:" + name);
	}

	static String findName(String name) {
		return (Block.field_149771_c.func_82594_a("ww2:" + name) != null ? "ww2:" : "minecraft:") + name;
	}

	Entity newEntity(String name) throws Exception {
		Class<? extends Entity> c = EntityRegistry.lookup(name.contains(".") ? name : "ww2." + name);
		if (c != null) return c.getConstructor(World.class).newInstance(sworld);
		Entity e = EntityList.func_75620_a(name, sworld);
		if (e == null) throw new Unusable("no entity " + name);
		return e;
	}

	/** What the player sees now. */
	public void report() throws Exception {
		for (String s : sp.chat) out.println("chat: " + s);
		sp.chat.clear();
		for (String s : cp.chat) out.println("chat: " + s);
		cp.chat.clear();
		for (String s : heard) out.println("sound: " + s);
		heard.clear();
		for (String s : FMLNetworkHandler.sentToOthers) out.println("sent " + s);
		FMLNetworkHandler.sentToOthers.clear();
		GuiScreen s = mc.field_71462_r;
		out.println("screen: " + (s == null ? "none" : s.getClass().getName()));
		if (s != null) {
			if (s instanceof GuiContainer) {
				int left = (Integer) field(GuiContainer.class, "field_147003_i").get(s), top = (Integer) field(GuiContainer.class, "field_147009_r").get(s);
				for (Object o : ((GuiContainer) s).field_147002_h.field_75151_b) {
					Slot slot = (Slot) o;
					if (slot.func_75211_c() != null) out.println("  slot " + slot.field_75222_d + " at " + (left + slot.field_75223_e + 8) + ","
							+ (top + slot.field_75221_f + 8) + ": " + describe(slot.func_75211_c()));
				}
			}
			for (Object o : buttons()) {
				GuiButton b = (GuiButton) o;
				out.println("  button " + b.field_146127_k + " \"" + b.field_146126_j + "\" at " + b.field_146128_h + "," + b.field_146129_i
						+ (b.field_146124_l ? "" : " (disabled)") + (b.field_146125_m ? "" : " (hidden)"));
			}
		}
		for (String t : drawn) out.println("text: " + t);
		if (cp.field_71071_by.func_70445_o() != null) out.println("cursor: " + describe(cp.field_71071_by.func_70445_o()));
		out.println("held: " + describe(cp.field_71071_by.func_70448_g()) + " (slot " + cp.field_71071_by.field_70461_c + ")");
		StringBuilder inv = new StringBuilder("inventory:");
		for (int i = 0; i < cp.field_71071_by.field_70462_a.length; i++)
			if (cp.field_71071_by.field_70462_a[i] != null) inv.append(" [" + i + "] " + name(cp.field_71071_by.field_70462_a[i]));
		for (int i = 0; i < 4; i++)
			if (cp.field_71071_by.field_70460_b[i] != null) inv.append(" [armour " + i + "] " + name(cp.field_71071_by.field_70460_b[i]));
		out.println(inv);
		out.printf("health: %.1f/%.1f  %s  pos: %.2f %.2f %.2f  yaw %.1f pitch %.1f  size %.1fx%.1f%s%s%n", cp.func_110143_aJ(), cp.func_110138_aP(),
				cp.field_71075_bZ.field_75098_d ? "creative" : "survival", cp.field_70165_t, cp.field_70121_D.field_72338_b, cp.field_70161_v, cp.field_70177_z,
				cp.field_70125_A, cp.field_70130_N, cp.field_70131_O, cp.func_70093_af() ? "  sneaking" : "", cp.field_70154_o != null ? "  riding " + cp.field_70154_o.getClass().getSimpleName() : "");
		for (Object o : cp.func_70651_bq()) out.println("effect: " + ((PotionEffect) o).func_76453_d() + " " + ((PotionEffect) o).func_76459_b());
		for (Object o : sworld.field_72996_f) {
			Entity e = (Entity) o;
			if (e == sp || e.func_70032_d(sp) > 32) continue;
			out.printf("near: %s #%d at %.1f %.1f %.1f%s%n", e instanceof EntityPlayer ? "player " + e.func_70005_c_() : e.getClass().getSimpleName(), e.func_145782_y(), e.field_70165_t, e.field_70163_u, e.field_70161_v,
					e instanceof EntityLivingBase ? String.format(" health %.1f", ((EntityLivingBase) e).func_110143_aJ())
							: e instanceof EntityItem && ((EntityItem) e).func_92059_d() != null ? " " + name(((EntityItem) e).func_92059_d()) : "");
		}
	}

	static String describe(ItemStack s) {
		return s == null ? "nothing" : name(s) + " \"" + s.func_82833_r() + "\"" + (s.field_77990_d != null ? " " + s.field_77990_d : "");
	}

	static String name(ItemStack s) {
		return Item.field_150901_e.func_148750_c(s.func_77973_b()) + " x" + s.field_77994_a + (s.func_77960_j() != 0 ? " meta " + s.func_77960_j() : "");
	}

	/** An action that can't be done as typed (unknown name, no screen open...). */
	public static class Unusable extends RuntimeException {
		Unusable(String message) {
			super(message);
		}
	}

	/** Hears a world: block changes to copy to the client, and the sounds the player hears. */
	class Listener implements IWorldAccess {
		final boolean server;

		Listener(boolean server) {
			this.server = server;
		}

		public void func_147586_a(int x, int y, int z) {
			if (!server) return;
			long k = ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
			changedBlocks.add(k);
			editedBlocks.add(k);
		}

		public void func_72704_a(String sound, double x, double y, double z, float volume, float pitch) {
			heard.add(String.format("%s %s at %.1f %.1f %.1f", server ? "server" : "client", sound, x, y, z));
		}

		public void func_72708_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
		}

		public void func_72703_a(Entity e) {
		}

		public void func_72709_b(Entity e) {
		}

		public void func_72706_a(EntityPlayer player, int type, int x, int y, int z, int data) {
		}
	}
}
