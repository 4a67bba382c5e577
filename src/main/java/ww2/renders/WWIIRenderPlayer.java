/*
 * Swaps the renderer's player models for ModelWW2Player versions while a player has side 3, a
 * stance above 0, an ItemGun in slot 0 or an ItemWW2Armor in slot 3, and puts plain ModelBiped
 * models back after each player render. Four model fields of RendererLivingEntity and RenderPlayer
 * are reached through reflection. RenderPlayerEvent.Pre calls setModel and RenderPlayerEvent.Post
 * calls removeModel, so a swap lasts for one render. The RenderLivingEvent handlers wrap each
 * player render in a matrix push and pop, lower stance-1 players by 1.27 units, set name tag
 * ranges from WWIIDataHandler.nametags and cancel invisible players during a game.
 */
package ww2.renders;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

import ww2.WW2Player;
import ww2.WWII;
import ww2.handlers.WWIIDataHandler;
import ww2.items.ItemGun;
import ww2.items.ItemWW2Armor;
import ww2.models.ModelWW2Player;

public class WWIIRenderPlayer
{
    /**
     * Reflective handles: mainRenderer is the living renderer's main model, mainRenderer2 the
     * player renderer's biped model, armorModel the chestplate model and armorModel2 the leggings
     * model, as the comments in setModel and removeModel label them.
     */
    public Field mainRenderer, mainRenderer2, armorModel, armorModel2;
    public boolean isObfuscated;
    /**
     * Biped model last found in the player renderer, stored statically on each
     * RenderPlayerEvent.Pre so other code can reach it; null until the first player render.
     */
    public static ModelBiped  armMod;

