/*
 * Damage source whose func_76348_h override applies the parent's version and returns this same
 * instance for chaining.
 */
package ww2.misc;

import net.minecraft.util.DamageSource;

public class WW2DamageSource extends DamageSource
{
	public WW2DamageSource(String par1Str)
	{
		super(par1Str);
	}

	@Override
	public DamageSource func_76348_h()
    {
		super.func_76348_h();
		return this;
    }
}
