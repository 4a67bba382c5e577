// Stand-in for Minecraft 1.7.10's Material (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(false, false);
	public static final Material field_151577_b = new Material(true, false);
	public static final Material field_151576_e = new Material(true, false);
	public static final Material field_151573_f = new Material(true, false);
	public static final Material field_151581_o = new Material(false, false);
	public static final Material field_151586_h = new Material(false, true);

	private final boolean solid;
	private final boolean liquid;

	/**
	 * Minecraft's Material takes a map colour; this stub keeps only solidity and liquidity.
	 */
	public Material(boolean solid, boolean liquid)
	{
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76220_a()
	{
		return solid;
	}

	public boolean func_76224_d()
	{
		return liquid;
	}
}
