// Stand-in for Minecraft 1.7.10's EntityPlayer (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;

/**
 * A player: its position is at eye level (yOffset 1.62, eye 0.12 above that). Chat it receives is
 * kept in {@link #chat} for the host to print.
 */
public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container field_71069_bz;
	public Container field_71070_bA;
	public float eyeHeight;
	public final List<String> chat = new ArrayList<String>();
	private final String name;
	private FoodStats foodStats = new FoodStats();
	private ChunkCoordinates spawnChunk;
	private int itemInUseCount;
	public float field_71107_bF, field_71109_bG;

	public EntityPlayer(World world, String name)
	{
		super(world);
		this.name = name;
		field_70129_M = 1.62F;
		eyeHeight = getDefaultEyeHeight();
		func_70105_a(0.6F, 1.8F);
		field_71069_bz = new ContainerPlayer(field_71071_by, !world.field_72995_K, this);
		field_71070_bA = field_71069_bz;
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	public float getDefaultEyeHeight()
	{
		return 0.12F;
	}

	@Override
	public float func_70047_e()
	{
		return eyeHeight;
	}

	public void func_145747_a(IChatComponent message)
	{
		chat.add(message.func_150260_c());
	}

	/**
	 * Allows every command at every level, whereas in Minecraft the server player checks the
	 * sender's permission level.
	 */
	public boolean func_70003_b(int level, String command)
	{
		return true;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		FMLNetworkHandler.openGui(this, mod, id, world, x, y, z);
	}

	public void func_71053_j()
	{
		field_71070_bA = field_71069_bz;
	}

	public FoodStats func_71024_bL()
	{
		return foodStats;
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.func_70448_g();
	}

	public void func_71028_bD()
	{
		field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
	}

	/** Drops one item (or the whole stack) of the held slot, as the drop key does on the server. */
	public EntityItem func_71040_bB(boolean all)
	{
		ItemStack held = field_71071_by.func_70448_g();
		if (held == null)
			return null;
		return func_71019_a(field_71071_by.func_70298_a(field_71071_by.field_70461_c, all ? held.field_77994_a : 1), false);
	}

	/** Throws the stack forward from the eyes; Forge's ItemTossEvent may cancel it. */
	public EntityItem func_71019_a(ItemStack stack, boolean randomly)
	{
		// The randomly flag is ignored: the stack always flies along the look, without the random
		// scatter Minecraft gives when it is true.
		EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
		e.field_145804_b = 40;
		Vec3 look = func_70676_i(1.0F);
		e.field_70159_w = look.field_72450_a * 0.3D;
		e.field_70181_x = look.field_72448_b * 0.3D + 0.1D;
		e.field_70179_y = look.field_72449_c * 0.3D;
		if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(e, this)))
			return null;
		field_70170_p.func_72838_d(e);
		return e;
	}

	/** The arm swing only shows on screen. */
	public void func_71038_i()
	{
	}

	/**
	 * Nothing here sets itemInUseCount, so this is always 0, unlike Minecraft, where it counts
	 * down while an item is being used.
	 */
	public int func_71052_bv()
	{
		return itemInUseCount;
	}

	/**
	 * Always false, as this stub has no sleeping, unlike Minecraft, which reports whether the
	 * player sleeps.
	 */
	public boolean func_70608_bn()
	{
		return false;
	}

	public ChunkCoordinates func_70997_bJ()
	{
		return spawnChunk;
	}

	/**
	 * The forced flag is ignored and not stored, unlike Minecraft, which keeps it for later
	 * respawns.
	 */
	public void func_71063_a(ChunkCoordinates c, boolean forced)
	{
		spawnChunk = c == null ? null : new ChunkCoordinates(c);
	}

	/** A respawn point is good when the block there and the one above are free of solid matter. */
	public static ChunkCoordinates func_71056_a(World world, ChunkCoordinates c, boolean forced)
	{
		// No bed check here: Minecraft first gives the bed's spawn position when the block is a
		// bed, and also rejects liquid.
		boolean free = !world.func_147439_a(c.field_71574_a, c.field_71572_b, c.field_71573_c).func_149688_o().func_76220_a()
				&& !world.func_147439_a(c.field_71574_a, c.field_71572_b + 1, c.field_71573_c).func_149688_o().func_76220_a();
		return forced && free ? c : null;
	}

	/** Creative with disabled damage refuses what can't hurt creative players; otherwise as any living entity. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if (field_71075_bZ.field_75102_a && !source.func_76357_e())
			return false;
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_70645_a(DamageSource source)
	{
		super.func_70645_a(source);
		func_70105_a(0.2F, 0.2F);
		if (!field_70170_p.field_72995_K && !field_70170_p.keepInventory)
			field_71071_by.func_70436_m();
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		field_71071_by.func_70429_k();
		if (!field_70170_p.field_72995_K && field_71070_bA != null && field_71070_bA != field_71069_bz && !field_71070_bA.func_75145_c(this))
			func_71053_j();
	}

	/** Players are moved by their controller (the host), not by AI; on the client gravity and drag apply, and the view bobs with the motion. */
	@Override
	public void func_70636_d()
	{
		if (!field_70170_p.field_72995_K)
			return;
		field_71107_bF = field_71109_bG;
		field_70727_aS = field_70726_aT;
		super.func_70636_d();
		float speed = Math.min(0.1F, (float) Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y));
		float tilt = (float) Math.atan(-field_70181_x * 0.2D) * 15.0F;
		if (!field_70122_E || func_110143_aJ() <= 0.0F)
			speed = 0.0F;
		if (field_70122_E || func_110143_aJ() <= 0.0F)
			tilt = 0.0F;
		field_71109_bG += (speed - field_71109_bG) * 0.4F;
		field_70726_aT += (tilt - field_70726_aT) * 0.8F;
	}

	@Override
	public ItemStack func_70694_bm()
	{
		return field_71071_by.func_70448_g();
	}

	@Override
	public ItemStack func_71124_b(int slot)
	{
		return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
	}

	@Override
	public void func_70062_b(int slot, ItemStack stack)
	{
		if (slot == 0)
			field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
		else
			field_71071_by.field_70460_b[slot - 1] = stack;
	}

	@Override
	public ItemStack[] func_70035_c()
	{
		return field_71071_by.field_70460_b;
	}

	/**
	 * Empty and without the super call, whereas Minecraft's player adds its data-watcher entries
	 * here.
	 */
	@Override
	protected void func_70088_a()
	{
	}

	/**
	 * Only Health is written and read back, whereas Minecraft's player also saves inventory,
	 * experience, food, abilities and more.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
		tag.func_74776_a("Health", func_110143_aJ());
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
		if (tag.func_74764_b("Health"))
			func_70606_j(tag.func_74760_g("Health"));
	}
}
