/*
 * Boots the app under Robolectric the way a launcher would. It asks the package manager for the
 * launch intent, builds and sets up that activity, and drains the main looper. It then walks the
 * decor view depth-first, printing each visible non-empty text, and renders the same decor view
 * into a bitmap that it writes out as a PNG, so the printout and the picture show one settled
 * screen.
 */
package com.app.boogoo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts" the app: launches the manifest's MAIN/LAUNCHER activity, prints the texts on screen and saves
 * a PNG screenshot. Not matched by surefire's default includes, so plain `mvn test` skips it; run it with
 *   mvn -q test -Dtest=LaunchApp [-Dscreenshot=path.png]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no activity is declared MAIN/LAUNCHER; the
        // assert turns that into a readable failure instead of an NPE at getComponent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        // asSubclass narrows the loaded class so buildActivity gets a typed Class; a launcher
        // entry that is not an Activity fails here with ClassCastException.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup() runs create, start and resume, but work they post stays queued on the paused
        // main looper; idling runs it before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + cls.getName() + " on SDK " + Build.VERSION.SDK_INT
                + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
        System.out.println("Visible texts:");
        printTexts(root);

        // createBitmap rejects a zero width or height, so this needs the decor view to be laid out
        // first; at the xhdpi qualifier (density 2) a 360x640 dp screen is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot system property overrides the default path; the default is relative to
        // the working directory, and a missing parent folder makes the stream fail.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so returning here prunes
        // whole hidden subtrees.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
