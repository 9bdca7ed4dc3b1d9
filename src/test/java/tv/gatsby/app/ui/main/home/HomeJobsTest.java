/*
 * Drives the home screen end to end under Robolectric. Each test seeds a signed-in user in
 * Firestore with a two-title watchlist, lets the splash hand over to the main activity, and taps
 * through to a title's detail screen. launchSignedIn stores the new user's id in the static uid,
 * which entries and HomeMoreJobsTest read afterwards, so it must run first in each test. The
 * static helpers shown, find and texts walk the fragment and view trees, so tests can wait for
 * screens and rows by what a user would see. openFromWatchlist combines them to reach a detail
 * screen.
 */
package tv.gatsby.app.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
import tv.gatsby.app.ui.main.home.medium.MediumDetailFragment;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any Firebase call that launchSignedIn makes.
        Host.install();
    }

    /** The uid of the user launchSignedIn signed in. */
    public static String uid;

    /** Signs a user in whose profile is complete, with the seed's watchlist, then launches the app. */
    public static MainActivity launchSignedIn() throws Exception {

        // getResult is read straight after the call, so the returned task must already be complete
        // by then. The new user's id is kept in the static field so entries and the other test
        // class can build their paths from it.
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("dana@example.com", "secret1").getResult().getUser().getUid();
        // The profile the app reads on launch. Locale us is the region that the alert test later
        // expects to be stored, and the region test changes it.
        Map<String, Object> user = new HashMap<>();
        user.put("email", "dana@example.com");
        user.put("username", "dana");
        user.put("displayName", "Dana");
        user.put("locale", "us");
        user.put("profileStep", 7);
        user.put("interestGenres", java.util.List.of("drama"));
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(uid).set(user);
        // Two watchlist entries that name the two media the tests open by title. The createdAt of
        // w1 is larger than that of w2.
        db.collection("users").document(uid).collection("watchlists").document("w1")
            .set(Map.of("mediumId", "m-quiet-orbit", "createdAt", 1717100000000L));
        db.collection("users").document(uid).collection("watchlists").document("w2")
            .set(Map.of("mediumId", "s-night-market", "createdAt", 1717000000000L));
        // Stores the new uid as a small JSON object under this preference key, so the app starts
        // with this user already known.
        tv.gatsby.app.App.instance.appComponent.provideSimplePreferences()
            .putValue("user_info_10", "{\"uid\":\"" + uid + "\"}");
        // setup takes the splash through create, start and resume. The splash then starts the next
        // activity itself, and Robolectric records that start.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The lambda saves the intent into a one-element array because a lambda can only assign
        // through an effectively final reference. The same intent then builds MainActivity, so its
        // extras reach the launched activity.
        Host.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // Fails if a signed-in user with a complete profile is sent anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /**
     * Descends from the activity's fragment manager. At each level it takes the last visible
     * fragment in getFragments order and moves into that fragment's child manager. It returns the
     * deepest fragment found, or null when nothing is visible. For example, a detail fragment
     * visible inside a host's child manager is returned instead of the host.
     */
    public static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        FragmentManager manager = activity.getSupportFragmentManager();
        while (manager != null) {
            Fragment next = null;
            for (Fragment f : manager.getFragments()) if (f.isVisible()) next = f;
            if (next == null) break;
            shown = next;
            manager = next.getChildFragmentManager();
        }
        return shown;
    }

    /** The first view in the tree with this id whose subtree shows the text. */
    public static android.view.View find(android.view.View root, int id, String text) {
        // Depth-first and pre-order, so a parent with the id is returned before any child that has
        // the same id. An empty text matches any view with the id, because every string contains
        // the empty string.
        if (root.getId() == id && texts(root).contains(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a title from the home watchlist strip, as a user swipes along it and taps the card. */
    public static MediumDetailFragment openFromWatchlist(MainActivity main, String title) throws Exception {
        android.view.View root = main.getWindow().getDecorView();
        Host.await(() -> texts(root).contains("My watch list"));
        androidx.recyclerview.widget.RecyclerView strip =
            (androidx.recyclerview.widget.RecyclerView) find(find(root, R.id.homeRecyclerView, "My watch list"), R.id.recyclerView, "");
        // Cards off screen are not bound, so each pass scrolls one adapter position further (1, 2,
        // …) until a card with the title exists in the tree.
        for (int i = 1; find(strip, R.id.titleTextView, title) == null; i++) {
            strip.scrollToPosition(i);
            Host.await(() -> true);
        }
        // The tap goes to the card's container, reached through the title's parent, rather than to
        // the title text.
        Host.tap(((android.view.View) find(strip, R.id.titleTextView, title).getParent()).findViewById(R.id.containerLayout));
        Host.await(() -> shown(main) instanceof MediumDetailFragment);
        return (MediumDetailFragment) shown(main);
    }

    @Test
    public void browseHome() throws Exception {
        MainActivity main = launchSignedIn();
        Host.await(() -> shown(main) instanceof HomeFragment);
        MediumDetailFragment detail = openFromWatchlist(main, "Quiet Orbit");
        // The detail fragment being shown is not enough here: its own view must also show the
        // title.
        Host.await(() -> texts(detail.requireView()).contains("Quiet Orbit"));
    }

    /** The texts the user sees in a view tree, in order. */
    public static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view adds nothing, and neither do its children. Each TextView's
        // text is followed by a bar, so a tree showing A and then B yields "A|B|". Callers check
        // with contains, so a title that sits inside a longer text also matches.
        if (view.getVisibility() != android.view.View.VISIBLE) return "";
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** The user's entries in one of their lists (watchlists, watches) that name this medium. */
    public static int entries(String list, String mediumId) {
        // Counts matching documents under the uid that launchSignedIn set, so it only works after
        // that call. The query's task must be complete when getResult reads it.
        return FirebaseFirestore.getInstance().collection("users").document(uid).collection(list)
            .whereEqualTo("mediumId", mediumId).get().getResult().getDocuments().size();
    }

    @Test
    public void watchlistAndWatchedToggles() throws Exception {
        MainActivity main = launchSignedIn();
        MediumDetailFragment detail = openFromWatchlist(main, "Quiet Orbit");
        android.view.View view = detail.requireView();
        Host.await(() -> view.findViewById(R.id.watchListLayout) != null);
        // Each action is a row a user sees, with its word
        for (int id : new int[] {R.id.recommendLayout, R.id.watchListLayout, R.id.trailerLayout, R.id.watchedLayout}) {
            // A height above zero means the row was laid out and takes space, and a non-empty text
            // means its word is visible.
            assertTrue(view.findViewById(id).getHeight() > 0 && !texts(view.findViewById(id)).isEmpty());
        }
        // On the list already: a tap takes it off, a second tap puts it back once
        view.findViewById(R.id.watchListLayout).performClick();
        // Waits on the state stored in Firestore, not on the UI, so the step passes only once the
        // app's write lands.
        Host.await(() -> entries("watchlists", "m-quiet-orbit") == 0);
        view.findViewById(R.id.watchListLayout).performClick();
        Host.await(() -> entries("watchlists", "m-quiet-orbit") == 1);
        // Not watched yet: a tap marks it watched, a second one unmarks it
        view.findViewById(R.id.watchedLayout).performClick();
        Host.await(() -> entries("watches", "m-quiet-orbit") == 1);
        view.findViewById(R.id.watchedLayout).performClick();
        Host.await(() -> entries("watches", "m-quiet-orbit") == 0);
    }

    @Test
    public void tickEpisodesOfAShow() throws Exception {
        MainActivity main = launchSignedIn();
        MediumDetailFragment detail = openFromWatchlist(main, "Night Market");
        androidx.recyclerview.widget.RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // Scroll down to where to watch and tap the service, which for a show opens its episodes
        for (int i = 0; find(list, R.id.serviceImageView, "") == null; i++) {
            list.scrollToPosition(i);
            Host.await(() -> true);
        }
        find(list, R.id.serviceImageView, "").performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.home.episode.EpisodesDialogFragment);
        android.view.View sheet = shown(main).requireView();
        Host.await(() -> texts(sheet).contains("The Dumpling Stand"));
        ((android.view.View) find(sheet, R.id.episodeTitleTextView, "The Dumpling Stand").getParent())
            .findViewById(R.id.watchedButton).performClick();
        // The sheet is closed after the tick. The check below then polls until the show's
        // watchedEpisodes document holds the episode.
        sheet.findViewById(R.id.closeButton).performClick();
        Host.await(() -> {
            com.google.firebase.firestore.DocumentSnapshot doc = FirebaseFirestore.getInstance().collection("users").document(uid)
                .collection("watchedEpisodes").document("s-night-market").get().getResult();
            // exists is checked first because getData gives no map for a missing document. The
            // equality needs the stored list to be exactly ["e1"], so an extra or repeated id
            // fails it.
            return doc.exists() && java.util.List.of("e1").equals(doc.getData().get("episodes"));
        });
    }
}
