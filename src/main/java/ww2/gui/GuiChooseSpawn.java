/*
 * Client-side screen that lets a player pick one of the spawn positions offered for their side,
 * while the game keeps running behind it. On opening, it gathers positions from the bases returned
 * by WWIIServerTicker.getNextCP, remembers where the player stood, and sends a PacketOpenGui with
 * id 2016 and the coordinates of the selected spawn. The arrow buttons change the selection and
 * resend it through setButtons. Closing sends the remembered position back unless Spawn Here set
 * choseSpawn, and always ends with a PacketMisc of kind 7 and value 1.
 */
package ww2.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.WWIIServerTicker;
import ww2.entity.EntityCamera;
import ww2.handlers.Position;
import ww2.handlers.WW2Base;
import ww2.handlers.WW2Class;
import ww2.handlers.WWIIDataHandler;
import ww2.packet.PacketClass;
import ww2.packet.PacketMisc;
import ww2.packet.PacketOpenGui;

/**
 * Only loaded on the client, since it uses rendering and screen classes.
 */
@SideOnly(Side.CLIENT)
public class GuiChooseSpawn extends GuiScreen
{
    /** The X size of the window in pixels. */
    private int xSize = 176;

    /** The Y size of the window in pixels. */
    private int ySize = 166;

    /** Starting X position for the Gui. */
    private int guiX;

    /** Starting Y position for the Gui. */
    private int guiY;
    /**
     * Set to the player's side minus one in func_73866_w_; a negative value makes the screen close
     * at once.
     */
    private int type = 0;
    private GuiButton change;
    private GuiButton left;
    private GuiButton right;
    private GuiButton doneButton;
    private GuiButton clas;
    private GuiButton loadout;
    private WWIIDataHandler data;
    /** The current page number */
    private int page = 0;

    /** The total number of pages */
    private int maxPages = 0;
    private float xSize_lo;
    private float ySize_lo;

    /** RenderItem instance for rendering items in the gui. */
    private RenderItem itemRender;
    public static int selBase = 0;
    private int editingName = -1;
    EntityCamera cam = null;
    protected int guiLeft;
    protected int guiTop;
    /**
     * Returning false keeps the world ticking while the screen is open, so the yaw turning in
     * func_73876_c is visible.
     */
    @Override
    public boolean func_73868_f()
    {
        return false;
    }


    public GuiChooseSpawn()
    {
        itemRender = new RenderItem();
        data = new WWIIDataHandler();
    }

