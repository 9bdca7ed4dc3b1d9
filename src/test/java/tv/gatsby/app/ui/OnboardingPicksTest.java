package tv.gatsby.app.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Resources;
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

/** Issue 8, J5 and J6: before signing up, pick streaming services and titles already watched; sign-up keeps the services. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnboardingPicksTest {
    @Before
    public void setUp() throws Exception {
        Ui.forgetSegmentClient();
        Host.install();
    }

    private static RecyclerView.ViewHolder holder(androidx.fragment.app.Fragment f, int listId, int position) throws Exception {
        RecyclerView list = f.requireView().findViewById(listId);
        Host.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void picksBeforeSignUpLandInTheNewUser() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Resources res = auth.getResources();
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.registerButton);

        // services: none chosen is refused; the first (Netflix, first by display priority) is chosen
        ProfileServicesFragment services = Ui.screen(auth, R.id.navAuthHostFragment, ProfileServicesFragment.class);
        Ui.tap(services, R.id.continueButton);
        Host.await(() -> Ui.shows(auth, "Choose at least one service"));
        RecyclerView providers = services.requireView().findViewById(R.id.servicesRecyclerView);
        Host.await(() -> providers.getAdapter().getItemCount() == 4);
        holder(services, R.id.servicesRecyclerView, 0).itemView.performClick();
        Ui.tap(services, R.id.continueButton);

        // titles: none chosen is refused; search, pick the one found
        ProfileRecentlyWatchedFragment watched = Ui.screen(auth, R.id.navAuthHostFragment, ProfileRecentlyWatchedFragment.class);
        Ui.tap(watched, R.id.continueButton);
        Host.await(() -> Ui.shows(auth, res.getString(R.string.choose_at_least_minimum_show_or_movie,
            res.getQuantityString(R.plurals.show, 1, 1), res.getQuantityString(R.plurals.movie, 1, 1))));
        ((SearchView) watched.requireView().findViewById(R.id.searchView)).setQuery("harbor", false);
        RecyclerView found = watched.requireView().findViewById(R.id.searchResultRecyclerView);
        Host.await(() -> ((androidx.paging.PagedListAdapter<?, ?>) found.getAdapter()).getCurrentList() != null
            && ((androidx.paging.PagedListAdapter<?, ?>) found.getAdapter()).getCurrentList().size() == 1);
        holder(watched, R.id.searchResultRecyclerView, 0).itemView.performClick();
        RecyclerView picked = watched.requireView().findViewById(R.id.recentWatchedRecyclerView);
        Host.await(() -> picked.getAdapter().getItemCount() == 1);
        Ui.tap(watched, R.id.continueButton);

        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signUpButton);
        SignUpFragment signUp = Ui.screen(auth, R.id.navAuthHostFragment, SignUpFragment.class);
        Ui.type(signUp, R.id.displayNameEditText, "Fay Lin");
        Ui.type(signUp, R.id.userNameEditText, "faylin");
        Ui.type(signUp, R.id.emailEditText, "fay@example.com");
        Ui.type(signUp, R.id.passwordEditText, "secret1");
        Ui.type(signUp, R.id.confirmPasswordEditText, "secret2");
        Ui.tap(signUp, R.id.signUpButton);
        Host.await(() -> Ui.shows(auth, "Password not match"));
        Ui.type(signUp, R.id.confirmPasswordEditText, "secret1");
        Ui.tap(signUp, R.id.signUpButton);

        assertTrue(Ui.next(auth) instanceof ProfileSetupActivity);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = Ui.doc("users", uid);
        assertEquals("netflix", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) user.get("favoriteProviders")).get("us")).get(0)).get("uid"));
    }
}
