package tv.gatsby.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.firebase.auth.FirebaseAuth;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.intro.IntroFragment;
import tv.gatsby.app.ui.auth.started.GetStartedFragment;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J8: sign up with Facebook, from the point Facebook's login screen answers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FacebookSignInTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
        // The SDK's background work (app settings, gatekeepers, the profile) and its event uploads
        // ask Facebook's servers, which this host does not reach: they are kept from running.
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.Companion.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // A device creates the manifest's init provider at start-up; Robolectric does not
        Robolectric.setupContentProvider(FacebookInitProvider.class, "tv.gatsby.app.FacebookInitProvider");
    }

    @Test
    public void facebookSignUpCreatesTheUserAndOpensTheSetup() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.loginButton);
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signInWithFacebookButton);

        // Facebook's login screen opens and answers with a token of the Facebook user fb-7
        Host.await(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).getNextStartedActivity(); // the same launch, as a started activity
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        LoginClient.Request request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("fb-7", request.getApplicationId(), "fb-7", request.getPermissions(),
            Collections.emptyList(), Collections.emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
            new Date(System.currentTimeMillis() + 3_600_000), new Date(), new Date(System.currentTimeMillis() + 3_600_000));
        shadowOf(auth).receiveResult(login.intent, Activity.RESULT_OK,
            new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token)));

        assertEquals(ProfileSetupActivity.class.getName(), Ui.started(auth).getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = Ui.doc("users", uid);
        assertEquals("facebook.com", user.get("provider"));
    }
}
