/*
 * Defines a single-stack melee weapon. The swing starts on the client and is reported to the
 * server by packets, and the stack keeps blood data in its NBT tag. On each update while held,
 * func_77663_a creates the tag if it is absent, ages the blood and, on the server, washes it off;
 * on the client it hands off to onUpdateClient. That method turns a fresh fire press into a swing
 * by setting the shared WWIIClientTicker.hitTime to speed. When hitTime reaches speed minus three,
 * it sends a PacketMelee and plays a block effect at the block found by rayTrace.
 */
package ww2.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.loading.Settings;
import ww2.packet.PacketMelee;
import ww2.packet.PacketSound;

public class ItemMelee extends Item {
    
    /**
     * Tuning values from the constructor: speed is the hitTime a swing starts from, range is both
     * the ray length and the reach passed to AttackHelper, and width goes to AttackHelper.
     */
    public float damage = 0;
    public int speed = 0;
    public float range = 0;
    public float width = 0;
    
    public boolean twoHanded = true;
    
    public ModelBase model;
    public String texName;
    
    /**
     * Static, so every melee item and every stack shares one press state; onUpdateClient uses the
     * pair to spot the update where fire goes from released to pressed.
     */
    private static boolean mouseDown;
    private static boolean prevMouseDown;
    
    /**
     * Each construction adds the item to WWII.itemList and passes it to the proxy, so one instance
     * should be built per weapon type.
     */
    public ItemMelee (ModelBase mdl, float dmg, int spd, float rng, float wdth, boolean twHndd) {
        damage = dmg;
        speed = spd;
        range = rng;
        twoHanded = twHndd;
        width = wdth;
        
        this.func_77637_a(WWII.tabweapons);
        this.field_77777_bU = 1;
        
        model = mdl;
        
        WWII.itemList.add(this);
        WWII.proxy.addSeco(this);
    }
    
    /**
     * Tests water at eye level lowered by the stance offset (0.8 for stance 1, 0.5 for stance 2,
     * none otherwise). For example, if posY plus eye height is 65.3 and the stance is 1, the block
     * at y = floor(64.5) = 64 is checked, and only after the player's own water check has passed.
     */
    private boolean isInWater(EntityPlayer thePlayer) {
        float height = 0.0F;
        WW2Player player = WW2Player.get(thePlayer);
        if (player.getStance() == 1) {
            height = 0.8F;
        }
        else if (player.getStance() == 2) {
            height = 0.50F;
        }
        
        if (thePlayer.func_70090_H()) {
            int x = MathHelper.func_76128_c(thePlayer.field_70165_t);
            int y = MathHelper.func_76128_c(thePlayer.field_70163_u + thePlayer.func_70047_e() - height);
            int z = MathHelper.func_76128_c(thePlayer.field_70161_v);
            Block block = thePlayer.field_70170_p.func_147439_a(x, y, z);
            return block.func_149688_o() == Material.field_151586_h ? true : false;
        }
        else {
            return false;
        }
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        // Runs only on the first update of a stack with no tag, so every later read of these keys
        // finds a value.
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
            stack.field_77990_d.func_74757_a("isSpecial", false);
            stack.field_77990_d.func_74768_a("sSkin", 1);
            stack.field_77990_d.func_74768_a("bloodamount", 0);
            stack.field_77990_d.func_74768_a("prevbloodamount", 0);
            stack.field_77990_d.func_74776_a("bloodtime", 0);
        }
        
