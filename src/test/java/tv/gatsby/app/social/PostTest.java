/*
 * Exercises the new-post editor reached from the feed: publishing a post, opening and sharing an
 * attached medium, and picking a photo from the device album. setUp grants the camera permission
 * and opens the editor. takePhoto attaches a picture by answering the camera intent with a
 * registered input stream. pickFromTheAlbum answers the album query with a provider registered for
 * the media authority, and mine reads back the signed-in user's posts.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.utils.filepicker.FilePickerFragment;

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
        // Done with no media must be refused with the add-media error rather than saving a post.
        shadowOf(main).clickMenuItem(R.id.action_done);
        Host.await(() -> SignedIn.text(main.getWindow().getDecorView(), main.getString(R.string.add_post_media_error)) != null);

        takePhoto();
        ((EditText) main.findViewById(R.id.postTitleEditText)).setText("Movie night");
        ((EditText) main.findViewById(R.id.postDescEditText)).setText("With @bruno #popcorn");
        shadowOf(main).clickMenuItem(R.id.action_done);
        // Waiting for exactly one post also shows that the refused first attempt saved nothing.
        Host.await(() -> mine().size() == 1);
        Map<String, Object> post = mine().get(0).getData();
        assertEquals("Movie night", post.get("title"));
        assertEquals(List.of("popcorn"), post.get("tags"));
        assertEquals(List.of("bruno"), post.get("mentions"));
        // Publishing closes the editor: the title field goes away and the feed's new-post button
        // is back.
        Host.await(() -> main.findViewById(R.id.postTitleEditText) == null && main.findViewById(R.id.newPostButton) != null);
    }

    @Test
    public void viewAndShareMedia() throws Exception {
        takePhoto();
        RecyclerView media = main.findViewById(R.id.mediaRecyclerView);
        // The first media cell is the photo just taken; clicking it opens its page in place of the
        // editor.
        media.getChildAt(0).performClick();
        Host.await(() -> main.findViewById(R.id.postTitleEditText) == null && main.findViewById(R.id.mediaImageView) != null);
        // The photo's page has a size on screen
        Host.await(() -> Host.onScreen(main.findViewById(R.id.mediaImageView)));
        // The save action must start a chooser that wraps an ACTION_SEND intent carrying the
        // medium as EXTRA_STREAM.
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The album: the picker lists the device's photos, a tap marks one picked, Done adds it to the post. */
    @Test
    public void pickFromTheAlbum() throws Exception {
        File photo = new File(main.getFilesDir(), "beach.jpg");
        // ImageIO writes a real 4x3 JPEG on the JVM at the path the cursor row names.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The cursor has one row, id 7, whose DATA column is the photo's path. The provider below
        // returns it for every query on the media authority, whatever the URI, projection or
        // selection.
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        rows.addRow(new Object[] {7L, photo.getPath()});
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return rows; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        RecyclerView media = main.findViewById(R.id.mediaRecyclerView);
        // The last cell is the add-media cell, and item 2 of the dialog it opens leads to
        // FilePickerFragment.
        Host.tap(media.getChildAt(media.getChildCount() - 1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag(FilePickerFragment.TAG) != null);
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(FilePickerFragment.TAG)).requireView();
        RecyclerView files = sheet.findViewById(R.id.list);
        // The checkbox must have a height, so the row is laid out before it is tapped.
        Host.await(() -> files.getChildCount() == 1 && files.getChildAt(0).findViewById(R.id.checkbox).getHeight() > 0);
        View mark = files.getChildAt(0).findViewById(R.id.checkbox);
        Host.tap(mark);
        // Picked: the mark shows in the active colour, and the count says 1
        Host.await(() -> mark.getBackgroundTintList().getDefaultColor() == main.getColor(R.color.colorPrimary));
        assertNotNull(mark.getBackground());
        TextView count = sheet.findViewById(R.id.count);
        // The count must read 1 for the one picked file, and it must be visible with a background.
        assertEquals("1", count.getText().toString());
        assertTrue(count.isShown() && count.getHeight() > 0 && count.getBackground() != null);
        Host.tap(sheet.findViewById(R.id.done));
        // Done adds the picked photo and brings the adapter to two items, the same count a taken
        // photo produces.
        Host.await(() -> media.getAdapter().getItemCount() == 2);
    }

    /** The add-media cell, "take photo", and the camera returning a picture. */
    private void takePhoto() throws Exception {
        RecyclerView media = main.findViewById(R.id.mediaRecyclerView);
        // Item 0 of the add-media dialog is take photo. The camera intent is captured from
        // startActivityForResult, not launched.
        Host.tap(media.getChildAt(media.getChildCount() - 1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The editor chooses the output URI; a registered input stream supplies bytes for it
        // before the result is delivered.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // What the camera wrote there.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(output,
            () -> new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        // The camera reports RESULT_OK with no data intent.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Host.await(() -> media.getAdapter().getItemCount() == 2);
    }

    private List<DocumentSnapshot> mine() {
        // Returns the posts whose userId is the signed-in user's id.
        return db.collection("posts").whereEqualTo("userId", me).get().getResult().getDocuments();
    }
}
