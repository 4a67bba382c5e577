/*
 * Forge event handlers that tie the mod's game modes to world, block, entity, hurt and death
 * events. On the first world load of a run, it scans the registered recipes and adds reverse
 * recipes that give back field_151042_j for results made with it. On the server, it also loads the
 * per-world settings compound into WWIIDataHandler, which writeData saves back on unload. Most
 * handlers read and change the static game state in WWIIDataHandler (gameType, lives, spawn lists,
 * arms race lists) and the per-player state in WW2Player, and sync it through WWII.ww2Channel
 * packets. Join and death events drive the spawn helpers setRandPos, setSpawnLob and setSpawnPos
 * and the arms race pair addArmsRaceWeapons and setArmsRaceWeapon.
 */
package ww2.handlers;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import ww2.CommonProxy;
import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.blocks.BlockSandbag;
import ww2.entity.EntitySoldier;
import ww2.entity.EntityWW2Zombie;
import ww2.items.ItemGun;
import ww2.items.ItemSpecialGun;
import ww2.items.Type;
import ww2.loading.Settings;
import ww2.packet.PacketMisc;
import ww2.packet.PacketStance;
import ww2.packet.PacketTileClient;
import ww2.packet.PacketWW2PlayerClient;
import ww2.particle.ParticleEffects;
import ww2.renders.RenderTileEntities;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileItemS;
import ww2.tileentity.TileSREntity;
import ww2.tileentity.TileSandbag;
import ww2.tileentity.TileZombieSpawner;

/**
 * The class keeps no instance fields; loadedR is static, so every registered instance shares the
 * one recipe-scan guard.
 */
public class WWIIEventHandler {

    /**
     * Set to true after the first recipe scan and never reset in this class, so later world loads
     * in the same run skip the scan and add no duplicate reverse recipes.
     */
    private static boolean loadedR = false;

