/*
 * Holds the mod's game settings and map layout in static fields and moves them through three
 * channels. NBT compounds carry world saves (writeFile and readFile). A Forge network message
 * carries syncing (toBytes and fromBytes, through sendWW2DataPacket and readPacket). A line-based
 * text format of name: value; entries is read by marking and rescanning a BufferedReader. Every
 * channel works on the same shared statics, so each reader must take fields in exactly the order,
 * or under exactly the keys, that its writer uses.
 */
package ww2.handlers;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The message class has no instance fields; encoding and decoding act on the statics below, so a
 * received packet overwrites the receiver's global settings directly.
 */
public class WWIIDataHandler implements IMessage {
    /**
     * Only western has an explicit initializer here; the others start false as unassigned static
     * booleans until setDefaultValues or a reader assigns them.
     */
    public static boolean nametags, zombieReal, giveMoney, placeFlames, explosionBreak, countBotDeaths, western = false
            , teamDamage, arcadeMode, bleed, breakGlass, tdmenu, fullWeight, infMgs;
    /**
     * readFile restores the two icons to these same starting values when the stored string is null
     * or empty.
     */
    public static String gameType = "None", allyIcon = "us", axisIcon = "german";
    public static int  armsRaceAmount;
    /**
     * Stays null until setDefaultValues, readFile or readPacket assigns it, while writeFile and
     * sendWW2DataPacket dereference it through writePos and sendPosition.
     */
    public static Position lobbySpawn;

    /**
     * Nothing in this class reads, writes or sends these two lists apart from setDefaultValues
     * replacing them.
     */
    public static ArrayList<Integer> armsRaceGuns = new ArrayList<Integer>();
    public static ArrayList<Integer> armsRaceAmmo = new ArrayList<Integer>();

    /**
     * On disk and on the wire, each spawn list is split into three integer lists, one per axis
     * index 0, 1 and 2, matching the X, Y and Z key suffixes.
     */
    public static ArrayList<Position> spawnPosTDM = new ArrayList<Position>();
    public static ArrayList<Position> attackSpawns = new ArrayList<Position>();
    public static ArrayList<Position> allySpawns = new ArrayList<Position>();
    public static ArrayList<Position> axisSpawns = new ArrayList<Position>();

    /**
     * attackingSide is expected to be 1 or 2, per getDefendingSide; the rest stay zero until
     * defaults or a reader set them.
     */
    public static int attackingSide, axisBotCount, allyBotCount, allyLifePool, axisLifePool, axisLives, allyLives,
            ffaKillCount, genBotCount, baseWorth, mapBounds;

    /**
     * readPacket clears and rebuilds both lists, while readFile appends to whatever they already
     * hold.
     */
    public static ArrayList<WW2Base> bases = new ArrayList<WW2Base>();
    public static ArrayList<WW2Class> classes = new ArrayList<WW2Class>();

    /**
     * Persisted only through writeFile and readFile under brokenblock_ keys; it is not part of the
     * network packet.
     */
    public static ArrayList<SavedBlock> brokenBlocks = new ArrayList<SavedBlock>();

    /**
     * Resets every setting to its starting value. Lists other than brokenBlocks get fresh objects,
     * so a caller still holding the old list keeps its old contents; brokenBlocks is cleared in
     * place instead.
     */
    public static void setDefaultValues() {
        nametags = true;
        zombieReal = true;
        giveMoney = false;
        placeFlames = false;
        explosionBreak = false;
        countBotDeaths = true;
        western = false;
        teamDamage = false;
        arcadeMode = false;
        breakGlass = false;
        tdmenu = false;
        fullWeight = false;
        infMgs = false;
        baseWorth = 0;
        gameType = "None";
        allyIcon = "us";
        axisIcon = "german";
        armsRaceAmount = 20;
        // This later assignment overrides the false set above, so tdmenu ends up true after a
        // reset.
        tdmenu = true;
        ffaKillCount = 30;
        // The lobby spawn resets to a Position from its no-argument constructor.
        lobbySpawn = new Position();
        mapBounds = 100;
        armsRaceGuns = new ArrayList<Integer>();
        armsRaceAmmo = new ArrayList<Integer>();
        spawnPosTDM = new ArrayList<Position>();
        attackSpawns = new ArrayList<Position>();
        allySpawns = new ArrayList<Position>();
        axisSpawns = new ArrayList<Position>();
        // Attackers default to side 1, which makes getDefendingSide return 2.
        attackingSide = 1;
        axisBotCount = 8; allyBotCount = 8; genBotCount = 4; allyLifePool = 50; allyLives = 50;
        axisLifePool = 50; axisLives = 50;
        bases = new ArrayList<WW2Base>();
        classes = new ArrayList<WW2Class>();
        bases.clear();
        brokenBlocks.clear();
    }

