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
import java.util.List;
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
        // A device starts each App in a new process; here Segment's per-process client tags and
        // singleton outlive the previous App, and a second client with the same tag is refused.
        Field instances = Analytics.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((List<?>) instances.get(null)).clear();
        Field singleton = Analytics.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method grant = instrumentation.getClass().getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.INTERNET});
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds: the app's coroutines work on
     * Dispatchers.IO threads and post their results to the main thread. Fails after 10 seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
        }
    }
}