        if (stack.field_77990_d != null && entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // While blood is present, bloodtime grows by 0.1 per update until it reaches 70, which
            // takes about 700 updates; nothing here lowers it again.
            if (stack.field_77990_d.func_74762_e("bloodamount") > 0 && stack.field_77990_d.func_74760_g("bloodtime") < 70) {
                stack.field_77990_d.func_74776_a("bloodtime", stack.field_77990_d.func_74760_g("bloodtime") + 0.1F);
                
            }
            
            // The blood wash-off and the client swing logic run only for the stack the player is
            // holding, not for copies in other inventory slots.
            if (player.func_71124_b(0) != null) {
                if (player.func_71124_b(0) == stack) {
                    Random rand = new Random();
                    BiomeGenBase biome = world.func_72959_q().func_76935_a((int) player.field_70165_t, (int) player.field_70161_v);
                    
                    // Blood slowly washes off in water or out in the rain
                    if (!world.field_72995_K && stack.field_77990_d.func_74762_e("bloodamount") > 0 && ((isInWater(player) && rand.nextInt(30) == 0) || (world.func_72896_J() && biome.func_76738_d() && world.func_72937_j((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v) && rand.nextInt(1000) == 0))) {
                        // Applied only on the server (the guard above checks !field_72995_K). In
                        // water there is a 1 in 30 chance per update; in rain with the biome and
                        // open-sky checks passing it is 1 in 1000; blood drops by one each time.
                        stack.field_77990_d.func_74768_a("bloodamount", stack.field_77990_d.func_74762_e("bloodamount")-1);
                    }
    
                    // onUpdateClient is client-only, so this branch must stay behind the
                    // field_72995_K check or the server would reach client classes.
                    if (world.field_72995_K) {
                        this.onUpdateClient(stack, world, player, slot, held);
                    }
                }
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack stack, World world, EntityPlayer player, int slot, boolean held) {
        Minecraft.func_71410_x();
        // mouseDown is refreshed every update before the test below, so prevMouseDown holds the
        // previous update's state and holding fire starts only one swing.
        prevMouseDown = mouseDown;
        mouseDown = Settings.firePressed();
        
        // A swing also needs hitTime to have run down to zero or below and no GUI screen to be
        // open.
        if (Settings.firePressed() && WWIIClientTicker.hitTime <= 0 && FMLClientHandler.instance().getClient().field_71462_r == null && ! prevMouseDown) {
            WWII.ww2Channel.sendToServer(new PacketSound("ww2:bayonet", player));
            // Setting hitTime to speed starts the countdown that the check below keys on; with
            // speed 10 the melee packet goes out when hitTime equals 7.
            WWIIClientTicker.hitTime = this.speed;
            player.func_71038_i();
        }
        
        // The hit lands three ticks into the swing
        if (WWIIClientTicker.hitTime == this.speed - 3) {
            // The PacketMelee is sent before the local ray trace, so the server is told of the hit
            // even when no block is struck.
            WWII.ww2Channel.sendToServer(new PacketMelee(player, 0));
            
            // partialTicks is passed as 1; range is the ray length in blocks.
            MovingObjectPosition hit = rayTrace(this.range, 1, player);
            
            if (hit != null) {
                Block block = player.field_70170_p.func_147439_a(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
                // Skips the effect when the traced position holds the block that
                // Blocks.field_150350_a refers to.
                if (block != Blocks.field_150350_a) {
                    int meta = player.field_70170_p.func_72805_g(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
                    // Block id and metadata are packed into one int with the metadata shifted left
                    // 12 bits; for example, id 1 with meta 2 gives 1 + 8192 = 8193.
                    player.field_70170_p.func_72926_e(2001, hit.field_72311_b, hit.field_72312_c, hit.field_72309_d, Block.func_149682_b(block) + (meta << 12));
                }
            }
        }
    }
    
    /**
     * A new AttackHelper is built on each call, carrying this item's width and range.
     */
    public void attack(EntityPlayer par3EntityPlayer) {
        AttackHelper attack = new AttackHelper(this);
        attack.width = this.width;
        attack.attack(1, par3EntityPlayer, this.range);
    }
    
    /**
     * partialTicks is not used and blind stays 0, so the result is the player position with y
     * lowered by 0.8 for stance 1 or 0.5 for stance 2, matching the offsets in isInWater.
     */
    public Vec3 getPosition(float partialTicks, EntityPlayer thePlayer) {
        float blind = 0.0F;
        WW2Player player = WW2Player.get(thePlayer);
        if (player.getStance() == 1) return Vec3.func_72443_a(thePlayer.field_70165_t, thePlayer.field_70163_u - 0.80000001192092896D + blind, thePlayer.field_70161_v);
        else if (player.getStance() == 2) return Vec3.func_72443_a(thePlayer.field_70165_t, thePlayer.field_70163_u - 0.5D + blind, thePlayer.field_70161_v);
        else return Vec3.func_72443_a(thePlayer.field_70165_t, thePlayer.field_70163_u + blind, thePlayer.field_70161_v);
    }
    
    /**
     * Only blocks are traced, from the stance-adjusted position; a null result means nothing was
     * hit within length.
     */
    public MovingObjectPosition rayTrace(double length, float partialTicks, EntityPlayer thePlayer) {
        Vec3 start = this.getPosition(partialTicks, thePlayer);
        Vec3 look = thePlayer.func_70676_i(partialTicks);
        // The end point is the look vector scaled by length; a look of (0, 0, 1) with length 3
        // ends three blocks along +z.
        Vec3 end = start.func_72441_c(look.field_72450_a * length, look.field_72448_b * length, look.field_72449_c * length);
        
        return thePlayer.field_70170_p.func_72933_a(start, end);
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Drops the first five characters of the unlocalized name; a name of "item.knife" gives
        // the icon "ww2:melee/knife".
        this.field_77791_bV = iconRegister.func_94245_a("ww2:melee" + "/" + this.func_77658_a().substring(5));
    }
}
