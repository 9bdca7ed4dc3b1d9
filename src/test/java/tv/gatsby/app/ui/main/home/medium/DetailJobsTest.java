/*
 * Drives the title detail screen end to end under Robolectric: recommending a title to a friend,
 * sharing it as a short link, rating it, opening a friend who watched it, and reading, deleting
 * and reporting reviews. Each test signs in through HomeJobsTest.launchSignedIn, seeds Firestore
 * documents, opens the detail through HomeJobsTest.openFromWatchlist and clicks views. It then
 * polls with Host.await until the window or a stored document shows the result. Shared helpers
 * scroll a RecyclerView until a matching view is laid out (scrollTo), climb to the list row
 * holding a view (rowOf), open the recommend sheet, tap a friend row, open the reviews screen and
 * pick an item from a review's popup menu.
 */
package tv.gatsby.app.ui.main.home.medium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.find;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.shown;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.texts;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.main.home.HomeJobsTest;
import tv.gatsby.app.ui.main.profile.search.SearchFriendsDialogFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DetailJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /**
     * Used by the tests and by review(); each call asks FirebaseFirestore.getInstance for the
     * default instance rather than keeping one in a field.
     */
    private static final FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    /** Scrolls the list until a row holds a view with the id that shows the text, and returns that view. */
    static View scrollTo(RecyclerView list, int id, String text) throws Exception {
        // Scrolls one position further on each pass and stops only when find reports a match, so
        // the loop has no bound of its own; find runs once more at return so the view comes from
        // the final layout.
        for (int i = 0; find(list, id, text) == null; i++) {
            list.scrollToPosition(i);
            // The condition is true at once, so this wait only gives Host.await its turn between
            // the scroll and the next lookup.
            Host.await(() -> true);
        }
        return find(list, id, text);
    }

    static View scrollTo(RecyclerView list, int id) throws Exception {
        // Rows here are picked by id alone, with an empty text handed to find.
        return scrollTo(list, id, "");
    }

    /** The row of a list that holds the view. */
    static View rowOf(View view, View list) {
        while (view.getParent() != list) view = (View) view.getParent();
        // After the climb, view is the direct child of list, that is, its row; view must sit under
        // list, or the climb goes past the root.
        return view;
    }

    /** Opens the recommend sheet from the detail's overview and waits for its friend list. */
    private static View openRecommend(MainActivity main, MediumDetailFragment detail) throws Exception {
        // Clicking the row with R.id.recommendLayout opens the sheet, which shown(main) reports
        // once it is the innermost fragment.
        scrollTo(detail.requireView().findViewById(R.id.detailRecyclerView), R.id.recommendLayout).performClick();
        Host.await(() -> shown(main) instanceof SearchFriendsDialogFragment);
        View sheet = shown(main).requireView();
        RecyclerView friends = sheet.findViewById(R.id.friendsRecyclerView);
        // Waiting for all 3 items keeps the callers' tapRow from reaching for a row the adapter
        // has not loaded yet.
        Host.await(() -> friends.getAdapter().getItemCount() == 3);
        return sheet;
    }

    /** Taps the row at the position of the friends list, scrolled into view. */
    private static void tapRow(RecyclerView friends, int position) throws Exception {
        friends.scrollToPosition(position);
        // scrollToPosition does not lay the row out at once, so this polls until the layout
        // manager has a view for the position; the click then goes to the row view itself.
        Host.await(() -> friends.getLayoutManager().findViewByPosition(position) != null);
        friends.getLayoutManager().findViewByPosition(position).performClick();
    }

    @Test
    public void recommendToAFriend() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        // An accepted friends document with the signed-in uid as sender is what puts the friend
        // user into the sheet's list; the returned task is not checked.
        db().collection("friends").document().set(Map.of("senderId", HomeJobsTest.uid, "receiverId", "user-alice", "status", "accepted"));
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        View sheet = openRecommend(main, detail);
        RecyclerView friends = sheet.findViewById(R.id.friendsRecyclerView);
        // Share, the top users, then the friends only: Bruno is no friend of Dana's
        tapRow(friends, 2);
        assertTrue(texts(sheet).contains("Alice Moreno"));
        // Done sends the recommendation; the wait looks for the success message anywhere in the
        // activity window.
        sheet.findViewById(R.id.doneButton).performClick();
        Host.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(tv.gatsby.app.R.string.recommend_medium_success_message)));
        // The recommendation is stored under the receiver's users document, in recommends keyed by
        // the title id, and senderInfos lists the senders; its first entry must carry the
        // signed-in uid.
        DocumentSnapshot doc = db().collection("users").document("user-alice").collection("recommends")
            .document("m-quiet-orbit").get().getResult();
        List<?> senders = (List<?>) doc.getData().get("senderInfos");
        assertEquals(HomeJobsTest.uid, ((Map<?, ?>) senders.get(0)).get("userId"));
    }

    @Test
    public void shareAsLink() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        db().collection("friends").document().set(Map.of("senderId", HomeJobsTest.uid, "receiverId", "user-alice", "status", "accepted"));
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        View sheet = openRecommend(main, detail);
        RecyclerView friends = sheet.findViewById(R.id.friendsRecyclerView);
        // Share together with a friend picked: refused with a message, the sheet stays
        assertTrue(texts(friends.getLayoutManager().findViewByPosition(0)).contains(main.getString(R.string.share)));
        // Row 0 selects share and row 2 selects the friend, so both are picked when Done is
        // pressed.
        tapRow(friends, 0);
        tapRow(friends, 2);
        sheet.findViewById(R.id.doneButton).performClick();
        // ShadowToast keeps the text of the latest toast, and the wait compares it exactly with
        // the select error string.
        Host.await(() -> main.getString(R.string.share_medium_select_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(main) instanceof SearchFriendsDialogFragment);
        // Share alone: a short link under the app's prefix goes to the system share sheet
        tapRow(friends, 2);
        sheet.findViewById(R.id.doneButton).performClick();
        // A one-element array lets the lambda store the intent; getNextStartedActivity consumes
        // the started intent, so it has to be kept on the first successful read.
        Intent[] chooser = new Intent[1];
        Host.await(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the link travels in that
        // intent's EXTRA_TEXT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(main.getString(R.string.dynamic_link)));
        // The short link leads back to the title's page, naming the sharer
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        // getDynamicLink resolves the short link to its deep link; getResult is read at once,
        // which requires the task to be complete already.
        String deep = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(open)
            .getResult().getLink().toString();
        assertTrue(deep, deep.endsWith("/where-to-stream/movie/quiet-orbit?userId=" + HomeJobsTest.uid));
    }

    @Test
    public void rateATitle() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // The seed grades this title B
        Host.await(() -> texts(list).contains(main.getString(R.string.overall_rating) + " B|"));
        // The rating bar sits in the same row as R.id.averageRating, so the lookup goes through
        // rowOf; stars is kept for the later taps.
        View stars = rowOf(scrollTo(list, R.id.averageRating), list).findViewById(R.id.ratingBar);
        stars.findViewById(R.id.ratingImageView4).performClick();
        // The rating document appears under the reviews of the title, keyed by title id and uid,
        // with rating 4 from the fourth star.
        Host.await(() -> review("m-quiet-orbit", HomeJobsTest.uid).exists());
        assertEquals(4.0, ((Number) review("m-quiet-orbit", HomeJobsTest.uid).getData().get("rating")).doubleValue(), 0);
        assertEquals(HomeJobsTest.uid, review("m-quiet-orbit", HomeJobsTest.uid).getData().get("userId"));
        // A new score replaces the old one; the same score again is not saved again
        stars.findViewById(R.id.ratingImageView2).performClick();
        Host.await(() -> ((Number) review("m-quiet-orbit", HomeJobsTest.uid).getData().get("rating")).intValue() == 2);
        // Deleting the stored review and tapping the same star 2 again shows that an unchanged
        // score is not written: had it been saved, the document would exist again.
        review("m-quiet-orbit", HomeJobsTest.uid).getReference().delete();
        stars.findViewById(R.id.ratingImageView2).performClick();
        Host.await(() -> true);
        assertFalse(review("m-quiet-orbit", HomeJobsTest.uid).exists());
    }

    private static DocumentSnapshot review(String mediumId, String userId) {
        // Review documents live under media/{mediumId}/reviews with the id mediumId + "_" +
        // userId, for example m-quiet-orbit_user-alice; getResult is read without waiting.
        return db().collection("media").document(mediumId).collection("reviews").document(mediumId + "_" + userId).get().getResult();
    }

    @Test
    public void friendsWhoWatchedOpenTheirProfile() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        // A friendWatches entry for the title, with one sender, makes the detail list a friend who
        // watched it.
        db().collection("users").document(HomeJobsTest.uid).collection("friendWatches").document("m-quiet-orbit")
            .set(Map.of("senderInfos", List.of(Map.of("userId", "user-alice", "updatedAt", 1717100000000L))));
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        View friend = scrollTo(list, R.id.titleTextView, "Alice");
        ((View) friend.getParent()).findViewById(R.id.mediaImageView).performClick();
        // The click goes to the image beside the friend's name, in the same parent; it opens that
        // user's OtherProfileFragment.
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.OtherProfileFragment);
        View profile = shown(main).requireView();
        Host.await(() -> texts(profile).contains("Alice Moreno"));
    }

    /** Writes a review by the user, then opens the title's reviews from its detail screen. */
    private static View openReviews(MainActivity main, long createdAt) throws Exception {
        // Writes two reviews with rating 5, the friend user's first and the signed-in user's
        // second; createdAt++ gives the second a value one greater, so the signed-in user's review
        // is the newer one.
        for (String user : new String[] {"user-alice", HomeJobsTest.uid}) {
            db().collection("media").document("m-quiet-orbit").collection("reviews").document("m-quiet-orbit_" + user)
                .set(Map.of("userId", user, "mediumId", "m-quiet-orbit", "rating", 5, "hasReview", true,
                    "review", user.equals("user-alice") ? "Loved the ending" : "Too slow for me", "createdAt", createdAt++));
        }
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // The whole row holding R.id.layout_review is clicked, not the inner view, since the row
        // carries the click that opens the reviews screen.
        rowOf(scrollTo(list, R.id.layout_review), list).performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.home.medium.review.MediumReviewsFragment);
        View screen = shown(main).requireView();
        // The signed-in user's review text showing means the screen has loaded its list.
        Host.await(() -> texts(screen).contains("Too slow for me"));
        return screen;
    }

    /** Opens a review's "more" menu and taps the item; answers the ids of the items it offered. */
    private static List<Integer> pickFromMore(View screen, String review, int item) throws Exception {
        // The more button is the R.id.imageView in the same parent as the review's text.
        View more = ((View) scrollTo(screen.findViewById(R.id.reviewsRecyclerView), R.id.reviewTextView, review).getParent())
            .findViewById(R.id.imageView);
        Host.scrollIntoWindow(more);
        Host.tap(more);
        Host.await(() -> true);
        // The popup's content view is cast to ListView; each of its adapter items is a MenuItem,
        // and their ids are collected in order.
        android.widget.ListView items = (android.widget.ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .getLatestPopupWindow().getContentView();
        List<Integer> offered = new java.util.ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) offered.add(((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId());
        // Clicks the entry by the index of item among the offered ids; if item was not offered the
        // index is -1.
        items.performItemClick(null, offered.indexOf(item), 0);
        return offered;
    }

    private static void confirm() throws Exception {
        // Gives the dialog a turn to show before the latest AlertDialog's positive button is
        // clicked.
        Host.await(() -> true);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void readAndDeleteOwnReview() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        View screen = openReviews(main, 1717000000000L);
        // Each review shows its author, the newest first
        assertTrue(texts(screen).contains("Dana|Too slow for me|"));
        RecyclerView reviews = screen.findViewById(R.id.reviewsRecyclerView);
        assertTrue(texts(rowOf(scrollTo(reviews, R.id.reviewTextView, "Loved the ending"), reviews)).contains("Alice Moreno|"));
        // My own review offers delete, not report
        assertEquals(List.of(R.id.action_delete_review), pickFromMore(screen, "Too slow for me", R.id.action_delete_review));
        confirm();
        Host.await(() -> !review("m-quiet-orbit", HomeJobsTest.uid).exists());
        Host.await(() -> !texts(screen).contains("Too slow for me"));
        // Back at the top, the remaining review must still show after the deletion.
        reviews.scrollToPosition(0);
        Host.await(() -> texts(screen).contains("Loved the ending"));
        // Only the signed-in user's review is removed; the other review document is kept.
        assertTrue(review("m-quiet-orbit", "user-alice").exists());
    }

    @Test
    public void reportAReview() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        View screen = openReviews(main, 1717000000000L);
        // Another's review offers report, not delete
        assertEquals(List.of(R.id.action_report_review), pickFromMore(screen, "Loved the ending", R.id.action_report_review));
        confirm();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.feedback.SendFeedbackFragment);
        // The activity-scoped MainViewModel carries the report's target to the feedback screen:
        // the review id mediumId_userId and the title id.
        Map<String, Object> info = new androidx.lifecycle.ViewModelProvider(main).get(tv.gatsby.app.ui.main.MainViewModel.class).getFeedbackInfo();
        assertEquals("m-quiet-orbit_user-alice", info.get("reviewId"));
        assertEquals("m-quiet-orbit", info.get("mediumId"));
        // Reporting does not delete the reported review.
        assertTrue(review("m-quiet-orbit", "user-alice").exists());
    }
}