    private int stackSize = 1;
    private GuiButton lde;
    private GuiButton rde;
    private GuiButton spawn;
    Position prevPos;
    /**
     * Index into spawns; the arrow handlers keep it between 0 and spawns.size() - 1 by wrapping
     * around.
     */
    private int selSpawn = 0;
    ArrayList<Position> spawns = new ArrayList<Position>();
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Value 0 on opening pairs with the value 1 sent by func_146281_b on closing.
        WWII.ww2Channel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 0, 0));
        WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
        ArrayList<WW2Base> bases = WWIIServerTicker.getNextCP(wwp.side);
        // An attacker in Assault with no next control point gets the attack spawns; getNextCP is
        // then empty, so those are the only entries.
        if (WWIIDataHandler.gameType.equalsIgnoreCase("Assault") && wwp.side == WWIIDataHandler.attackingSide && WWIIServerTicker.getNextCP(wwp.side).isEmpty())
        {
            spawns.addAll(WWIIDataHandler.attackSpawns);
        }
        for (WW2Base bs : bases)
            spawns.addAll((wwp.side == bs.originalSide ? bs.spawns : bs.enSpawns));
        // Stored one block below the eye-level y, so it can be sent back with the 2016 packet if
        // no spawn is chosen.
        prevPos = new Position(field_146297_k.field_71439_g.field_70165_t, field_146297_k.field_71439_g.field_70163_u - 1, field_146297_k.field_71439_g.field_70161_v);
        if (!spawns.isEmpty())
        {
            Position position = spawns.get(0);
            WWII.ww2Channel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));

        }
        // Side 0 gives -1 and takes the else branch; sides 1 and 2 give 0 and 1.
        type = wwp.side - 1;

        if (type >= 0 && !spawns.isEmpty())
        {
            ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
            int k = scaledresolution.func_78326_a();
            int l = scaledresolution.func_78328_b();
            guiLeft = (this.field_146294_l - xSize) / 2;
            guiTop = (this.field_146295_m - ySize) / 2;
            guiX = (this.field_146294_l - xSize) / 2;
            guiY = (this.field_146295_m - ySize) / 2;
            int buttonWidth = xSize / 2 - 10;
            // Positions are in scaled units. For example, with k = 480 and l = 270, the left arrow
            // sits at x 50, the right arrow at 380, Spawn Here spans 140 to 340 at y 245, and Edit
            // Loadout starts at 310.
            left = new GuiColoredButton(1, 50, l - 20, 60, 20, "<", new Position(0.3, 0.3, 0.5));
            right = new GuiColoredButton(2, k - 100, l - 20, 60, 20, ">", new Position(0.3, 0.3, 0.5));
            doneButton = new GuiColoredButton(3, k / 2 - 50, l - 20, 100, 20, "Exit", new Position(0.5, 0.5, 0.3));
            spawn = new GuiColoredButton(10, k / 2 - 100, l - 25, 200, 20, "Spawn Here", new Position(0.5, 0.3, 0.3));
            clas = new GuiColoredButton(13, 20, 10, 150, 20, "Choose Class", new Position(0.3, 0.3, 0.5));
            loadout = new GuiColoredButton(14, k - 20 - 150, 10, 150, 20, "Edit Loadout", new Position(0.3, 0.3, 0.5));
            setButtons();
        }
        else
        {
            // With no spawns, or on side 0, it announces the close and shuts the screen without
            // building any buttons.
            WWII.ww2Channel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
            field_146297_k.field_71439_g.func_71053_j();
        }
    }

    boolean choseSpawn = false;
    public static String[] sideName = new String[] { "Players", "Allies", "Axis" };

    @SuppressWarnings("unchecked")
    public void setButtons()
    {
        // Cleared first so that each arrow press rebuilds the list instead of stacking duplicates.
        field_146292_n.clear();
        int i = 0;
        int pos = 0;
        maxPages = 0;
        int cP = 0;
        int nmpos = 0;
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int k = scaledresolution.func_78326_a();
        int l = scaledresolution.func_78328_b();
        
        // Edit Loadout is enabled only for a selClas that indexes WWIIDataHandler.classes.
        // Disabled buttons are ignored by the check in func_146284_a.
        loadout.field_146124_l = WW2Player.get(field_146297_k.field_71439_g).selClas >= 0 &&  WW2Player.get(field_146297_k.field_71439_g).selClas < WWIIDataHandler.classes.size();
        field_146292_n.add(spawn);
        field_146292_n.add(loadout);
        field_146292_n.add(left);
        field_146292_n.add(right);
        field_146292_n.add(clas);
        if (!spawns.isEmpty())
        {
            // selSpawn is already within range here, because the arrow handlers wrap it before
            // calling this.
            Position position = spawns.get(selSpawn);
            WWII.ww2Channel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, position.x, position.y, position.z));

        }
    }

    public void func_146281_b()
    {

        // Without a chosen spawn, the player's original position is sent back with the same 2016
        // id used for previews.
        if (!choseSpawn)
        {
            WWII.ww2Channel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, prevPos.x, prevPos.y, prevPos.z));
        }
        // Runs on every close, including after Spawn Here and Exit; after the return teleport, which hides the player.
        WWII.ww2Channel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));

    }

    /**
     * Actions performed when buttons are pressed.
     */
    @Override
    protected void func_146284_a(GuiButton guibutton)
    {
        // Buttons disabled in setButtons, such as Edit Loadout without a valid class, do nothing.
        if (guibutton.field_146124_l)
        {
            if (guibutton.field_146127_k == 0)
                FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            else if (guibutton.field_146127_k == 1)
            {
                // Wraps backwards. With 3 spawns and selSpawn 0, it becomes 2.
                if (selSpawn <= 0)
                {
                    selSpawn = spawns.size() - 1;
                }
                else
                    selSpawn--;
                setButtons();
            }
            else if (guibutton.field_146127_k == 2)
            {

                // Wraps forwards. With 3 spawns and selSpawn 2, it becomes 0.
                if (selSpawn >= spawns.size() - 1)
                {
                    selSpawn = 0;
                }
                else
                    selSpawn++;
                setButtons();
            }
            else if (guibutton.field_146127_k == 3)
            {
                FMLClientHandler.instance().getClient().field_71439_g.func_71053_j();
            }
            else if (guibutton.field_146127_k == 10)
            {
                // Set before closing, so func_146281_b skips sending prevPos and the player stays
                // at the previewed spawn.
                choseSpawn = true;
                WW2Player wwp = WW2Player.get(field_146297_k.field_71439_g);
                double dist = Math.abs(field_146297_k.field_71439_g.field_70165_t - WWIIDataHandler.lobbySpawn.x)
                        + Math.abs(field_146297_k.field_71439_g.field_70163_u - WWIIDataHandler.lobbySpawn.y)
                        + Math.abs(field_146297_k.field_71439_g.field_70161_v - WWIIDataHandler.lobbySpawn.z);
                // The class packet is sent only when selClas indexes a non-null entry; -1 and
                // out-of-range values send nothing.
                if (wwp.selClas != -1 && wwp.selClas < WWIIDataHandler.classes.size())
                {
                    WW2Class clas = WWIIDataHandler.classes.get(wwp.selClas);
                    if (clas != null)
                    {
                        WWII.ww2Channel.sendToServer(new PacketClass(field_146297_k.field_71439_g, 0));
                    }
                }
                WWII.ww2Channel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
                field_146297_k.field_71460_t.field_78516_c.func_78444_b();

                // Closing runs func_146281_b, which sends the kind 7 value 1 packet a second time.
                field_146297_k.field_71439_g.func_71053_j();
            }
            else if (guibutton.field_146127_k == 12)
            {
                if (selSpawn < spawns.size())
                {
                    // Stepping back after removal keeps selSpawn valid. Removing index 2 of 3
                    // leaves 2 entries and selSpawn 1; removing index 0 keeps 0.
                    spawns.remove(selSpawn);
                    if (selSpawn != 0)
                        selSpawn--;
                }
                setButtons();
            }
            else if (guibutton.field_146127_k == 13)
            {

                // Opens screen 12 with 9 as its first coordinate argument.
                field_146297_k.field_71439_g
                        .openGui(WWII.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
            }
            else if (guibutton.field_146127_k == 14)
            {

                // Closing first runs func_146281_b while choseSpawn is false, so prevPos is sent
                // back before screen 13 opens with selClas as its first coordinate argument.
                field_146297_k.field_71439_g.func_71053_j();
                field_146297_k.field_71439_g.openGui(WWII.instance, 13, field_146297_k.field_71439_g.field_70170_p,
                        WW2Player.get(field_146297_k.field_71439_g).selClas, 9, 0);
            }

        }
    }

    /**
     * Run this function when updating the Gui.
     */
    @Override
    public void func_73876_c()
    {
        super.func_73876_c();
        // Turns the player one degree of yaw per tick, a full turn every 360 ticks (18 seconds at
        // 20 ticks per second), and holds the pitch level.
        field_146297_k.field_71439_g.field_70177_z += 1;
        field_146297_k.field_71439_g.field_70125_A = 0;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The default background is drawn only for side 1 with no spawns; otherwise the world
        // stays visible behind the buttons.
        if (type == 0 && spawns.isEmpty())
            this.func_146278_c(0);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int i1 = (this.field_146294_l - paneWidth) / 2;
        int j1 = (this.field_146295_m - paneHeight) / 2;
        GL11.glPushMatrix();
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        int xSizeOfTexture = 176;
        int ySizeOfTexture = 130;
        int guiXCentre = this.field_146294_l/2;
        int guiYCentre = this.field_146295_m/2;

        
        int pos = 0;
        int shown = 0;
        GL11.glPopMatrix();
        
        // The superclass draws the buttons currently in field_146292_n.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        xSize_lo = (float) mouseX;
        ySize_lo = (float) mouseY;
        ScaledResolution scaledresolution = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d);
        int k = scaledresolution.func_78326_a();
        int l = scaledresolution.func_78328_b();
        if (spawns.isEmpty())
        {
            String nospawns = EnumChatFormatting.DARK_RED + "This base has no spawnpoints";
            // Centred horizontally by subtracting half the text width from half the scaled width.
            field_146289_q.func_78261_a(nospawns, k / 2 - field_146289_q.func_78256_a(nospawns) / 2, l / 2, 0xE0E0E0);
        }
        prevPage = 0;
    }

    int prevPage = 0;
    protected int paneWidth = 256;
    protected int paneHeight = 202;
}
