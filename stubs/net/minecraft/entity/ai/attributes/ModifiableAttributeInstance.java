// Stand-in for Minecraft 1.7.10's ModifiableAttributeInstance (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		base = attribute.func_111110_b();
	}

	public IAttribute func_111123_a()
	{
		return attribute;
	}

	public double func_111125_b()
	{
		return base;
	}

	public void func_111128_a(double base)
	{
		this.base = base;
	}

	public Collection<AttributeModifier> func_111122_c()
	{
		return modifiers.values();
	}

	public AttributeModifier func_111127_a(UUID id)
	{
		return modifiers.get(id);
	}

	public void func_111121_a(AttributeModifier modifier)
	{
		// Nothing is told of the change here; Minecraft marks the instance so it can be sent to
		// clients.
		if (modifiers.containsKey(modifier.func_111167_a()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.func_111167_a(), modifier);
	}

	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
	}

	/** Operation 0 adds to the base, 1 adds base*amount, 2 multiplies the total by 1+amount. */
	public double func_111126_e()
	{
		double v = base;
		for (AttributeModifier m : modifiers.values())
			if (m.func_111169_c() == 0)
				v += m.func_111164_d();
		double total = v;
		for (AttributeModifier m : modifiers.values())
			if (m.func_111169_c() == 1)
				total += v * m.func_111164_d();
		for (AttributeModifier m : modifiers.values())
			if (m.func_111169_c() == 2)
				total *= 1.0D + m.func_111164_d();
		return attribute.func_111109_a(total);
	}
}
