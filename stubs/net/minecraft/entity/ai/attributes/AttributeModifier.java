// Stand-in for Minecraft 1.7.10's AttributeModifier (the host can't be had here): only what the ww2 mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;
	private boolean saved = true;

	public AttributeModifier(String name, double amount, int operation)
	{
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		// No checks here; Minecraft rejects an empty name or an operation outside 0 to 2.
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return id;
	}

	public int func_111169_c()
	{
		return operation;
	}

	public double func_111164_d()
	{
		return amount;
	}

	public AttributeModifier func_111168_a(boolean saved)
	{
		this.saved = saved;
		return this;
	}
}
