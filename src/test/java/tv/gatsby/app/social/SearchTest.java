/*
 * Drives the search tab: title search with genre filter chips, user search on the second tab, and
 * the suggested-people list. setUp signs in and opens the tab. chip scrolls the filter list until
 * the chip is bound, and usersPage switches to the users tab.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import android.Manifest;
import android.view.View;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {
    private MainActivity main;
    private String me;

    @Before
    public void setUp() throws Exception {
        Host.install();
        me = SignedIn.user("dana");
        main = SignedIn.main();
        main.findViewById(R.id.nav_search).performClick();
        Host.await(() -> main.findViewById(R.id.mediaRecyclerView) != null);
    }

    @Test
    public void searchTitles() throws Exception {
        SearchView search = main.findViewById(R.id.searchView);
        View list = main.findViewById(R.id.mediaRecyclerView);
        // With Comedy selected only comedy titles show; adding the query harbor then matches none,
        // so the empty text appears.
        chip("Comedy").performClick();
        Host.await(() -> SignedIn.text(list, "Laugh Track") != null && SignedIn.text(list, "Harbor Lights") == null);
        search.setQuery("harbor", true);
        Host.await(() -> main.findViewById(R.id.emptyDataTextView).isShown());

        // A second tap on Comedy clears that filter, leaving the query alone to match the harbor
        // title and exclude the others.
        chip("Comedy").performClick();
        Host.await(() -> SignedIn.text(list, "Harbor Lights") != null);
        assertNull(SignedIn.text(list, "Quiet Orbit"));
        SignedIn.row(list, "Harbor Lights").performClick();
        Host.await(() -> main.findViewById(R.id.detailRecyclerView) != null);
    }

    /** The filter chip with the title, scrolled into view. */
    private View chip(String title) throws Exception {
        RecyclerView filters = main.findViewById(R.id.filterRecyclerView);
        // An array holds the scroll position so the lambda can advance it; local variables
        // captured by a Java lambda must be effectively final.
        int[] next = {0};
        Host.await(() -> {
            if (SignedIn.row(filters, title) != null) return true;
            // Positions cycle modulo the item count, kept at least 1 so an empty adapter does not
            // cause a division by zero. With 5 chips the scrolls go to 0, 1, 2, 3, 4, 0 until the
            // chip is bound.
            filters.scrollToPosition(next[0]++ % Math.max(1, filters.getAdapter().getItemCount()));
            return false;
        });
        return SignedIn.row(filters, title);
    }

    @Test
    public void searchUsers() throws Exception {
        usersPage();
        View list = main.findViewById(R.id.userRecyclerView);
        // The search box is not inside the list; it is found two parents up from it.
        SearchView search = ((View) list.getParent().getParent()).findViewById(R.id.searchView);
        search.setQuery("bruno", true);
        Host.await(() -> SignedIn.text(list, "Bruno Silva") != null);
        assertNull(SignedIn.text(list, "Chen Wei"));
    }

    @Test
    public void peopleYouMayKnow() throws Exception {
        Host.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // With the location permissions granted, a relationships document under the signed-in user
        // marks the other user with a suggestion value, and that user must then appear in the
        // people list.
        FirebaseFirestore.getInstance().collection("users").document(me).collection("relationships")
            .document("user-chen").set(Map.of("suggestion", 7));
        usersPage();
        View people = main.findViewById(R.id.peopleRecyclerView);
        Host.await(() -> SignedIn.text(people, "Chen Wei") != null);
        // Tapping the row's container must open that user's profile.
        Host.tap(SignedIn.row(people, "Chen Wei").findViewById(R.id.containerLayout));
        Host.await(() -> tv.gatsby.app.ui.main.home.HomeJobsTest.shown(main) instanceof tv.gatsby.app.ui.main.profile.OtherProfileFragment);
    }

    private void usersPage() throws Exception {
        TabLayout tabs = main.findViewById(R.id.searchTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Host.await(() -> main.findViewById(R.id.userRecyclerView) != null && main.findViewById(R.id.userRecyclerView).isShown());
    }
}