    /**
     * HIGHEST priority runs this before lower-priority subscribers to the same load event, so
     * recipes and settings are in place when they run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onWorldLoad(WorldEvent.Load event) {
        // Once per run: add smelting/crafting recipes that turn iron-containing crafted items back into iron ingots
        if (!loadedR) {
            // The list size is read again on each pass, so entries appended during the scan are
            // visited too. The reverse recipes added here are ShapelessOreRecipe instances with
            // field_151042_j as result, and they match none of the three branches below.
            for (int x = 0; x < CraftingManager.func_77594_a().func_77592_b().size(); x++) {

                Object recipe = CraftingManager.func_77594_a().func_77592_b().get(x);
                // Ore recipes keep their inputs as an Object array whose entries can be a stack,
                // an item, a block or an ArrayList of accepted alternatives; each form is counted
                // separately.
                if (recipe instanceof ShapedOreRecipe) {
                    ShapedOreRecipe r = (ShapedOreRecipe) recipe;
                    // Recipes whose result already is field_151042_j are skipped, so no reverse
                    // recipe is ever made for that item itself.
                    if (r.func_77571_b().func_77973_b() != Items.field_151042_j) {
                        Object[] s = r.getInput();
                        // iron counts units in the grid: one per field_151042_j input and nine per
                        // field_150339_S input, whether it is given as stack, item or block.
                        int iron = 0;
                        for (int i = 0; i < s.length; i++) {
                            if (s[i] instanceof ItemStack) {
                                ItemStack st = (ItemStack) s[i];
                                if (st.func_77973_b() == Items.field_151042_j) {
                                    iron++;
                                } else if (st.func_77973_b() == Item.func_150898_a(Blocks.field_150339_S)) {
                                    iron += 9;
                                }
                            } else if (s[i] instanceof Item) {
                                if ((Item) s[i] == Items.field_151042_j) {
                                    iron++;
                                }
                                if ((Item) s[i] == Item.func_150898_a(Blocks.field_150339_S)) {
                                    iron += 9;
                                }
                            } else if (s[i] instanceof Block) {
                                if ((Block) s[i] == Blocks.field_150339_S) {
                                    iron += 9;
                                }
                            } else if (s[i] instanceof ArrayList) {
                                Iterator<ItemStack> itr = ((ArrayList) s[i]).iterator();
                                while (itr.hasNext()) {
                                    ItemStack is = itr.next();
                                    if (is != null && is.func_77973_b() == Items.field_151042_j) {
                                        iron++;
                                    }
                                    if (is != null && is.func_77973_b() == Item.func_150898_a(Blocks.field_150339_S)) {
                                        iron += 9;
                                    }
                                }
                            }
                        }
                        // Only recipes that consumed at least one unit get a reverse recipe.
                        if (iron > 0) {
                            // sSize is the result count, with a count of 0 treated as 1 so the
                            // division cannot be by zero. i2 is the units per single result item,
                            // rounded down: 7 units making 1 item gives i2 = 7.
                            int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
                            int i2 = iron / sSize;

                            // When one result item is worth at least a whole unit, smelting that
                            // item gives i2 back. Rounding loses the rest: 7 units making 2 items
                            // gives 3 per item, and 1 unit is never returned.
                            if (i2 > 0) {
                                GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, i2), 100f);
                            } else {
                                // One item is worth less than a unit, so the recipe instead takes
                                // a batch of sSize / d copies and gives iron / d. d is 2 when the
                                // result count is over 9, which halves the batch. For example, 6
                                // units making 16 items gives d = 2: 8 items return 3.
                                int d = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
                                Object[] its = new Object[sSize / d];
                                for (int i = 0; i < its.length; i++) {
                                    its[i] = r.func_77571_b().func_77973_b();
                                }
                                GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / d), its));
                            }
                        }
                    }
                } else if (recipe instanceof ShapedRecipes) {
                    // Vanilla shaped recipes hold their grid in field_77574_d as an ItemStack
                    // array, with null for empty slots. Only stacks occur there, so each slot is
                    // tested by item for both the one-unit and the nine-unit case.
                    ShapedRecipes r = (ShapedRecipes) recipe;
                    if (r.func_77571_b().func_77973_b() != Items.field_151042_j) {
                        ItemStack[] s = r.field_77574_d;
                        int iron = 0;
                        for (int i = 0; i < s.length; i++) {
                            if (s[i] != null && s[i].func_77973_b() == Items.field_151042_j) {
                                iron++;
                            }
                            if (s[i] != null && s[i].func_77973_b() == Item.func_150898_a(Blocks.field_150339_S)) {
                                iron += 9;
                            }
                        }
                        if (iron > 0) {
                            // This is the same conversion as for ore recipes: the per-item share
                            // is smelted back when it is at least one, otherwise a shapeless batch
                            // recipe is added.
                            int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
                            int i2 = iron / sSize;

                            if (i2 > 0) {
                                GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, i2), 100f);
                            } else {
                                int d = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
                                Object[] its = new Object[sSize / d];
                                for (int i = 0; i < its.length; i++) {
                                    its[i] = r.func_77571_b().func_77973_b();
                                }
                                GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / d), its));
                            }
                        }
                    }
                } else if (recipe instanceof ShapelessRecipes) {
                    // In this branch a stack or item entry counts only field_151042_j, and only a
                    // Block entry counts nine. A field_150339_S given as a stack adds nothing
                    // here.
                    ShapelessRecipes r = (ShapelessRecipes) recipe;
                    if (r.func_77571_b().func_77973_b() != Items.field_151042_j) {
                        List s = r.field_77579_b;
                        int iron = 0;

                        for (Object i : s) {
                            if (i instanceof ItemStack) {
                                ItemStack st = (ItemStack) i;
                                if (st.func_77973_b() == Items.field_151042_j) {
                                    iron++;
                                }
                            } else if (i instanceof Item) {
                                if ((Item) i == Items.field_151042_j) {
                                    iron++;
                                }
                            } else if (i instanceof Block) {
                                if ((Block) i == Blocks.field_150339_S) {
                                    iron += 9;
                                }
                            }
                        }
                        if (iron > 0) {
                            int sSize = r.func_77571_b().field_77994_a > 0 ? r.func_77571_b().field_77994_a : 1;
                            int i2 = iron / sSize;

                            if (i2 > 0) {
                                GameRegistry.addSmelting(r.func_77571_b().func_77973_b(), new ItemStack(Items.field_151042_j, i2), 100f);
                            } else {
                                int d = r.func_77571_b().field_77994_a > 9 ? 2 : 1;
                                Object[] its = new Object[sSize / d];
                                for (int i = 0; i < its.length; i++) {
                                    its[i] = r.func_77571_b().func_77973_b();
                                }
                                GameRegistry.addRecipe(new ShapelessOreRecipe(new ItemStack(Items.field_151042_j, iron / d), its));
                            }
                        }
                    }
                }
            }
            // Set only after the whole list is walked, so an exception during the scan would leave
            // it false and let the next load try again.
            loadedR = true;
        }

        // Settings files are handled only on the server side and only when the world provider's
        // field_76574_g is 0. Client worlds and any other value go to the else branch, which
        // rereads Settings.
        if (!event.world.field_72995_K && event.world.field_73011_w.field_76574_g == 0) {
            // The string from srv.func_71270_I() is part of every settings path, so each saved
            // world has its own files.
            MinecraftServer srv = MinecraftServer.func_71276_C();
            File file = null;
            // This is the first location tried: '<name>_settings.dat' under mcDir when
            // WWII.cauldron is set, else '<name>/ww2/settings.dat' under the saves folder.
            if (WWII.cauldron) {
                file = new File(WWII.mcDir, "Call to Battle/" + srv.func_71270_I() + "_settings.dat");
            } else {
                file = new File(WWII.saves, srv.func_71270_I() + "/ww2/" + "settings.dat");
            }

            boolean failed = true;
            NBTTagCompound compound = null;
            // Defaults are set before any read, so a missing or unreadable file leaves
            // WWIIDataHandler at its default values.
            WWIIDataHandler.setDefaultValues();

            boolean readOld = false;
            if (file != null) {
                try {
                    compound = CompressedStreamTools.func_74797_a(file);
                    readOld = true;
                } catch (Exception exception1) {
                    compound = null;
                }
                // The file is deleted whether or not the read worked. writeData only writes the
                // 'ctb' paths, so data read from here is saved to the new path on the next unload.
                file.delete();
            }
            if (compound != null) {
                WWIIDataHandler.readFile(compound);
                // Returning here skips the 'ctb' files, the folder creation and setting
                // WWIIServerTicker.search.
                return;
            }

            // fileName has no extension. '.dat' and '.dat_old' are appended here, and writeData
            // builds the same base name and also uses '.dat_new'.
            String fileName = "";
            if (WWII.cauldron) {
                File dir = WWII.mcDir;
                fileName = "Call to Battle/" + srv.func_71270_I() + "_ctbsettings";
            } else {
                File dir = WWII.saves;
                fileName = srv.func_71270_I() + "/ctb/" + "settings";
            }

            // This creates the folder that holds the 'ctb' files, so the reads below and the later
            // writes by writeData have a directory in place.
            File folder = new File(WWII.cauldron ? WWII.mcDir : WWII.saves, WWII.cauldron ? "Call to Battle/" + srv.func_71270_I() : srv.func_71270_I() + "/ctb");
            folder.mkdirs();

            File file1 = new File(WWII.cauldron ? WWII.mcDir : WWII.saves, fileName + ".dat");
            // The main '.dat' is tried first. If reading it throws, the file is deleted and the
            // message is printed, and failed makes the code fall back to the backup.
            if (file1.exists()) {
                try {
                    compound = CompressedStreamTools.func_74796_a(new FileInputStream(file1));
                    failed = false;
                } catch (Exception exception1) {
                    failed = true;
                    file1.delete();
                    System.out.println("<<<ERROR>>> Call to Battle settings.dat failed to load. Switching to backup. It is recommended to save a copy of the backup");
                }
            } else {
                failed = true;
            }
            if (failed) {
                // '.dat_old' is the previous '.dat' that writeData keeps when it rotates files. It
                // is read only if the main file is missing or failed to load.
                file1 = new File(WWII.cauldron ? WWII.mcDir : WWII.saves, fileName + ".dat_old");
                if (file1.exists()) {
                    try {
                        compound = CompressedStreamTools.func_74796_a(new FileInputStream(file1));
                    } catch (Exception exception1) {
                        System.out.println("<<<ERROR>>> Call to Battle backup settings.dat failed to load! I hope you made your own backup.....");
                    }
                }
            }

            // If neither file could be read, compound stays null and the defaults from
            // setDefaultValues remain.
            if (compound != null) {
                WWIIDataHandler.readFile(compound);
            }
            // Asks WWIIServerTicker to search again; each player join sets the same flag.
            WWIIServerTicker.search = true;
        } else {
            Settings.readValues();
        }
    }

    @SubscribeEvent
    public void placeBlockEvent(BlockEvent.PlaceEvent event) {
        // Placing a sandbag block whose full flag is false on top of WWII.sandbaghf merges the
        // two: the block below becomes WWII.sandbag, and the new placement is canceled.
        if (event.block instanceof BlockSandbag) {
            BlockSandbag sb = (BlockSandbag) event.block;
            if (!sb.full && event.world.func_147439_a(event.x, event.y - 1, event.z) == WWII.sandbaghf) {
                // Metadata above 1 has 8 subtracted before it is stored on the merged block, so
                // placed metadata 9 becomes 1, while 0 and 1 pass unchanged.
                event.world.func_147465_d(event.x, event.y - 1, event.z, WWII.sandbag, event.blockMetadata > 1 ? event.blockMetadata - 8 : event.blockMetadata, 2);
                // All clients are told about the change at the placed position. The final argument
                // 2 is the same code breakBlockEvent sends for a TileSandbag.
                PacketTileClient plc = new PacketTileClient(null, 2, event.x, event.y, event.z, 2);
                WWII.ww2Channel.sendToAll(plc);
                // Canceling the place event keeps the new block out of the world, so only the
                // merged block below remains.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void breakBlockEvent(BlockEvent.BreakEvent event) {
        // When a block holding a TileSREntity is broken, every client gets a PacketTileClient for
        // its position. The last argument is 2 for sandbags, 1 for crates and 0 for any other
        // TileSREntity.
        if (event.world.func_147438_o(event.x, event.y, event.z) instanceof TileSREntity) {
            TileSREntity tilesr = (TileSREntity) event.world.func_147438_o(event.x, event.y, event.z);
            if (tilesr != null) {
                PacketTileClient plc = new PacketTileClient(null, 2, tilesr.field_145851_c, tilesr.field_145848_d, tilesr.field_145849_e, tilesr instanceof TileSandbag ? 2 : tilesr instanceof TileCrate ? 1 : 0);
                WWII.ww2Channel.sendToAll(plc);
            }
        }
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Only the server side saves; a client world unloading writes nothing.
        if (!event.world.field_72995_K) {
            writeData();
        }
    }

    /**
     * Saves WWIIDataHandler to the per-world 'ctb' settings file with a rotation: the compound
     * goes to '.dat_new', the current '.dat' becomes '.dat_old', then '.dat_new' is renamed to
     * '.dat'. onWorldLoad reads '.dat' first and falls back to '.dat_old'.
     */
    public static void writeData() {
        NBTTagCompound compound = new NBTTagCompound();
        WWIIDataHandler.writeFile(compound);

        MinecraftServer srv = MinecraftServer.func_71276_C();
        File folder = null;
        // With no running server there is no name for the path, so the method returns after
        // building the compound without writing anything.
        if (srv == null) {
            return;
        }
        if (WWII.cauldron) {
            folder = new File(WWII.mcDir, "Call to Battle/" + srv.func_71270_I());
        } else {
            folder = new File(WWII.saves, srv.func_71270_I() + "/ctb");
        }
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        File file = null;

        String fileName = "";
        File dir;
        if (WWII.cauldron) {
            dir = WWII.mcDir;
            fileName = "Call to Battle/" + srv.func_71270_I() + "_ctbsettings";
        } else {
            dir = WWII.saves;
            fileName = srv.func_71270_I() + "/ctb/" + "settings";
        }

        try {
            File file1 = new File(dir, fileName + ".dat_new");
            File file2 = new File(dir, fileName + ".dat_old");
            File file3 = new File(dir, fileName + ".dat");
            // The new data is written before any rename. If the write throws, the catch skips the
            // renames, and '.dat' and '.dat_old' stay as they were.
            CompressedStreamTools.func_74799_a(compound, new FileOutputStream(file1));
            if (file2.exists()) {
                // The old backup is removed first, so the rename below has a free target.
                file2.delete();
            }
            file3.renameTo(file2);
            // If '.dat' still exists because the rename did not happen, it is deleted, so the
            // fresh file can take its name.
            if (file3.exists()) {
                file3.delete();
            }
            file1.renameTo(file3);
            if (file1.exists()) {
                file1.delete();
            }
        } catch (Exception exception) {
            // Failures are only printed; the caller gets no signal and no retry is made.
            exception.printStackTrace();
        }
    }

