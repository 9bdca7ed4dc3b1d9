/*
 * Signs in a user, opens the own profile's edit screen from the profile tab, and confirms either
 * log out or account deletion. Both paths go through confirm, which checks that the app opens
 * AuthActivity, finishes MainActivity and leaves no Firebase user signed in. Each test then checks
 * what became of the users document.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import tv.gatsby.app.Host;
import tv.gatsby.app.R;
import tv.gatsby.app.ui.auth.AuthActivity;
import tv.gatsby.app.ui.main.MainActivity;

/** J73 and J74: log out, and delete the account, from edit profile on the profile tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutAndDeleteAccountTest {
    private String uid;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.install();
        uid = SignedIn.user("dana");
        main = SignedIn.main();
        // the profile tab, then the own profile's edit button
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_profile);
        // Each wait requires the button to be shown, not only present, before it is clicked.
        Host.await(() -> main.findViewById(R.id.friendButton) != null && main.findViewById(R.id.friendButton).isShown());
        main.findViewById(R.id.friendButton).performClick();
        Host.await(() -> main.findViewById(R.id.logoutButton) != null && main.findViewById(R.id.logoutButton).isShown());
    }

    /** Taps the button, then the confirming button of the dialog it opens. */
    private void confirm(int button) throws Exception {
        // Draining the queue of started activities leaves only the start caused by the
        // confirmation, so the check below cannot pick up an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the start opened before
        main.findViewById(button).performClick();
        // The click must open an AlertDialog, whose positive button is the confirming one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Both actions must finish the activity and leave no signed-in user.
        assertTrue(main.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void logOutMarksTheUserOfflineAndOpensTheAuthScreen() throws Exception {
        confirm(R.id.logoutButton);
        Map<String, Object> user = FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().getData();
        // Logging out keeps the document but sets status to offline and removes fcmToken.
        assertEquals("offline", user.get("status"));
        assertFalse(user.containsKey("fcmToken"));
    }

    @Test
    public void deleteAccountRemovesTheProfileAndOpensTheAuthScreen() throws Exception {
        confirm(R.id.deleteAccountButton);
        // Deleting the account removes the users document entirely.
        assertFalse(FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().exists());
    }
}
