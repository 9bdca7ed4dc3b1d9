/*
 * Checks email sign-in, its input checks, and the forgotten-password flow against one registered
 * account. setUp creates the account, signs out and writes a complete user document before each
 * test. openSignIn holds the navigation order shared by all three tests: intro login, then
 * get-started email sign-in, then the sign-in screen. Outcomes are read from the started intent,
 * the user document, the current Firebase user, messages found in the window, and the reset mails
 * the auth instance records.
 */
package tv.gatsby.app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.forgetPassword.ForgetPasswordFragment;
import tv.gatsby.app.ui.auth.intro.IntroFragment;
import tv.gatsby.app.ui.auth.signIn.SignInFragment;
import tv.gatsby.app.ui.auth.started.GetStartedFragment;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J9 and J11: sign in with email and password, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
    /**
     * Uid of the account created in setUp, used to read its document in the users collection.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        Host.install();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        uid = auth.createUserWithEmailAndPassword("erin@example.com", "secret1").getResult().getUser().getUid();
        // Signed out again so each test has to sign in through the UI instead of being routed past
        // the auth screens.
        auth.signOut();
        Map<String, Object> user = new HashMap<>();
        user.put("email", "erin@example.com");
        user.put("username", "erin");
        user.put("displayName", "Erin Park");
        // A fresh sign-up stores step 3 and is routed to profile setup; with this value the
        // success test expects MainActivity instead.
        user.put("profileStep", 7);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
    }

    private SignInFragment openSignIn(Activity auth) throws Exception {
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.loginButton);
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signInWithEmailButton);
        return Ui.screen(auth, R.id.navAuthHostFragment, SignInFragment.class);
    }

    @Test
    public void signInWithEmailGoesToMain() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignInFragment signIn = openSignIn(auth);
        Ui.type(signIn, R.id.emailEditText, "erin@example.com");
        Ui.type(signIn, R.id.passwordEditText, "secret1");
        Ui.tap(signIn, R.id.signInButton);

        // Ui.started only checks the intent's target class, so MainActivity is never created in
        // this test.
        assertEquals(MainActivity.class.getName(), Ui.started(auth).getComponent().getClassName());
        Map<String, Object> user = Ui.doc("users", uid);
        // A successful sign-in is expected to write status and platform onto the user document.
        assertEquals("online", user.get("status"));
        assertEquals("android", user.get("platform"));
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void signInRejectsABadEmailAndAWrongPassword() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        SignInFragment signIn = openSignIn(auth);
        Ui.type(signIn, R.id.emailEditText, "erin@");
        Ui.type(signIn, R.id.passwordEditText, "secret1");
        // With a malformed address the button stays disabled, so the bad email never reaches
        // Firebase; the error is read from the input layout, not the edit text.
        assertFalse(signIn.requireView().findViewById(R.id.signInButton).isEnabled());
        assertEquals("Enter a valid email address", String.valueOf(((TextInputLayout) signIn.requireView().findViewById(R.id.emailTextInputLayout)).getError()));

        Ui.type(signIn, R.id.emailEditText, "erin@example.com");
        Ui.type(signIn, R.id.passwordEditText, "secret2");
        // Once the address is valid the layout's error is cleared to null, not to an empty string.
        assertNull(((TextInputLayout) signIn.requireView().findViewById(R.id.emailTextInputLayout)).getError()); // a valid field shows no error
        Ui.tap(signIn, R.id.signInButton);
        // A wrong password passes local checks and is refused only by Firebase, whose message is
        // shown in the window.
        Host.await(() -> Ui.shows(auth, "The password is invalid."));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No user signed in and no activity started means the failed attempt left the user on the
        // sign-in screen.
        assertNull(org.robolectric.Shadows.shadowOf(auth).peekNextStartedActivity());
    }

    @Test
    public void forgottenPasswordSendsTheResetMail() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Ui.tap(openSignIn(auth), R.id.forgetPasswordButton);
        ForgetPasswordFragment forget = Ui.screen(auth, R.id.navAuthHostFragment, ForgetPasswordFragment.class);

        Ui.type(forget, R.id.emailEditText, "nobody@example.com");
        Ui.tap(forget, R.id.sendEmailButton);
        // An unknown address is refused with Firebase's no-user message.
        Host.await(() -> Ui.shows(auth, "There is no user record corresponding to this email."));
        Host.await(() -> !Ui.shows(auth, "There is no user record corresponding to this email.")); // the next message waits for this one

        Ui.type(forget, R.id.emailEditText, "erin@example.com");
        Ui.tap(forget, R.id.sendEmailButton);
        // A successful send navigates back to the sign-in screen, where the confirmation message
        // is looked for.
        Ui.screen(auth, R.id.navAuthHostFragment, SignInFragment.class);
        assertTrue(Ui.shows(auth, "We sent you an email to reset your password."));
        // The recorded list holds only the registered address, so the earlier unknown address
        // produced no mail.
        assertEquals(java.util.List.of("erin@example.com"), FirebaseAuth.getInstance().getSentPasswordResetEmails());
    }
}
