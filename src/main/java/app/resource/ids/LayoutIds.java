/*
 * Holds the main layout's integer resource ID as a mutable static.
 */
package app.resource.ids;

public abstract class LayoutIds {

    public static int mainLayout = 2131493009;
}