    /**
     * Serializes all settings into a nested compound named WWIIData inside cmp, with keys matching
     * readFile one for one. Several keys differ from field names: zombieReal is stored as
     * realisticZombies, giveMoney as allowMoney, bleed as bleeding and ffaKillCount as
     * makillcount.
     */
    public static void writeFile(NBTTagCompound cmp) {
        NBTTagCompound compound = new NBTTagCompound();
        cmp.func_74782_a("WWIIData", compound);
        compound.func_74757_a("nametags", WWIIDataHandler.nametags);
        compound.func_74757_a("realisticZombies", WWIIDataHandler.zombieReal);
        compound.func_74757_a("allowMoney", WWIIDataHandler.giveMoney);
        compound.func_74757_a("placeFlames", WWIIDataHandler.placeFlames);
        compound.func_74757_a("explosionBreak", WWIIDataHandler.explosionBreak);
        compound.func_74757_a("countBotDeaths", WWIIDataHandler.countBotDeaths);
        compound.func_74757_a("western", WWIIDataHandler.western);
        compound.func_74757_a("teamDamage", WWIIDataHandler.teamDamage);
        compound.func_74757_a("arcadeMode", WWIIDataHandler.arcadeMode);
        compound.func_74757_a("fullWeight", WWIIDataHandler.fullWeight);
        compound.func_74757_a("bleeding", WWIIDataHandler.bleed);
        compound.func_74757_a("breakGlass", WWIIDataHandler.breakGlass);
        compound.func_74757_a("tdmenu", WWIIDataHandler.tdmenu);
        compound.func_74757_a("infMgs", WWIIDataHandler.infMgs);
        compound.func_74778_a("gameType", WWIIDataHandler.gameType);
        compound.func_74778_a("allyIcon", WWIIDataHandler.allyIcon);
        compound.func_74778_a("axisIcon", WWIIDataHandler.axisIcon);
        // Stored as three doubles under lobposx, lobposy and lobposz.
        writePos(compound, "lobpos", lobbySpawn);
        // Each spawn list becomes three int arrays, one per axis, so a list of n positions yields
        // three arrays that readFile rejoins by index.
        writeArray(compound, "attackSPosX", Position.writeAxisToArray(attackSpawns, 0));
        writeArray(compound, "attackSPosY", Position.writeAxisToArray(attackSpawns, 1));
        writeArray(compound, "attackSPosZ", Position.writeAxisToArray(attackSpawns, 2));
        writeArray(compound, "allySPosX", Position.writeAxisToArray(allySpawns, 0));
        writeArray(compound, "allySPosY", Position.writeAxisToArray(allySpawns, 1));
        writeArray(compound, "allySPosZ", Position.writeAxisToArray(allySpawns, 2));
        writeArray(compound, "axisSPosX", Position.writeAxisToArray(axisSpawns, 0));
        writeArray(compound, "axisSPosY", Position.writeAxisToArray(axisSpawns, 1));
        writeArray(compound, "axisSPosZ", Position.writeAxisToArray(axisSpawns, 2));
        writeArray(compound, "tdmPosX", Position.writeAxisToArray(spawnPosTDM, 0));
        writeArray(compound, "tdmPosY", Position.writeAxisToArray(spawnPosTDM, 1));
        writeArray(compound, "tdmPosZ", Position.writeAxisToArray(spawnPosTDM, 2));
        compound.func_74768_a("axisBots", axisBotCount);
        compound.func_74768_a("allyBots", allyBotCount);
        compound.func_74768_a("attackingSide", attackingSide);
        compound.func_74768_a("armsRaceAmount", armsRaceAmount);
        compound.func_74768_a("axisLifePool", axisLifePool);
        compound.func_74768_a("allyLifePool", allyLifePool);
        compound.func_74768_a("axisLives", axisLives);
        compound.func_74768_a("allyLives", allyLives);
        compound.func_74768_a("baseWorth", baseWorth);
        compound.func_74768_a("makillcount", ffaKillCount);
        compound.func_74768_a("genbcount", genBotCount);
        compound.func_74768_a("mapbounds", mapBounds);
        // Broken blocks go into their own sub-compound holding a savedAmount count and keys
        // brokenblock_0 through brokenblock_(n-1). readFile loops over that count to rebuild them,
        // so the count and the key numbering must stay in step.
        NBTTagCompound savedBlocks = new NBTTagCompound();
        savedBlocks.func_74768_a("savedAmount", brokenBlocks.size());
        for(int i = 0; i < brokenBlocks.size(); i++) {
            brokenBlocks.get(i).writeToNBT("brokenblock_" + i, savedBlocks);
        }
        compound.func_74782_a("savedBlocks", savedBlocks);
        // Bases use the same count-plus-indexed-keys scheme: baseAmount, then ww2Base0, ww2Base1
        // and so on, each a sub-compound built by writeBase.
        NBTTagCompound baseComp = new NBTTagCompound();
        baseComp.func_74768_a("baseAmount", bases.size());
        for(int i = 0; i < bases.size(); i++) {
            writeBase(baseComp, "ww2Base" + i, bases.get(i));
        }
        compound.func_74782_a("bases", baseComp);
        // Classes follow the same pattern with classAmount and WW2Class0, WW2Class1 keys, each
        // written by the class's own write method.
        NBTTagCompound classComp = new NBTTagCompound();
        classComp.func_74768_a("classAmount", classes.size());
        for(int i = 0; i < classes.size(); i++) {
            classes.get(i).write(classComp, "WW2Class" + i);
        }
        compound.func_74782_a("classes", classComp);
    }

