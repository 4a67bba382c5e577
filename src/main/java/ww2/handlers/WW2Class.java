/*
 * Holds fixed-size tables of item names with parallel Float price tables: five primaries and
 * secondaries, each with 4 ammo and 20 attachment entries, plus 8 melee, 8 grenades and 10 armor
 * rows of 4. It also holds a few scalars. writePack/readPack stream every table as a
 * length-prefixed list through a Netty ByteBuf, with no field names, so both must visit fields in
 * the same order. write/read store each table as a named child NBT compound. Both readers rebuild
 * tables that come back too short, catch and print any exception, and return this object, possibly
 * half filled.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class WW2Class {
	public int side = 1;
	public ClassType type = ClassType.normal;
	public boolean paratrooper = false;
	public String[] primaries = new String[5];
	public String[] secondaries = new String[5];
	/**
	 * Five rows of 4 ammo names, one row per primary index. Every name table has a Float table of
	 * the same shape (primAmmoPrice here), and the readers reset such pairs together.
	 */
	public String[][] primaryAmmo = new String[5][4];
	public String[][] secondaryAmmo = new String[5][4];
	public String[][] primaryAttach = new String[5][20];
	public String[][] secondaryAttach = new String[5][20];
	/**
	 * Start as eight nulls rather than empty strings. Both writers turn null into "", so after a
	 * round trip these hold empty strings.
	 */
	public String[] melee = new String[8];
	public String[] grenades = new String[8];
	/**
	 * Ten rows of four. No price table matches this one, and it is not touched by the other size
	 * checks.
	 */
	public String[][] armor = new String[10][4];
	public Float[] primPrice = new Float[5];
	public Float[] secoPrice = new Float[5];
	public Float[][] primAmmoPrice = new Float[5][4];
	public Float[][] secoAmmoPrice = new Float[5][4];
	public Float[][] primAttaPrice = new Float[5][20];
	public Float[][] secoAttaPrice = new Float[5][20];
	public Float[] meleePrice = new Float[8];
	public Float[] grenadesPrice = new Float[8];
	public int maxSlots = 0;
	public String cname = "New Class";
	public float sPoints = 4.0f;
	/**
	 * Replaces primaries and secondaries with five empty strings each and every price table with
	 * zeros. melee, grenades and armor are recreated but stay filled with nulls.
	 */
	public WW2Class() {
		primaries = new String[] { "", "", "", "", "" };
		secondaries = new String[] { "", "", "", "", "" };

		primaryAmmo = populateArray(primaryAmmo);
		secondaryAmmo = populateArray(secondaryAmmo);
		primaryAttach = populateArray(primaryAttach);
		secondaryAttach = populateArray(secondaryAttach);

		melee = new String[8];
		grenades = new String[8];
		armor = new String[10][4];

		primPrice = new Float[] { 0f, 0f, 0f, 0f, 0f };
		secoPrice = new Float[] { 0f, 0f, 0f, 0f, 0f };

		primAmmoPrice = populateArray(primAmmoPrice);
		secoAmmoPrice = populateArray(secoAmmoPrice);
		primAttaPrice = populateArray(primAttaPrice);
		secoAttaPrice = populateArray(secoAttaPrice);

		meleePrice = new Float[] { 0f, 0f, 0f, 0f, 0f , 0f, 0f, 0f };
		grenadesPrice = new Float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f };

	}

	/**
	 * Sets every cell to the empty string, using each row's own length, and returns the same array
	 * it was given so callers can assign the result back.
	 */
	public String[][] populateArray(String[][] array) {
		for (int i = 0; i < array.length; i++) {
			for (int x = 0; x < array[i].length; x++) {
				array[i][x] = "";

			}
		}
		return array;
	}

	/**
	 * Zero-filling twin of the String version, used for the two-dimensional price tables.
	 */
	public Float[][] populateArray(Float[][] array) {
		for (int i = 0; i < array.length; i++) {
			for (int x = 0; x < array[i].length; x++) {
				array[i][x] = 0f;

			}
		}
		return array;
	}
	
	/**
	 * One-dimensional zero fill, used when a short melee or grenade price table is replaced and
	 * for primPrice/secoPrice in read.
	 */
	public Float[] populateArray(Float[] array) {
		for (int i = 0; i < array.length; i++) {
				array[i] = 0f;

		}
		return array;
	}
	
	/**
	 * Writes the count as an int and then each value as 4 bytes. getIntArray reads this layout
	 * back.
	 */
	public void sendIntArray(ByteBuf dos, List<Integer> array)
			throws IOException {
		dos.writeInt(array.size());
		for (Integer i : array) {
			dos.writeInt(i);
		}
	}

	/**
	 * Reads the count, rejects it if it is negative or larger than the remaining bytes can hold at
	 * 4 per int, then reads that many ints. Example: with 12 readable bytes after the count, any
	 * length above 3 throws IOException.
	 */
	public ArrayList<Integer> getIntArray(ByteBuf stream) throws IOException {
		int length = stream.readInt();
		checkLength(length, stream.readableBytes() / 4);
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < length; i++) {
			list.add(Integer.valueOf(stream.readInt()));
		}
		return list;
	}
	
	/**
	 * Float counterpart of sendIntArray, 4 bytes per value, read back by getFloatArray.
	 */
	public void sendFloatArray(ByteBuf dos, List<Float> array)
			throws IOException {
		dos.writeInt(array.size());
		for (Float i : array) {
			dos.writeFloat(i);
		}
	}

	/**
	 * Uses the same layout and length check as getIntArray, with 4-byte floats.
	 */
	public ArrayList<Float> getFloatArray(ByteBuf stream) throws IOException {
		int length = stream.readInt();
		checkLength(length, stream.readableBytes() / 4);
		ArrayList<Float> list = new ArrayList<Float>();
		for (int i = 0; i < length; i++) {
			list.add(Float.valueOf(stream.readFloat()));
		}
		return list;
	}

	/**
	 * Writes the count, then each string through ByteBufUtils. A null element is sent as "" so the
	 * reader gets an empty string instead.
	 */
	public void sendStringArray(ByteBuf dos, List<String> array)
			throws IOException {
		dos.writeInt(array.size());
		for (String s : array) {
			ByteBufUtils.writeUTF8String(dos, s == null ? "" : s);
		}
	}

	/**
	 * The bound allows at most one string per remaining byte, since each encoded string takes at
	 * least one byte. The strings themselves are decoded by ByteBufUtils.
	 */
	public ArrayList<String> getStringArray(ByteBuf stream) throws IOException {
		int length = stream.readInt();
		checkLength(length, stream.readableBytes());
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < length; i++) {
			list.add(ByteBufUtils.readUTF8String(stream));
		}
		return list;
	}

	/**
	 * Shared guard for the three stream readers. An IOException here ends readPack at the field
	 * being read.
	 */
	private static void checkLength(int length, int max) throws IOException {
		if (length < 0 || length > max) {
			throw new IOException("Invalid array length: " + length);
		}
	}

	/**
	 * Stores everything in a fresh child compound under name, so several classes can share one
	 * parent under different names. Each table becomes its own grandchild compound, keyed by fixed
	 * strings such as "pammo0" or "armor_3" that read must match exactly.
	 */
	public void write(NBTTagCompound cmp, String name) {
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a(name, compound);
		writeStringArray(compound, "primary", Arrays.asList(primaries));
		writeStringArray(compound, "secondary", Arrays.asList(secondaries));
		// Primary and secondary rows are interleaved per index (pammo0, sammo0, pammo1, ...). read
		// finds them by key, so unlike in writePack the order here does not matter.
		for (int p = 0; p < 5; p++) {
			writeStringArray(compound, "pammo" + p,
					Arrays.asList(primaryAmmo[p]));
			writeStringArray(compound, "sammo" + p,
					Arrays.asList(secondaryAmmo[p]));
		}
		for (int p = 0; p < 5; p++) {
			writeStringArray(compound, "pattach" + p,Arrays.asList(primaryAttach[p]));
			writeStringArray(compound, "sattach" + p,Arrays.asList(secondaryAttach[p]));
		}
		writeStringArray(compound, "melee", Arrays.asList(melee));
		writeStringArray(compound, "grenades", Arrays.asList(grenades));
		for (int i = 0; i < 10; i++) {
			writeStringArray(compound, "armor_" + i, Arrays.asList(armor[i]));
		}
		writeArrayF(compound, "primaryPrice", Arrays.asList(primPrice));
		writeArrayF(compound, "secondaryPrice", Arrays.asList(secoPrice));
		for (int p = 0; p < 5; p++) {
			writeArrayF(compound, "pammoPrice" + p,
					Arrays.asList(primAmmoPrice[p]));
			writeArrayF(compound, "sammoPrice" + p,
					Arrays.asList(secoAmmoPrice[p]));
		}
		
		for (int p = 0; p < 5; p++) {
			writeArrayF(compound, "pattachPrice" + p,Arrays.asList(primAttaPrice[p]));
			writeArrayF(compound, "sattachPrice" + p,Arrays.asList(secoAttaPrice[p]));
		}
		
		writeArrayF(compound, "meleePrice", Arrays.asList(meleePrice));
		writeArrayF(compound, "grenadesPrice", Arrays.asList(grenadesPrice));
		// Scalars go straight into the class compound, with the type stored as ClassType's int
		// value.
		compound.func_74768_a("type", ClassType.getValue(type));
		compound.func_74768_a("side", side);
		compound.func_74768_a("maxSlots", this.maxSlots);
		compound.func_74757_a("para", this.paratrooper);
		compound.func_74778_a("name", this.cname);
		compound.func_74776_a("sPoints", this.sPoints);
	}

	/**
	 * Reads fields in the exact order writePack writes them. Any mismatch shifts every later
	 * field. Each table is replaced by a new array sized by the stream, which is why the checks at
	 * the end restore the expected shapes.
	 */
	public WW2Class readPack(ByteBuf stream) {
		try {
			primaries = convertString(getStringArray(stream));
			secondaries = convertString(getStringArray(stream));
			for (int p = 0; p < 5; p++) {
				primaryAmmo[p] = convertString(getStringArray(stream));
				secondaryAmmo[p] = convertString(getStringArray(stream));
			}
			for (int p = 0; p < 5; p++) {
				primaryAttach[p] = convertString(getStringArray(stream));
				secondaryAttach[p] = convertString(getStringArray(stream));
			}
			melee = convertString(getStringArray(stream));
			grenades = convertString(getStringArray(stream));
		
			// An armor row shorter than 4 is replaced by four nulls; longer rows are kept as they
			// came.
			for(int i = 0; i < 10; i++) {
				armor[i] = convertString(getStringArray(stream));
				if(armor[i].length < 4)
					armor[i] = new String[4];
			}
			
			primPrice = convertf(getFloatArray(stream));
			secoPrice = convertf(getFloatArray(stream));
			for (int p = 0; p < 5; p++) {
				primAmmoPrice[p] = convertf(getFloatArray(stream));
				secoAmmoPrice[p] = convertf(getFloatArray(stream));
			}
			for (int p = 0; p < 5; p++) {
				primAttaPrice[p] = convertf(getFloatArray(stream));
				secoAttaPrice[p] = convertf(getFloatArray(stream));
			}
			meleePrice = convertf(getFloatArray(stream));
			grenadesPrice = convertf(getFloatArray(stream));
			this.side = stream.readInt();
			this.type = ClassType.getClassType(stream.readInt());
			this.maxSlots = stream.readInt();
			this.paratrooper = stream.readBoolean();
			this.cname = ByteBufUtils.readUTF8String(stream);
			this.sPoints = stream.readFloat();
			
			// A table shorter than expected is swapped for a fresh full-size one and its prices
			// are zeroed. Example: if the stream carried 6 grenade names, grenades becomes 8 nulls
			// and grenadesPrice 8 zeros, dropping the 6 names.
			if(grenades.length < 8) {
				grenades = new String[8];
				grenadesPrice = new Float[8];
				grenadesPrice = populateArray(grenadesPrice);
			}
			
			if(melee.length < 8) {
				melee = new String[8];
				meleePrice = new Float[8];
				meleePrice = populateArray(meleePrice);
			}
			
			// Only row 0 is checked for width. primaryAmmo keeps 5 rows because only its rows are
			// reassigned, so a short first row resets both the primary and the secondary ammo
			// names.
			if(primaryAmmo.length < 5 || primaryAmmo[0].length < 4) {
				primaryAmmo = new String[5][4];
				secondaryAmmo = new String[5][4];
				primaryAmmo = populateArray(primaryAmmo);
				secondaryAmmo = populateArray(secondaryAmmo);
			}
			
			
			// The price tables are checked separately from the names, so ammo names and ammo
			// prices can be reset independently.
			if(primAmmoPrice.length < 5 || primAmmoPrice[0].length < 4) {
				primAmmoPrice = new Float[5][4];
				secoAmmoPrice = new Float[5][4];
				primAmmoPrice = populateArray(primAmmoPrice);
				secoAmmoPrice = populateArray(secoAmmoPrice);
			}
			
			// A short first row in either the primary attachment names or their prices resets all
			// four attachment tables to 5x20, keeping names and prices the same shape.
			if(primaryAttach[0].length < 20 || primAttaPrice[0].length < 20) {
				primaryAttach = new String[5][20];
				secondaryAttach = new String[5][20];
				primaryAttach = populateArray(primaryAttach);
				secondaryAttach = populateArray(secondaryAttach);
				primAttaPrice = new Float[5][20];
				secoAttaPrice = new Float[5][20];
				primAttaPrice = populateArray(primAttaPrice);
				secoAttaPrice = populateArray(secoAttaPrice);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Copies the list into a new array of the same length; an empty list gives a zero-length
	 * array.
	 */
	public Integer[] convert(ArrayList<Integer> integerList) {
		int size = integerList.size();
		Integer[] intArray = new Integer[size];
		for (int i = 0; i < size; i++) {
			intArray[i] = integerList.get(i).intValue();
		}
		return intArray;
	}

	/**
	 * String copy used by both readers. An empty list gives a zero-length array, and that is what
	 * trips the size fallbacks.
	 */
	public String[] convertString(ArrayList<String> integerList) {
		int size = integerList.size();
		String[] intArray = new String[size];
		for (int i = 0; i < size; i++) {
			intArray[i] = integerList.get(i);
		}
		return intArray;
	}

	private static void writeStringArray(BufferedWriter writer, String name,List<String> list) throws IOException {
		writer.write(name + ": [");
		for (int i = 0; i < list.size(); i++) {
			writer.write(list.get(i) + ", ");
		}
		writer.write("];");
		writer.newLine();
	}

	static int BUFFER_SIZE = 100000;

	private static ArrayList<String> readStringArray(BufferedReader reader,String name) throws IOException {
		reader.mark(BUFFER_SIZE);
		String line = "";
		while ((line = reader.readLine()) != null) {
			if (!line.isEmpty()) {
				if (line.contains(name) && line.contains(",")) {
					String key = "";
					ArrayList<String> array = new ArrayList<String>();
					line = line.substring(line.indexOf("[") + 1, line.length())
							.trim();
					while (line.contains(",")) {
						key = line.substring(0, line.indexOf(",")).trim();
						array.add(key);
						line = line.substring(line.indexOf(",") + 1,
								line.length()).trim();
					}
					reader.reset();
					return array;
				}
			} else {
				break;
			}
		}
		reader.reset();
		return null;
	}

	
	/**
	 * Float counterpart of convertString, used for every price table.
	 */
	public Float[] convertf(ArrayList<Float> integerList) {
		int size = integerList.size();
		Float[] intArray = new Float[size];
		for (int i = 0; i < size; i++) {
			intArray[i] = integerList.get(i).floatValue();
		}
		return intArray;
	}
	

	private static void writeArrayF(BufferedWriter writer, String name,List<Float> list) throws IOException {
		writer.write(name + ": [");
		for (int i = 0; i < list.size(); i++) {
			writer.write(list.get(i) + ", ");
		}
		writer.write("];");
		writer.newLine();
	}

	private static ArrayList<Float> readArrayF(BufferedReader reader, String name) throws IOException {
		reader.mark(BUFFER_SIZE);
		String line = "";
		while ((line = reader.readLine()) != null) {
			if (!line.isEmpty()) {
				if (line.contains(name) && line.contains(",")) {
					String key = "";
					ArrayList<Float> array = new ArrayList<Float>();
					line = line.substring(line.indexOf("[") + 1, line.length())
							.trim();
					while (line.contains(",")) {
						key = line.substring(0, line.indexOf(",")).trim();
						array.add(Float.parseFloat(key));
						line = line.substring(line.indexOf(",") + 1,
								line.length()).trim();
					}
					reader.reset();
					return array;
				}
			} else {
				break;
			}
		}
		reader.reset();
		return null;
	}
	
	/**
	 * Writes every table as a length-prefixed list, then side, type, maxSlots, paratrooper, name
	 * and points in that order, which readPack depends on. An exception partway through is printed
	 * and leaves the buffer partly written.
	 */
	public void writePack(ByteBuf buf) {
		try {
			sendStringArray(buf, Arrays.asList(primaries));
			sendStringArray(buf, Arrays.asList(secondaries));
			for (int p = 0; p < 5; p++) {
				sendStringArray(buf, Arrays.asList(primaryAmmo[p]));
				sendStringArray(buf, Arrays.asList(secondaryAmmo[p]));
			}
			for (int p = 0; p < 5; p++) {
				sendStringArray(buf, Arrays.asList(primaryAttach[p]));
				sendStringArray(buf, Arrays.asList(secondaryAttach[p]));
			}
			sendStringArray(buf, Arrays.asList(melee));
			sendStringArray(buf, Arrays.asList(grenades));
			for(int i = 0; i < 10; i++) {
				sendStringArray(buf, Arrays.asList(armor[i]));
			}
			
			sendFloatArray(buf, Arrays.asList(primPrice));
			sendFloatArray(buf, Arrays.asList(secoPrice));
			for (int p = 0; p < 5; p++) {
				sendFloatArray(buf, Arrays.asList(primAmmoPrice[p]));
				sendFloatArray(buf, Arrays.asList(secoAmmoPrice[p]));
			}
			for (int p = 0; p < 5; p++) {
				sendFloatArray(buf, Arrays.asList(primAttaPrice[p]));
				sendFloatArray(buf, Arrays.asList(secoAttaPrice[p]));
			}
			sendFloatArray(buf, Arrays.asList(meleePrice));
			sendFloatArray(buf, Arrays.asList(grenadesPrice));
			buf.writeInt(side);
			buf.writeInt(ClassType.getValue(type));
			buf.writeInt(this.maxSlots);
			buf.writeBoolean(this.paratrooper);
			ByteBufUtils.writeUTF8String(buf, this.cname);
			buf.writeFloat(this.sPoints);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the child compound that write stored under name and rebuilds each table from its key.
	 * The checks below reset short tables as readPack does.
	 */
	public WW2Class read(NBTTagCompound cmp, String name) {
		NBTTagCompound compound = cmp.func_74775_l(name);
		try {
			primaries = convertString(readStringArray(compound, "primary"));
			secondaries = convertString(readStringArray(compound, "secondary"));
			for (int p = 0; p < 5; p++) {
				primaryAmmo[p] = convertString(readStringArray(compound, "pammo" + p));
				secondaryAmmo[p] = convertString(readStringArray(compound, "sammo" + p));
			}
			// Takes effect when primaryAmmo has fewer than 5 rows or its first row has fewer than
			// 4 entries, and then resets both ammo name tables to 5x4 empty strings. This runs
			// before the attachments are read.
			if(primaryAmmo.length < 5 || primaryAmmo[0].length < 4 && secondaryAmmo.length < 5 || primaryAmmo[0].length < 4) {
				primaryAmmo = new String[5][4];
				secondaryAmmo = new String[5][4];
				primaryAmmo = populateArray(primaryAmmo);
				secondaryAmmo = populateArray(secondaryAmmo);
			}
			for (int p = 0; p < 5; p++) {
				primaryAttach[p] = convertString(readStringArray(compound, "pattach" + p));
				secondaryAttach[p] = convertString(readStringArray(compound, "sattach" + p));
			}
			melee = convertString(readStringArray(compound, "melee"));
			grenades = convertString(readStringArray(compound, "grenades"));
		
			for(int i = 0; i < 10; i++) {
				armor[i] = convertString(readStringArray(compound, "armor_" + i));
				if(armor[i].length < 4)
					armor[i] = new String[4];
			}
			
			primPrice = convertf(readArrayF(compound, "primaryPrice"));
			secoPrice = convertf(readArrayF(compound, "secondaryPrice"));
			for (int p = 0; p < 5; p++) {
				primAmmoPrice[p] = convertf(readArrayF(compound, "pammoPrice" + p));
				secoAmmoPrice[p] = convertf(readArrayF(compound,"sammoPrice" + p));
			}
			for (int p = 0; p < 5; p++) {
				primAttaPrice[p] = convertf(readArrayF(compound, "pattachPrice" + p));
				secoAttaPrice[p] = convertf(readArrayF(compound, "sattachPrice" + p));
			}
			meleePrice = convertf(readArrayF(compound, "meleePrice"));
			grenadesPrice = convertf(readArrayF(compound, "grenadesPrice"));

			// A list whose stored size is 0 comes back as a zero-length array and lands here.
			// Primaries and secondaries are reset together to five empty strings.
			if(primaries.length < 5 || secondaries.length < 5) {
				primaries = new String[] { "", "", "", "", "" };
				secondaries = new String[] { "", "", "", "", "" };
			}

			// Prices are reset independently of the names, so a short primPrice leaves primaries
			// as loaded.
			if(primPrice.length < 5 || secoPrice.length < 5) {
				primPrice = populateArray(new Float[5]);
				secoPrice = populateArray(new Float[5]);
			}

			
			if(grenades.length < 8) {
				grenades = new String[8];
				grenadesPrice = new Float[8];
				grenadesPrice = populateArray(grenadesPrice);
			}
			
			if(melee.length < 8) {
				melee = new String[8];
				meleePrice = new Float[8];
				meleePrice = populateArray(meleePrice);
			}
			
			if(primAmmoPrice.length < 5 || primAmmoPrice[0].length < 4) {
				primAmmoPrice = new Float[5][4];
				secoAmmoPrice = new Float[5][4];
				primAmmoPrice = populateArray(primAmmoPrice);
				secoAmmoPrice = populateArray(secoAmmoPrice);
			}
			
			if(primaryAttach[0].length < 20 || primAttaPrice[0].length < 20) {
				primaryAttach = new String[5][20];
				secondaryAttach = new String[5][20];
				primaryAttach = populateArray(primaryAttach);
				secondaryAttach = populateArray(secondaryAttach);
				primAttaPrice = new Float[5][20];
				secoAttaPrice = new Float[5][20];
				primAttaPrice = populateArray(primAttaPrice);
				secoAttaPrice = populateArray(secoAttaPrice);
			}
			
			// Scalars are read last, so an exception in any table leaves type, side, maxSlots,
			// paratrooper, cname and sPoints at their previous values.
			type = ClassType.getClassType(compound.func_74762_e("type"));
			side = compound.func_74762_e("side");
			this.maxSlots = compound.func_74762_e("maxSlots");
			this.paratrooper = compound.func_74767_n("para");
			this.cname = compound.func_74779_i("name");
			this.sPoints = compound.func_74760_g("sPoints");
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
	

	/**
	 * Each list becomes a child compound under name holding name_size and the entries name_0,
	 * name_1, and so on. Example: melee with 8 entries gives melee_size = 8 and keys melee_0 to
	 * melee_7. Nulls are stored as empty strings.
	 */
	private static void writeStringArray(NBTTagCompound cmp, String name, List<String> list) {
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a(name, compound);
		compound.func_74768_a(name + "_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			compound.func_74778_a(name + "_" + i, list.get(i) != null ? list.get(i) : "");
		}
	}

	/**
	 * Reads name_size entries back from the child compound by index; a size of 0 yields an empty
	 * list.
	 */
	private static ArrayList<String> readStringArray(NBTTagCompound cmp, String name) {
		NBTTagCompound compound = cmp.func_74775_l(name);
		int size = compound.func_74762_e(name + "_size");
		ArrayList<String> array = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			array.add(compound.func_74779_i(name + "_" + i));
		}
		return array;
	}
	
	/**
	 * Uses the same layout as the string version, storing a null price as 0.
	 */
	private static void writeArrayF(NBTTagCompound cmp, String name, List<Float> list) {
		NBTTagCompound compound = new NBTTagCompound();
		cmp.func_74782_a(name, compound);
		compound.func_74768_a(name + "_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			compound.func_74776_a(name + "_" + i, list.get(i) != null ? list.get(i) : 0);
		}
	}

	/**
	 * Float counterpart of the NBT string reader, with the same key layout.
	 */
	private static ArrayList<Float> readArrayF(NBTTagCompound cmp, String name) {
		NBTTagCompound compound = cmp.func_74775_l(name);
		int size = compound.func_74762_e(name + "_size");
		ArrayList<Float> array = new ArrayList<Float>();
		for (int i = 0; i < size; i++) {
			array.add(compound.func_74760_g(name + "_" + i));
		}
		return array;
	}
}
