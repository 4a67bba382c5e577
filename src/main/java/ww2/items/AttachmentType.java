/*
 * The places a part can take on a gun.
 */
package ww2.items;

/**
 * The place an attachment takes on a gun. ItemGun.setAttachment stores any type other than
 * barrel, sight and grip as the stock attachment.
 */
public enum AttachmentType
{
	barrel, sight, grip, stock, bolt
}
