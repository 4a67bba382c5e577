/*
 * Keeps a base's starting and current side, a progress counter, a name, a position and two spawn
 * lists, and saves or loads them through NBT keys prefixed by a caller-given name. reset puts side
 * and progress back to their starting values. getSpawnPos picks the spawn list by whether the side
 * still equals the starting side.
 */
package ww2.handlers;

import java.util.ArrayList;

import net.minecraft.nbt.NBTTagCompound;

public class WW2Base {
	public int originalSide;
	public int side;
	public int progress = 0;
	public String name = "Base";
	public Position position = new Position();
	public ArrayList<Position> spawns = new ArrayList<Position>();
	public ArrayList<Position> enSpawns = new ArrayList<Position>();
	/**
	 * Defaults to -1. Neither this nor enRequires is written or read by the NBT methods below, so
	 * both keep whatever value the object already holds.
	 */
	public int requires = -1;
	public int enRequires = -1;
	
	public WW2Base(Position pos, int startSide){
		this.side = startSide;
		this.originalSide = startSide;
		this.position = pos;
	}

	public void writeToNBT(String name, NBTTagCompound cmp) {
		cmp.func_74768_a(name + "_originalSide", this.originalSide);
		cmp.func_74768_a(name + "_side", this.side);
		cmp.func_74768_a(name + "_progress", this.progress);
		cmp.func_74778_a(name + "_name", this.name);
		this.position.writeToNBT(name, cmp);
		// Both list sizes are stored before the entries so readFromNBT knows how many to read.
		// Entries use prefixes with no underscore after name, e.g. "base0spawn_0" and
		// "base0enSpawn_0" for name "base0".
		cmp.func_74768_a(name + "_spawns", this.spawns.size());
		cmp.func_74768_a(name + "_enSpawns", this.enSpawns.size());
		for (int i = 0; i < spawns.size(); i++) {
			this.spawns.get(i).writeToNBT(name + "spawn_" + i, cmp);
		}
		
		for (int i = 0; i < enSpawns.size(); i++) {
			this.enSpawns.get(i).writeToNBT(name + "enSpawn_" + i, cmp);
		}
		
	}

	public void readFromNBT(String name, NBTTagCompound cmp) {
		this.originalSide = cmp.func_74762_e(name + "_originalSide");
		this.side = cmp.func_74762_e(name + "_side");
		this.progress = cmp.func_74762_e(name + "_progress");
		this.name = cmp.func_74779_i(name + "_name");
		position.readFromNBT(name, cmp);
		int sSize = cmp.func_74762_e(name + "_spawns");
		// Loaded positions are appended, so a list that already holds entries keeps them in front
		// of the loaded ones.
		for (int i = 0; i < sSize; i++) {
			Position pos = new Position();
			pos.readFromNBT(name + "spawn_" + i, cmp);
			this.spawns.add(pos);
		}
		
		int esSize = cmp.func_74762_e(name + "_enSpawns");
		for (int i = 0; i < esSize; i++) {
			Position pos = new Position();
			pos.readFromNBT(name + "enSpawn_" + i, cmp);
			this.enSpawns.add(pos);
		}
	}

	public void reset() {
		side = originalSide;
		progress = 0;
	}

	public ArrayList<Position> getSpawnPos() {
		// Returns the spawns list while the side still equals the starting side, and enSpawns once
		// it has changed. The live list is returned, not a copy.
		return side == originalSide ? spawns : enSpawns;
	}

	
}
