/*
 * Keeps one non-final static resource ID, reassignable at run time.
 */
package res.ids;

/* 运行时可变的资源ID。 */
public abstract class ResourceIds {

    public static int resourceId = 2131296441;
}
