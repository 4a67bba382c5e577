package ww2.contentpacks;

/**
 * The kind of model an attachment is drawn with (ItemAttachment.mType).
 */
public enum ModelType
{
}
