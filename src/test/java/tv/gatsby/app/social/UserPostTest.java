/*
 * Opens a user's post list from the post grid of a profile, with the signed-in "dana" and one
 * seeded post by user-bruno. Each test first lands on a profile, either through profileFromSearch,
 * a feed avatar or the Profile tab. openPost then holds until profileRecyclerView shows, collects
 * its rows that hold a postImageView, scrolls until enough exist, taps one and returns the
 * postRecyclerView it opens. The tests then check that list's contents and size, and follow taps
 * to the author's profile, a title's detail screen, or a deletion.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;

/** A user's posts (J50), opened from the posts on a profile reached from search, the feed or the Profile tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserPostTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private MainActivity main;
    private String me;

    @Before
    public void setUp() throws Exception {
        Host.install();
        me = SignedIn.user("dana");
        // Dana is in this post's _likedUserIds, the same audience rule privateProfileToFriend
        // relies on.
        db.collection("posts").document("older").set(SignedIn.post("user-bruno", "Bruno at the cinema", 1717000000000L, me));
        main = SignedIn.main();
    }

    @Test
    public void fromSearchedProfile() throws Exception {
        profileFromSearch("bruno", "Bruno Silva");
        // Index 1 is the second post cell on Bruno's profile.
        RecyclerView pager = openPost(1);
        Host.await(() -> SignedIn.text(pager, "Bruno at the cinema") != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        // The post list's toolbar title is the author's display name, and tapping the toolbar must
        // lead back to a shown profileRecyclerView.
        assertEquals("Bruno Silva", main.getToolbar().getTitle().toString());
        main.getToolbar().performClick();
        Host.await(() -> main.findViewById(R.id.profileRecyclerView) != null && main.findViewById(R.id.profileRecyclerView).isShown());
    }

    @Test
    public void fromFeedAuthorThenTitle() throws Exception {
        main.findViewById(R.id.nav_feed).performClick();
        Host.await(() -> main.findViewById(R.id.postRecyclerView) != null
            && SignedIn.text(main.findViewById(R.id.postRecyclerView), "Bruno at the cinema") != null);
        // Tapping the avatar on Bruno's feed card opens his profile, and openPost then takes it
        // from there.
        SignedIn.row(main.findViewById(R.id.postRecyclerView), "Bruno at the cinema").findViewById(R.id.avatarView).performClick();
        RecyclerView pager = openPost(0);
        Host.await(() -> SignedIn.text(pager, "Slow, but the last act works.") != null);
        // Tapping the title text inside a post row must open the screen holding
        // detailRecyclerView.
        SignedIn.row(pager, "Slow, but the last act works.").findViewById(R.id.mediumTitleTextView).performClick();
        Host.await(() -> main.findViewById(R.id.detailRecyclerView) != null);
    }

    /** A private profile shows a friend only the posts shared with them. */
    @Test
    public void privateProfileToFriend() throws Exception {
        // c1 lists dana in _likedUserIds, while c2 has an empty audience. The accepted friends
        // document has dana as sender and Chen as receiver. The expected list therefore holds only
        // "Chen for friends", one item.
        db.collection("posts").document("c1").set(SignedIn.post("user-chen", "Chen for friends", 1717100000000L, me));
        db.collection("posts").document("c2").set(SignedIn.post("user-chen", "Chen alone", 1717200000000L));
        db.collection("friends").document("f1").set(Map.of("senderId", me, "receiverId", "user-chen",
            "status", "accepted", "createdAt", 1717000000000L));
        profileFromSearch("chen", "Chen Wei");
        RecyclerView pager = openPost(0);
        Host.await(() -> SignedIn.text(pager, "Chen for friends") != null);
        assertEquals(1, pager.getAdapter().getItemCount());
    }

    @Test
    public void ownPostDeleted() throws Exception {
        // Dana's own post, which nav_profile shows first at index 0.
        db.collection("posts").document("mine").set(SignedIn.post(me, "My first post", 1717300000000L, me));
        main.findViewById(R.id.nav_profile).performClick();
        RecyclerView pager = openPost(0);
        Host.await(() -> SignedIn.text(pager, "My first post") != null);
        SignedIn.row(pager, "My first post").findViewById(R.id.moreButton).performClick();
        // The positive button of the own-post confirm dialog deletes the document, as in
        // SocialTest.moreActions.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> SignedIn.text(pager, "My first post") == null);
        assertFalse(db.collection("posts").document("mine").get().getResult().exists());
    }

    /**
     * Opens the search tab, switches its tab strip to the second tab, where userRecyclerView
     * shows, submits the query and taps the row showing the name.
     */
    private void profileFromSearch(String query, String name) throws Exception {
        main.findViewById(R.id.nav_search).performClick();
        Host.await(() -> main.findViewById(R.id.searchTabLayout) != null);
        TabLayout tabs = main.findViewById(R.id.searchTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Host.await(() -> main.findViewById(R.id.userRecyclerView) != null && main.findViewById(R.id.userRecyclerView).isShown());
        View list = main.findViewById(R.id.userRecyclerView);
        ((SearchView) ((View) list.getParent().getParent()).findViewById(R.id.searchView)).setQuery(query, true);
        Host.await(() -> SignedIn.text(list, name) != null);
        SignedIn.row(list, name).performClick();
    }

    /** Taps the index-th post on the profile shown and answers the post list it opens. */
    private RecyclerView openPost(int index) throws Exception {
        // index is zero-based, so openPost(1) needs at least two post cells present.
        Host.await(() -> main.findViewById(R.id.profileRecyclerView) != null && main.findViewById(R.id.profileRecyclerView).isShown());
        RecyclerView profile = main.findViewById(R.id.profileRecyclerView);
        List<View> posts = new ArrayList<>();
        // The list is rebuilt on every check because scrolling recycles rows. When too few cells
        // exist, it scrolls 300 px further and checks again.
        Host.await(() -> {
            posts.clear();
            for (int i = 0; i < profile.getChildCount(); i++) {
                if (profile.getChildAt(i).findViewById(R.id.postImageView) != null) posts.add(profile.getChildAt(i));
            }
            if (posts.size() > index) return true;
            profile.scrollBy(0, 300);
            return false;
        });
        // Taps the cell chosen in the last check, which is still attached since no scroll followed
        // it.
        posts.get(index).performClick();
        Host.await(() -> main.findViewById(R.id.postRecyclerView) != null && main.findViewById(R.id.postRecyclerView).isShown());
        return main.findViewById(R.id.postRecyclerView);
    }
}