    /**
     * Read-ahead limit passed to BufferedReader.mark by the text helpers; a scan that reads more
     * characters than this before reset can make reset throw an IOException.
     */
    static int BUFFER_SIZE = 10000;

    /**
     * Restores the statics from the WWIIData sub-compound using the keys writeFile uses. Scalar
     * fields are overwritten, but brokenBlocks, bases and classes are appended to, so entries
     * already in them stay ahead of the loaded ones.
     */
    public static void readFile(NBTTagCompound cmp) {
        NBTTagCompound compound = cmp.func_74775_l("WWIIData");
        nametags = compound.func_74767_n("nametags");
        zombieReal = compound.func_74767_n("realisticZombies");
        giveMoney = compound.func_74767_n("allowMoney");
        placeFlames = compound.func_74767_n("placeFlames");
        explosionBreak = compound.func_74767_n("explosionBreak");
        countBotDeaths = compound.func_74767_n("countBotDeaths");
        western = compound.func_74767_n("western");
        teamDamage = compound.func_74767_n("teamDamage");
        arcadeMode = compound.func_74767_n("arcadeMode");
        fullWeight = compound.func_74767_n("fullWeight");
        bleed = compound.func_74767_n("bleeding");
        breakGlass = compound.func_74767_n("breakGlass");
        tdmenu = compound.func_74767_n("tdmenu");
        infMgs = compound.func_74767_n("infMgs");
        gameType = compound.func_74779_i("gameType");
        allyIcon = compound.func_74779_i("allyIcon");
        axisIcon = compound.func_74779_i("axisIcon");
        // An empty or null icon string falls back to the same default the field starts with.
        if(allyIcon == null || allyIcon.equalsIgnoreCase("")) {
            allyIcon = "us";
        }
        if(axisIcon == null || axisIcon.equalsIgnoreCase("")) {
            axisIcon = "german";
        }
        // readPos builds a zeroed Position and fills it from the three stored doubles.
        lobbySpawn = readPos(compound, "lobpos");
        // Each axis array is passed to Position.readAxisFromArray with its axis index, mirroring
        // the 0, 1, 2 order used when writing.
        Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosX"), 0);
        Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosY"), 1);
        Position.readAxisFromArray(attackSpawns, readArray(compound, "attackSPosZ"), 2);
        Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosX"), 0);
        Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosY"), 1);
        Position.readAxisFromArray(allySpawns, readArray(compound, "allySPosZ"), 2);
        Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosX"), 0);
        Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosY"), 1);
        Position.readAxisFromArray(axisSpawns, readArray(compound, "axisSPosZ"), 2);
        Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosX"), 0);
        Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosY"), 1);
        Position.readAxisFromArray(spawnPosTDM, readArray(compound, "tdmPosZ"), 2);
        axisBotCount = compound.func_74762_e("axisBots");
        allyBotCount = compound.func_74762_e("allyBots");
        attackingSide = compound.func_74762_e("attackingSide");
        armsRaceAmount = compound.func_74762_e("armsRaceAmount");
        axisLifePool = compound.func_74762_e("axisLifePool");
        allyLifePool = compound.func_74762_e("allyLifePool");
        axisLives = compound.func_74762_e("axisLives");
        allyLives = compound.func_74762_e("allyLives");
        baseWorth = compound.func_74762_e("baseWorth");
        ffaKillCount = compound.func_74762_e("makillcount");
        genBotCount = compound.func_74762_e("genbcount");
        mapBounds = compound.func_74762_e("mapbounds");
        // Entries are read back by index from 0 to savedAmount - 1; a count of 0 adds nothing.
        NBTTagCompound savedBlocks = compound.func_74775_l("savedBlocks");
        int savedSize = savedBlocks.func_74762_e("savedAmount");
        for(int i = 0; i < savedSize; i++) {
            SavedBlock block = new SavedBlock();
            block.readFromNBT("brokenblock_" + i, savedBlocks);
            brokenBlocks.add(block);
        }
        NBTTagCompound baseComp = compound.func_74775_l("bases");
        int baseSize = baseComp.func_74762_e("baseAmount");
        for(int i = 0; i < baseSize; i++) {
            WWIIDataHandler.bases.add(readBase(baseComp, "ww2Base" + i));
        }
        // Each WW2Class is created empty, and the value returned by its read call is what gets
        // stored.
        NBTTagCompound classComp = compound.func_74775_l("classes");
        int classSize = classComp.func_74762_e("classAmount");
        for(int i = 0; i < classSize; i++) {
            WW2Class clas = new WW2Class();
            WWIIDataHandler.classes.add(clas.read(classComp, "WW2Class" + i));
        }
    }

