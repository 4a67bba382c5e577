// Stand-in for Minecraft 1.7.10's BaseAttributeMap (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class BaseAttributeMap
{
	private final Map<String, IAttributeInstance> byName = new HashMap<String, IAttributeInstance>();

	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return byName.get(attribute.func_111108_a());
	}

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if (byName.containsKey(attribute.func_111108_a()))
			throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance inst = new ModifiableAttributeInstance(attribute);
		byName.put(attribute.func_111108_a(), inst);
		return inst;
	}

}
