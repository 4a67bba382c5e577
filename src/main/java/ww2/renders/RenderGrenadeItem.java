/*
 * Draws a hand-held grenade in first person and in third-person hands, with the throw animation
 * driven by WWIIClientTicker.fuse. In first person three matrix blocks run in turn: the left hand,
 * the right hand, then the grenade with its pin. Each block is pushed and popped so their
 * rotations do not stack. The grenade geometry comes from the ItemGrenade through createModel and
 * its texture from the name given to the constructor, while the static pose fields are shared by
 * every instance.
 */
package ww2.renders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ww2.WWII;
import ww2.WWIIClientTicker;
import ww2.items.ItemGrenade;
import ww2.models.ModelGrenadeBase;
import ww2.models.ModelHand;
import ww2.models.ModelLeftHand;

public class RenderGrenadeItem implements IItemRenderer {

	/**
	 * Null until createModel runs; the first-person and EQUIPPED branches then skip the grenade,
	 * while the ENTITY branch calls it with no check.
	 */
	public ModelGrenadeBase model;

	private ModelHand modelhand = new ModelHand();
	private ModelLeftHand modellhand = new ModelLeftHand();

	/**
	 * Static, so changing a value here moves the hands for every grenade renderer at once.
	 */
	public static float modelPosX = -0.2F;
	public static float modelPosY = 0.8F;
	public static float modelPosZ = 0.6F;
	public static float modelRotX = 0.0F;
	public static float modelRotY = 0.0F;
	public static float modelRotZ = 0.0F;
	public static float rightHandPosX = 11.0F;
	public static float rightHandPosY = 2.8F;
	public static float rightHandPosZ = -1.4F;
	public static float rightHandRotX = 3.1F;
	public static float rightHandRotY = 3.1F;
	public static float rightHandRotZ = -4.3F;
	public static float leftHandPosX = 12.8F;
	public static float leftHandPosY = 0.6F;
	public static float leftHandPosZ = -4.8F;
	public static float leftHandRotX = 3.7F;
	public static float leftHandRotY = 3.3F;
	public static float leftHandRotZ = -4.1F;
	/**
	 * Offsets added to the grenade's first-person translation; the EQUIPPED branch uses only yPos.
	 */
	public float xPos;
	public float yPos;
	public float zPos;

	Minecraft mc = Minecraft.func_71410_x();
	public String texture;
	public boolean scaleNormal = false;

	public RenderGrenadeItem(String tex) {
		xPos = 0;
		yPos = 0;
		zPos = 0;
		texture = tex;
	}

	public RenderGrenadeItem(String tex, boolean sn, float x, float y, float z) {
		xPos = 0;
		yPos = 0;
		zPos = 0;
		texture = tex;
		this.scaleNormal = sn;
		this.xPos = x;
		this.yPos = y;
		this.zPos = z;
	}

	/**
	 * Same as the one-argument form, with a vertical offset only.
	 */
	public RenderGrenadeItem(String tex, float y) {
		this(tex);
		yPos = y;
	}

	/**
	 * Must run before rendering: it supplies model and passes this renderer's texture name back to
	 * the item's tex field.
	 */
	public void createModel(ItemGrenade grenade) {
		model = grenade.model;
		grenade.tex = texture;
	}

