/*
 * Boots the app under Robolectric on a fixed 360x640dp xhdpi screen and starts either the
 * package's launch activity or the activity class named by the activity system property. It then
 * drains the main looper so work posted during startup runs before the capture. Next it renders
 * the window's decor view into a bitmap saved as a PNG. Last, the recursive dump helper writes an
 * indented text tree of that view hierarchy, one line per view.
 */
package com.auto.control;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Robolectric boots the app from its manifest (App.onCreate), opens the
 * launcher activity, or the one named by -Dactivity, and leaves target/start/screen.png and
 * target/start/views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty value, which is also the default when the property is unset, selects the
        // launcher entry; any other value must be a fully qualified activity class in this app.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // getLaunchIntentForPackage returns null when no launcher activity is declared, and
            // the run then ends with a NullPointerException at the getComponent call below.
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        // asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
        // -Dactivity fails here rather than inside Robolectric.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Callbacks posted while the activity was created and resumed run now, so the captured
        // screen and tree show their effects.
        shadowOf(Looper.getMainLooper()).idle();

        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at 360x640dp and xhdpi (density 2) a
        // full-screen decor view is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
            out.println(type.getName());
            dump(root, "", out);
        }
        System.out.println("started " + type.getName() + "; screen in " + dir.getAbsolutePath());
    }

    /**
     * Writes one line per view with the class name, resource entry name, text for TextViews,
     * checked state for Checkables and visibility. It then recurses into each child with two more
     * spaces of indent, so nesting depth shows as indentation.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        // Only IDs with a non-zero top byte, the package part of a resource ID, are looked up; IDs
        // from View.generateViewId have it zero, and getResourceEntryName would throw for them.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof Checkable) {
            line.append(" checked=").append(((Checkable) view).isChecked());
        }
        // Any visibility that is neither VISIBLE nor INVISIBLE is written as gone.
        line.append(view.getVisibility() == View.VISIBLE ? " visible"
                : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone");
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
