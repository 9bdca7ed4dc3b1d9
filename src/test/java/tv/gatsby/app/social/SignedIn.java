/*
 * Sets up a user who is signed in and has finished profile setup, then opens the app as that user,
 * for the Robolectric tests, and finds views by the text they show. user writes the same uid to
 * three places: the Firebase Auth account, the users document and a JSON entry in the app's
 * "gatsby" preferences. The tests call user before main, and main asserts that the splash moved on
 * to MainActivity. post builds a posts map that the caller writes. text and row look up on-screen
 * rows by title.
 */
package tv.gatsby.app.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import tv.gatsby.app.Host;
import tv.gatsby.app.ui.main.MainActivity;
import tv.gatsby.app.ui.splash.SplashActivity;

/** A user who finished sign-up earlier: an account, a profile and the app's saved copy of it. */
public final class SignedIn {
    private SignedIn() {}

    public static String user(String username) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(username + "@example.com", "secret1");
        // The uid is read from whichever user is current right after the create call.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> doc = new HashMap<>();
        doc.put("username", username);
        doc.put("displayName", username);
        doc.put("email", username + "@example.com");
        doc.put("locale", "us");
        doc.put("public", true);
        // profileStep 7 is the value GoogleSignUpSetupTest asserts once the setup reaches
        // MainActivity, so this user counts as past setup.
        doc.put("profileStep", 7);
        doc.put("status", "active");
        FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        // commit() writes synchronously, so the entry is stored before main() starts the splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("gatsby", Context.MODE_PRIVATE).edit()
            .putString("user_info_10", "{\"uid\":\"" + uid + "\",\"username\":\"" + username + "\"}").commit();
        return uid;
    }

    /** Launches the launcher activity and follows the activity it starts, the main screen. */
    public static MainActivity main() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it.
        Host.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the splash's own intent keeps any extras the splash put on
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.await(() -> true);
        return main;
    }

    /** The shown view whose text is the given one, or null. */
    static TextView text(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole. The search is depth-first, and the first match in child order wins.
        if (!view.isShown()) return null;
        // contentEquals compares characters only, so styled or spanned text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    static View row(View list, String text) {
        // Climbs from the matching view to the ancestor whose parent is the list. For a title
        // inside a card inside a RecyclerView, this is the card. It is null when no shown view has
        // the text.
        View view = text(list, text);
        while (view != null && view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    /**
     * The audience ends up as _likedUserIds through Arrays.asList. With no audience the list is
     * empty, as for UserPostTest's "Chen alone". likes always starts at 0.
     */
    static Map<String, Object> post(String userId, String title, long createdAt, String... audience) {
        Map<String, Object> post = new HashMap<>();
        post.put("userId", userId);
        post.put("title", title);
        post.put("likes", 0);
        post.put("_likedUserIds", java.util.Arrays.asList(audience));
        post.put("createdAt", createdAt);
        return post;
    }
}
