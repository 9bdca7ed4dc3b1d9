/*
 * Signs in with Google by answering the account picker's result by hand. The account is built
 * around an unsigned, JWT-shaped id token made from the given claims. One test follows a new
 * account through names, avatar and the three tutorial steps into MainActivity, checking the
 * stored profileStep at each step. The other first creates an account, signs it out and seeds its
 * users document, then cancels the picker once, and finally signs in and goes straight to Main.
 * Both depend on the Firebase current user and on the users document keyed by its uid.
 */
package tv.gatsby.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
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
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity;
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarFragment;
import tv.gatsby.app.ui.profileSetup.tutorial.TutorialFragment;
import tv.gatsby.app.ui.profileSetup.userName.UserNameDisplayNameFragment;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J7 and J12-J14: sign up with Google, then the profile setup steps into MainActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoogleSignUpSetupTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /**
     * Joins three dot-separated parts: the base64url header {"alg":"none"} (eyJhbGciOiJub25lIn0),
     * the base64url claims, and the literal "sig", all without padding.
     */
    private static String idToken(String claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    /** Taps Google on the get-started screen; the Google account picker answers with the status (and the account). */
    private static void signInWithGoogle(Activity auth, String claims, Status status) throws Exception {
        // Taps through the intro screen first, so this is meant for the start of the auth flow.
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.loginButton);
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signInWithGoogleButton);
        Host.await(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).getNextStartedActivity(); // the same launch, as a started activity
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1\",\"tokenId\":\"" + idToken(claims)
            + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-1\",\"grantedScopes\":[]}");
        // The status extra is always present, but the account is added only on success, so a
        // cancelled answer carries no account.
        Intent result = new Intent().putExtra("googleSignInStatus", status);
        if (status.isSuccess()) result.putExtra("googleSignInAccount", account);
        // RESULT_OK is sent even for a cancel, so the outcome rests on the status extra alone.
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void googleSignUpThenNamesPhotoAndTutorialIntoMain() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The picture claim is what photo.url must equal once the setup ends.
        signInWithGoogle(auth, "{\"sub\":\"g-1\",\"email\":\"gina@example.com\",\"name\":\"Gina Holt\",\"picture\":\"https://images.example/gina.jpg\"}", Status.RESULT_SUCCESS);

        // a Google account has no username: the setup starts at the names
        Activity setup = Ui.next(auth);
        assertTrue(setup instanceof ProfileSetupActivity);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The users document records the provider as "google.com".
        assertEquals("google.com", Ui.doc("users", uid).get("provider"));
        UserNameDisplayNameFragment names = Ui.screen(setup, R.id.navProfileSetupHostFragment, UserNameDisplayNameFragment.class);
        // The display name field is prefilled from the claims' name, "Gina Holt", and only the
        // username is typed.
        assertEquals("Gina Holt", ((android.widget.TextView) names.requireView().findViewById(R.id.displayNameEditText)).getText().toString());
        Ui.type(names, R.id.userNameEditText, "gina");
        Ui.tap(names, R.id.nextButton);

        // the Google photo is kept: continue without picking another
        ProfileAvatarFragment avatar = Ui.screen(setup, R.id.navProfileSetupHostFragment, ProfileAvatarFragment.class);
        assertEquals("gina", Ui.doc("users", uid).get("username"));
        // Continue must turn on without a new photo, since the Google picture is kept.
        Host.await(() -> avatar.requireView().findViewById(R.id.continueButton).isEnabled());
        Ui.tap(avatar, R.id.continueButton);

        // Each of steps 4, 5 and 6 requires the stored profileStep and the TutorialFragment's
        // profileStep argument to equal the step, with the progress bar hidden, before next is
        // tapped. Next on step 6 leads to profileStep 7 and MainActivity.
        for (int step = 4; step <= 6; step++) {
            // A final copy of step, because the lambdas cannot capture the changing loop variable.
            int expected = step;
            Host.await(() -> ((Number) Ui.doc("users", uid).get("profileStep")).intValue() == expected);
            TutorialFragment tutorial = Ui.screen(setup, R.id.navProfileSetupHostFragment, TutorialFragment.class);
            Host.await(() -> tutorial.getArguments() != null && tutorial.getArguments().getInt("profileStep") == expected);
            assertFalse(tutorial.requireView().findViewById(R.id.progressBar).isShown());
            Ui.tap(tutorial, R.id.nextButton);
        }
        assertEquals(MainActivity.class.getName(), Ui.started(setup).getComponent().getClassName());
        Map<String, Object> user = Ui.doc("users", uid);
        assertEquals(7, ((Number) user.get("profileStep")).intValue());
        assertEquals("https://images.example/gina.jpg", ((Map<?, ?>) user.get("photo")).get("url"));
    }

    @Test
    public void googleCancelStaysQuietAndAReturningUserGoesToMain() throws Exception {
        String claims = "{\"sub\":\"g-2\",\"email\":\"hal@example.com\",\"name\":\"Hal Ode\"}";
        FirebaseAuth firebase = FirebaseAuth.getInstance();
        // Signing in with the same token creates the Firebase user and gives its uid. signOut then
        // leaves the app starting signed out.
        String uid = firebase.signInWithCredential(com.google.firebase.auth.GoogleAuthProvider.getCredential(idToken(claims), null))
            .getResult().getUser().getUid();
        firebase.signOut();
        java.util.Map<String, Object> user = new java.util.HashMap<>();
        user.put("username", "hal");
        user.put("displayName", "Hal Ode");
        // profileStep 7 marks the setup as finished, which is what sends this returning user to
        // Main.
        user.put("profileStep", 7);
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("users").document(uid).set(user);

        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // After a cancel there is no current user and no activity started, and the Google button
        // turns back on.
        signInWithGoogle(auth, claims, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        GetStartedFragment started = Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class);
        Host.await(() -> started.requireView().findViewById(R.id.signInWithGoogleButton).isEnabled());
        assertNull(firebase.getCurrentUser());
        assertNull(shadowOf(auth).peekNextStartedActivity());

        // The second attempt answers the picker here rather than through signInWithGoogle, because
        // the auth screen is already on GetStarted and that helper taps the intro first.
        Ui.tap(started, R.id.signInWithGoogleButton);
        Host.await(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).getNextStartedActivity(); // the same launch, as a started activity
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-2\",\"tokenId\":\"" + idToken(claims)
            + "\",\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"g-2\",\"grantedScopes\":[]}");
        shadowOf(auth).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account));
        assertEquals(MainActivity.class.getName(), Ui.started(auth).getComponent().getClassName());
        assertEquals(uid, firebase.getCurrentUser().getUid());
        // The seeded document has no status field, so "online" must be written by the sign-in.
        assertEquals("online", Ui.doc("users", uid).get("status"));
    }
}
