/*
 * Checks the review form on the reviews screen in one Robolectric test. Sending text without a
 * score shows an error and stores nothing; picking the fourth star and sending stores the text
 * with rating 4 and clears the field. Liking the posted review and then disliking it leaves one
 * likes document whose flag has flipped. review() reads the signed-in user's review document for
 * the title and likes() counts likes documents by flag, both reading task results directly.
 */
package tv.gatsby.app.ui.main.home.medium.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.find;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.shown;
import static tv.gatsby.app.ui.main.home.HomeJobsTest.texts;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.main.home.HomeJobsTest;
import tv.gatsby.app.ui.main.home.medium.MediumDetailFragment;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /**
     * The signed-in user's review of the title, at
     * media/m-quiet-orbit/reviews/m-quiet-orbit_{uid}.
     */
    private static DocumentSnapshot review() {
        return FirebaseFirestore.getInstance().collection("media").document("m-quiet-orbit").collection("reviews")
            .document("m-quiet-orbit_" + HomeJobsTest.uid).get().getResult();
    }

    @Test
    public void writeReviewNeedsAScore() throws Exception {
        MainActivity main = HomeJobsTest.launchSignedIn();
        MediumDetailFragment detail = HomeJobsTest.openFromWatchlist(main, "Quiet Orbit");
        RecyclerView list = detail.requireView().findViewById(R.id.detailRecyclerView);
        // Scrolls one position further until a R.id.layout_review row is laid out; there is no
        // bound, so the loop ends only on a match.
        for (int i = 0; find(list, R.id.layout_review, "") == null; i++) {
            list.scrollToPosition(i);
            Host.await(() -> true);
        }
        View row = find(list, R.id.layout_review, "");
        while (row.getParent() != list) row = (View) row.getParent();
        // After the climb row is the list's direct child, whose click opens the reviews screen.
        row.performClick();
        Host.await(() -> shown(main) instanceof MediumReviewsFragment);
        View form = shown(main).requireView();
        ((EditText) form.findViewById(R.id.reviewEditText)).setText("Calm and moving");
        // No score picked: an error shows and nothing is saved
        form.findViewById(R.id.sendButton).performClick();
        Host.await(() -> texts(main.getWindow().getDecorView()).contains("Choose a rating for your review"));
        // Nothing was written: the review document is still absent after the error.
        assertEquals(false, review().exists());
        // The fourth star, which stands right of the third, picks a score of 4
        View star3 = form.findViewById(R.id.ratingBar).findViewById(R.id.ratingImageView3);
        View star4 = form.findViewById(R.id.ratingBar).findViewById(R.id.ratingImageView4);
        // The fourth star's left edge is at or past the third's right edge, so the stars are laid
        // out left to right in number order.
        assertTrue(star4.getLeft() >= star3.getRight());
        star4.performClick();
        form.findViewById(R.id.sendButton).performClick();
        Host.await(() -> review().exists());
        assertEquals("Calm and moving", review().getData().get("review"));
        assertEquals(4.0, ((Number) review().getData().get("rating")).doubleValue(), 0);
        // Once the review is sent, the form clears its text field.
        Host.await(() -> ((EditText) form.findViewById(R.id.reviewEditText)).getText().length() == 0);
        // J36: like the review in the list, then change to a dislike: one record, flipped
        Host.await(() -> find(form, R.id.reviewTextView, "Calm and moving") != null);
        View card = (View) find(form, R.id.reviewTextView, "Calm and moving").getParent();
        card.findViewById(R.id.likeButton).performClick();
        // One like record must exist before the dislike, so the flip is seen on the same review.
        Host.await(() -> likes(true) == 1);
        card.findViewById(R.id.dislikeButton).performClick();
        Host.await(() -> likes(false) == 1 && likes(true) == 0);
    }

    private static int likes(boolean like) {
        // The mediumId field of a like holds the review id, the title id + "_" + uid, not the
        // title id; the count is of documents with that id and the given like flag.
        return FirebaseFirestore.getInstance().collection("likes").whereEqualTo("mediumId", "m-quiet-orbit_" + HomeJobsTest.uid)
            .whereEqualTo("like", like).get().getResult().getDocuments().size();
    }
}
