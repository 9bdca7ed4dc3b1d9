package tv.gatsby.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.segment.analytics.Analytics;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part of installing and running the app under Robolectric. A device grants the normal
 * permissions that the manifest asks for (INTERNET, which Segment checks in App.onCreate) at
 * install; Robolectric grants none. Test classes run with @LazyApplication(ON), so the grant comes
 * before App is created here. The stand-ins keep their data in statics, which live as long as the
 * test sandbox: each install starts them afresh (the Firestore stand-in from its default seed).
 */
public final class Host {
    private Host() {}

    public static Application install() throws Exception {
        FirebaseFirestore.resetForTests(null);
        FirebaseAuth.reset();
        // Segment keeps its clients in statics too; App.onCreate builds one per install
        Field instances = Analytics.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((java.util.List<?>) instances.get(null)).clear();
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        tv.gatsby.app.utils.analytics.Segment.INSTANCE.setEnableTracking(false);
        // View models get their Application from a factory that keeps the first one in a static
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps each authority's roots, which lie in the install's own files folders
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The arch executors are statics too: a fresh one per install, with this test's main looper
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.DefaultTaskExecutor());
        // Snackbars queue behind the one a static manager holds; an earlier test's may never time out
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method grant = instrumentation.getClass().getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.INTERNET});
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The user allows the permissions when the app asks for them. A device grants only those that
     * the manifest declares and denies the others, so an undeclared one fails the test.
     */
    public static void grant(String... permissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<String> declared = java.util.Arrays.asList(app.getPackageManager()
            .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String p : permissions) {
            if (!declared.contains(p)) throw new AssertionError("a device denies " + p + ": the manifest does not declare it");
        }
        shadowOf(app).grantPermissions(permissions);
    }

    /**
     * Whether a user sees the view: it is shown, has a width and height, lies inside the window and
     * draws something (see draws).
     */
    public static boolean onScreen(android.view.View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())
            && draws(view);
    }

    /**
     * Whether the view or a shown child draws an image, a background or text. A ripple alone draws
     * nothing until touched. A Fresco view draws its placeholder, or the image it asks Fresco for
     * (which this host doesn't decode, see the README).
     */
    static boolean draws(android.view.View view) {
        android.graphics.drawable.Drawable background = view.getBackground();
        if (background != null && !(background instanceof android.graphics.drawable.RippleDrawable)) return true;
        if (view instanceof com.facebook.drawee.view.GenericDraweeView) {
            com.facebook.drawee.view.GenericDraweeView drawee = (com.facebook.drawee.view.GenericDraweeView) view;
            if (drawee.getHierarchy().hasImage() || drawee.getHierarchy().hasPlaceholderImage()) return true;
            if (drawee.getController() instanceof com.facebook.drawee.backends.pipeline.PipelineDraweeController) {
                try {
                    Method uri = com.facebook.drawee.backends.pipeline.PipelineDraweeController.class.getDeclaredMethod("getMainUri");
                    uri.setAccessible(true);
                    Object asked = uri.invoke(drawee.getController());
                    if (asked != null && !asked.toString().isEmpty()) return true;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        } else if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View child = group.getChildAt(i);
                if (child.getVisibility() == android.view.View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && draws(child)) return true;
            }
        }
        return false;
    }

    /** The user scrolls what holds the view until the view lies in the window. */
    public static void scrollIntoWindow(android.view.View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        await(() -> true);
    }

    /** A user taps the view where it shows (see onScreen). */
    public static void tap(android.view.View view) {
        if (!onScreen(view)) {
            throw new AssertionError("not on screen to tap: " + view + " " + view.getWidth() + "x" + view.getHeight() + " shown " + view.isShown()
                + ", in the window " + view.getGlobalVisibleRect(new android.graphics.Rect()) + ", draws " + draws(view));
        }
        view.performClick();
    }

    /**
     * Runs the main looper until the condition holds: the app's coroutines work on
     * Dispatchers.IO threads and post their results to the main thread. Fails after 30 seconds (a loaded machine is slow).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 30 s");
            Thread.sleep(20);
        }
    }
}
