/*
 * Runs one start-up path from a cold splash to profile setup and back through the splash. The
 * splash hands off to auth; the intro's login button and get-started's sign-up button lead to the
 * form. A completed sign-up must open profile setup at the avatar screen, and the stored user
 * document must hold the entered names and step 3. A second splash is then built while that user
 * is still signed in and must route straight to the same setup screen, so the second half depends
 * on the state the first leaves behind.
 */
package tv.gatsby.app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import com.google.firebase.auth.FirebaseAuth;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.AuthActivity;
import tv.gatsby.app.ui.auth.intro.IntroFragment;
import tv.gatsby.app.ui.auth.signUp.SignUpFragment;
import tv.gatsby.app.ui.auth.started.GetStartedFragment;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity;
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarFragment;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J1, J2, J4, J10: start-up, the splash's route, and sign-up with email from the intro. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpAndRouteTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    @Test
    public void signUpFromTheIntroThenTheSplashRoutesTheStoredUserOn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity auth = Ui.next(splash);
        assertTrue(auth instanceof AuthActivity);
        // The splash finishes itself after starting auth, so it is not left underneath.
        assertTrue(splash.isFinishing());

        IntroFragment intro = Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class);
        // Here the intro's login button leads to get-started, which also offers sign-up, unlike
        // the register path that opens the picking screens first.
        Ui.tap(intro, R.id.loginButton);
        GetStartedFragment started = Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class);
        Ui.tap(started, R.id.signUpButton);
        SignUpFragment signUp = Ui.screen(auth, R.id.navAuthHostFragment, SignUpFragment.class);
        Ui.type(signUp, R.id.displayNameEditText, "Dana Reyes");
        Ui.type(signUp, R.id.userNameEditText, "dana");
        Ui.type(signUp, R.id.emailEditText, "dana@example.com");
        Ui.type(signUp, R.id.passwordEditText, "secret1");
        Ui.type(signUp, R.id.confirmPasswordEditText, "secret1");
        Ui.tap(signUp, R.id.signUpButton);

        Activity setup = Ui.next(auth);
        assertTrue(setup instanceof ProfileSetupActivity);
        // Ui.screen fails the test unless the setup nav host comes to show the avatar screen.
        Ui.screen(setup, R.id.navProfileSetupHostFragment, ProfileAvatarFragment.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = Ui.doc("users", uid);
        assertEquals("dana", user.get("username"));
        assertEquals("Dana Reyes", user.get("displayName"));
        // Read through Number so the check holds whether the stored step comes back as a Long or
        // another numeric type.
        assertEquals(3L, ((Number) user.get("profileStep")).longValue());

        // the next start finds the signed-in, stored user and routes to its step
        Activity again = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(again instanceof ProfileSetupActivity);
        Ui.screen(again, R.id.navProfileSetupHostFragment, ProfileAvatarFragment.class);
    }
}
