package tv.gatsby.app;

import android.Manifest;
import android.app.Application;
import androidx.test.platform.app.InstrumentationRegistry;
import java.lang.reflect.Method;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part of installing the app. A device grants the normal permissions that the manifest
 * asks for (INTERNET, which Segment checks in App.onCreate) at install; Robolectric grants none.
 * Test classes run with @LazyApplication(ON), so the grant comes before App is created here.
 */
final class Host {
    private Host() {}

    static Application install() throws Exception {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Method grant = instrumentation.getClass().getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(instrumentation, (Object) new String[] {Manifest.permission.INTERNET});
        return RuntimeEnvironment.getApplication();
    }
}
