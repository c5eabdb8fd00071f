/*
 * Holds integer resource IDs for dimension values as mutable static fields.
 */
package app.resource.ids;

public abstract class DimenIds {

    public static int itemSpacing = 2131296956;
    public static int itemPadding = 2131296957;
    public static int iconSize = 2131296958;
    public static int cardRadius = 2131296959;
}
