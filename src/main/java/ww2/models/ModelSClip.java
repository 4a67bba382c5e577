/*
 * Holds a stripper clip, a block of rounds and a single round as three parts placed relative to a
 * start point fixed at construction. The set methods put parts at that start plus an offset, so
 * each call replaces the last one instead of adding to it, and the placement stays until the next
 * call. func_78088_a draws the clip and the block of rounds, and render2 draws the single round.
 */
package ww2.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;

/**
 * A stripper clip with its five rounds, or one loose round, for the bolt rifle reloads. The
 * clip and the rounds are placed at the start point plus the position last set; a position
 * far off (the tables' y of 50 or 100) keeps them out of view. The caller binds the texture.
 */
public class ModelSClip extends ModelBase
{
	private float startX;
	private float startY;
	private float startZ;
	private WW2ModelRenderer clip;
	private WW2ModelRenderer rounds;
	private WW2ModelRenderer round;

	public ModelSClip(float x, float y, float z)
	{
		// The texture is 32 by 32, and the three parts take rows 0, 8 and 16.
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.startX = x;
		this.startY = y;
		this.startZ = z;
		this.clip = new WW2ModelRenderer(this, 0, 0);
		this.clip.addBox(-0.1F, 0.0F, 0.0F, 0.6F, 3.0F, 0.2F);
		this.rounds = new WW2ModelRenderer(this, 0, 8);
		this.rounds.addBox(0.0F, 0.0F, 0.0F, 0.4F, 3.0F, 2.2F);
		this.round = new WW2ModelRenderer(this, 0, 16);
		this.round.addBox(0.0F, 0.0F, 0.0F, 0.4F, 0.5F, 2.2F);
		// Both positions start at the bare start point until a caller moves them.
		this.setClipPosition(0.0F, 0.0F, 0.0F);
		this.setBulletPosition(0.0F, 0.0F, 0.0F);
	}

	public void setClipPosition(float x, float y, float z)
	{
		// A start of 1, 2, 3 with offset 0, 50, 0 puts the clip at 1, 52, 3.
		this.clip.func_78793_a(this.startX + x, this.startY + y, this.startZ + z);
	}

	public void setBulletPosition(float x, float y, float z)
	{
		// The block of rounds and the single round always share one position.
		this.rounds.func_78793_a(this.startX + x, this.startY + y, this.startZ + z);
		this.round.func_78793_a(this.startX + x, this.startY + y, this.startZ + z);
	}

	/**
	 * The clip with its rounds.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		this.clip.func_78785_a(scale);
		this.rounds.func_78785_a(scale);
	}

	/**
	 * One loose round.
	 */
	public void render2(Entity entity, float f, float f1, float f2, float f3, float f4, float scale)
	{
		this.round.func_78785_a(scale);
	}
}
