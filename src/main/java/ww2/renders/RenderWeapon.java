/*
 * Item renderer for melee weapons that handles every view but the inventory. createModel links it
 * to an ItemMelee, copying that item's model in and its own texture name out, and must run before
 * the first render. In first person it adds the swing and the player's hands; both held views are
 * then scaled and rotated, the offsets applied, the model drawn, and optionally drawn a second
 * time with a blended, shaded blood texture.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ww2.WWIIClientTicker;
import ww2.items.ItemMelee;
import ww2.loading.Settings;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;

/**
 * Renderer for melee weapons (knives, bayonets, shovels, katana): the model with its texture
 * textures/model/weapons/<texture>.png, in first person with the player's hands and the swing,
 * and a blood pass while the weapon is bloodied.
 */
public class RenderWeapon implements IItemRenderer
{
	public ModelBase model;
	private ModelHand modelhand = new ModelHand();
	private ModelLeftHand modellhand = new ModelLeftHand();
	/**
	 * Taken once, when the renderer is built.
	 */
	Minecraft mc = Minecraft.func_71410_x();
	public String texture;
	/**
	 * xPos, yPos and zPos are applied after the held-view scale and rotations, so they move the
	 * model in that turned frame.
	 */
	public float xPos;
	public float yPos;
	public float zPos;
	/** Rolls the model the other way, as RenderGrenadeItem's scaleNormal. */
	public boolean flip;

	public RenderWeapon(String tex, float x, float y, float z)
	{
		this(tex, x, y, z, false);
	}

	public RenderWeapon(String tex, float x, float y, float z, boolean flip)
	{
		this.texture = tex;
		this.xPos = x;
		this.yPos = y;
		this.zPos = z;
		this.flip = flip;
	}

	/**
	 * Takes the item's model and gives the item this renderer's texture name.
	 */
	public void createModel(ItemMelee melee)
	{
		// renderItem draws this.model, so this call must come before the weapon is first drawn.
		this.model = melee.model;
		melee.texName = this.texture;
	}

	public boolean handleRenderType(ItemStack item, ItemRenderType type)
	{
		// Inventory icons are left to the default item drawing.
		return type != ItemRenderType.INVENTORY;
	}

	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper)
	{
		return false;
	}

	public void renderItem(ItemRenderType type, ItemStack item, Object... data)
	{
		// The entity is read from the second data entry and passed to every model call.
		Entity entity = (Entity) data[1];
		GL11.glPushMatrix();
		if (type == ItemRenderType.EQUIPPED_FIRST_PERSON)
		{
			ItemMelee melee = (ItemMelee) item.func_77973_b();
			// The swing goes out and back once over the weapon's speed (hitTime counts down).
			if (WWIIClientTicker.hitTime > 0)
			{
				// At hitTime equal to half the speed, sin of pi/2 is 1, giving a 0.8 push and a
				// -60 degree turn; at hitTime equal to the speed it is back to 0.
				float swing = (float) Math.sin(Math.PI * WWIIClientTicker.hitTime / melee.speed);
				GL11.glTranslatef(0.0F, 0.0F, swing * 0.8F);
				GL11.glRotatef(-swing * 60.0F, 0.0F, 1.0F, 0.0F);
			}
			// The hands are drawn with the local player's own skin, looked up and loaded by name.
			ResourceLocation skin = AbstractClientPlayer.func_110311_f(this.mc.field_71439_g.func_70005_c_());
			AbstractClientPlayer.func_110304_a(skin, this.mc.field_71439_g.func_70005_c_());
			this.mc.field_71446_o.func_110577_a(skin);
			// The left hand is drawn only for two-handed weapons; the right hand always is.
			if (melee.twoHanded)
			{
				this.modellhand.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.7F, 3.3F, -4.1F, 12.8F, 0.6F, -4.8F);
			}
			this.modelhand.renderNormal(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, 3.1F, 3.1F, -4.3F, 11.0F, 2.8F, -1.4F);
		}
		if (type == ItemRenderType.EQUIPPED_FIRST_PERSON || type == ItemRenderType.EQUIPPED)
		{
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			GL11.glRotatef(-78.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(65.0F, 0.0F, 1.0F, 0.0F);
			// flip only changes the sign of the last roll, 100 degrees either way.
			GL11.glRotatef(this.flip ? -100.0F : 100.0F, 0.0F, 0.0F, 1.0F);
		}
		GL11.glTranslatef(this.xPos, this.yPos, this.zPos);
		this.mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/model/weapons/" + this.texture + ".png"));
		this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		// A stack shown in a screen may have no tag yet.
		if (Settings.blood && Settings.bloodWeap && item.field_77990_d != null && item.field_77990_d.func_74762_e("bloodamount") > 0)
		{
			// bloodtime darkens the blood: 30 gives 0.7.
			float shade = 1.0F - item.field_77990_d.func_74760_g("bloodtime") / 100.0F;
			// Blending lets the blood texture's alpha show the weapon under it.
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glColor4f(shade, shade, shade, 1.0F);
			this.mc.field_71446_o.func_110577_a(new ResourceLocation("ww2:textures/particle/blood/bloodbayo.png"));
			// The same model is drawn again with the blood texture over the first pass.
			this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
			// Colour and blending are reset so later drawing is not tinted.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			GL11.glDisable(GL11.GL_BLEND);
		}
		GL11.glPopMatrix();
	}
}
