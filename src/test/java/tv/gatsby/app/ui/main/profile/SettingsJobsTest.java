/*
 * Robolectric tests drive a signed-in MainActivity from the profile tab into Edit profile, then
 * through its subscreens: details, photo, friends' recommendations, email linking, streaming
 * services, prices, genres, feedback and the privacy link. Each test taps views or toolbar menu
 * items, waits with Host.await for the expected fragment or text, and then reads the user's
 * Firestore document to check what a save wrote. Navigation and lookup helpers come statically
 * from ProfileJobsTest. openEditProfile, type, servicesRow and emailSwitch are shared here, and
 * data and feedbacks read back stored results.
 */
package tv.gatsby.app.ui.main.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tv.gatsby.app.ui.main.profile.ProfileJobsTest.*;

import android.content.Intent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import tv.gatsby.app.model.SectionType;
import tv.gatsby.app.ui.main.profile.edit.services.EditServicePricesFragment;
import android.widget.EditText;
import android.widget.CompoundButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import tv.gatsby.app.ui.profileSetup.linkEmail.ProfileLinkEmailAuthFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Arrays;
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
import tv.gatsby.app.ui.main.profile.edit.EditProfileFragment;
import tv.gatsby.app.ui.main.profile.edit.genres.EditGenresDialogFragment;
import tv.gatsby.app.ui.main.profile.feedback.SendFeedbackFragment;

