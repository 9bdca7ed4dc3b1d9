/*
 * Signs up a new email user from the splash through the auth screens into profile setup, then sets
 * the avatar by answering the launched activities by hand through Robolectric's shadows. The album
 * request is answered with a content Uri whose bytes are registered on the content resolver. The
 * cropper is answered with a CropImage.ActivityResult that points at a real JPEG in the files
 * directory. The test ends on the tutorial screen and checks the users document for the new uid:
 * profileStep 4, and a photo map with width 4 and a url under that uid's avatar path.
 */
package tv.gatsby.app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import com.canhub.cropper.CropImage;
import com.google.firebase.auth.FirebaseAuth;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.intro.IntroFragment;
import tv.gatsby.app.ui.auth.signUp.SignUpFragment;
import tv.gatsby.app.ui.auth.started.GetStartedFragment;
import tv.gatsby.app.ui.profileSetup.avatar.ProfileAvatarFragment;
import tv.gatsby.app.ui.profileSetup.tutorial.TutorialFragment;
import tv.gatsby.app.ui.splash.SplashActivity;

/** J13: in the profile setup, pick a photo from the album, crop it, and continue. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AvatarPhotoTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    @Test
    public void anAlbumPhotoIsCroppedUploadedAndBecomesTheProfilePhoto() throws Exception {
        Activity auth = Ui.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, IntroFragment.class), R.id.loginButton);
        Ui.tap(Ui.screen(auth, R.id.navAuthHostFragment, GetStartedFragment.class), R.id.signUpButton);
        SignUpFragment signUp = Ui.screen(auth, R.id.navAuthHostFragment, SignUpFragment.class);
        Ui.type(signUp, R.id.displayNameEditText, "Kit Moss");
        Ui.type(signUp, R.id.userNameEditText, "kitmoss");
        Ui.type(signUp, R.id.emailEditText, "kit@example.com");
        Ui.type(signUp, R.id.passwordEditText, "secret1");
        Ui.type(signUp, R.id.confirmPasswordEditText, "secret1");
        Ui.tap(signUp, R.id.signUpButton);
        Activity setup = Ui.next(auth);
        // The uid is taken right after sign-up so the stored photo url can be matched against it.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // no photo yet: continue stays off
        ProfileAvatarFragment avatar = Ui.screen(setup, R.id.navProfileSetupHostFragment, ProfileAvatarFragment.class);
        assertFalse(avatar.requireView().findViewById(R.id.continueButton).isEnabled());

        // the avatar, "choose from album", the album answers with a picture
        Ui.tap(avatar, R.id.avatarImageView);
        // Item 1 of the avatar's choice dialog must start an ACTION_GET_CONTENT request, which the
        // assertion below checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // peek leaves the request queued for getNextStartedActivityForResult.
        Host.await(() -> shadowOf(setup).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(setup).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers a few fixed bytes as the content of the picked Uri, so opening it through the
        // resolver yields a stream.
        shadowOf(setup.getContentResolver()).registerInputStreamSupplier(picked,
            () -> new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        // The result goes to the album request's own intent, with the picked Uri as its data.
        shadowOf(setup).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // the cropper opens on the picture and answers with the cropped file
        Host.await(() -> shadowOf(setup).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(setup).getNextStartedActivityForResult();
        File cropped = new File(setup.getFilesDir(), "cropped.jpg");
        // ImageIO writes a real 4x3 JPEG. Its width of 4 px is what photo.width must hold at the
        // end.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        // The result pairs the picked Uri as the original with the cropped file's Uri as the
        // output. The remaining fields are empty rects and arrays.
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, new float[0], new Rect(), 0, new Rect(), 1);
        shadowOf(setup).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        // Continue turns on only after the crop result is handled, and before that it stays off.
        Host.await(() -> avatar.requireView().findViewById(R.id.continueButton).isEnabled());

        Ui.tap(avatar, R.id.continueButton);
        Ui.screen(setup, R.id.navProfileSetupHostFragment, TutorialFragment.class);
        Host.await(() -> true);
        assertFalse(Ui.shows(setup, setup.getString(R.string.please_add_your_avatar_image)));
        Map<String, Object> user = Ui.doc("users", uid);
        // Step 4 is also the first tutorial step in GoogleSignUpSetupTest's loop.
        assertEquals(4, ((Number) user.get("profileStep")).intValue());
        Map<?, ?> photo = (Map<?, ?>) user.get("photo");
        assertEquals(4, ((Number) photo.get("width")).intValue());
        String url = (String) photo.get("url");
        // %2F is the encoded "/", so the url must contain the storage path users/<uid>/avatar.
        assertTrue(url, url.contains("users%2F" + uid + "%2Favatar"));
    }
}
