// Stand-in for Minecraft 1.7.10's World (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.WorldEvent;

/**
 * A world: blocks and metadata kept in maps by position (no entry = air), tile entities, entities
 * ticked by {@link #func_72835_b()}. Listeners (IWorldAccess) hear of entities, sounds, particles
 * and block changes. WorldEvent.Load is posted when it is made, WorldEvent.Unload by {@link #unload()}.
 */
public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final String worldName;
	public final List field_72996_f = new ArrayList();
	public final List field_73010_i = new ArrayList();
	public final List field_147482_g = new ArrayList();
	public Random field_73012_v = new Random();
	/** The game rule keepInventory (off, as in a new world): a dead player drops nothing and respawns with his inventory. */
	public boolean keepInventory;
	protected final List<IWorldAccess> field_73021_x = new ArrayList<IWorldAccess>();
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final Map<Integer, Entity> byId = new HashMap<Integer, Entity>();
	private final WorldChunkManager chunkManager = new WorldChunkManager();
	private long time;

	public World(String name, int dimension, boolean remote)
	{
		worldName = name;
		field_72995_K = remote;
		field_73011_w = new WorldProvider(dimension);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
	}

	public void unload()
	{
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(this));
	}

	private static long key(int x, int y, int z)
	{
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
	}

	public void func_72954_a(IWorldAccess access)
	{
		field_73021_x.add(access);
	}

	// ---- blocks ----

	public Block func_147439_a(int x, int y, int z)
	{
		Block b = blocks.get(key(x, y, z));
		return b == null ? Blocks.field_150350_a : b;
	}

	public int func_72805_g(int x, int y, int z)
	{
		Integer m = metas.get(key(x, y, z));
		return m == null ? 0 : m;
	}

	public boolean func_147437_c(int x, int y, int z)
	{
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	public int func_72800_K()
	{
		return 256;
	}

	/**
	 * Puts the block and metadata. A different block replaces the old one: the old block is told it
	 * broke, its tile entity goes, and a block that has one gets a new tile entity.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
	{
		// flags is ignored: listeners always hear of the change and neighbours are never told,
		// whereas Minecraft tells neighbours only with flag 1 and marks the block for update only
		// with flag 2.
		if (y < 0 || y >= 256)
			return false;
		if (block == null)
			block = Blocks.field_150350_a;
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		if (old != block)
		{
			if (old != Blocks.field_150350_a && !field_72995_K)
				old.func_149749_a(this, x, y, z, old, func_72805_g(x, y, z));
			func_147475_p(x, y, z);
		}
		if (block == Blocks.field_150350_a)
		{
			blocks.remove(k);
			metas.remove(k);
		}
		else
		{
			blocks.put(k, block);
			metas.put(k, meta & 15);
			if (old != block)
			{
				if (block.hasTileEntity(meta))
				{
					TileEntity t = block.createTileEntity(this, meta);
					if (t != null)
						func_147455_a(x, y, z, t);
				}
				if (!field_72995_K)
					block.func_149726_b(this, x, y, z);
			}
		}
		func_147471_g(x, y, z);
		return true;
	}

	public boolean func_147449_b(int x, int y, int z, Block block)
	{
		return func_147465_d(x, y, z, block, 0, 3);
	}

	public boolean func_147468_f(int x, int y, int z)
	{
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		long k = key(x, y, z);
		// Returns true and tells listeners even when the metadata is unchanged; Minecraft returns
		// false in that case.
		if (!blocks.containsKey(k))
			return false;
		metas.put(k, meta & 15);
		func_147471_g(x, y, z);
		return true;
	}

	/** Breaks the block (with the break effect), dropping it as items when asked. */
	public boolean func_147480_a(int x, int y, int z, boolean drop)
	{
		Block b = func_147439_a(x, y, z);
		if (b == Blocks.field_150350_a)
			return false;
		int meta = func_72805_g(x, y, z);
		func_72926_e(2001, x, y, z, Block.func_149682_b(b) + (meta << 12));
		if (drop && !field_72995_K)
			b.func_149697_b(this, x, y, z, meta, 0);
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public void func_147471_g(int x, int y, int z)
	{
		for (IWorldAccess a : field_73021_x)
			a.func_147586_a(x, y, z);
	}

	// ---- tile entities ----

	public TileEntity func_147438_o(int x, int y, int z)
	{
		return tiles.get(key(x, y, z));
	}

	public void func_147455_a(int x, int y, int z, TileEntity tile)
	{
		TileEntity old = tiles.put(key(x, y, z), tile);
		if (old != null && old != tile)
		{
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		tile.func_145834_a(this);
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.func_145829_t();
		if (!field_147482_g.contains(tile))
			field_147482_g.add(tile);
	}

	public void func_147475_p(int x, int y, int z)
	{
		TileEntity t = tiles.remove(key(x, y, z));
		if (t != null)
		{
			t.func_145843_s();
			field_147482_g.remove(t);
		}
	}

	// ---- entities ----

	/** Forge's EntityJoinWorldEvent first (cancel refuses); then the entity is added and listeners told. */
	public boolean func_72838_d(Entity e)
	{
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this)))
			return false;
		e.field_70170_p = this;
		if (e instanceof EntityPlayer && !field_73010_i.contains(e))
			field_73010_i.add(e);
		if (!field_72996_f.contains(e))
			field_72996_f.add(e);
		byId.put(e.func_145782_y(), e);
		for (IWorldAccess a : field_73021_x)
			a.func_72703_a(e);
		return true;
	}

	public void func_72900_e(Entity e)
	{
		// Unlike Minecraft, the entity is not dismounted first and its rider is not thrown off.
		e.func_70106_y();
		if (e instanceof EntityPlayer)
			forget(e);
	}

	private void forget(Entity e)
	{
		field_72996_f.remove(e);
		field_73010_i.remove(e);
		if (byId.get(e.func_145782_y()) == e)
			byId.remove(e.func_145782_y());
		for (IWorldAccess a : field_73021_x)
			a.func_72709_b(e);
	}

	public Entity func_73045_a(int id)
	{
		return byId.get(id);
	}

	public List func_72872_a(Class c, AxisAlignedBB box)
	{
		List out = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity) o;
			if (c.isInstance(e) && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
				out.add(e);
		}
		return out;
	}

	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		List out = new ArrayList();
		for (Object o : field_72996_f)
		{
			Entity e = (Entity) o;
			if (e != except && !e.field_70128_L && e.field_70121_D.func_72326_a(box))
				out.add(e);
		}
		return out;
	}

	/** The collision boxes of the blocks touching the box. */
	public List<AxisAlignedBB> func_72945_a(Entity e, AxisAlignedBB box)
	{
		List<AxisAlignedBB> out = new ArrayList<AxisAlignedBB>();
		// Each block gives at most one collision box and entities give none; Minecraft lets a
		// block add several boxes and also adds the collision boxes of nearby entities.
		for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76128_c(box.field_72336_d + 1.0D); x++)
			for (int y = MathHelper.func_76128_c(box.field_72338_b - 1.0D); y < MathHelper.func_76128_c(box.field_72337_e + 1.0D); y++)
				for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76128_c(box.field_72334_f + 1.0D); z++)
				{
					Block b = func_147439_a(x, y, z);
					if (b == Blocks.field_150350_a)
						continue;
					AxisAlignedBB bb = b.func_149668_a(this, x, y, z);
					if (bb != null && bb.func_72326_a(box))
						out.add(bb);
				}
		return out;
	}

	/** One tick: time, tile entities, then every entity (dead ones are removed). */
	public void func_72835_b()
	{
		++time;
		// Tile entities tick before entities in this stub; Minecraft ticks them after the
		// entities.
		for (Object o : new ArrayList(field_147482_g))
		{
			TileEntity t = (TileEntity) o;
			// canUpdate is never checked in this stub; in Forge a tile entity that returns false
			// is not ticked.
			if (!t.func_145837_r())
				t.func_145845_h();
		}
		func_72939_s();
	}

	public void func_72939_s()
	{
		for (Object o : new ArrayList(field_72996_f))
		{
			Entity e = (Entity) o;
			if (e.field_70154_o != null && (e.field_70154_o.field_70128_L || e.field_70154_o.field_70153_n != e))
			{
				e.field_70154_o.field_70153_n = null;
				e.field_70154_o = null;
			}
			if (!e.field_70128_L)
			{
				e.field_70142_S = e.field_70165_t;
				e.field_70137_T = e.field_70163_u;
				e.field_70136_U = e.field_70161_v;
				if (e.field_70154_o != null)
					e.func_70098_U();
				else
					e.func_70071_h_();
			}
			if (e.field_70128_L)
				forget(e);
		}
	}

	// ---- ray trace ----

	public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to)
	{
		return func_147447_a(from, to, false, false, false);
	}

	public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean liquids)
	{
		return func_147447_a(from, to, liquids, !liquids, false);
	}

	/**
	 * Walks the ray block by block from {@code from} to {@code to} and gives the first block whose
	 * bounds it crosses (liquids only when asked; blocks without a collision box skipped when asked).
	 */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean skipNoBox, boolean lastUncollidable)
	{
		double x0 = from.field_72450_a, y0 = from.field_72448_b, z0 = from.field_72449_c;
		double dx = to.field_72450_a - x0, dy = to.field_72448_b - y0, dz = to.field_72449_c - z0;
		int x = MathHelper.func_76128_c(x0), y = MathHelper.func_76128_c(y0), z = MathHelper.func_76128_c(z0);
		int ex = MathHelper.func_76128_c(to.field_72450_a), ey = MathHelper.func_76128_c(to.field_72448_b), ez = MathHelper.func_76128_c(to.field_72449_c);
		int sx = dx > 0 ? 1 : -1, sy = dy > 0 ? 1 : -1, sz = dz > 0 ? 1 : -1;
		double tdx = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double tdy = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double tdz = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double tx = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? x + 1 - x0 : x0 - x) * tdx;
		double ty = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? y + 1 - y0 : y0 - y) * tdy;
		double tz = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? z + 1 - z0 : z0 - z) * tdz;
		for (int steps = 0; steps < 400; steps++)
		{
			MovingObjectPosition hit = hitBlock(x, y, z, x0, y0, z0, dx, dy, dz, liquids, skipNoBox);
			if (hit != null)
				return hit;
			if (x == ex && y == ey && z == ez)
				break;
			if (tx <= ty && tx <= tz)
			{
				if (tx > 1)
					break;
				x += sx;
				tx += tdx;
			}
			else if (ty <= tz)
			{
				if (ty > 1)
					break;
				y += sy;
				ty += tdy;
			}
			else
			{
				if (tz > 1)
					break;
				z += sz;
				tz += tdz;
			}
		}
		// lastUncollidable is ignored, so a miss always gives null; Minecraft may then return the
		// last block it skipped for having no collision box.
		return null;
	}

	private MovingObjectPosition hitBlock(int x, int y, int z, double x0, double y0, double z0, double dx, double dy, double dz, boolean liquids, boolean skipNoBox)
	{
		Block b = func_147439_a(x, y, z);
		// With liquids on, any liquid block is hit in this stub; Minecraft hits only source
		// blocks, those with metadata 0.
		if (b == Blocks.field_150350_a || !liquids && b.func_149688_o().func_76224_d())
			return null;
		if (skipNoBox && b.func_149668_a(this, x, y, z) == null)
			return null;
		// The ray is tested against the block's bounds; Minecraft asks the block's
		// collisionRayTrace, which a block can override.
		b.func_149719_a(this, x, y, z);
		double[] min = { x + b.func_149704_x(), y + b.func_149665_z(), z + b.func_149706_B() };
		double[] max = { x + b.func_149753_y(), y + b.func_149669_A(), z + b.func_149693_C() };
		double[] o = { x0, y0, z0 }, d = { dx, dy, dz };
		double tmin = 0, tmax = 1;
		int side = -1;
		for (int a = 0; a < 3; a++)
		{
			if (d[a] == 0)
			{
				if (o[a] < min[a] || o[a] > max[a])
					return null;
				continue;
			}
			double t1 = (min[a] - o[a]) / d[a], t2 = (max[a] - o[a]) / d[a];
			int s1 = a == 0 ? 4 : a == 1 ? 0 : 2;
			int enter = d[a] > 0 ? s1 : s1 + 1;
			if (t1 > t2)
			{
				double t = t1;
				t1 = t2;
				t2 = t;
			}
			if (t1 > tmin)
			{
				tmin = t1;
				side = enter;
			}
			tmax = Math.min(tmax, t2);
			if (tmin > tmax)
				return null;
		}
		if (side < 0)
			side = 1;
		return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(x0 + dx * tmin, y0 + dy * tmin, z0 + dz * tmin));
	}

	// ---- explosions, sounds, particles ----

	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean breakBlocks)
	{
		return func_72885_a(exploder, x, y, z, size, false, breakBlocks);
	}

	public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breakBlocks)
	{
		Explosion ex = new Explosion(this, exploder, x, y, z, size);
		ex.field_77286_a = flaming;
		ex.field_82755_b = breakBlocks;
		ex.func_77278_a();
		ex.func_77279_a(true);
		return ex;
	}

	public void func_72956_a(Entity e, String sound, float volume, float pitch)
	{
		// No PlaySoundAtEntityEvent is posted in this stub; in Forge that event can rename or
		// cancel the sound.
		func_72908_a(e.field_70165_t, e.field_70163_u - e.field_70129_M, e.field_70161_v, sound, volume, pitch);
	}

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch)
	{
		for (IWorldAccess a : field_73021_x)
			a.func_72704_a(sound, x, y, z, volume, pitch);
	}

	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
		for (IWorldAccess a : field_73021_x)
			a.func_72708_a(name, x, y, z, vx, vy, vz);
	}

	public void func_72926_e(int type, int x, int y, int z, int data)
	{
		for (IWorldAccess a : field_73021_x)
			a.func_72706_a(null, type, x, y, z, data);
	}

	// ---- sky, light, weather ----

	public WorldChunkManager func_72959_q()
	{
		return chunkManager;
	}

	/** No weather in the stand-in world. */
	public boolean func_72896_J()
	{
		return false;
	}

	public boolean func_72937_j(int x, int y, int z)
	{
		// Any block above counts as a roof in this stub; Minecraft's height map skips blocks that
		// let light through, such as glass.
		for (int yy = y; yy < 256; yy++)
			if (func_147439_a(x, yy, z) != Blocks.field_150350_a)
				return false;
		return true;
	}

	/** Light 0-15: full under open sky in daytime, 4 under open sky at night, 0 below a roof. */
	public int func_72849_a(int x, int y, int z, boolean neighbours)
	{
		// Light from torches and other lit blocks is never counted in this stub, unlike Minecraft.
		if (!func_72937_j(x, y, z))
			return 0;
		long day = time % 24000L;
		return day < 13000L ? 15 : 4;
	}

	public int func_72802_i(int x, int y, int z, int minBlockLight)
	{
		return func_72849_a(x, y, z, true) << 20 | minBlockLight << 4;
	}
}
