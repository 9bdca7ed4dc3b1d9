/*
 * Checks that a video attached to a feed post is saved on the device once the feed opens. The test
 * uploads bytes to Firebase Storage and writes a posts document whose media entry points at the
 * blob's download URL. It then gives the external files volume free space and waits for the file
 * under the Movies directory.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowStatFs;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PostDownloadTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    @Test
    public void feedVideosDownloadInBackground() throws Exception {
        String me = SignedIn.user("dana");
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        StorageReference blob = FirebaseStorage.getInstance().getReference().child("posts/clip/clip.mp4");
        // The content type marks the blob as video, matching the medium's type field.
        blob.putStream(new ByteArrayInputStream(video), new StorageMetadata.Builder().setContentType("video/mp4").build());
        Map<String, Object> medium = new HashMap<>();
        medium.put("type", "video");
        medium.put("name", "clip.mp4");
        medium.put("url", blob.getDownloadUrl().getResult().toString());
        Map<String, Object> post = SignedIn.post("user-bruno", "A short clip", 1717200000000L, me);
        post.put("media", List.of(medium));
        FirebaseFirestore.getInstance().collection("posts").document("clip").set(post);
        // A device with room to spare: 10 GiB free on the external files volume.
        File external = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Total, free and available are each 10 × 262144 = 2,621,440 blocks, which at 4096-byte
        // blocks is 10 GiB. This is set before the feed opens.
        ShadowStatFs.registerStats(external, 10 * 262144, 10 * 262144, 10 * 262144);

        MainActivity main = SignedIn.main();
        main.findViewById(R.id.nav_feed).performClick();
        // Expected path: the Movies/clip folder under the external files directory, named after
        // the post document, with the medium's name as the file name.
        File cached = new File(main.getExternalFilesDir(Environment.DIRECTORY_MOVIES + "/clip"), "clip.mp4");
        Host.await(cached::exists);
        // The saved file must hold exactly the uploaded bytes.
        assertArrayEquals(video, Files.readAllBytes(cached.toPath()));
    }
}