/** J66-J72: edit profile, feedback, privacy policy; and J18 from edit profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /** Signed in, from the profile tab into Edit profile (the overview's account settings button). */
    static MainActivity openEditProfile() throws Exception {
        MainActivity main = openProfile();
        // The first friendButton under the decor view is the profile overview's account settings
        // button; tapping it is what leads to Edit profile.
        views(main.getWindow().getDecorView(), R.id.friendButton).get(0).performClick();
        // Returning only after EditProfileFragment is showing lets callers look up Edit profile's
        // fields at once.
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        return main;
    }

    /**
     * The cast fails if the id names a view that is not an EditText, and the call fails if the
     * view is not in the activity.
     */
    static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    static boolean snackbar(MainActivity main, String text) {
        // Searching the whole decor view finds the text wherever the snackbar is attached, not
        // only inside the current fragment.
        return shows(main.getWindow().getDecorView(), text);
    }

    @Test
    public void j66_editProfileDetails() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        assertEquals("Dana Park", ((EditText) main.findViewById(R.id.displayNameEditText)).getText().toString());
        // nothing is being saved: no progress shows
        assertFalse(main.findViewById(R.id.progressContainer).isShown());
        // a username another user has is refused, and so is an empty name; nothing is written
        type(main, R.id.usernameEditText, "alice");
        // The save action is a toolbar menu item, so it is clicked through the activity shadow
        // rather than through a view.
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> snackbar(main, main.getString(R.string.user_name_already_existed)));
        Host.await(() -> !snackbar(main, main.getString(R.string.user_name_already_existed))); // the next message waits for this one
        type(main, R.id.displayNameEditText, "");
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> snackbar(main, main.getString(R.string.invalid_display_name)));
        // Both refusals leave the stored display name unchanged, which shows neither save reached
        // Firestore.
        assertEquals("Dana Park", done(user(me).get()).getData().get("displayName"));
        // a free username is saved and the screen goes back to the profile
        type(main, R.id.displayNameEditText, "Dana Pa");
        type(main, R.id.usernameEditText, "danap");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // A successful save is seen as the return to ProfileFragment; only after that is the
        // document read back.
        Host.await(() -> shown(main) instanceof ProfileFragment);
        DocumentSnapshot saved = done(user(me).get());
        assertEquals("Dana Pa", saved.getData().get("displayName"));
        assertEquals("danap", saved.getData().get("username"));
    }

    /** J66: back with nothing changed leaves at once; a username with a colon is refused; an unsaved phone is offered for saving on back. */
    @Test
    public void j66_backAndUsernameRules() throws Exception {
        signedInUser();
        MainActivity main = openEditProfile();
        // Dana has no phone: nothing changed, so back goes straight to the profile
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> shown(main) instanceof ProfileFragment);
        assertNull(ShadowDialog.getLatestDialog());
        // Edit profile is reopened the same way openEditProfile does it, from the first
        // friendButton.
        views(main.getWindow().getDecorView(), R.id.friendButton).get(0).performClick();
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        type(main, R.id.usernameEditText, "da:na");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // A colon in the username is refused with its own message, separate from the already-taken
        // message in j66_editProfileDetails.
        Host.await(() -> snackbar(main, main.getString(R.string.invalid_user_name)));
        type(main, R.id.usernameEditText, "dana");
        // Setting a phone number is an unsaved change, so the next back press asks before leaving
        // instead of going straight back.
        type(main, R.id.phoneEditText, "5551234");
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's own decor view is searched, because the question is not part of the
        // activity window.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.edit_profile_question)));
    }

    @Test
    public void j66_editProfilePhoto() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        // the avatar, then the album and the cropper
        main.findViewById(R.id.userImageContainer).performClick();
        // chooseFromAlbumAndCrop completes the picker and cropper steps, so the following save has
        // a new photo to upload.
        chooseFromAlbumAndCrop(main);
        // saved: the upload lands in Storage, users/{uid}.photo points at it, the profile shows it
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shown(main) instanceof ProfileFragment);
        Map<?, ?> photo = (Map<?, ?>) data(me).get("photo");
        String url = (String) photo.get("url");
        // %2F is the percent-encoded slash, so this checks that the download URL points at the
        // Storage path users/{uid}/avatar.
        assertTrue(url, url.contains("users%2F" + me + "%2Favatar"));
        assertEquals(3, ((Number) photo.get("height")).intValue());
        DraweeController saved = Fresco.newDraweeControllerBuilder().setUri(url).build();
        // Comparing image requests built from the same URI shows that the profile's avatar loads
        // the newly saved photo, without comparing bitmaps.
        Host.await(() -> ((PipelineDraweeController) ((SimpleDraweeView) views(window(main), R.id.avatarImageView).get(0)).getController()).isSameImageRequest(saved));
    }

    /** J18: Edit profile's friends' recommendations, where a title's recommenders open in a sheet. */
    @Test
    public void j18_whoRecommendedATitle() throws Exception {
        String me = signedInUser();
        // The recommendation has one sender, so the sheet opened later has exactly one recommender
        // to show.
        done(user(me).collection("recommends").document("m-harbor-lights").set(Map.of("watched", false, "updatedAt", 1717300000000L,
            "senderIds", List.of("user-bruno"), "senderInfos", List.of(Map.of("userId", "user-bruno", "updatedAt", 1717300000000L)))));
        MainActivity main = openEditProfile();
        sectionEditButton(main, main.getString(R.string.recommended_by_friends)).performClick();
        // Checking isEmpty before get(0) keeps the condition from throwing while the list is still
        // empty.
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.search.media.EditProfileSearchMediaFragment
            && !views(window(main), R.id.avatarView1).isEmpty() && views(window(main), R.id.avatarView1).get(0).isShown());
        Host.tap(views(window(main), R.id.recommendUserContainer).get(0));
        // The sheet is a UsersDialogFragment, and it must show the sender named in senderIds.
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.users.UsersDialogFragment && shows(window(main), "bruno"));
    }

    static Map<String, Object> data(String uid) {
        try {
            return done(user(uid).get()).getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j67_linkThenUnlinkEmail() throws Exception {
        String claims = "{\"sub\":\"g-1\",\"email\":\"dana@example.com\",\"name\":\"Dana Park\"}";
        // The token has three dot-separated parts, and its middle part is the URL-safe, unpadded
        // Base64 of the claims JSON. That is where the Google credential reads its sub, email and
        // name.
        String token = "e30." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes()) + ".sig";
        done(FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null)));
        // The user is set up as signed in through the google.com provider, so email can still be
        // linked as a second method.
        String me = signedInUser("google.com");
        MainActivity main = openEditProfile();
        String email = main.getString(R.string.email);
        Host.await(() -> shows(main.getWindow().getDecorView(), email));
        emailSwitch(main).performClick();
        Host.await(() -> shown(main) instanceof ProfileLinkEmailAuthFragment);
        type(main, R.id.emailEditText, "dana@example.com");
        type(main, R.id.passwordEditText, "");
        Host.await(() -> true);
        assertFalse(main.findViewById(R.id.signInButton).isEnabled());
        type(main, R.id.passwordEditText, "secret1");
        Host.await(() -> main.findViewById(R.id.signInButton).isEnabled());
        main.findViewById(R.id.signInButton).performClick();
        // After linking, the app returns to Edit profile with the email switch on. Waiting for all
        // three conditions together avoids reading the switch before it updates.
        Host.await(() -> shown(main) instanceof EditProfileFragment && shows(main.getWindow().getDecorView(), email)
            && ((CompoundButton) emailSwitch(main)).isChecked());
        // Linking adds the password provider id to the user's linkedProviders list.
        assertTrue(((List<?>) done(user(me).get()).getData().get("linkedProviders")).contains("password"));
        // a linked method asks before it is unlinked
        emailSwitch(main).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.await(() -> !((CompoundButton) emailSwitch(main)).isChecked());
        // The removal is waited for rather than asserted, because the Firestore write may land
        // after the switch changes.
        Host.await(() -> !((List<?>) data(me).get("linkedProviders")).contains("password"));
    }

    static View emailSwitch(MainActivity main) {
        // Each sign-in method has its own providerSwitch row; the one whose subtree shows the
        // email label is returned.
        for (View v : views(main.getWindow().getDecorView(), R.id.providerSwitch)) {
            if (shows(v, main.getString(R.string.email))) return v;
        }
        // Failing here names the missing row, rather than letting a later cast or click fail on
        // null.
        throw new AssertionError("no email row");
    }

    /** The Edit-profile services section's row of tiles. */
    static RecyclerView servicesRow(MainActivity main) throws Exception {
        // Section titles are string resources, so the services title is resolved before the
        // section's edit button is looked up.
        View section = sectionEditButton(main, main.getString(SectionType.SERVICES.getTitle()));
        while (section.findViewById(R.id.recyclerView) == null) section = (View) section.getParent();
        return section.findViewById(R.id.recyclerView);
    }

    @Test
    public void j68_editStreamingServices() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        RecyclerView row = servicesRow(main);
        // Netflix, then the add tile (its image takes the tap)
        tv.gatsby.app.ui.main.home.HomeMoreJobsTest.click(row, 1, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.services.EditServicesDialogFragment
            && views(window(main), R.id.selectedImageView).size() > 1);
        // The second selectable service is ticked, and the done button becomes enabled once the
        // selection has changed.
        tv.gatsby.app.ui.main.home.HomeMoreJobsTest.row(views(window(main), R.id.selectedImageView).get(1)).performClick();
        Host.await(() -> window(main).findViewById(R.id.doneButton).isEnabled());
        window(main).findViewById(R.id.doneButton).performClick();
        // two services and the add tile
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        // One existing service plus the new one, plus the add tile, gives three adapter items, but
        // only the two services are saved.
        assertEquals(3, servicesRow(main).getAdapter().getItemCount());
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shown(main) instanceof ProfileFragment);
        List<?> us = (List<?>) ((Map<?, ?>) data(me).get("favoriteProviders")).get("us");
        // favoriteProviders is keyed by region, and its us list now holds the two chosen services.
        assertEquals(2, us.size());
    }

    @Test
    public void j69_editServicePrices() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        sectionEditButton(main, main.getString(SectionType.SERVICES.getTitle())).performClick();
        Host.await(() -> shown(main) instanceof EditServicePricesFragment
            && !views(main.getWindow().getDecorView(), R.id.editButton).isEmpty());
        views(main.getWindow().getDecorView(), R.id.editButton).get(0).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);
        // The price field is taken as the first EditText among the views that views returns for
        // View.NO_ID in the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) views(dialog.getWindow().getDecorView(), View.NO_ID).stream()
            .filter(v -> v instanceof EditText).findFirst().get()).setText("9.99");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.await(() -> true);
        // Prices are saved only from Edit profile's own save action, so the test goes back there
        // before saving.
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shown(main) instanceof ProfileFragment);
        Map<?, ?> saved = (Map<?, ?>) ((List<?>) ((Map<?, ?>) done(user(me).get()).getData()
            .get("favoriteProviders")).get("us")).get(0);
        // The price is compared with a tolerance because it is stored as a floating-point number.
        assertEquals(9.99, ((Number) saved.get("price")).doubleValue(), 0.001);
    }

    @Test
    public void j70_editFavouriteGenres() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        sectionEditButton(main, main.getString(R.string.genres)).performClick();
        // The done-button check ensures the genres have loaded before a checkbox is toggled.
        Host.await(() -> shown(main) instanceof EditGenresDialogFragment && shows(window(main), "Comedy")
            && window(main).findViewById(R.id.doneButton).isEnabled());
        for (View box : views(window(main), R.id.checkbox)) {
            // Only the checkbox whose text shows Comedy is clicked, so other genres keep their
            // state.
            if (shows(box, "Comedy")) box.performClick();
        }
        Host.await(() -> true);
        window(main).findViewById(R.id.doneButton).performClick();
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        shadowOf(main).clickMenuItem(R.id.action_save);
        Host.await(() -> shown(main) instanceof ProfileFragment);
        // Drama was not ticked in this test, so it is a genre the user already had. Stored genres
        // are lowercase keys, not display labels.
        assertEquals(Arrays.asList("comedy", "drama"), done(user(me).get()).getData().get("interestGenres"));
    }

    @Test
    public void j71_sendFeedback() throws Exception {
        String me = signedInUser();
        MainActivity main = openEditProfile();
        main.findViewById(R.id.supportButton).performClick();
        Host.await(() -> shown(main) instanceof SendFeedbackFragment);
        // with an empty feedback field nothing is sent
        type(main, R.id.emailEditText, "dana@example.com");
        // With only an email and no feedback text, send writes nothing and the screen stays on
        // SendFeedbackFragment.
        shadowOf(main).clickMenuItem(R.id.action_send);
        Host.await(() -> true);
        assertTrue(feedbacks().isEmpty());
        assertTrue(shown(main) instanceof SendFeedbackFragment);
        type(main, R.id.feedbackEditText, "The search misses some titles.");
        shadowOf(main).clickMenuItem(R.id.action_send);
        // A successful send returns to Edit profile, and exactly one feedback document is written.
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        List<DocumentSnapshot> sent = feedbacks();
        assertEquals(1, sent.size());
        assertEquals(me, sent.get(0).getData().get("userId"));
        assertEquals("The search misses some titles.", sent.get(0).getData().get("feedback"));
        // The stored feedback carries the sender's id, the text and a userInfo map that includes
        // device details.
        assertTrue(((Map<?, ?>) sent.get(0).getData().get("userInfo")).containsKey("device"));
    }

    static List<DocumentSnapshot> feedbacks() throws Exception {
        // The whole feedbacks collection is read, so a count assumes no other test left documents
        // in it.
        return done(FirebaseFirestore.getInstance().collection("feedbacks").get()).getDocuments();
    }

    @Test
    public void j72_privacyPolicyOpensInTheBrowser() throws Exception {
        signedInUser();
        MainActivity main = openEditProfile();
        main.findViewById(R.id.privacyButton).performClick();
        // The privacy button starts an activity rather than a fragment, so the started Intent is
        // inspected instead of the shown screen.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/privacy", browser.getDataString());
    }
}
