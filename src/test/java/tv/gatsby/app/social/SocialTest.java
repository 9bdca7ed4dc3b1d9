/*
 * Exercises the feed of MainActivity as the signed-in "dana" against three seeded posts: her own,
 * one by user-bruno that user-alice already likes, and one by user-chen. Dana is in _likedUserIds
 * of all three. setUp seeds Firestore, opens the main screen, switches to the feed tab and holds
 * until Chen's post can be scrolled into view. The tests then locate cards by title through listed
 * and row, tap buttons, menus and dialogs, and check the resulting Firestore documents. The shared
 * state is the db handle, dana's uid and the feed view that setUp stores.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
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
public class SocialTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String me;
    private MainActivity main;
    private View feed;

    @Before
    public void setUp() throws Exception {
        Host.install();
        me = SignedIn.user("dana");
        // Of the three posts, "mine" has the largest createdAt (1717300000000, against
        // 1717200000000 and 1717100000000), and "chens" the smallest.
        db.collection("posts").document("mine").set(SignedIn.post(me, "My first post", 1717300000000L, me));
        Map<String, Object> theirs = SignedIn.post("user-bruno", "Bruno at the cinema", 1717200000000L, me);
        // This one like matches alice's like document below. After dana likes the post, the card
        // must read post_n_likes with "2".
        theirs.put("likes", 1);
        db.collection("posts").document("theirs").set(theirs);
        db.collection("posts").document("chens").set(SignedIn.post("user-chen", "Chen on the sofa", 1717100000000L, me));
        Map<String, Object> like = new HashMap<>();
        like.put("userId", "user-alice");
        // mediumId names the post document id "theirs", and type marks the like as one on a post.
        like.put("mediumId", "theirs");
        like.put("type", "post");
        like.put("like", true);
        db.collection("likes").document("alice-likes-theirs").set(like);
        main = SignedIn.main();
        main.findViewById(R.id.nav_feed).performClick();
        // The condition stores feed as a side effect. It holds only once Chen's post, the one with
        // the smallest createdAt, can be reached by scrolling.
        Host.await(() -> (feed = main.findViewById(R.id.postRecyclerView)) != null
            && listed("Chen on the sofa"));
    }

    /** Whether a row of the feed shows the post, the feed scrolled through as a user does until one does. */
    private boolean listed(String title) {
        // Scrolls from position 0, one adapter position per step, and stops as soon as the title
        // shows or after the last position. A false result is how moreActions detects that a post
        // left the feed.
        RecyclerView list = (RecyclerView) feed;
        for (int i = 0; SignedIn.text(feed, title) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Idling the main looper runs the layout pass that scrollToPosition posts, so the new
            // rows exist before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return SignedIn.text(feed, title) != null;
    }

    /** The feed's row that shows the post, scrolled to. */
    private View row(String title) {
        // The result of listed is ignored, so this returns null when no row shows the title.
        listed(title);
        return SignedIn.row(feed, title);
    }

    @Test
    public void browseAndLike() throws Exception {
        assertNotNull(row("My first post"));
        View theirs = row("Bruno at the cinema");
        // The card reads down: the author row (the name beside the avatar), the title, then the like row
        View avatar = theirs.findViewById(R.id.avatarView), title = theirs.findViewById(R.id.postTitleTextView);
        // Checks pixel edges: the username starts at or right of the avatar's right edge, the
        // title starts below the avatar, and the like button starts below the title and has a
        // drawable.
        assertTrue(theirs.findViewById(R.id.usernameTextView).getLeft() >= avatar.getRight() && title.getTop() >= avatar.getBottom()
            && theirs.findViewById(R.id.likeButton).getTop() >= title.getBottom()
            && ((android.widget.ImageView) theirs.findViewById(R.id.likeButton)).getDrawable() != null);
        theirs.findViewById(R.id.likeButton).performClick();
        // likes() filters on dana's userId, so alice's like document is excluded. A size of 1
        // means exactly dana's like was written.
        Host.await(() -> likes().size() == 1);
        assertEquals(true, likes().get(0).getData().get("like"));
        assertEquals("post", likes().get(0).getData().get("type"));
        // The count is 2: the seeded 1 plus dana's like.
        assertNotNull(SignedIn.text(theirs, main.getString(R.string.post_n_likes, "2")));
        theirs.findViewById(R.id.dislikeButton).performClick();
        // The condition reads only the first matching document, so it needs that same document's
        // like field to turn false.
        Host.await(() -> Boolean.FALSE.equals(likes().get(0).getData().get("like")));
    }

    @Test
    public void moreActions() throws Exception {
        // For her own post, the menu opens a confirm dialog. Its positive button deletes the
        // "mine" document.
        row("My first post").findViewById(R.id.moreButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> !listed("My first post"));
        assertFalse(db.collection("posts").document("mine").get().getResult().exists());

        row("Bruno at the cinema").findViewById(R.id.moreButton).performClick();
        // For someone else's post, item 0 followed by the positive button must take dana's uid out
        // of the post's _likedUserIds and drop the row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> !listed("Bruno at the cinema"));
        assertFalse(((List<?>) db.collection("posts").document("theirs").get().getResult().getData().get("_likedUserIds")).contains(me));

        row("Chen on the sofa").findViewById(R.id.moreButton).performClick();
        // Item 2 must write users/<dana>/blockedUsers/user-chen and remove Chen's post from the
        // feed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> !listed("Chen on the sofa"));
        assertTrue(db.collection("users").document(me).collection("blockedUsers").document("user-chen")
            .get().getResult().exists());
    }

    @Test
    public void whoLikedThenMoreFriends() throws Exception {
        row("Bruno at the cinema").findViewById(R.id.postLikesTextView).performClick();
        // The likers list may show in the activity's own window or in a dialog's window, so the
        // condition accepts the name in either.
        Host.await(() -> SignedIn.text(main.getWindow().getDecorView().getRootView(), "Alice Moreno") != null
            || ShadowDialog.getLatestDialog() != null && SignedIn.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Alice Moreno") != null);
        TextView footer = ShadowDialog.getLatestDialog().findViewById(R.id.needMoreTextView);
        ((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class)[0].onClick(footer);
        Host.await(() -> main.findViewById(R.id.userRecyclerView) != null && main.findViewById(R.id.userRecyclerView).isShown());
    }

    private List<DocumentSnapshot> likes() {
        // No order is set. The tests read get(0) only when dana has a single like document.
        return db.collection("likes").whereEqualTo("userId", me).get().getResult().getDocuments();
    }
}