    @SubscribeEvent
    public void cancleItemToss(ItemTossEvent event) {
        // While a game type other than 'none' is set, a tossed stack is offered back to the
        // thrower's inventory. The toss is canceled only when func_70441_a returns true for it;
        // otherwise the item drops as usual.
        if (!WWIIDataHandler.gameType.equalsIgnoreCase("none") && event.player.field_71071_by.func_70441_a(event.entityItem.func_92059_d())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onChunkLoad(ChunkWatchEvent.Watch event) {
        // x and z run from 8 below to 7 above the two coordinates of the watched chunk, and y from
        // 0 up to (excluding) the world's func_72800_K(). If that is 256, each watch does 16 * 16
        // * 256 = 65,536 tile lookups.
        for (int x = event.chunk.func_77273_a() - 8; x < event.chunk.func_77273_a() + 8; x++) {
            for (int z = event.chunk.func_77274_b() - 8; z < event.chunk.func_77274_b() + 8; z++) {
                for (int y = 0; y < event.player.field_70170_p.func_72800_K(); y++) {
                    TileEntity tile = event.player.field_70170_p.func_147438_o(x, y, z);
                    if (tile != null) {
                        // TileItemS gets setItem and TileZombieSpawner gets spawnZombies every
                        // time any player starts watching the area, so repeated watches run them
                        // again.
                        if (tile instanceof TileItemS) {
                            ((TileItemS) tile).setItem();
                        } else if (tile instanceof TileZombieSpawner) {
                            ((TileZombieSpawner) tile).spawnZombies();
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityHurt(LivingHurtEvent event) {
        // Friendly-fire filtering applies only when the damage source's func_76346_g is a player
        // other than the victim; other damage skips straight to the particle step.
        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer && event.entity != event.source.func_76346_g()) {
            EntityPlayer src = (EntityPlayer) event.source.func_76346_g();
            WW2Player sP = WW2Player.get(src);
            // The filter is skipped when the attacker's field_71075_bZ.field_75098_d is true or
            // when WWIIDataHandler.teamDamage is on.
            if (!src.field_71075_bZ.field_75098_d && !WWIIDataHandler.teamDamage) {
                if (event.entity instanceof EntityPlayer) {
                    WW2Player wp = WW2Player.get((EntityPlayer) event.entity);
                    // A hit on a player of the same side is canceled, except that side 0 players
                    // still hurt each other unless co-op is on. Two side 0 players in a non-co-op
                    // game therefore still take damage.
                    if (sP.side == wp.side && (sP.side != 0 || WWIIDataHandler.isCoOp())) {
                        event.setCanceled(true);
                    }
                } else if (event.entity instanceof EntitySoldier) {
                    // The same side rule applies to EntitySoldier victims, using the soldier's
                    // getSide.
                    if (sP.side == ((EntitySoldier) event.entity).getSide() && (sP.side != 0 || WWIIDataHandler.isCoOp())) {
                        event.setCanceled(true);
                    }
                } else if (event.entity instanceof EntityZombie) {
                    // A side 3 attacker cannot hurt zombies. Side 3 is the side onLivingDeathEvent
                    // gives players who die in ZombieSurv.
                    if (sP.side == 3) {
                        event.setCanceled(true);
                    }
                }
            }
        }

        // Blood particles appear only on the client side and only for a player hit that no handler
        // canceled: two WWBlood and one WWBloodGround, plus one more WWBlood when the amount is
        // over 10.
        if (!event.isCanceled() && event.entity instanceof EntityPlayer) {
            EntityPlayer p = (EntityPlayer) event.entity;
            if (event.entity.field_70170_p.field_72995_K) {
                ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
                ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
                ParticleEffects.spawnParticle("WWBloodGround", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
                if (event.ammount > 10.0f) {
                    ParticleEffects.spawnParticle("WWBlood", p.field_70165_t, p.field_70163_u, p.field_70161_v, 0, 0, 0);
                }
            }
        }

    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.entity instanceof EntityPlayer) {
            // Any player join, on client or server, sets the search flag for WWIIServerTicker.
            WWIIServerTicker.search = true;
            EntityPlayer p = (EntityPlayer) event.entity;

            WW2Player wwp = WW2Player.get(p);

            if (!event.entity.field_70170_p.field_72995_K) {
                // On the server, the WW2Player data stored under the player's name by
                // onLivingDeathEvent is loaded back, if any exists.
                NBTTagCompound playerData = CommonProxy.getEntityData(((EntityPlayer) event.entity).func_70005_c_());
                if (playerData != null) {
                    wwp.loadNBTData(playerData);
                }
                // The arms race loadout is rebuilt from the restored level before the state is
                // synced.
                setArmsRaceWeapon(p);
                // The player state goes to all clients, and again directly to the joining player.
                WWII.ww2Channel.sendToAll(new PacketWW2PlayerClient(p));
                WWII.ww2Channel.sendTo(new PacketWW2PlayerClient(p), (EntityPlayerMP) p);
            }

            if (p.field_70170_p.field_72995_K) {
                // The client sends its current stance to the server with sendBack set.
                PacketStance stance = new PacketStance(p.func_145782_y(), wwp.stance);
                stance.sendBack = true;
                WWII.ww2Channel.sendToServer(stance);
                // Only the local player's own join sets RenderTileEntities.canUpdate to 100; other
                // players joining the client world leave it alone.
                if (p == Minecraft.func_71410_x().field_71439_g) {
                    RenderTileEntities.canUpdate = 100;
                }
            }

            if (!p.field_70170_p.field_72995_K) {
                // The joining player is sent a DataRecieveClient packet with argument 0.
                WWII.ww2Channel.sendTo(new DataRecieveClient(0), (EntityPlayerMP) event.entity);

                // A player joining while a game runs and lobbySpawn is not zero is moved at once,
                // unless field_75098_d is set on their capabilities. setSpawnLob applies its own
                // game type checks on top of this.
                if (WWIIDataHandler.hasGame() && !WWIIDataHandler.lobbySpawn.isZero() && !p.field_71075_bZ.field_75098_d) {
                    setSpawnLob(p, new WWIIDataHandler(), true);
                }
            }

        }

        // Replace vanilla zombies with the mod's zombies
        if (event.entity instanceof EntityZombie && WWII.replaceNormZom) {
                // Each vanilla zombie is replaced by two EntityWW2Zombie at its position, and each
                // one has a 1 in 10 chance to get setType with a value from 0 to 2.
                Random rand = new Random();
                for (int i = 0; i < 2; i++) {
                    EntityWW2Zombie zom = new EntityWW2Zombie(event.world);
                    if (rand.nextInt(10) == 0) {
                        zom.setType(rand.nextInt(3));
                    }
                    zom.func_110161_a(null);
                    zom.func_70634_a(event.entity.field_70165_t, event.entity.field_70163_u, event.entity.field_70161_v);
                    // Only the server spawns the new zombies and calls func_70106_y on the
                    // original; on the client the objects are built and then dropped.
                    if (!event.world.field_72995_K) {
                        event.world.func_72838_d(zom);
                        event.entity.func_70106_y();
                    }
                }
        }
    }

    /**
     * Picks a spawn point for the current game type. With now true, the player is moved at once
     * with exact coordinates; with now false, the point is truncated to ints and passed to
     * func_71063_a as ChunkCoordinates.
     */
    public static void setRandPos(EntityPlayer p, WWIIDataHandler data, boolean now) {

        if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) {
            Random rand = new Random();
            WW2Player wwp = WW2Player.get(p);
            ArrayList<Position> list = new ArrayList<Position>();
            list.add(WWIIDataHandler.lobbySpawn);
            ArrayList<Position> spa = list;
            // In TDM, side 1 draws from allySpawns, side 2 from axisSpawns, and any other side
            // from a one-item list holding lobbySpawn. Side 0 gets no spawn, because the next test
            // needs side > 0 in TDM.
            spa = wwp.side == 1 ? WWIIDataHandler.allySpawns : wwp.side == 2 ? WWIIDataHandler.axisSpawns : list;
            if (!spa.isEmpty() && (wwp.side > 0 || !WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))) {
                Position pos = spa.get(rand.nextInt(spa.size()));
                if (now) {
                    p.func_70634_a(pos.x, pos.y, pos.z);
                } else {
                    p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
                }
            }
        } else if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace") || WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
            Random rand = new Random();
            WW2Player wwp = WW2Player.get(p);
            // armsRace and ZombieSurv choose uniformly from spawnPosTDM; an empty list leaves the
            // player's position and spawn unchanged.
            if (!WWIIDataHandler.spawnPosTDM.isEmpty() && (wwp.side > 0 || !WWIIDataHandler.gameType.equalsIgnoreCase("TDM"))) {
                Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
                if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM")) {
                    for (EntitySoldier s : EntitySoldier.soldiers) {
                        if (!s.field_70128_L && s.field_70725_aQ <= 0 && s.func_110143_aJ() > 0.0f && s.getSide() == wwp.side) {
                            ChunkCoordinates coords = new ChunkCoordinates();
                            coords.func_71571_b((int)s.field_70165_t, (int)s.field_70163_u, (int)s.field_70161_v);
                            if(EntityPlayer.func_71056_a(p.field_70170_p, coords, true) == null) continue;
                            pos = new Position(s.field_70165_t, s.field_70163_u, s.field_70161_v);
                            if ( rand.nextInt( EntitySoldier.soldiers.size()) == 0) break;
                        }
                    }
                    for (int i=0; i < MinecraftServer.func_71276_C().func_71233_x(); i++ ) {
                        EntityPlayer pl = ((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
                        WW2Player wwp2 = WW2Player.get(pl);
                        if (wwp2.side == wwp.side && pl != p) {
                            ChunkCoordinates coords = new ChunkCoordinates();
                            coords.func_71571_b((int)pl.field_70165_t, (int)pl.field_70163_u, (int)pl.field_70161_v);
                            if(EntityPlayer.func_71056_a(p.field_70170_p, coords, true) == null) continue;
                            pos = new Position(pl.field_70165_t, pl.field_70163_u, pl.field_70161_v);
                            if ( rand.nextInt( MinecraftServer.func_71276_C().func_71233_x()) == 0) break;
                        }
                    }
                }
                if (now) {
                    p.func_70634_a(pos.x, pos.y, pos.z);
                } else {
                    p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
                }
            }
        }
    }

    public static void setSpawnLob(EntityPlayer p, WWIIDataHandler data, boolean now) {

        WW2Player wwp = WW2Player.get(p);
        // Only Assault, Escort and Engagement use the lobby spawn; every other game type returns
        // without a change.
        if (!WWIIDataHandler.gameType.equalsIgnoreCase("None") && (!WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || wwp.side == 0)
                && (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") || WWIIDataHandler.gameType.equalsIgnoreCase("Escort") ||
                WWIIDataHandler.gameType.equalsIgnoreCase("Engagement"))) {

            Position pos = WWIIDataHandler.lobbySpawn;
            // A lobbySpawn of 0,0,0 counts as unset and is ignored.
            if (pos.x != 0 || pos.y != 0 || pos.z != 0) {
                if (now) {
                    // The immediate move truncates each coordinate to a whole number, unlike
                    // setRandPos, which moves to the exact position.
                    p.func_70634_a((int) pos.x, (int) pos.y, (int) pos.z);
                } else {
                    p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
                }
            }
        }
    }

    public static void setSpawnPos(EntityPlayer p, WWIIDataHandler data) {

        Random rand = new Random();
        WW2Player wwp = WW2Player.get(p);
        // Escort only. Attackers respawn at a random point from getAttackerSpawn, and defenders at
        // a random spawn of a random base returned by getNextCP for the defending side. Empty
        // lists leave the spawn point as it was.
        if (WWIIDataHandler.gameType.equalsIgnoreCase("Escort")) {
            if (wwp.side == WWIIDataHandler.attackingSide) {
                ArrayList<Position> points = WWIIServerTicker.getAttackerSpawn();
                if (!points.isEmpty()) {
                    Position pos = points.get(rand.nextInt(points.size()));
                    p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
                }
            } else {
                ArrayList<WW2Base> points = WWIIServerTicker.getNextCP(WWIIDataHandler.getDefendingSide());
                if (!points.isEmpty()) {
                    ArrayList<Position> poss = points.get(rand.nextInt(points.size())).getSpawnPos();
                    if (poss.isEmpty()) return;
                    Position pos = poss.get(rand.nextInt(poss.size()));
                    p.func_71063_a(new ChunkCoordinates((int) pos.x, (int) pos.y, (int) pos.z), true);
                }
            }
        }
    }

    /**
     * Appends armsRaceAmount + 1 levels to armsRaceGuns and armsRaceAmmo, keeping the two lists
     * index-aligned: armsRaceAmount distinct random guns, then WWII.knifeUS3 as the last level.
     * With an amount of 3, indices 0 to 2 are guns and index 3 is the knife. Callers clear both
     * lists first.
     */
    public static void addArmsRaceWeapons(WWIIDataHandler data) {
        Random rand = new Random();
        for (int i = 0; i < WWIIDataHandler.armsRaceAmount + 1; i++) {
            int tries = 0;
            // Ids are drawn from CommonProxy.weapons. An id already in armsRaceGuns, or one whose
            // item is an ItemSpecialGun, is drawn again.
            int id = Item.func_150891_b(CommonProxy.weapons.get(rand.nextInt(CommonProxy.weapons.size())));
            while (WWIIDataHandler.armsRaceGuns.contains(id) || Item.func_150899_d(id) instanceof ItemSpecialGun) {
                // Each retry reseeds from the clock plus the try count. The loop ends only when an
                // unused non-special weapon comes up, and the knife pass still draws one and
                // discards it. The list therefore needs armsRaceAmount + 1 distinct non-special
                // weapons.
                rand = new Random(System.currentTimeMillis() + System.nanoTime() + tries);
                tries++;
                id = Item.func_150891_b(CommonProxy.weapons.get(rand.nextInt(CommonProxy.weapons.size())));
            }
            if (i == WWIIDataHandler.armsRaceAmount) {
                WWIIDataHandler.armsRaceGuns.add(Item.func_150891_b(WWII.knifeUS3));
                WWIIDataHandler.armsRaceAmmo.add(0);
            } else {
                WWIIDataHandler.armsRaceGuns.add(id);
                // The cast requires every non-special entry drawn from weapons to be an ItemGun.
                ItemGun gun = (ItemGun) Item.func_150899_d(id);
                // Flamethrowers and the panzerfaust always store ammo index 0; other guns get a
                // random index into gun.ammos.
                if (gun.gtype == Type.flamethrower || gun == WWII.panzerfaust) {
                    WWIIDataHandler.armsRaceAmmo.add(0);
                } else {
                    WWIIDataHandler.armsRaceAmmo.add(rand.nextInt(gun.ammos.length));
                }
            }
        }
    }

    /**
     * Acts only in armsRace. It either ends the round when the player's level is past the last
     * index, or replaces the inventory with the loadout for the player's current armsLevel.
     */
    public static void setArmsRaceWeapon(EntityPlayer p) {
        WW2Player ww2player = WW2Player.get(p);
        if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
            // The knife sits at index armsRaceAmount, so a level above it means the knife level
            // was passed and this player has won the round.
            if (ww2player.armsLevel > WWIIDataHandler.armsRaceAmount) {
                MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GREEN + "" + p.func_70005_c_() + " won Arms Race!"));
                // The lists are rebuilt for a new round. Every online player is reset to level 0,
                // re-armed and moved to a random spawn; the recursive call takes the else branch,
                // since the level is now 0.
                WWIIDataHandler.armsRaceGuns.clear();
                WWIIDataHandler.armsRaceAmmo.clear();
                addArmsRaceWeapons(new WWIIDataHandler());
                for (String s : MinecraftServer.func_71276_C().func_71213_z()) {
                    EntityPlayerMP p2 = FMLCommonHandler.instance().getSidedDelegate().getServer().func_71203_ab().func_152612_a(s);
                    WW2Player ww2player2 = WW2Player.get(p2);
                    ww2player2.setArmsLevel(0);
                    setArmsRaceWeapon(p2);
                    setRandPos(p2, new WWIIDataHandler(), true);
                }
                int range = 50;
                // Soldiers within 50 blocks of the winner on each axis are reset too and moved to
                // a random spawnPosTDM point; soldiers farther away keep their level.
                List posZList = p.field_70170_p.func_72872_a(EntitySoldier.class, AxisAlignedBB.func_72330_a(p.field_70165_t - range, p.field_70163_u - range, p.field_70161_v - range, p.field_70165_t + range, p.field_70163_u + range, p.field_70161_v + range));
                if (!posZList.isEmpty()) {
                    for (int i = 0; i < posZList.size(); i++) {
                        EntitySoldier soldier = (EntitySoldier) posZList.get(i);
                        soldier.setArmsLevel(0);
                        soldier.setArmsRaceWeapon();
                        Random rand = new Random();
                        WWIIDataHandler data = new WWIIDataHandler();
                        if (!WWIIDataHandler.spawnPosTDM.isEmpty()) {
                            Position pos = WWIIDataHandler.spawnPosTDM.get(rand.nextInt(WWIIDataHandler.spawnPosTDM.size()));
                            soldier.func_70634_a(pos.x, pos.y, pos.z);
                        }
                    }
                }
            } else {
                // The inventory call with null and -1 runs before anything is added, so the
                // level's weapon and ammo are placed into the inventory it leaves.
                p.field_71071_by.func_146027_a(null, -1);
                if (!WWIIDataHandler.armsRaceGuns.isEmpty()) {
                    // armsLevel indexes both lists, so it must stay between 0 and armsRaceAmount.
                    // The win check above keeps the upper end, and the death handler lowers the
                    // level only when it is above 0.
                    ItemStack stack = new ItemStack(Item.func_150899_d(WWIIDataHandler.armsRaceGuns.get(ww2player.armsLevel)));
                    if (stack.func_77973_b() instanceof ItemGun) {
                        ItemGun gun = (ItemGun) stack.func_77973_b();
                        gun.createNBTData(stack);
                        // The ammo tag is gun.bulletCount when that is above 0, else the maxAmmo
                        // of the ammo type stored for this level. sAmmo keeps that ammo index.
                        stack.field_77990_d.func_74768_a("ammo", gun.bulletCount > 0 ? gun.bulletCount : gun.ammos[WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel)].maxAmmo);
                        stack.field_77990_d.func_74768_a("sAmmo", WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel));
                        p.field_71071_by.func_70441_a(stack);
                        // The panzerfaust also comes with a WWII.getool stack.
                        if (gun == WWII.panzerfaust) {
                            p.field_71071_by.func_70441_a(new ItemStack(WWII.getool));
                        }
                        // Other guns get one stack of their chosen ammo item, with its size set to
                        // the value of the stack's func_77976_d().
                        if (gun.gtype != Type.flamethrower && gun != WWII.panzerfaust) {
                            ItemStack ammo = new ItemStack(gun.ammos[WWIIDataHandler.armsRaceAmmo.get(ww2player.armsLevel)]);
                            ammo.field_77994_a = ammo.func_77976_d();
                            p.field_71071_by.func_70441_a(ammo);
                        }
                    } else {
                        p.field_71071_by.func_70441_a(stack);
                    }
                } else {
                    // With no levels built yet, the lists are filled and the call repeats, which
                    // then hands out level armsLevel of the new lists.
                    if(WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
                        addArmsRaceWeapons(new WWIIDataHandler());
                        setArmsRaceWeapon(p);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event) {
        // Attaches a WW2Player to each player at construction unless one is already registered, so
        // the WW2Player.get calls in the other handlers find it.
        if (event.entity instanceof EntityPlayer)
            if (WW2Player.get((EntityPlayer) event.entity) == null)
                WW2Player.register((EntityPlayer) event.entity);
    }

    /**
     * receiveCanceled = true makes this handler run even for deaths another handler has canceled.
     */
    @SubscribeEvent(receiveCanceled = true)
    public void onLivingDeathEvent(LivingDeathEvent event) {
        // A kill by a player earns one money when giveMoney is on. Killing a player or soldier
        // also advances the killer's arms race level and re-arms them, or counts a kill in FFA.
        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntityPlayer) {
            WW2Player ww2player = WW2Player.get((EntityPlayer) event.source.func_76346_g());
            if (WWIIDataHandler.giveMoney) ww2player.setMoney(ww2player.money + 1);
            if ((event.entity instanceof EntityPlayer) || (event.entity instanceof EntitySoldier)) {
                if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
                    ww2player.setArmsLevel(ww2player.armsLevel+1);
                    setArmsRaceWeapon((EntityPlayer) event.source.func_76346_g());
                } else if (WWIIDataHandler.gameType.equalsIgnoreCase("FFA")) {
                    ww2player.kills++;
                    // The win test is kills > ffaKillCount, so with a count of 10 the 11th kill
                    // wins and resets the game.
                    if (ww2player.kills > WWIIDataHandler.ffaKillCount) {
                        WWIIServerTicker.sendMessage(event.source.func_76346_g().func_70005_c_()+" wins!");
                        WWIIServerTicker.resetGame(event.entity.field_70170_p);
                    }
                }
            }
        }

        // A soldier that kills gets func_70074_a called with the victim.
        if (event.source.func_76346_g() != null && event.source.func_76346_g() instanceof EntitySoldier) {
            EntitySoldier soldier = (EntitySoldier) event.source.func_76346_g();
            soldier.func_70074_a(event.entityLiving);
        }

        if (event.entity != null && event.entity instanceof EntitySoldier) {
            EntitySoldier soldierDied = (EntitySoldier) event.entity;
            // A soldier's death costs its side a life only when countBotDeaths is on, the world is
            // on the server side and lives are in use; sides other than 1 and 2 cost nothing.
            if (WWIIDataHandler.countBotDeaths && !soldierDied.field_70170_p.field_72995_K && WWIIDataHandler.hasLives()) {
                if (soldierDied.getSide() == 1) {
                    WWIIDataHandler.allyLives--;
                } else if (soldierDied.getSide() == 2) {
                    WWIIDataHandler.axisLives--;
                }
            }
        }

        if (event.entity != null && event.entity instanceof EntityPlayer) {
            EntityPlayer p = (EntityPlayer) event.entity;
            WWIIDataHandler data = new WWIIDataHandler();
            WW2Player ww2player = WW2Player.get(p);
            // A dying player loses a fifth of their money, and the lost part is rounded down: 23
            // becomes 23 - 4 = 19, while 4 stays 4.
            if (WWIIDataHandler.giveMoney) ww2player.setMoney(ww2player.money - ww2player.money / 5);
            // Lives are counted only on the server side, so a client handling the same death does
            // not subtract them a second time.
            if (WWIIDataHandler.hasLives() && !p.field_70170_p.field_72995_K) {
                if (ww2player.side == 1) {
                    WWIIDataHandler.allyLives -= 1;
                } else if (ww2player.side == 2) {
                    WWIIDataHandler.axisLives -= 1;
                }
            }
            p.field_71071_by.func_146027_a(null, -1);
            // The client asks the server for the loadout: on the server there is no connection to send from.
            if (p.field_70170_p.field_72995_K && !WWIIDataHandler.isClassGamemode() && WWIIDataHandler.tdmenu && ww2player.selPrim != "" && ww2player.side != 3 && !WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
                // Non-western mode sends the index of selPrim in primaries and of selSeco in
                // secondaries, with 0 when selSeco is not found. Western mode sends selPrim's
                // index in weapons and 0. Nothing is sent if selPrim is absent from the list.
                if (!WWIIDataHandler.western) {
                    if (CommonProxy.primaries.contains(GameRegistry.findItem("ww2", ww2player.selPrim))) {
                        WWII.ww2Channel.sendToServer(new PacketMisc(5, p, CommonProxy.primaries.indexOf(GameRegistry.findItem("ww2", ww2player.selPrim)), !(CommonProxy.secondaries.contains(GameRegistry.findItem("ww2", ww2player.selSeco))) ? 0 : CommonProxy.secondaries.indexOf(GameRegistry.findItem("ww2", ww2player.selSeco))));
                    }
                } else {
                    if (CommonProxy.weapons.contains(GameRegistry.findItem("ww2", ww2player.selPrim))) {
                        WWII.ww2Channel.sendToServer(new PacketMisc(5, p, CommonProxy.weapons.indexOf(GameRegistry.findItem("ww2", ww2player.selPrim)), 0));
                    }
                }
            }
            if (ww2player.selClas != -1 && ww2player.selClas < WWIIDataHandler.classes.size() && WWIIDataHandler.classes.size() > 0) {
                WW2Class clas = WWIIDataHandler.classes.get(ww2player.selClas);
            }
            // In armsRace, the next respawn is a random point. The level drops by one, never below
            // 0, and the weapon for the lower level is handed out.
            if (WWIIDataHandler.gameType.equalsIgnoreCase("armsRace")) {
                setRandPos(p, data, false);
                if (ww2player.armsLevel > 0) {
                    ww2player.setArmsLevel(ww2player.armsLevel-1);
                    setArmsRaceWeapon(p);
                }
            } else if (WWIIDataHandler.gameType.equalsIgnoreCase("TDM") || WWIIDataHandler.gameType.equalsIgnoreCase("FFA") || WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv")) {
                // A client counts the survivors only where it holds the server (single player).
                if (WWIIDataHandler.gameType.equalsIgnoreCase("ZombieSurv") && MinecraftServer.func_71276_C() != null) {
                    // Counts players not on side 3 and living soldiers not on side 3. The dying
                    // player is included, because their side has not changed yet.
                    ArrayList<EntityLivingBase> alive = new ArrayList<EntityLivingBase>(0);
                    for(int i=0; i<MinecraftServer.func_71276_C().func_71233_x(); i++) {
                        EntityPlayer p2 = ((EntityPlayer)MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.get(i));
                        WW2Player wwp = WW2Player.get(p2);
                        if (wwp.side != 3) {
                            alive.add(p2);
                        }
                    }
                    for (int i = 0; i < EntitySoldier.soldiers.size(); i++) {
                        EntitySoldier soldier = EntitySoldier.soldiers.get(i);
                        if(soldier.getSide() != 3 && !soldier.field_70128_L && soldier.field_70725_aQ <= 0 && soldier.func_110143_aJ() > 0.0f) {
                            alive.add(soldier);
                        }
                    }
                    // With more than one survivor, the dying player joins side 3 and is left with
                    // only WWII.knifeUS3; two survivors with one dying gives 2 > 1, so that player
                    // turns. The last survivor keeps their side, and on a client their primary
                    // loadout is requested again.
                    if (alive.size() > 1) {
                        ww2player.side = 3;
                        p.field_71071_by.func_146027_a(null, -1);
                        ItemStack stack = new ItemStack(WWII.knifeUS3);
                        p.field_71071_by.func_70441_a(stack);
                    } else {
                        if (p.field_70170_p.field_72995_K && ww2player.selPrim != "" && ww2player.side != 3 && CommonProxy.primaries.contains(GameRegistry.findItem("ww2", ww2player.selPrim))) {
                            WWII.ww2Channel.sendToServer(new PacketMisc(5, p, CommonProxy.primaries.indexOf(GameRegistry.findItem("ww2", ww2player.selPrim)), 1));
                        }
                    }
                }
                setRandPos(p, new WWIIDataHandler(), false);
            }
            // setSpawnLob acts only for Assault, Escort and Engagement, and setSpawnPos only for
            // Escort. In Escort the second call runs last, so its spawn replaces the lobby one
            // whenever it finds a point.
            setSpawnLob(p, new WWIIDataHandler(), false);
            setSpawnPos(p, data);
        }

        // On the server, the player's WW2Player state is stored under their name after all the
        // changes above, and onEntityJoinWorld loads it back when the player rejoins the world.
        if (!event.entity.field_70170_p.field_72995_K && (event.entity instanceof EntityPlayer)) {
            NBTTagCompound playerData = new NBTTagCompound();
            WW2Player.get(((EntityPlayer) event.entity)).saveNBTData(playerData);
            CommonProxy.storeEntityData(((EntityPlayer) event.entity).func_70005_c_(), playerData);
        }
    }

}