	/**
	 * Inventory and dropped-entity rendering are left to the default path; every other type comes
	 * to renderItem.
	 */
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return type != ItemRenderType.INVENTORY && type != ItemRenderType.ENTITY;
	}

	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return false;
	}

	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		if (type.equals(ItemRenderType.EQUIPPED_FIRST_PERSON)) {
			GL11.glEnable(GL11.GL_NORMALIZE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(770, 771);
			// Binds a texture derived from the local player's name (func_70005_c_) so both hand
			// models draw with it; the grenade texture is bound later.
			ResourceLocation resourcelocation = AbstractClientPlayer.func_110311_f(mc.field_71439_g.func_70005_c_());
			AbstractClientPlayer.func_110304_a(resourcelocation, mc.field_71439_g.func_70005_c_());
			Minecraft.func_71410_x().field_71446_o.func_110577_a(resourcelocation);
			GL11.glPushMatrix();
			// The left hand tilts only while fuse is 105 to 109, by its distance from 110. At fuse
			// 107 the distance is 3, giving -9 degrees about Y and 18 about Z for most grenades,
			// -18 and 3 for sc grenades, and -18 about Y alone for the stielGrenade.
			if (WWIIClientTicker.fuse > 104 && WWIIClientTicker.fuse < 110) {
				if (((ItemGrenade) item.func_77973_b()).sc) {
					GL11.glRotatef(-Math.abs(WWIIClientTicker.fuse - 110) * 6, 0, 1, 0);
					GL11.glRotatef(Math.abs(WWIIClientTicker.fuse - 110), 0, 0, 1);
				} else {
					if (item != null && item.func_77973_b() != WWII.stielGrenade) {
						GL11.glRotatef(-Math.abs(WWIIClientTicker.fuse - 110) * 3, 0, 1, 0);
						GL11.glRotatef(Math.abs(WWIIClientTicker.fuse - 110) * 6, 0, 0, 1);
					} else {
						GL11.glRotatef(-Math.abs(WWIIClientTicker.fuse - 110) * 6, 0, 1, 0);
					}
				}
			}
			GL11.glScalef(2F, 2F, 2F);
			modelhand.bipedRightArm.field_78800_c = leftHandPosX;
			modelhand.bipedRightArm.field_78797_d = leftHandPosY;
			modelhand.bipedRightArm.field_78798_e = leftHandPosZ;
			modelhand.bipedRightArm.field_78795_f = leftHandRotX;
			modelhand.bipedRightArm.field_78796_g = leftHandRotY;
			modelhand.bipedRightArm.field_78808_h = leftHandRotZ;
			if (((ItemGrenade) item.func_77973_b()).sc)
				GL11.glTranslatef(-0.2F, 0F, -0.2F);
			// data[1] is cast to Entity and passed to every model draw, so callers must put an
			// Entity there.
			modellhand.render((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, leftHandRotX, leftHandRotY,
					leftHandRotZ, leftHandPosX, leftHandPosY, leftHandPosZ);
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			GL11.glScalef(1F, 1F, 1F);
			// times sets how far the hand winds back: 3 when func_70093_af is true, otherwise 6.
			int times = mc.field_71439_g.func_70093_af() ? 3 : 6;
			// Past fuse 110 the throw swings forward. Above 115 the angle is -|fuse - 125| * 12,
			// so 118 gives -84 and 125 gives 0; from 111 to 115 it is -60 + |fuse - 120| * 6, so
			// 112 gives -12. At or below 110, non-sc grenades wind back by distance times times,
			// capped at ten steps: fuse 105 with times 6 gives 30, and fuse 0 gives 60.
			if (WWIIClientTicker.fuse > 110) {
				if (WWIIClientTicker.fuse > 115) {
					GL11.glRotatef(-Math.abs(WWIIClientTicker.fuse - 125) * 12F, 0.0F, 0.0F, 1.0F);
				} else {
					GL11.glRotatef(-60 + Math.abs(WWIIClientTicker.fuse - 120) * 6F, 0.0F, 0.0F, 1.0F);
				}
			} else {
				if (!((ItemGrenade) item.func_77973_b()).sc) {
					GL11.glRotatef(
							Math.abs(WWIIClientTicker.fuse - 110) < 10 ? (float) (Math.abs(WWIIClientTicker.fuse - 110) * times)
									: 10 * times, 0.0F, 0.0F, 1.0F);
				}
			}
			/*
			 * Model 1P hand
			 */
			modelhand.renderNormal((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, rightHandRotX,
					rightHandRotY, rightHandRotZ, rightHandPosX, rightHandPosY, rightHandPosZ);
			GL11.glPopMatrix();

			GL11.glPushMatrix();
			// Follows the same curve as the hand but switches at 120 rather than 115, so from 116
			// to 120 the grenade uses the second formula; at fuse 118 the hand sits at -84 while
			// the grenade sits at -48.
			if (WWIIClientTicker.fuse > 110) {
				if (WWIIClientTicker.fuse > 120) {
					GL11.glRotatef(-Math.abs(WWIIClientTicker.fuse - 125) * 12F, 0.0F, 0.0F, 1.0F);
				} else {
					GL11.glRotatef(-60 + Math.abs(WWIIClientTicker.fuse - 120) * 6F, 0.0F, 0.0F, 1.0F);
				}
			} else {
				if (!((ItemGrenade) item.func_77973_b()).sc) {
					GL11.glRotatef(
							Math.abs(WWIIClientTicker.fuse - 110) < 10 ? (float) (Math.abs(WWIIClientTicker.fuse - 110) * times)
									: 10 * times, 0.0F, 0.0F, 1.0F);
				}
			}
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			mc.field_71446_o
					.func_110577_a(new ResourceLocation("ww2:textures/entity/grenades/" + texture + ".png"));
			// Fixed rotations set the grenade into the palm; scaleNormal flips the roll from 100
			// to -100 and skips the extra -20 tilt below.
			GL11.glRotatef(-78, 1F, 0F, 0F);
			GL11.glRotatef(65, 0F, 1F, 0F);
			GL11.glRotatef(scaleNormal ? -100 : 100, 0F, 0F, 1F);
			GL11.glTranslatef(0.1F + xPos, -0.1F + yPos, 0.7F + zPos);
			// From fuse 120 on the grenade is not drawn and only the hand remains. The -0.08 shift
			// applies to every grenade here, but in EQUIPPED only when scaleNormal is false.
			if (model != null && WWIIClientTicker.fuse < 120) {
				/*
				 * Model Grenade throw posing
				 */
				GL11.glTranslatef(-0.08F, 0F, 0F);
				if (!scaleNormal)
					GL11.glRotatef(-20F, 0F, 0F, 1F);
				model.func_78088_a((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				model.renderPin((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
			}

			GL11.glPopMatrix();
			// Blend is switched off and the colour reset to opaque white so this state does not
			// carry into later drawing.
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		} else if (type.equals(ItemRenderType.EQUIPPED)) {
			GL11.glPushMatrix();
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			mc.field_71446_o
					.func_110577_a(new ResourceLocation("ww2:textures/entity/grenades/" + texture + ".png"));
			GL11.glRotatef(-78F, 1F, 0F, 0F);
			GL11.glRotatef(65F, 0F, 1F, 0F);
			GL11.glRotatef(scaleNormal ? -100 : 100F, 0F, 0F, 1F);
			// Third-person hands use a fixed 0.1 for x and z; only yPos from the constructor
			// applies.
			GL11.glTranslatef(0.1F, -0.1F + yPos, 0.1F);
			if (model != null) {
				if (!scaleNormal) {
					GL11.glTranslatef(-0.08F, 0F, 0F);
					GL11.glRotatef(-20F, 0F, 0F, 1F);
				}
				model.func_78088_a((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				model.renderPin((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
			}
			GL11.glPopMatrix();
		} else if (type.equals(ItemRenderType.ENTITY)) {
			GL11.glEnable(GL11.GL_NORMALIZE);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glBlendFunc(770, 771);
			// Draws the model at the origin with no pose, needing model already set by
			// createModel.
			GL11.glPushMatrix();
			mc.field_71446_o
					.func_110577_a(new ResourceLocation("ww2:textures/entity/grenades/" + texture + ".png"));
			model.func_78088_a((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
			model.renderPin((Entity) data[1], 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
			GL11.glPopMatrix();
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}
}