    public WWIIRenderPlayer() {
        // Reads a launch blackboard flag to pick one of the two field name sets below; unboxing
        // throws if the flag is absent.
        isObfuscated = !(Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");
        try
        {
            if (isObfuscated)
            {
                mainRenderer  = ReflectionHelper.findField(RendererLivingEntity.class, "field_77045_g" );
                mainRenderer2 = ReflectionHelper.findField(RenderPlayer.class, "field_77109_a" );
                armorModel    = ReflectionHelper.findField(RenderPlayer.class, "field_77108_b" );
                armorModel2   = ReflectionHelper.findField(RenderPlayer.class, "field_77111_i" );
            } else
            {
                mainRenderer  = ReflectionHelper.findField(RendererLivingEntity.class, "mainModel" );
                mainRenderer2 = ReflectionHelper.findField(RenderPlayer.class, "modelBipedMain" );
                armorModel    = ReflectionHelper.findField(RenderPlayer.class, "modelArmorChestplate" );
                armorModel2   = ReflectionHelper.findField(RenderPlayer.class, "modelArmor" );
            }
        } catch (Exception e)
        {
            // A failed lookup is only printed, which leaves the remaining fields null, so every
            // later handler that uses them throws.
            e.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onRenderPlayerPre(RenderLivingEvent.Pre event)
    {
        if(event.entity instanceof EntityPlayer)
        {
            // Name tag visibility follows the nametags setting
            if(!WWIIDataHandler.nametags)
            {
                // These ranges are static, so the value set here applies to every living entity
                // rendered afterwards, not only players; 0 hides tags, and 64 and 32 are used when
                // tags are on.
                RendererLivingEntity.NAME_TAG_RANGE       = 0f;
                RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0f;
            }
            else
            {
                RendererLivingEntity.NAME_TAG_RANGE       = 64f;
                RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32f;
            }
            // Pushed here and popped in onRenderPlayerPost, so the translation below applies only
            // to this entity's render.
            GL11.glPushMatrix();
            EntityPlayer entityPlayer = ((EntityPlayer) event.entity);
            WW2Player p = WW2Player.get((EntityPlayer) event.entity);

            if(p.getStance() == 1)
            {
                // Both branches apply the same translation, lowering the model by 1.27 units
                // whatever the camera setting.
                if(Minecraft.func_71410_x().field_71474_y.field_74320_O != 0 && entityPlayer == Minecraft.func_71410_x().field_71439_g)
                {
                    GL11.glTranslatef(0f, -1.27f, 0f);
                }
                else
                {
                    GL11.glTranslatef(0f, -1.27f, 0f);
                }
                // Eye height is reset to the default while rendering; onRenderPlayerPost sets the
                // stance-adjusted value again afterwards.
                entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
            }
            else if(p.getStance() == 2)
            {
                if(Minecraft.func_71410_x().field_71474_y.field_74320_O != 0 && entityPlayer == Minecraft.func_71410_x().field_71439_g)
                {
                }
                else if(entityPlayer == Minecraft.func_71410_x().field_71439_g)
                {
                }
                else
                {
                }
                entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight();
            }

            // Invisible players are not rendered while a game is running
            if(entityPlayer.func_82150_aj() && WWIIDataHandler.hasGame() && (!entityPlayer.field_70170_p.field_72995_K || entityPlayer != Minecraft.func_71410_x().field_71439_g))
            {
                // A cancelled Pre event skips the Post event, so the matrix is popped here
                GL11.glPopMatrix();
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onRenderPlayerPost(RenderLivingEvent.Post event)
    {
        if(event.entity instanceof EntityPlayer)
        {
            // Name tag visibility follows the nametags setting
            if(!WWIIDataHandler.nametags)
            {
                RendererLivingEntity.NAME_TAG_RANGE       = 0f;
                RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 0f;
            }
            else
            {
                RendererLivingEntity.NAME_TAG_RANGE       = 64f;
                RendererLivingEntity.NAME_TAG_RANGE_SNEAK = 32f;
            }

            EntityPlayer entityPlayer = ((EntityPlayer) event.entity);
            WW2Player p = WW2Player.get((EntityPlayer) event.entity);

            if(p.getStance() == 1)
            {
                // Stance 1 lowers eye height by field_70129_M / 2.05; for example, with
                // field_70129_M at 2.05 it ends exactly 1.0 below the default.
                entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight() - entityPlayer.field_70129_M / 2.05f;
            }
            else if(p.getStance() == 2)
            {
                // Stance 2 raises eye height 1.3 above the default; stance 0 leaves the player's
                // current value unchanged.
                entityPlayer.eyeHeight = entityPlayer.getDefaultEyeHeight() + 1.3f;
            }
            // Matches the push in onRenderPlayerPre; a cancelled Pre already popped its own
            // matrix.
            GL11.glPopMatrix();

            if(entityPlayer.func_82150_aj() && WWIIDataHandler.hasGame() && (!entityPlayer.field_70170_p.field_72995_K || entityPlayer != Minecraft.func_71410_x().field_71439_g))
            {
                event.setCanceled(true);
            }
        }
    }
    
    @SubscribeEvent
    public void onEntityRender(RenderPlayerEvent.Post event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
        EntityPlayer player = event.entityPlayer;
        RenderPlayer renderer = event.renderer;

        // Set model back to none-WWII model
        if (hasCustomModel(renderer) || armorModel.get(renderer) instanceof ModelWW2Player) {
            removeModel(renderer);
        }
    }

    @SubscribeEvent
    public void onEntityRender(RenderPlayerEvent.Pre event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
        EntityPlayer player = event.entityPlayer;
        RenderPlayer renderer = event.renderer;
        WW2Player p = WW2Player.get(player);
        
        // Any one of these four conditions selects the custom model; slot numbers are the ones
        // passed to func_71124_b.
        if((p.side == 3) || (p.getStance() > 0) || (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) || (player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor))
        {
            setModel(player, renderer);
        }
        else
        {
            if (hasCustomModel(renderer))
            {
                removeModel(renderer);
            }
        }

        // armMod is refreshed after the swap, so it holds the ModelWW2Player when one was
        // installed and the vanilla model otherwise.
        if( mainRenderer2.get(renderer) instanceof ModelBiped)
        {
            armMod = (ModelBiped)mainRenderer2.get(renderer);
        }
    }

    /**
     * Acts only when neither main field holds a ModelWW2Player and both hold exactly ModelBiped,
     * so a model of any other subclass stays in place. Gun, stance or side 3 replaces the main,
     * leggings and chestplate models, with both armour models built around the shared main model;
     * otherwise only the chestplate is replaced, built around a model that is never installed.
     */
    public void setModel(EntityPlayer player, RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
        if (hasCustomModel(renderer) || !(mainRenderer.get(renderer).getClass().equals(ModelBiped.class) || mainRenderer.get(renderer) instanceof ModelWW2Player)  || !(mainRenderer2.get(renderer).getClass().equals(ModelBiped.class) || mainRenderer2.get(renderer) instanceof ModelWW2Player))
        {
            return; // If has model set, do nothing; if current model is unknown (e.g., other mod using player-model) and not set
        }
        ModelWW2Player model = new ModelWW2Player();
        ModelWW2Player model1;
        WW2Player p = WW2Player.get(player);

        if((player.func_71124_b(0) != null &&player.func_71124_b(0).func_77973_b() instanceof ItemGun) || (p.getStance() > 0) || (p.side == 3))
        {
            mainRenderer.set(renderer, model);
            mainRenderer2.set(renderer, model);
            // The cast relies on mainRenderer2 having just been set to model above; 0.5 is the
            // leggings scale, against 1.0 for the chestplate.
            ModelWW2Player model2 = new ModelWW2Player(0.5F, (ModelWW2Player)mainRenderer2.get(renderer)); 
            model2.armor = true;
            armorModel2.set(renderer, model2); // Leggings
            model1 = new ModelWW2Player(1.0F, (ModelWW2Player)mainRenderer2.get(renderer));
        } else{
            model1 = new ModelWW2Player(1.0F, model);
        }
        model1.armor = true;

        armorModel.set(renderer, model1); // Chestplate
        // needsExtraFixing is set only when the slot 3 item is the WWII.ssShirt instance, compared
        // by identity.
        if(player.func_71124_b(3) != null &&  player.func_71124_b(3).func_77973_b() == WWII.ssShirt)
        {
            model1.needsExtraFixing = true;
        }

        // Reads p.stance directly rather than getStance; stance 2 never gets the extra torso fix.
        if(p.stance != 2 && ((player.func_71124_b(3) != null && player.func_71124_b(3).func_77973_b() instanceof ItemWW2Armor) || p.side == 3) && (player.func_71124_b(0) == null || !(player.func_71124_b(0).func_77973_b() instanceof ItemGun)))                                       // With an ItemWW2Armor chest item or side 3, and without an ItemGun in the held slot
        {
            model1.needsExtraExtraFixing = true;									// This is used for fixing the torso more
        }
    }


    /**
     * True when either main model field holds a ModelWW2Player; the armour fields are not
     * inspected.
     */
    public boolean hasCustomModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {

        if (mainRenderer.get(renderer) instanceof ModelWW2Player || mainRenderer2.get(renderer) instanceof ModelWW2Player )
        {
            return true;
        }
        return false;
    }

    /**
     * Builds fresh vanilla models on every call, so nothing set on the custom models carries over;
     * the main model is shared by both main fields, as in setModel.
     */
    public void removeModel(RenderPlayer renderer) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
        ModelBiped playermodel = new ModelBiped();
        ModelBiped model1       = new ModelBiped(1.0F);
        ModelBiped model2       = new ModelBiped(0.5F); // Leggings

        // field_78112_f gets the rotation point (-5, 2, 0) on all three models, and its three
        // angle fields are zeroed on the main model only.
        playermodel.field_78112_f.func_78793_a(-5.0f, 2.0f, 0.0f);
        model1      .field_78112_f.func_78793_a(-5.0f, 2.0f, 0.0f);
        model2      .field_78112_f.func_78793_a(-5.0f, 2.0f, 0.0f);

        playermodel.field_78112_f.field_78795_f = 0.0f;
        playermodel.field_78112_f.field_78796_g = 0.0f;
        playermodel.field_78112_f.field_78808_h = 0.0f;

        mainRenderer .set(renderer, playermodel);
        mainRenderer2.set(renderer, playermodel);
        armorModel2  .set(renderer, model2);
        armorModel   .set(renderer, model1);
    }

    /**
     * Exact, case-sensitive String.equals comparison of func_70005_c_ with name.
     */
    public boolean isPlayerName(EntityPlayer player, String name)
    {
        return player.func_70005_c_().equals(name);
    }
}
