/*
 * The role a class gives its players, stored as a number and read back from one.
 */
package ww2.handlers;

/**
 * The role of a class, which decides the extra kit PacketClass gives. Stored as its int value.
 */
public enum ClassType
{
	normal, commander, medic, technician;

	public static int getValue(ClassType type)
	{
		return type.ordinal();
	}

	/**
	 * The inverse of getValue; an unknown value gives normal.
	 */
	public static ClassType getClassType(int value)
	{
		// The stored number is the declaration order, so 2 reads back as medic, while 7 or -1 read
		// back as normal.
		return value >= 0 && value < values().length ? values()[value] : normal;
	}
}
