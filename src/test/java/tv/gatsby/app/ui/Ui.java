package tv.gatsby.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;
import org.robolectric.Robolectric;
import tv.gatsby.app.Host;

/** What a user does and sees in the start-up, sign-up and sign-in tests: follow started activities, find the shown screen, type, tap. */
final class Ui {
    private Ui() {}

    /** Waits until the activity starts another one, then creates, starts and resumes that one. */
    static Activity next(Activity from) throws Exception {
        Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment the nav host shows, once it is of the given type. */
    static <T extends Fragment> T screen(Activity activity, int hostId, Class<T> type) throws Exception {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(hostId);
        assertNotNull(host);
        Host.await(() -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment()));
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) f.requireView().findViewById(id)).setText(text);
    }

    static void tap(Fragment f, int id) {
        View v = f.requireView().findViewById(id);
        v.performClick();
    }

    /** Waits until the activity starts another one and returns that intent, without creating the activity. */
    static Intent started(Activity from) throws Exception {
        Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Whether a view on the activity's window (a snackbar included) shows the text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static Map<String, Object> doc(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }
}
