/*
 * Holds per-player game state such as kills, money, side, stance, chosen class, weapons,
 * attachments and ammo counts, as Forge extended properties under the key "WW2Player". register
 * attaches a fresh instance and must run before get, which otherwise finds nothing to return.
 * saveNBTData and loadNBTData mirror each other through a nested "WW2Player" compound. setMoney
 * also pushes the player's state to their client.
 */
package ww2;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import ww2.packet.PacketWW2PlayerClient;

public class WW2Player implements IExtendedEntityProperties {

	/**
	 * The owning player, which setMoney checks to decide whether to send a sync packet.
	 */
	private final EntityPlayer player;
	public int stance;
	public int bipodOut;
	public int kills;	
	public int money;
	public int selClas;	
	public String selPrim;
	public int prPouchAm = 1;
	public String selSeco;
	public int sePouchAm = 1;
	public int fire;   
	public int selAm = 0;
	public int selAm2 = 0;
	public float blood;
	
	public int side;
	public String selMel;
	
	/**
	 * There are four attachment slots each for the primary and the secondary, with an empty string
	 * marking an empty slot; save and load use exactly indexes 0 to 3.
	 */
	public String[] prAt = {"","","",""};
	public String[] seAt = {"","","",""};
	
	/**
	 * Eight ammo counters; loadNBTData resets them to eight zeros when the stored array is
	 * shorter.
	 */
	public int[] grAm = {0,0,0,0,0,0,0,0};

	public float light = 0f;
	public int armsLevel;
	
	public WW2Player(EntityPlayer p) {
        stance = 0;
        bipodOut = 0;
        money = 0;
        blood = 100f;
        side = 0;
        armsLevel = 0;
        
		this.player = p;
		// selClas starts at -1, while every other counter starts at zero (blood at 100) or an
		// empty string.
		selClas = -1;
		selPrim = "";
		selSeco = "";
		kills=0;
		selMel = "";
		prPouchAm = 1;
		sePouchAm = 1;   
		selAm = 0;
		selAm2 = 0;
		prAt = new String[]{"","","",""};
		seAt = new String[]{"","","",""};
		grAm = new int[]{0,0,0,0,0,0,0,0};
	}

    public static final void register(EntityPlayer player) {

        player.registerExtendedProperties("WW2Player", new WW2Player(player));
    }
    public static final WW2Player get(EntityPlayer player) {

        return (WW2Player) player.getExtendedProperties("WW2Player");
    }

	@Override
	public void saveNBTData(NBTTagCompound nbt) {
		// Reuses an existing "WW2Player" sub-compound if nbt already has one; otherwise it
		// attaches this new one first and fills it afterward. The compound is added by reference,
		// so writes made after the attach still end up in nbt.
		NBTTagCompound wtag = new NBTTagCompound();

		if(!nbt.func_74764_b("WW2Player"))
		{
			nbt.func_74782_a("WW2Player", wtag);
		}
		else
		{
			wtag = (NBTTagCompound) nbt.func_74781_a("WW2Player");
		}
		
		wtag.func_74768_a("kills", kills);
		wtag.func_74768_a("money", money);
		// side is stored under "pside" and selMel under "selMelee", so loadNBTData must read those
		// same keys. bipodOut, fire and light are never written, so after a reload they keep their
		// constructor values.
		wtag.func_74768_a("pside", side);
		wtag.func_74768_a("stance", stance);
		
		wtag.func_74776_a("blood", blood);
		
		wtag.func_74768_a("selClas", selClas);
		wtag.func_74778_a("selPrim", selPrim);
		wtag.func_74778_a("selSeco", selSeco);
		wtag.func_74778_a("selMelee", selMel);
		wtag.func_74768_a("primAm", prPouchAm);
		wtag.func_74768_a("secoAm", sePouchAm);
		wtag.func_74768_a("selAm", selAm);
		wtag.func_74768_a("selAm2", selAm2);
		wtag.func_74778_a("primAt1", prAt[0]);
		wtag.func_74778_a("primAt2", prAt[1]);
		wtag.func_74778_a("primAt3", prAt[2]);
		wtag.func_74778_a("primAt4", prAt[3]);
		wtag.func_74778_a("secoAt1", seAt[0]);
		wtag.func_74778_a("secoAt2", seAt[1]);
		wtag.func_74778_a("secoAt3", seAt[2]);
		wtag.func_74778_a("secoAt4", seAt[3]);
		wtag.func_74783_a("grAm", grAm);
		
		wtag.func_74768_a("armsLevel", armsLevel);
	}
	@Override
	public void loadNBTData(NBTTagCompound nbt) {
		// Reads the sub-compound written by saveNBTData. Keys missing from it come back as the NBT
		// getters' defaults: 0, an empty string or an empty array.
		NBTTagCompound wtag = (NBTTagCompound)nbt.func_74781_a("WW2Player");
		
		kills = wtag.func_74762_e("kills");		
		money = wtag.func_74762_e("money");
		side = wtag.func_74762_e("pside");
		stance = wtag.func_74762_e("stance");

		blood = wtag.func_74760_g("blood");
		
		selClas = wtag.func_74762_e("selClas");
		selPrim = wtag.func_74779_i("selPrim");
		selSeco = wtag.func_74779_i("selSeco");
		selMel = wtag.func_74779_i("selMelee");
		prPouchAm = wtag.func_74762_e("primAm");
		sePouchAm = wtag.func_74762_e("secoAm");
		selAm = wtag.func_74762_e("selAm");
		selAm2 = wtag.func_74762_e("selAm2");
		prAt[0] = wtag.func_74779_i("primAt1");
		prAt[1] = wtag.func_74779_i("primAt2");
		prAt[2] = wtag.func_74779_i("primAt3");
		prAt[3] = wtag.func_74779_i("primAt4");
		seAt[0] = wtag.func_74779_i("secoAt1");
		seAt[1] = wtag.func_74779_i("secoAt2");
		seAt[2] = wtag.func_74779_i("secoAt3");
		seAt[3] = wtag.func_74779_i("secoAt4");
		grAm = wtag.func_74759_k("grAm");
		
		armsLevel = wtag.func_74762_e("armsLevel");
		
		if(this.prAt == null || this.prAt.length <= 0)
		{
			this.prAt = new String[]{"","","",""};
			this.seAt = new String[]{"","","",""};
		}
		// A missing "grAm" key reads as an empty array, so this check restores the eight-entry
		// layout.
		if(grAm.length < 8)
			grAm = new int[]{0,0,0,0,0,0,0,0};

	}

	@Override
	public void init(Entity entity, World world) {
	}
	public int getStance()
	{
		return stance;
	}
	public void setStance(int newstance)
	{
		this.stance = newstance;
	}
	public void setBipod(int i) {
		this.bipodOut = i;
	}
	public void setMoney(int money) {
		this.money = money;
		// Only on the server, where the player is an EntityPlayerMP, is the updated state sent to
		// that player's client; the other setters send nothing.
		if (player instanceof EntityPlayerMP)
			WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(player), (EntityPlayerMP) player);
	}
	public void setArmsLevel(int armsLevel) 
	{
		this.armsLevel = armsLevel;
	}
	public void setSide(int side) {
		this.side = side;
	}
}
