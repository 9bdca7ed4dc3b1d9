/*
 * Launches the app from its launch intent under Robolectric and records where it ends up. start
 * follows a chain of activity starts, building each one from the intent the previous one fired and
 * advancing the main looper in between; screen names the innermost visible fragment of each. The
 * last activity's decor view is then drawn into a bitmap and saved as a PNG. Host.install supplies
 * the context whose package manager yields the launch intent.
 */
package tv.gatsby.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The README's start command: launches the manifest's launcher activity with the stand-ins of
 * stubs/, idles the main looper, follows the activity it starts, prints which activity and screen
 * show and writes a PNG of the window to target/start.png. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = Host.install();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Each hop builds the activity the previous one asked for. The loop ends when an activity
        // starts nothing more, or after five hops, which bounds activities that keep starting each
        // other.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Twenty idles of 500 ms advance the main looper by ten seconds of simulated time, so
            // delayed posts run before the next started activity is read.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            System.out.println("start: activity " + type.getName() + screen(activity));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The class's NATIVE graphics mode makes this draw produce real pixels. The bitmap is at
        // least 1x1 because Bitmap.createBitmap rejects a zero width or height, which a view that
        // was never laid out reports.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
            Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: window " + root.getWidth() + "x" + root.getHeight() + " written to " + png);
    }

    /** The innermost fragment that shows, found through the fragment managers. */
    private static String screen(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "";
        String shown = "";
        androidx.fragment.app.FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        while (manager != null) {
            Fragment next = null;
            // When several fragments in one manager are visible, the last one in the list wins.
            // The walk then descends into that fragment's child manager, so a visible nav host
            // with a visible child reports the child's class.
            for (Fragment f : manager.getFragments()) {
                if (f.isVisible()) next = f;
            }
            if (next == null) break;
            shown = ", screen " + next.getClass().getName();
            manager = next.getChildFragmentManager();
        }
        return shown;
    }
}
