/*
 * Drives sign-up onboarding from a cold splash start to the stored account. The path runs through
 * the intro's register button, the services screen, the recently-watched screen, get-started and
 * the sign-up form. Each screen is reached through Ui.screen, which waits until the auth nav host
 * shows that fragment type, so the steps must follow the order the flow navigates. Both picking
 * screens are first tried with nothing picked, to check they refuse to continue, and then given
 * exactly one pick. The closing assertions read the new user document and its watchlists
 * subcollection to prove both picks were kept.
 */
package tv.gatsby.app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.intro.IntroFragment;
import tv.gatsby.app.ui.auth.signUp.SignUpFragment;
import tv.gatsby.app.ui.auth.started.GetStartedFragment;
import tv.gatsby.app.ui.profileSetup.ProfileSetupActivity;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.ProfileRecentlyWatchedFragment;
import tv.gatsby.app.ui.profileSetup.services.ProfileServicesFragment;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J5 and J6: before sign-up, pick services and titles already watched; sign-up keeps them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingPicksTest {
    @Before
    public void setUp() throws Exception {
        // Called before each test, ahead of any activity or Firebase access in the test body.
        Host.install();
    }

    /** The list's row whose view with the id shows the text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        // Only rows currently attached as children are searched, so a row that is scrolled away or
        // not yet bound is missed and null comes back; callers wrap it in Host.await for that
        // reason.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null && text.contentEquals(v.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void picksBeforeSignUpLandInTheNewProfileAndWatchlist() throws Exception {
        // Ui.next waits for the splash to start another activity and builds that one, which here
        // is the activity hosting the auth nav graph.
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.registerButton);

        // J5: no service picked is refused; then the first service (by display priority) is picked
        ProfileServicesFragment services = Ui.screen(auth, R.id.navAuthHostFragment, ProfileServicesFragment.class);
        RecyclerView serviceList = services.requireView().findViewById(R.id.servicesRecyclerView);
        // Continue must not be tapped before the adapter has bound a row that carries the
        // selection mark, or the refusal would be checked against an empty list.
        Host.await(() -> serviceList.getChildCount() > 0 && serviceList.getChildAt(0).findViewById(R.id.selectedImageView) != null);
        Ui.tap(services, R.id.continueButton);
        Host.await(() -> Ui.shows(auth, "Choose at least one service"));
        Host.await(() -> !Ui.shows(auth, "Choose at least one service")); // the next message waits for this one
        // Clicks the first attached row directly; the final assertion expects that row's provider
        // to be the single favorite stored.
        serviceList.getChildAt(0).performClick();
        // the picked service shows its mark over the logo, the one beside it none
        ImageView mark = serviceList.getChildAt(0).findViewById(R.id.selectedImageView);
        // isShown alone would pass for a zero-size or empty image, so a laid-out height and a
        // drawable are required too.
        Host.await(() -> mark.isShown() && mark.getHeight() > 0 && mark.getDrawable() != null);
        // Assumes a second row is attached; getChildAt returns null otherwise and the test fails
        // here.
        assertFalse(serviceList.getChildAt(1).findViewById(R.id.selectedImageView).isShown());
        Ui.tap(services, R.id.continueButton);

        // J6: no title picked is refused; then a searched title is picked
        ProfileRecentlyWatchedFragment watched = Ui.screen(auth, R.id.navAuthHostFragment, ProfileRecentlyWatchedFragment.class);
        Ui.tap(watched, R.id.continueButton);
        Host.await(() -> Ui.shows(auth, "Choose at least 1 show or 1 movie"));
        ((SearchView) watched.requireView().findViewById(R.id.searchView)).setQuery("harbor", false);
        RecyclerView results = watched.requireView().findViewById(R.id.searchResultRecyclerView);
        // Requiring exactly one result keeps the test from clicking while an earlier, broader
        // result set is still shown.
        Host.await(() -> row(results, R.id.titleTextView, "Harbor Lights") != null && results.getChildCount() == 1);
        row(results, R.id.titleTextView, "Harbor Lights").performClick();
        RecyclerView picked = watched.requireView().findViewById(R.id.recentWatchedRecyclerView);
        // The picked list gaining its one row proves the click was accepted before Continue is
        // tapped.
        Host.await(() -> picked.getChildCount() == 1);
        Ui.tap(watched, R.id.continueButton);

        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signUpButton);
        SignUpFragment signUp = Ui.screen(auth, R.id.navAuthHostFragment, SignUpFragment.class);
        Ui.type(signUp, R.id.displayNameEditText, "Ivy Lane");
        Ui.type(signUp, R.id.userNameEditText, "ivylane");
        Ui.type(signUp, R.id.emailEditText, "ivy@example.com");
        Ui.type(signUp, R.id.passwordEditText, "secret1");
        Ui.type(signUp, R.id.confirmPasswordEditText, "secret1");
        Ui.tap(signUp, R.id.signUpButton);

        // Ui.next waits for the auth activity to start the next one; profile setup follows a fresh
        // sign-up.
        assertTrue(Ui.next(auth) instanceof ProfileSetupActivity);
        // getCurrentUser must be non-null here, meaning the sign-up left the new user signed in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = Ui.doc("users", uid);
        // favoriteProviders maps a region key to a list of provider maps; "us" must hold exactly
        // the one service picked.
        List<?> favorites = (List<?>) ((Map<?, ?>) user.get("favoriteProviders")).get("us");
        assertEquals(1, favorites.size());
        assertEquals("netflix", ((Map<?, ?>) favorites.get(0)).get("uid"));
        assertEquals(List.of("drama"), user.get("interestGenres"));
        // The watched pick is stored as a document in the user's watchlists subcollection, keyed
        // to the title by mediumId.
        List<DocumentSnapshot> watchlist = FirebaseFirestore.getInstance().collection("users").document(uid)
            .collection("watchlists").get().getResult().getDocuments();
        assertEquals(1, watchlist.size());
        assertEquals("m-harbor-lights", watchlist.get(0).getData().get("mediumId"));
    }
}
