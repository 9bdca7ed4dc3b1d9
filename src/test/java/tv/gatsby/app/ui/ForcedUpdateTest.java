package tv.gatsby.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.ui.auth.AuthActivity;
import tv.gatsby.app.ui.splash.SplashActivity;
import tv.gatsby.app.ui.splash.SplashViewModel;

/** J3: the splash's forced update, from the app_version_update Remote Config value. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForcedUpdateTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("remoteconfig.file");
        playComponent(null);
    }

    private static void playComponent(Object component) throws Exception {
        java.lang.reflect.Field field = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        field.setAccessible(true);
        field.set(null, component);
    }

    /**
     * Publishes the update value and starts the splash, whose view model gets the Play library's
     * fake manager (Play's own needs a Play Store the host lacks), which offers a newer version.
     */
    private static FakeAppUpdateManager splash(String update, ActivityController<SplashActivity>[] out) throws Exception {
        File config = File.createTempFile("remote-config", ".json", new File("target"));
        config.deleteOnExit();
        Files.writeString(config.toPath(), "{\"app_version_update\": " + org.json.JSONObject.quote(update) + "}");
        System.setProperty("remoteconfig.file", config.getPath());
        // Remote Config holds the value from an earlier fetch, as after an earlier start
        SplashViewModel earlier = new SplashViewModel(org.robolectric.RuntimeEnvironment.getApplication());
        Host.await(() -> earlier.remoteConfigRepository.getRemoteConfig().getValue() != null && update.contains(
            "\"minVersion\": \"" + earlier.remoteConfigRepository.getRemoteConfig().getValue().getVersionUpdate().getMinVersion() + "\""));
        // Play's factory keeps its component in a static: the splash's view model gets the fake from it
        FakeAppUpdateManager fake = new FakeAppUpdateManager(org.robolectric.RuntimeEnvironment.getApplication());
        fake.setUpdateAvailable(200, AppUpdateType.IMMEDIATE);
        Class<?> component = Class.forName("com.google.android.play.core.appupdate.zza");
        playComponent(java.lang.reflect.Proxy.newProxyInstance(component.getClassLoader(), new Class<?>[] {component}, (p, m, a) -> fake));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        out[0] = controller;
        return fake;
    }

    @Test
    public void aForcedUpdateHoldsTheSplashUntilPlayAnswersAndAFailureIsShownThenRoutesOn() throws Exception {
        @SuppressWarnings("unchecked") ActivityController<SplashActivity>[] c = new ActivityController[1];
        FakeAppUpdateManager fake = splash("{\"version\": \"1.10.0\", \"force\": true, \"minVersion\": \"1.0\"}", c);
        Activity splash = c[0].get();
        Host.await(fake::isImmediateFlowVisible);
        Host.await(() -> true);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Play's update screen closes without updating
        fake.userRejectsUpdate();
        shadowOf(splash).callOnActivityResult(SplashViewModel.APP_IMMEDIATE_UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        Host.await(() -> Ui.shows(splash, "The app could not be updated"));
        assertEquals(AuthActivity.class.getName(), Ui.started(splash).getComponent().getClassName());
    }

    @Test
    public void aForcedVersionNoNewerThanTheInstallIsNotAskedFor() throws Exception {
        @SuppressWarnings("unchecked") ActivityController<SplashActivity>[] c = new ActivityController[1];
        // forced, but not newer than the install: the splash routes on without asking Play
        FakeAppUpdateManager fake = splash("{\"version\": \"1.3.3\", \"force\": true, \"minVersion\": \"1.0\"}", c);
        assertEquals(AuthActivity.class.getName(), Ui.started(c[0].get()).getComponent().getClassName());
        assertFalse(fake.isImmediateFlowVisible());
    }
}
