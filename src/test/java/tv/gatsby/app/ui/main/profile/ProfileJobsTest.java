/*
 * Tests the profile tab end to end under Robolectric: the own profile and top friends, following
 * another user, editing top friends, editing recently watched, the own friends list, replacing the
 * avatar and unblocking a user. signedInUser creates an auth account, writes a finished users
 * document and stores the saved user in shared preferences. openProfile then starts the signed-in
 * main screen through SignedIn.main and clicks the profile tab. The static helpers search view
 * trees (views, shows, window), unwrap finished tasks (done) and read Firestore (friends, user).
 */
package tv.gatsby.app.ui.main.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import com.canhub.cropper.CropImage;
import java.io.File;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import tv.gatsby.app.ui.main.profile.avatar.BrowseAvatarFragment;
import tv.gatsby.app.ui.main.profile.blocked.BlockedUsersFragment;
import tv.gatsby.app.ui.main.profile.edit.EditProfileFragment;
import tv.gatsby.app.ui.main.profile.users.UsersDialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.social.SignedIn;
import tv.gatsby.app.ui.main.MainActivity;

/** J60-J65: the profile tab, other profiles, top friends, friends list, avatar, blocked users; and J17 from the profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobsTest {
    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /**
     * A user who signed in earlier: an account, a finished profile in users/{uid} and the user the
     * app saved on this device. Returns the uid.
     */
    static String signedInUser() throws Exception {
        // createUserWithEmailAndPassword also signs the new account in, so the overload below can
        // read getCurrentUser.
        done(FirebaseAuth.getInstance().createUserWithEmailAndPassword("dana@example.com", "secret1"));
        return signedInUser("password");
    }

    /** As above, for the account signed in now with this provider. */
    static String signedInUser(String provider) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Needs an account signed in already, or getCurrentUser returns null.
        String uid = auth.getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("email", "dana@example.com");
        user.put("username", "dana");
        user.put("displayName", "Dana Park");
        user.put("locale", "us");
        user.put("provider", provider);
        user.put("linkedProviders", Arrays.asList(provider));
        user.put("interestGenres", Arrays.asList("drama"));
        user.put("interestUserIds", Arrays.asList("user-alice"));
        user.put("public", true);
        Map<String, Object> netflix = new HashMap<>();
        netflix.put("uid", "netflix");
        netflix.put("price", 15.49);
        user.put("favoriteProviders", java.util.Collections.singletonMap("us", Arrays.asList(netflix)));
        user.put("profileStep", 7);
        done(FirebaseFirestore.getInstance().collection("users").document(uid).set(user));
        // The saved user is a JSON object with uid and username under user_info_10 in the gatsby
        // preferences; commit writes synchronously, so the value is there before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("gatsby", Context.MODE_PRIVATE).edit()
            .putString("user_info_10", "{\"uid\":\"" + uid + "\",\"username\":\"dana\"}").commit();
        return uid;
    }

    /** The stand-ins' tasks are complete when returned; the main thread may not block on them. */
    static <T> T done(Task<T> task) {
        // isSuccessful is false for a task still running as well as for a failed one, so an
        // unfinished task fails here, with a null cause, rather than being waited on.
        if (!task.isSuccessful()) throw new AssertionError(task.getException());
        return task.getResult();
    }

    /** In the photo dialog that shows: "choose from album", the album's picture, the cropper's file. */
    static void chooseFromAlbumAndCrop(MainActivity main) throws Exception {
        // Item 1 of the dialog's list is the "choose from album" entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The album returns the picked picture's URI as the result data.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Accepting the picture makes the app start the cropper for a result, which this waits
        // for.
        Host.await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // A small 4x3 RGB JPEG is written under the files dir, so the crop result points at a
        // real, readable image.
        File cropped = new File(main.getFilesDir(), "cropped.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        CropImage.ActivityResult result = new CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, new float[0], new Rect(), 0, new Rect(), 1);
        // The crop result travels under CROP_IMAGE_EXTRA_RESULT, carrying the picked URI and the
        // cropped file's URI.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
    }

    /** The innermost fragment that shows. */
    static Fragment shown(FragmentActivity activity) {
        return tv.gatsby.app.ui.main.home.HomeJobsTest.shown(activity);
    }

    /** Every view with this id under root, in tree order (rows of lists included). */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // Pre-order walk: root before its children, children left to right; rows of a list count
        // only while they are laid out.
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(views(group.getChildAt(i), id));
        }
        return found;
    }

    /** Whether a TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        // Matches on exact equality of the whole text, not on containment.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The window a dialog fragment shows in, or the activity's. */
    static View window(FragmentActivity activity) {
        Fragment f = shown(activity);
        // A dialog fragment without a dialog draws into the activity, so it falls back to the
        // activity's decor view.
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Signed in, on the profile tab, with the overview row shown. */
    static MainActivity openProfile() throws Exception {
        MainActivity main = SignedIn.main();
        main.findViewById(R.id.nav_profile).performClick();
        // A R.id.friendButton in the window means the overview row is bound, not just the fragment
        // shown.
        Host.await(() -> shown(main) instanceof ProfileFragment
            && !views(main.getWindow().getDecorView(), R.id.friendButton).isEmpty());
        return main;
    }

    /** users/{uid}. */
    static DocumentReference user(String uid) {
        return FirebaseFirestore.getInstance().collection("users").document(uid);
    }

    @Test
    public void j60_profileTabShowsMyProfileAndTopFriends() throws Exception {
        signedInUser();
        MainActivity main = openProfile();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Dana Park"));
        // The toolbar shows the username, while the overview shows the display name.
        assertEquals("dana", main.getToolbar().getTitle().toString());
        // the top-friends row: the top-10 tile, Alice, the add tile
        RecyclerView top = main.findViewById(R.id.topUsersRecyclerView);
        // Three items: the top-10 tile, the one user in interestUserIds, and the add tile.
        Host.await(() -> top.getAdapter().getItemCount() == 3);
        // my own overview offers the account settings
        assertTrue(shows(root, main.getString(R.string.my_account_settings)));
    }

    @Test
    public void j61_otherProfileFollow() throws Exception {
        String me = signedInUser();
        MainActivity main = openProfile();
        RecyclerView top = main.findViewById(R.id.topUsersRecyclerView);
        // each tile is as wide as the row: the user swipes to Alice's
        top.scrollToPosition(1);
        // After the scroll only the tile at position 1 is laid out, so its avatar is the single
        // match.
        Host.await(() -> views(top, R.id.userAvatarView).size() == 1);
        views(top, R.id.userAvatarView).get(0).performClick();
        Host.await(() -> shown(main) instanceof OtherProfileFragment
            && shows(main.getWindow().getDecorView(), "Alice Moreno"));
        View follow = views(main.getWindow().getDecorView(), R.id.friendButton).get(0);
        assertEquals(main.getString(R.string.follow), ((TextView) follow).getText().toString());
        follow.performClick();
        // A follow is a friends document with the signed-in uid as sender, receiverId the other
        // user and status pending.
        Host.await(() -> !friends(me).isEmpty());
        Map<String, Object> request = friends(me).get(0);
        assertEquals("user-alice", request.get("receiverId"));
        assertEquals("pending", request.get("status"));
        // the button now says Pending, and a second tap sends no second request
        Host.await(() -> main.getString(R.string.pending).equals(
            ((TextView) views(main.getWindow().getDecorView(), R.id.friendButton).get(0)).getText().toString()));
        views(main.getWindow().getDecorView(), R.id.friendButton).get(0).performClick();
        // The sleep and the extra wait give a second request time to be written before the count,
        // which must still be 1.
        Thread.sleep(500);
        Host.await(() -> true);
        assertEquals(1, friends(me).size());
        // the overview's second button opens a chat with her
        views(main.getWindow().getDecorView(), R.id.chatButton).get(0).performClick();
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.chat.message.ChatFragment);
    }

    @Test
    public void j62_editTopFriends() throws Exception {
        String me = signedInUser();
        Map<String, Object> friend = new HashMap<>();
        friend.put("senderId", me);
        friend.put("receiverId", "user-bruno");
        friend.put("status", "accepted");
        // An accepted friend who is not yet among the top friends, so the picker can offer them.
        done(FirebaseFirestore.getInstance().collection("friends").document("f1").set(friend));
        MainActivity main = openProfile();
        RecyclerView top = main.findViewById(R.id.topUsersRecyclerView);
        Host.await(() -> top.getAdapter().getItemCount() == 3);
        // the add tile after Alice
        tv.gatsby.app.ui.main.home.HomeMoreJobsTest.click(top, 2, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.search.SearchFriendsDialogFragment
            && shows(window(main), "Bruno Silva"));
        // The name view whose text is exactly the friend's name; the selectable row is two parents
        // above it.
        View name = views(window(main), R.id.displayNameTextView).stream().filter(v -> shows(v, "Bruno Silva")).findFirst().get();
        ((View) name.getParent().getParent()).performClick();
        // Done stays disabled until a friend is selected.
        Host.await(() -> window(main).findViewById(R.id.doneButton).isEnabled());
        window(main).findViewById(R.id.doneButton).performClick();
        // Four tiles now: the top-10 tile, the two top friends and the add tile.
        Host.await(() -> shown(main) instanceof ProfileFragment && top.getAdapter().getItemCount() == 4);
        // The new friend is appended after the existing one in interestUserIds.
        assertEquals(Arrays.asList("user-alice", "user-bruno"), done(user(me).get()).getData().get("interestUserIds"));
    }

    /** J17 from the profile: the add tile of my recently watched opens their edit with the titles in it. */
    @Test
    public void j17_editRecentlyWatchedFromTheProfile() throws Exception {
        String me = signedInUser();
        done(user(me).collection("watches").document("w1").set(Map.of("mediumId", "m-quiet-orbit", "createdAt", 1717100000000L)));
        MainActivity main = openProfile();
        RecyclerView profile = main.findViewById(R.id.profileRecyclerView);
        String title = main.getString(R.string.my_recently_watched);
        // Scrolls until the recently watched section's title is laid out; the loop has no bound.
        for (int i = 0; tv.gatsby.app.ui.main.home.HomeJobsTest.find(profile, R.id.titleTextView, title) == null; i++) {
            profile.scrollToPosition(i);
            Host.await(() -> true);
        }
        // The section's inner list is the R.id.recyclerView beside its title, in the same parent.
        RecyclerView watches = ((View) tv.gatsby.app.ui.main.home.HomeJobsTest.find(profile, R.id.titleTextView, title).getParent())
            .findViewById(R.id.recyclerView);
        // the add tile, Quiet Orbit, the more tile
        Host.await(() -> watches.getAdapter().getItemCount() == 3);
        // Position 0 is the add tile, which opens the edit screen.
        tv.gatsby.app.ui.main.home.HomeMoreJobsTest.click(watches, 0, R.id.imageView);
        Host.await(() -> shown(main) instanceof tv.gatsby.app.ui.main.profile.edit.watches.EditWatchesFragment);
        RecyclerView picked = shown(main).requireView().findViewById(R.id.selectedMediaRecyclerView);
        // The edit screen starts with the one watched title already selected.
        Host.await(() -> picked.getAdapter().getItemCount() == 1 && shows(picked, "Quiet Orbit"));
    }

    static List<Map<String, Object>> friends(String sender) {
        try {
            List<Map<String, Object>> list = new ArrayList<>();
            // Each matching document's data is added in query order; any exception is rethrown as
            // an AssertionError.
            for (DocumentSnapshot d : done(FirebaseFirestore.getInstance().collection("friends")
                    .whereEqualTo("senderId", sender).get()).getDocuments()) list.add(d.getData());
            return list;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j63_myFriendsList() throws Exception {
        String me = signedInUser();
        Map<String, Object> friend = new HashMap<>();
        friend.put("senderId", me);
        friend.put("receiverId", "user-bruno");
        friend.put("status", "accepted");
        // The friends list reads createdAt, so this accepted friend carries one.
        friend.put("createdAt", 1717000000000L);
        done(FirebaseFirestore.getInstance().collection("friends").document("f1").set(friend));
        MainActivity main = openProfile();
        // the overview's second button on my own profile
        views(main.getWindow().getDecorView(), R.id.chatButton).get(0).performClick();
        Host.await(() -> shown(main) instanceof UsersDialogFragment && shows(window(main), "bruno"));
    }

    @Test
    public void j64_avatarOpensFromTheOverview() throws Exception {
        String me = signedInUser();
        MainActivity main = openProfile();
        views(main.getWindow().getDecorView(), R.id.avatarView).get(0).performClick();
        Host.await(() -> shown(main) instanceof BrowseAvatarFragment);
        // The save action shows because the avatar is the signed-in user's own.
        assertTrue(views(main.getWindow().getDecorView(), R.id.saveTextView).get(0).isShown());
        // my own avatar: a tap, "choose from album", the album's picture, the cropper's file
        shown(main).requireView().findViewById(R.id.avatarView).performClick();
        chooseFromAlbumAndCrop(main);
        // The new avatar is stored as a photo map on the user's document.
        Host.await(() -> done(user(me).get()).getData().get("photo") != null);
        String url = (String) ((Map<?, ?>) done(user(me).get()).getData().get("photo")).get("url");
        // The download url holds the storage path users/{uid}/avatar with each '/' encoded as %2F.
        assertTrue(url, url.contains("users%2F" + me + "%2Favatar"));
    }

    @Test
    public void j65_unblockUser() throws Exception {
        String me = signedInUser();
        Map<String, Object> blocked = new HashMap<>();
        blocked.put("createdAt", 1717000000000L);
        // A blocked user is a document keyed by that user's id under the signer's blockedUsers.
        done(user(me).collection("blockedUsers").document("user-bruno").set(blocked));
        MainActivity main = openProfile();
        // On the own profile the first overview button opens the edit screen.
        views(main.getWindow().getDecorView(), R.id.friendButton).get(0).performClick();
        String title = main.getString(R.string.blocked_users);
        Host.await(() -> shown(main) instanceof EditProfileFragment);
        sectionEditButton(main, title).performClick();
        Host.await(() -> shown(main) instanceof BlockedUsersFragment
            && !views(main.getWindow().getDecorView(), R.id.unblockButton).isEmpty());
        assertTrue(shows(main.getWindow().getDecorView(), "Bruno Silva"));
        views(main.getWindow().getDecorView(), R.id.unblockButton).get(0).performClick();
        // The row goes away after the unblock, and the document is removed as well.
        Host.await(() -> views(main.getWindow().getDecorView(), R.id.unblockButton).isEmpty());
        assertFalse(done(user(me).collection("blockedUsers").document("user-bruno").get()).exists());
    }

    /** The edit button of the Edit-profile section whose title shows this text, scrolled to. */
    static View sectionEditButton(MainActivity main, String title) throws Exception {
        RecyclerView list = main.findViewById(R.id.contentRecyclerView);
        // Each pass searches the rows laid out now, then scrolls one further; i runs up to
        // itemCount inclusive so the row reached by the last scroll is searched too.
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            for (View edit : views(list, R.id.editButton)) {
                // Climbs from the edit button to the nearest ancestor that holds a
                // R.id.titleTextView, the section's header, then compares its text exactly.
                View row = (View) edit.getParent();
                while (views(row, R.id.titleTextView).isEmpty()) row = (View) row.getParent();
                if (shows(row, title)) return edit;
            }
            list.scrollToPosition(i);
            Host.await(() -> true);
        }
        // Reached when no laid-out section showed the title in any pass.
        throw new AssertionError("no section " + title);
    }
}
