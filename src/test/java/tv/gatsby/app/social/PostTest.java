package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.ByteArrayInputStream;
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

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PostTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String me;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.install();
        Host.grant(Manifest.permission.CAMERA);
        me = SignedIn.user("dana");
        main = SignedIn.main();
        main.findViewById(R.id.nav_feed).performClick();
        Host.await(() -> main.findViewById(R.id.newPostButton) != null);
        main.findViewById(R.id.newPostButton).performClick();
        Host.await(() -> main.findViewById(R.id.postTitleEditText) != null);
    }

    @Test
    public void createPost() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_done);
        Host.await(() -> SignedIn.text(main.getWindow().getDecorView(), main.getString(R.string.add_post_media_error)) != null);

        takePhoto();
        ((EditText) main.findViewById(R.id.postTitleEditText)).setText("Movie night");
        ((EditText) main.findViewById(R.id.postDescEditText)).setText("With @bruno #popcorn");
        shadowOf(main).clickMenuItem(R.id.action_done);
        Host.await(() -> mine().size() == 1);
        Map<String, Object> post = mine().get(0).getData();
        assertEquals("Movie night", post.get("title"));
        assertEquals(List.of("popcorn"), post.get("tags"));
        assertEquals(List.of("bruno"), post.get("mentions"));
        Host.await(() -> main.findViewById(R.id.postTitleEditText) == null && main.findViewById(R.id.newPostButton) != null);
    }

    @Test
    public void viewAndShareMedia() throws Exception {
        takePhoto();
        RecyclerView media = main.findViewById(R.id.mediaRecyclerView);
        media.getChildAt(0).performClick();
        Host.await(() -> main.findViewById(R.id.postTitleEditText) == null);
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The add-media cell, "take photo", and the camera returning a picture. */
    private void takePhoto() throws Exception {
        RecyclerView media = main.findViewById(R.id.mediaRecyclerView);
        media.getChildAt(media.getChildCount() - 1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // What the camera wrote there.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(output,
            () -> new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Host.await(() -> media.getAdapter().getItemCount() == 2);
    }

    private List<DocumentSnapshot> mine() {
        return db.collection("posts").whereEqualTo("userId", me).get().getResult().getDocuments();
    }
}
