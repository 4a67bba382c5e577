/*
 * Provides a machine gun item that can be deployed as an EntityMachineGun on top of a solid block.
 * The constructors hand everything to ItemGun; the burst variants also store burst timings and
 * start and end sound names, and register those sounds. On right-click, a stack with a tag that
 * passes hasBipod casts a 5-block ray along the player's facing. If the ray hits the top face of a
 * solid block that has a non-solid space above it and no live machine gun already sits there, the
 * stack is consumed and the server spawns the entity. bipodOut casts the same ray tilted 30
 * degrees and reports whether the player stands close enough to brace the gun.
 */
package ww2.items;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import ww2.WWII;
import ww2.blocks.BlockHitbox;
import ww2.entity.EntityMachineGun;
import ww2.loading.Sound;
import ww2.loading.SoundLoader;
import ww2.models.ModelGunBase;
import ww2.models.mgs.ModelBrowning;

public class ItemMG extends ItemGun {

    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean specialSound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
        super(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, specialSound, flength, endTime, pDelay, fSound, arcDamage, dName);
    }

    /**
     * The single-ammo form wraps the ammo in a one-element array.
     */
    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] { ammoType }, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
    }

    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo ammoType, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int resTimeBurst, int endTimeBurst, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, new ItemAmmo[] { ammoType }, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
        this.resTimeB = resTimeBurst; this.endTimeB = endTimeBurst;
        // Sound names are always set. With gunSounds "xyz", startSound is "ww2:xyz" + "Start",
        // registered from path "xyz/xyzStart".
        this.startSound = "ww2:" + gunSounds + "Start"; this.endSound = "ww2:" + gunSounds + "End";

        // Registration is skipped for shotgun types and for "gewehr" or "pnzrfst" in any letter
        // case.
        if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst")) {
            SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
            SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
        }
    }

    public ItemMG(GunType type, float damage, float recoil, int delay, String gunSounds, ModelGunBase base, ItemAmmo[] ammoTypes, int switchAmmo, int playSoundTime, float speed, Type t, boolean ssound, int flength, int endTime, int pDelay, int fSound, int resTimeBurst, int endTimeBurst, float arcDamage, String dName) {
        this(type, damage, recoil, delay, gunSounds, base, ammoTypes, switchAmmo, playSoundTime, speed, t, ssound, flength, endTime, pDelay, fSound, arcDamage, dName);
        this.resTimeB = resTimeBurst; this.endTimeB = endTimeBurst;
        this.startSound = "ww2:" + gunSounds + "Start"; this.endSound = "ww2:" + gunSounds + "End";

        if (t != Type.shotgun && !gunSounds.equalsIgnoreCase("gewehr") && !gunSounds.equalsIgnoreCase("pnzrfst")) {
            SoundLoader.addSound(new Sound(gunSounds + "Start", gunSounds + "/" + gunSounds + "Start", "player"));
            SoundLoader.addSound(new Sound(gunSounds + "End", gunSounds + "/" + gunSounds + "End", "player"));
        }
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer) {
        if (world.field_72995_K) { // Run following code on client side only
            for (int i = 0; i < 3; i++) {
                Minecraft.func_71410_x().field_71460_t.field_78516_c.func_78441_a();
            }
        }

        if(itemstack.field_77990_d != null) {
            if(!hasBipod(itemstack)) {
                return itemstack;
            }

            // The angles in field_70177_z and field_70125_A, in degrees, become radians through
            // 0.017453292 (pi/180); the extra pi on the first angle turns the vector to face the
            // same way the player does.
            float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.017453292F - (float) Math.PI);
            float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.017453292F - (float) Math.PI);
            float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.017453292F);
            float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.017453292F);
            double length = 5;

            // The ray starts 1.62 above field_70163_u minus field_70129_M and ends 5 blocks out; a
            // miss gives null.
            Vec3 posVec = Vec3.func_72443_a(entityplayer.field_70165_t,
                    entityplayer.field_70163_u + 1.62 - entityplayer.field_70129_M, entityplayer.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(
                    sinYaw * cosPitch * length,
                    sinPitch * length,
                    cosYaw * cosPitch * length);
            //null if air.  make sure it is facing up
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);

            // Only a block hit on side 1, the upward face per the note above, goes on.
            if (look != null &&
                    look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK &&
                    look.field_72310_e == 1) {

                // Rounds the angle to the nearest quarter turn: 100 gives floor(1.11 + 0.5) = 1,
                // and & 3 keeps negative angles in 0 to 3, so -90 gives floor(-0.5) = -1, then 3.
                int playerDir = MathHelper.func_76128_c((double)(entityplayer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                int x = look.field_72311_b;
                int y = look.field_72312_c;
                int z = look.field_72309_d;

                // A hit on Blocks.field_150431_aC is treated as the block beneath it, so the gun
                // takes that block's place.
                if( world.func_147439_a(x, y, z) == Blocks.field_150431_aC) {
                    y--;
                }

                // Needs a solid block with a non-solid space above it, where the entity goes at y
                // + 1.
                if(isSolid(world, x, y, z) &&
                        (world.func_147439_a(x,y+1,z) == Blocks.field_150350_a ||
                                !isSolid(world, x, y+1, z))) {

                    // Placement is refused when any gun in EntityMachineGun.guns sits at that spot
                    // without field_70128_L set.
                    for(EntityMachineGun mg: EntityMachineGun.guns) {
                        if(mg.blockX == x
                                && mg.blockY == y +1
                                && mg.blockZ == z && !mg.field_70128_L) {
                            return itemstack;
                        }
                    }

                    // The count drops on both sides unless field_75098_d is set, and func_71028_bD
                    // is then called on the player.
                    if (!entityplayer.field_71075_bZ.field_75098_d) {
                        itemstack.field_77994_a--;
                        entityplayer.func_71028_bD();
                    }

                    // Only the server spawns the entity. It faces playerDir and takes this item,
                    // its fireSound and the stack's ammo from getAmmo.
                    if(!world.field_72995_K) {
                        EntityMachineGun mg = new EntityMachineGun(world, x, y+1, z, playerDir, new ModelBrowning());
                        mg.item = this;
                        mg.fireSound = fireSound;
                        mg.ammo = getAmmo(itemstack);
                        world.func_72838_d(mg);
                    }

                }
            }
        }

        return itemstack;
    }

    /**
     * Indexed by the quarter-turn value from the angle rounding, 0 to 3.
     */
    public static final String directions[] = {"SOUTH", "WEST", "NORTH", "EAST"};

    /**
     * Uses the same ray and placement checks as right-click but does not check hasBipod and
     * changes nothing. Returns false for a stack with no tag, a missed or non-top hit, a non-solid
     * or occupied spot, or a player standing too far off.
     */
    public boolean bipodOut(ItemStack itemstack, World world, EntityPlayer entityplayer) {

        if (itemstack.field_77990_d != null) {
            int dir = MathHelper.func_76128_c((double)(entityplayer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
            // The 30 is added only for the ray and subtracted after it, so field_70125_A ends
            // unchanged.
            entityplayer.field_70125_A += 30;

            float cosYaw = MathHelper.func_76134_b(-entityplayer.field_70177_z * 0.017453292F - (float) Math.PI);
            float sinYaw = MathHelper.func_76126_a(-entityplayer.field_70177_z * 0.017453292F - (float) Math.PI);
            float cosPitch = -MathHelper.func_76134_b(-entityplayer.field_70125_A * 0.017453292F);
            float sinPitch = MathHelper.func_76126_a(-entityplayer.field_70125_A * 0.017453292F);
            double length = 5;

            Vec3 posVec = Vec3.func_72443_a(entityplayer.field_70165_t,
                    entityplayer.field_70163_u + 1.62 - entityplayer.field_70129_M, entityplayer.field_70161_v);
            Vec3 lookVec = posVec.func_72441_c(
                    sinYaw * cosPitch * length,
                    sinPitch * length,
                    cosYaw * cosPitch * length);

            // null if air.  make sure it is facing up
            MovingObjectPosition look = world.func_72901_a(posVec, lookVec, true);

            entityplayer.field_70125_A -= 30;

            if(look != null && look.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && look.field_72310_e == 1) {
                int playerDir = MathHelper.func_76128_c((double)(entityplayer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
                int x = look.field_72311_b;
                int y = look.field_72312_c;
                int z = look.field_72309_d;

                // Unlike the right-click path, a BlockHitbox hit is also stepped down; isSolid
                // rejects BlockHitbox either way.
                if( world.func_147439_a(x, y, z) == Blocks.field_150431_aC || world.func_147439_a(x, y, z) instanceof BlockHitbox) {
                    y--;
                }

                if(isSolid(world, x, y, z) &&
                        (world.func_147439_a(x,y+1,z) == Blocks.field_150350_a ||
                                !isSolid(world, x, y+1, z))) {
                    boolean fits = false;

                    for(EntityMachineGun mg: EntityMachineGun.guns) {
                        if(mg.blockX == x
                                && mg.blockY == y +1
                                && mg.blockZ == z && !mg.field_70128_L) {
                            return false;
                        }
                    }

                    getAmmo(itemstack);
                    // The player is measured against the block centre, x + 0.5 and z + 0.5, and
                    // against height y + 1.5, so a block at y 64 needs field_70163_u strictly
                    // between 65.3 and 65.7.
                    double xdistance = Math.abs(entityplayer.field_70165_t - (x + 0.5F));
                    double zdistance = Math.abs(entityplayer.field_70161_v - (z + 0.5F));
                    double ydistance = Math.abs(entityplayer.field_70163_u - (y + 1.5F));

                    // Comparing by reference matches here because directions holds the same
                    // compile-time literals. NORTH or SOUTH allows 1.35 along z but only 0.6 along
                    // x, and EAST or WEST swaps these; facing NORTH with offsets 0.3 in x and 1.0
                    // in z fits.
                    if ((directions[dir] == "NORTH") || (directions[dir] == "SOUTH")) {
                        fits = (xdistance < 0.6F) && (zdistance < 1.35F);
                    } else if ((directions[dir] == "EAST") || (directions[dir] == "WEST"))  {
                        fits = (xdistance < 1.35F) && (zdistance < 0.6F);
                    }

                    fits = fits && ydistance < 0.2F;
                    return fits;

                }
            }
        }

        return false;
    }

    /**
     * field_150350_a, field_150431_aC and BlockHitbox never count as solid, and WWII.sandbag and
     * WWII.hedgehog always do. Any other block needs both its material's func_76220_a and its own
     * func_149662_c to be true.
     */
    private boolean isSolid(World world, int x, int y, int z) {
        Block block = world.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a || block == Blocks.field_150431_aC ||
                (world.func_147439_a(x, y, z) instanceof BlockHitbox))
            return false;

        return (block == WWII.sandbag) || (block == WWII.hedgehog) || (block.func_149688_o().func_76220_a() && block.func_149662_c());
    }
}
