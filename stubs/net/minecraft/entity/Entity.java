// Stand-in for Minecraft 1.7.10's Entity (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
	private static int nextEntityId = 1;
	private int entityId = nextEntityId++;
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70142_S, field_70137_T, field_70136_U;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	public boolean field_70122_E;
	public boolean field_70123_F;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70129_M;
	public boolean field_70128_L;
	public int field_70173_aa;
	public float field_70140_Q;
	public float field_82151_R;
	public float field_70143_R;
	public boolean field_70158_ak;
	public int field_70172_ad;
	public int field_71093_bK;
	public Entity field_70153_n;
	public Entity field_70154_o;
	public Random field_70146_Z = new Random();
	/**
	 * Ids 0 and 1 are free here, while Minecraft's constructor watches the entity flags and air on
	 * them, so adding either throws there.
	 */
	public DataWatcher field_70180_af = new DataWatcher(this);
	protected boolean field_70134_J;
	private int fire;
	private boolean sneaking, sprinting, invisible;
	private UUID uuid = UUID.randomUUID();
	private NBTTagCompound customEntityData;
	private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

	public Entity(World world)
	{
		field_70170_p = world;
		func_70107_b(0, 0, 0);
		if (world != null)
			field_71093_bK = world.field_73011_w.field_76574_g;
		func_70088_a();
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
		for (IExtendedEntityProperties p : extendedProperties.values())
			p.init(this, world);
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound tag);

	protected abstract void func_70014_b(NBTTagCompound tag);

	public int func_145782_y()
	{
		return entityId;
	}

	public void func_145769_d(int id)
	{
		entityId = id;
	}

	public UUID func_110124_au()
	{
		return uuid;
	}

	public String func_70005_c_()
	{
		String name = EntityList.func_75621_b(this);
		// Returns the registered name as is, where Minecraft returns the translation of
		// "entity.<name>.name".
		return name == null ? "generic" : name;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	protected void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double w = field_70130_N / 2.0F;
		double minY = y - field_70129_M;
		field_70121_D.func_72324_b(x - w, minY, z - w, x + w, minY + field_70131_O, z + w);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70142_S = x;
		field_70167_r = field_70137_T = y;
		field_70166_s = field_70136_U = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		func_70080_a(x, y + field_70129_M, z, yaw, pitch);
	}

	public void func_70071_h_()
	{
		func_70030_z();
	}

	public void func_70030_z()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		// Unlike Minecraft, water, rain and fire immunity never cut the burning short here.
		if (fire > 0)
		{
			if (fire % 20 == 0)
				func_70097_a(DamageSource.field_76370_b, 1.0F);
			--fire;
		}
		if (field_70163_u < -64.0D)
			func_70106_y();
		++field_70173_aa;
	}

	/** Moves by the given amounts, stopped by the collision boxes of blocks; touches blocks the entity ends inside. */
	public void func_70091_d(double dx, double dy, double dz)
	{
		if (field_70134_J)
		{
			field_70134_J = false;
			dx *= 0.25D;
			dy *= 0.05D;
			dz *= 0.25D;
			field_70159_w = field_70181_x = field_70179_y = 0;
		}
		// Unlike Minecraft, nothing steps up ledges, holds a sneaking player at edges or plays
		// step sounds.
		double ox = dx, oy = dy, oz = dz;
		List<AxisAlignedBB> boxes = field_70170_p.func_72945_a(this, field_70121_D.func_72321_a(dx, dy, dz));
		for (AxisAlignedBB b : boxes)
			dy = b.func_72323_b(field_70121_D, dy);
		field_70121_D.func_72317_d(0, dy, 0);
		for (AxisAlignedBB b : boxes)
			dx = b.func_72316_a(field_70121_D, dx);
		field_70121_D.func_72317_d(dx, 0, 0);
		for (AxisAlignedBB b : boxes)
			dz = b.func_72322_c(field_70121_D, dz);
		field_70121_D.func_72317_d(0, 0, dz);
		field_70165_t = (field_70121_D.field_72340_a + field_70121_D.field_72336_d) / 2.0D;
		field_70163_u = field_70121_D.field_72338_b + field_70129_M;
		field_70161_v = (field_70121_D.field_72339_c + field_70121_D.field_72334_f) / 2.0D;
		field_70123_F = ox != dx || oz != dz;
		field_70122_E = oy != dy && oy < 0.0D;
		if (ox != dx)
			field_70159_w = 0;
		if (oy != dy)
			field_70181_x = 0;
		if (oz != dz)
			field_70179_y = 0;
		if (field_70122_E)
		{
			if (field_70143_R > 0)
				func_70069_a(field_70143_R);
			field_70143_R = 0;
		}
		else if (dy < 0)
			field_70143_R -= dy;
		field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
		field_82151_R += (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.6F;
		touchBlocks();
	}

	private void touchBlocks()
	{
		AxisAlignedBB b = field_70121_D;
		for (int x = MathHelper.func_76128_c(b.field_72340_a + 0.001D); x <= MathHelper.func_76128_c(b.field_72336_d - 0.001D); x++)
			for (int y = MathHelper.func_76128_c(b.field_72338_b + 0.001D); y <= MathHelper.func_76128_c(b.field_72337_e - 0.001D); y++)
				for (int z = MathHelper.func_76128_c(b.field_72339_c + 0.001D); z <= MathHelper.func_76128_c(b.field_72334_f - 0.001D); z++)
					field_70170_p.func_147439_a(x, y, z).func_149670_a(field_70170_p, x, y, z, this);
	}

	/**
	 * Empty here; Minecraft's Entity passes the fall on to its rider.
	 */
	protected void func_70069_a(float distance)
	{
	}

	public void func_70110_aj()
	{
		field_70134_J = true;
		field_70143_R = 0;
	}

	public boolean func_70090_H()
	{
		// Tests one block, where Minecraft tests the shrunken bounding box during its tick.
		return field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u - field_70129_M + 0.4D), MathHelper.func_76128_c(field_70161_v)).func_149688_o() == Material.field_151586_h;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}

	public void func_70015_d(int seconds)
	{
		// Fire protection does not shorten the time here as it does in Minecraft.
		fire = Math.max(fire, seconds * 20);
	}

	public void func_70074_a(EntityLivingBase killed)
	{
	}

	public EntityItem func_70099_a(ItemStack stack, float yOffset)
	{
		// Always spawns the item; Forge's Entity adds it to capturedDrops instead while
		// captureDrops is set.
		if (stack.field_77994_a == 0 || stack.func_77973_b() == null)
			return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, stack);
		item.field_145804_b = 10;
		field_70170_p.func_72838_d(item);
		return item;
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public Vec3 func_70676_i(float partial)
	{
		float yaw = field_70126_B + (field_70177_z - field_70126_B) * partial;
		float pitch = field_70127_C + (field_70125_A - field_70127_C) * partial;
		float c = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float s = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float cp = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float sp = MathHelper.func_76126_a(-pitch * 0.017453292F);
		return Vec3.func_72443_a((double) (s * cp), (double) sp, (double) (c * cp));
	}

	public float func_70032_d(Entity e)
	{
		return (float) Math.sqrt(func_70068_e(e));
	}

	public double func_70068_e(Entity e)
	{
		return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(func_70092_e(x, y, z));
	}

	public void func_85030_a(String sound, float volume, float pitch)
	{
		field_70170_p.func_72956_a(this, sound, volume, pitch);
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70095_a(boolean b)
	{
		sneaking = b;
	}

	public boolean func_70051_ag()
	{
		return sprinting;
	}

	public void func_70031_b(boolean b)
	{
		sprinting = b;
	}

	public boolean func_82150_aj()
	{
		return invisible;
	}

	public void func_82142_c(boolean b)
	{
		invisible = b;
	}

	public boolean func_70115_ae()
	{
		return field_70154_o != null;
	}

	/** Rides the given entity, or gets off with null. */
	public void func_70078_a(Entity mount)
	{
		// Getting off leaves the entity in place; Minecraft moves it onto the top of the old
		// mount.
		if (field_70154_o != null)
		{
			field_70154_o.field_70153_n = null;
			field_70154_o = null;
		}
		if (mount != null)
		{
			if (mount.field_70153_n != null)
				mount.field_70153_n.field_70154_o = null;
			field_70154_o = mount;
			mount.field_70153_n = this;
			func_70012_b(mount.field_70165_t, mount.field_70121_D.field_72338_b + mount.field_70131_O * 0.75D, mount.field_70161_v, field_70177_z, field_70125_A);
		}
	}

	public void func_70098_U()
	{
		field_70159_w = field_70181_x = field_70179_y = 0;
		func_70071_h_();
		// Places the rider itself, where Minecraft calls the mount's updateRiderPosition and drops
		// a dead mount.
		if (field_70154_o != null)
			func_70107_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O * 0.75D + field_70129_M, field_70154_o.field_70161_v);
	}

	public NBTTagCompound getEntityData()
	{
		if (customEntityData == null)
			customEntityData = new NBTTagCompound();
		return customEntityData;
	}

	public String registerExtendedProperties(String id, IExtendedEntityProperties props)
	{
		// A repeated id replaces the old properties here; Forge appends a number to the new id and
		// returns that.
		extendedProperties.put(id, props);
		return id;
	}

	public IExtendedEntityProperties getExtendedProperties(String id)
	{
		return extendedProperties.get(id);
	}

}