    /**
     * Reports whether any line contains name as a substring, scanning from the current position up
     * to the first blank line or end of stream. It then resets, so the reader ends where it
     * started.
     */
    private static boolean exists(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                reader.reset();
                return true;
            }
        }
        reader.reset();
        return false;
    }

    /**
     * Converts the boxed list to a primitive int array before storing it in the compound.
     */
    private static void writeArray(NBTTagCompound compound, String name, ArrayList<Integer> list) {
        compound.func_74783_a(name, convertIntegers(list));
    }

    /**
     * Unboxes each element in order; an empty list yields an empty array, and a null element
     * throws when intValue is called.
     */
    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        for (int i=0; i < ret.length; i++)
        {
            ret[i] = integers.get(i).intValue();
        }
        return ret;
    }

    /**
     * Reverse of writeArray: the stored int array is boxed and copied into a new, modifiable
     * ArrayList.
     */
    private static ArrayList<Integer> readArray(NBTTagCompound compound, String name) {
        ArrayList<Integer> array = new ArrayList<Integer>();
        array.addAll(Arrays.asList(toObject(compound.func_74759_k(name))));
        return array;
    }

    /**
     * Boxes each int with Integer.valueOf, keeping order; readArray relies on this.
     */
    public static Integer[] toObject( int[] intArray ) {

        Integer[] result = new Integer[intArray.length];
        for(int i = 0; i < intArray.length; i++)
        {
            result[i] = Integer.valueOf(intArray[i]);
        }
        return result;
    }

    /**
     * Writes one entry per line in the form name: value; for the matching read helper to parse.
     * For example, writeBoolean(w, "nametags", true) emits "nametags: true;" followed by a line
     * separator.
     */
    public static void writeBoolean(BufferedWriter writer, String name, boolean value) throws IOException {
        writer.write(name + ": " + value + ";");
        writer.newLine();
    }

    /**
     * Scans from the marked position for the first line containing name, stopping at a blank line
     * or end of stream. The name matches as a substring, so a short name can hit a longer key that
     * contains it. Returns true when no line matches.
     */
    public static boolean readBoolean(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                // Takes the trimmed text between the first colon and the first semicolon, so
                // "nametags: false;" gives "false"; anything but "true", ignoring case, parses as
                // false.
                Boolean value = Boolean.parseBoolean(line.substring(line.indexOf(":")+1, line.indexOf(";")).trim());
                reader.reset();
                return value;
            }
        }
        reader.reset();
        // reset returns the reader to the mark, so the next lookup scans the same lines again and
        // keys can be read in any order.
        return true;
    }

    /**
     * Same line format as writeBoolean; a value containing a semicolon is cut at the first one
     * when read back.
     */
    public static void writeString(BufferedWriter writer, String name, String string) throws IOException {
        writer.write(name + ": " + string + ";");
        writer.newLine();
    }

    /**
     * Same scan as readBoolean, but returns "None" when the name is not found, matching the
     * default gameType.
     */
    public static String readString(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                String value = line.substring(line.indexOf(":")+1, line.indexOf(";")).trim();
                reader.reset();
                return value;
            }
        }
        reader.reset();
        return "None";
    }

    /**
     * The double uses Java's default string form, so 1.5 becomes "name: 1.5;".
     */
    private static void writeDouble(BufferedWriter writer, String name, double value) throws IOException {
        writer.write(name + ": " + value + ";");
        writer.newLine();
    }

    /**
     * Returns 0 when no line matches; a matched line whose value is not numeric throws
     * NumberFormatException.
     */
    private static Double readDouble(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                Double value = Double.parseDouble(line.substring(line.indexOf(":") + 1, line.indexOf(";")).trim());
                reader.reset();
                return value;
            }
        }
        reader.reset();
        return 0d;
    }

    /**
     * Stores three doubles under name with x, y and z appended, so "pos" gives posx, posy and
     * posz.
     */
    private static void writePos(NBTTagCompound compound, String name, Position pos) {
        compound.func_74780_a(name + "x", pos.x);
        compound.func_74780_a(name + "y", pos.y);
        compound.func_74780_a(name + "z", pos.z);
    }

    /**
     * Always returns a fresh Position built from the three keys that writePos writes.
     */
    private static Position readPos(NBTTagCompound compound, String name) {
        Position pos = new Position(0.0, 0.0, 0.0);
        pos.x = compound.func_74769_h(name + "x");
        pos.y = compound.func_74769_h(name + "y");
        pos.z = compound.func_74769_h(name + "z");
        return pos;
    }

    /**
     * Integers share the same name: value; line format as the other text writers.
     */
    public static void writeInteger(BufferedWriter writer, String name, int value) throws IOException {
        writer.write(name + ": " + value + ";");
        writer.newLine();
    }

    /**
     * A matched line such as "mapbounds: 100;" parses to 100; no match returns 0, and non-numeric
     * text throws NumberFormatException.
     */
    public static int readInteger(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                Integer value = Integer.parseInt(line.substring(line.indexOf(":")+1, line.indexOf(";")).trim());
                reader.reset();
                return value;
            }
        }
        reader.reset();
        return 0;
    }

    /**
     * The float is written with Java's default float formatting.
     */
    public static void writeFloat(BufferedWriter writer, String name, float value) throws IOException {
        writer.write(name + ": " + value + ";");
        writer.newLine();
    }

    /**
     * Parses the same colon-to-semicolon slice as the other readers and returns 0 when the name is
     * absent.
     */
    public static float readFloat(BufferedReader reader, String name) throws IOException {
        reader.mark(BUFFER_SIZE);
        String line = "";
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            if(line.contains(name)) {
                Float value = Float.parseFloat(line.substring(line.indexOf(":")+1, line.indexOf(";")).trim());
                reader.reset();
                return value;
            }
        }
        reader.reset();
        return 0.0f;
    }

    /**
     * Writes one base as a sub-compound under name, with progress stored under the key health. The
     * two spawn lists are stored as counts followed by indexed positions spawn0, spawn1 and
     * enSpawn0, enSpawn1.
     */
    private static void writeBase(NBTTagCompound cmp, String name, WW2Base base) {
        NBTTagCompound compound = new NBTTagCompound();
        cmp.func_74782_a(name, compound);
        compound.func_74768_a("originalSide", base.originalSide);
        compound.func_74768_a("side", base.side);
        compound.func_74768_a("health", base.progress);
        compound.func_74768_a("requires", base.requires);
        compound.func_74768_a("enrequires", base.enRequires);
        compound.func_74778_a("name", base.name);
        writePos(compound, "pos", base.position);
        // Both counts are written before any positions, so readBase knows how many indexed entries
        // to look up.
        compound.func_74768_a("spawns", base.spawns.size());
        compound.func_74768_a("enSpawns", base.enSpawns.size());
        for(int i = 0; i < base.spawns.size(); i++) {
            writePos(compound, "spawn" + i, base.spawns.get(i));
        }
        for(int i = 0; i < base.enSpawns.size(); i++) {
            writePos(compound, "enSpawn" + i, base.enSpawns.get(i));
        }
    }

    /**
     * Inverse of writeBase: every key read here must match one written there.
     */
    private static WW2Base readBase(NBTTagCompound cmp, String name) {
        NBTTagCompound compound = cmp.func_74775_l(name);
        // Starts from a zeroed position and side 0, then overwrites every field from the compound;
        // spawn positions are appended to the lists the WW2Base constructor supplies.
        WW2Base base = new WW2Base(new Position(0.0, 0.0, 0.0), 0);
        base.originalSide = compound.func_74762_e("originalSide");
        base.side = compound.func_74762_e("side");
        base.progress = compound.func_74762_e("health");
        base.requires = compound.func_74762_e("requires");
        base.enRequires = compound.func_74762_e("enrequires");
        base.name = compound.func_74779_i("name");
        base.position = readPos(compound, "pos");
        int sSize = compound.func_74762_e("spawns");
        for(int i = 0; i < sSize; i++) {
            Position pos = readPos(compound, "spawn" + i);
            base.spawns.add(pos);
        }
        int esSize = compound.func_74762_e("enSpawns");
        for(int i = 0; i < esSize; i++) {
            Position pos = readPos(compound, "enSpawn" + i);
            base.enSpawns.add(pos);
        }
        return base;
    }

    /**
     * Sides are numbered 1 and 2: 1 gives 2, and any other value, including 2 or 0, gives 1.
     */
    public static int getDefendingSide() {
        return attackingSide == 1 ? 2 : 1;
    }

    // An empty list is sent as a length of -1
    public static void sendIntArray(ByteBuf buf, ArrayList<Integer> array) {
        if(!array.isEmpty()) {
            // The size prefix tells getIntArray how many ints follow, so [5, 7] is sent as 2, 5,
            // 7.
            buf.writeInt(array.size());
            for(Integer i : array) {
                buf.writeInt(i);
            }
        } else {
            buf.writeInt(-1);
        }
    }

    /**
     * Three doubles in x, y, z order, read back by getPosition.
     */
    public static void sendPosition(ByteBuf buf, Position pos) {
        buf.writeDouble(pos.x);
        buf.writeDouble(pos.y);
        buf.writeDouble(pos.z);
    }

    /**
     * Sends only the scalar fields and the name; the caller sends the position and spawn lists
     * afterwards, and readPacket reads them in that same order.
     */
    public static void sendWW2Base(ByteBuf buf, WW2Base base) {
        buf.writeInt(base.originalSide);
        buf.writeInt(base.side);
        buf.writeInt(base.progress);
        buf.writeInt(base.requires);
        buf.writeInt(base.enRequires);
        ByteBufUtils.writeUTF8String(buf, base.name);
    }

    /**
     * Reads the length prefix written by sendIntArray: 2, 5, 7 yields [5, 7], while -1 or 0 yields
     * an empty list without reading further.
     */
    public static ArrayList<Integer> getIntArray(ByteBuf stream) {
        int length = stream.readInt();
        ArrayList<Integer> list = new ArrayList<Integer>();
        if(length > 0) {
            for (int i = 0; i < length; i++) {
                list.add(stream.readInt());
            }
        }
        return list;
    }

    /**
     * Reads back the three doubles sendPosition wrote, in the same order.
     */
    public static Position getPosition(ByteBuf stream) {
        Position pos = new Position();
        pos.x = stream.readDouble();
        pos.y = stream.readDouble();
        pos.z = stream.readDouble();
        return pos;
    }

    /**
     * Mirrors sendWW2Base field for field; the caller reads the position and spawn lists.
     */
    public static WW2Base getWW2Base(ByteBuf stream) {
        WW2Base base = new WW2Base(new Position(), 0);
        base.originalSide = stream.readInt();
        base.side = stream.readInt();
        base.progress = stream.readInt();
        base.requires = stream.readInt();
        base.enRequires = stream.readInt();
        base.name = ByteBufUtils.readUTF8String(stream);
        return base;
    }

    /**
     * Writes the full settings snapshot to the buffer, and readPacket must read it in the same
     * order. That order differs from the NBT order: arcadeMode comes before bleed, and teamDamage
     * after tdmenu. An exception is printed and stops the writing, leaving what was already
     * written in the buffer.
     */
    public static void sendWW2DataPacket(ByteBuf buf) {
        try {
            buf.writeBoolean(nametags);
            buf.writeBoolean(zombieReal);
            buf.writeBoolean(giveMoney);
            buf.writeBoolean(placeFlames);
            buf.writeBoolean(explosionBreak);
            buf.writeBoolean(countBotDeaths);
            buf.writeBoolean(western);
            buf.writeBoolean(arcadeMode);
            buf.writeBoolean(bleed);
            buf.writeBoolean(breakGlass);
            buf.writeBoolean(tdmenu);
            buf.writeBoolean(teamDamage);
            buf.writeBoolean(infMgs);
            buf.writeBoolean(fullWeight);
            // Strings go through ByteBufUtils' length-prefixed UTF-8 encoding, so they read back
            // intact whatever characters they contain.
            ByteBufUtils.writeUTF8String(buf, gameType);
            ByteBufUtils.writeUTF8String(buf, allyIcon);
            ByteBufUtils.writeUTF8String(buf, axisIcon);
            buf.writeInt(axisBotCount);
            buf.writeInt(allyBotCount);
            buf.writeInt(attackingSide);
            buf.writeInt(armsRaceAmount);
            buf.writeInt(axisLifePool);
            buf.writeInt(allyLifePool);
            buf.writeInt(axisLives);
            buf.writeInt(allyLives);
            buf.writeInt(baseWorth);
            buf.writeInt(ffaKillCount);
            buf.writeInt(genBotCount);
            buf.writeInt(mapBounds);

            // The lobby spawn follows the integers, then the four spawn lists in TDM, ally, axis,
            // attack order, each sent as three axis lists.
            sendPosition(buf, lobbySpawn);

            sendIntArray(buf, Position.writeAxisToArray(spawnPosTDM, 0));
            sendIntArray(buf, Position.writeAxisToArray(spawnPosTDM, 1));
            sendIntArray(buf, Position.writeAxisToArray(spawnPosTDM, 2));

            sendIntArray(buf, Position.writeAxisToArray(allySpawns, 0));
            sendIntArray(buf, Position.writeAxisToArray(allySpawns, 1));
            sendIntArray(buf, Position.writeAxisToArray(allySpawns, 2));

            sendIntArray(buf, Position.writeAxisToArray(axisSpawns, 0));
            sendIntArray(buf, Position.writeAxisToArray(axisSpawns, 1));
            sendIntArray(buf, Position.writeAxisToArray(axisSpawns, 2));

            sendIntArray(buf, Position.writeAxisToArray(attackSpawns, 0));
            sendIntArray(buf, Position.writeAxisToArray(attackSpawns, 1));
            sendIntArray(buf, Position.writeAxisToArray(attackSpawns, 2));

            // Classes are sent as a count, or -1 when empty, followed by each class's own packet
            // data.
            int lengthc = classes.size();
            if(!classes.isEmpty()) {
                buf.writeInt(lengthc);
                for(int x = 0; x < classes.size(); x++) {
                    classes.get(x).writePack(buf);
                }
            } else {
                buf.writeInt(-1);
            }
            // Each base is sent as its scalar fields, then its position, then a spawn count with
            // positions, then an enemy spawn count with positions.
            int length = bases.size();
            if(!bases.isEmpty()) {
                buf.writeInt(length);
                for(WW2Base base : bases) {
                    sendWW2Base(buf, base);
                    sendPosition(buf, base.position);
                    buf.writeInt(base.spawns.size());
                    for(int i = 0; i < base.spawns.size(); i++) {
                        sendPosition(buf, base.spawns.get(i));
                    }
                    buf.writeInt(base.enSpawns.size());
                    for(int i = 0; i < base.enSpawns.size(); i++) {
                        sendPosition(buf, base.enSpawns.get(i));
                    }
                }
            } else {
                buf.writeInt(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    /**
     * Reads a packet from sendWW2DataPacket back into the statics in the same order, clearing and
     * rebuilding classes and bases. If an exception occurs partway, it is printed; fields read so
     * far keep their new values and the rest keep their old ones.
     */
    public static void readPacket(ByteBuf buf) {
        try {
            nametags = buf.readBoolean();
            zombieReal = buf.readBoolean();
            giveMoney = buf.readBoolean();
            placeFlames = buf.readBoolean();
            explosionBreak = buf.readBoolean();
            countBotDeaths = buf.readBoolean();
            western = buf.readBoolean();
            arcadeMode = buf.readBoolean();
            bleed = buf.readBoolean();
            breakGlass = buf.readBoolean();
            tdmenu = buf.readBoolean();
            teamDamage = buf.readBoolean();
            infMgs = buf.readBoolean();
            fullWeight = buf.readBoolean();
            gameType = ByteBufUtils.readUTF8String(buf);
            allyIcon = ByteBufUtils.readUTF8String(buf);
            axisIcon = ByteBufUtils.readUTF8String(buf);
            axisBotCount = buf.readInt();
            allyBotCount = buf.readInt();
            attackingSide = buf.readInt();
            armsRaceAmount = buf.readInt();
            axisLifePool = buf.readInt();
            allyLifePool = buf.readInt();
            axisLives = buf.readInt();
            allyLives = buf.readInt();
            baseWorth = buf.readInt();
            ffaKillCount = buf.readInt();
            genBotCount = buf.readInt();
            mapBounds = buf.readInt();

            lobbySpawn = getPosition(buf);

            Position.readAxisFromArray(spawnPosTDM, getIntArray(buf), 0);
            Position.readAxisFromArray(spawnPosTDM, getIntArray(buf), 1);
            Position.readAxisFromArray(spawnPosTDM, getIntArray(buf), 2);
            Position.readAxisFromArray(allySpawns, getIntArray(buf), 0);
            Position.readAxisFromArray(allySpawns, getIntArray(buf), 1);
            Position.readAxisFromArray(allySpawns, getIntArray(buf), 2);
            Position.readAxisFromArray(axisSpawns, getIntArray(buf), 0);
            Position.readAxisFromArray(axisSpawns, getIntArray(buf), 1);
            Position.readAxisFromArray(axisSpawns, getIntArray(buf), 2);
            Position.readAxisFromArray(attackSpawns, getIntArray(buf), 0);
            Position.readAxisFromArray(attackSpawns, getIntArray(buf), 1);
            Position.readAxisFromArray(attackSpawns, getIntArray(buf), 2);

            // A count of -1 or 0 leaves classes empty after the clear.
            int lengthc = buf.readInt();
            classes.clear();
            if(lengthc > 0) {
                for(int x = 0; x < lengthc; x++) {
                    WW2Class clas = new WW2Class();
                    classes.add(clas.readPack(buf));
                }
            }

            bases.clear();
            int length = buf.readInt();
            if(length > 0) {
                for(int i = 0; i < length; i++) {
                    // bases was cleared before this loop, so the base just added sits at index i
                    // and bases.get(i) refers to it.
                    bases.add(getWW2Base(buf));
                    bases.get(i).position = getPosition(buf);
                    int sSize = buf.readInt();
                    for(int x = 0; x < sSize; x++) {
                        bases.get(i).spawns.add(getPosition(buf));
                    }
                    int esSize = buf.readInt();
                    for(int x = 0; x < esSize; x++) {
                        bases.get(i).enSpawns.add(getPosition(buf));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Decoding applies the packet to the global statics and then calls WWIIEventHandler.writeData.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        readPacket(buf);
        WWIIEventHandler.writeData();
    }

    /**
     * Encoding serializes the statics as they are when this runs, not any state captured when the
     * message was created.
     */
    @Override
    public void toBytes(ByteBuf buf) {
        sendWW2DataPacket(buf);
    }

    public static class Handler implements IMessageHandler<WWIIDataHandler, IMessage> {

        /**
         * Returns null, so no reply message is sent; all the work happens in fromBytes.
         */
        @Override
        public IMessage onMessage(WWIIDataHandler message, MessageContext ctx) {
            return null;
        }
    }

    /**
     * Compares case-insensitively; only TDM, Engagement and Assault count as modes with lives.
     */
    public static boolean hasLives() {
        return gameType.equalsIgnoreCase("TDM") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Assault");
    }

    /**
     * Any gameType other than "none", in any case, counts as a running game.
     */
    public static boolean hasGame() {
        return !gameType.equalsIgnoreCase("none");
    }

    /**
     * Co-op covers only ZombieSurv, Wave and ZombieWave, compared case-insensitively.
     */
    public static boolean isCoOp() {
        return gameType.equalsIgnoreCase("ZombieSurv") || gameType.equalsIgnoreCase("Wave") || gameType.equalsIgnoreCase("ZombieWave");
    }

    /**
     * Class-based modes are Assault, Engagement and Escort, compared case-insensitively.
     */
    public static boolean isClassGamemode() {
        return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Escort");
    }

    /**
     * Checks the same three modes as isClassGamemode.
     */
    public static boolean isBaseGamemode() {
        return gameType.equalsIgnoreCase("Assault") || gameType.equalsIgnoreCase("Engagement") || gameType.equalsIgnoreCase("Escort");
    }

}
