/*
 * Wraps the inflated fragment_name_display_name layout, exposing its display-name and user-name
 * fields with their input layouts, a next button and a progress bar as typed fields. The inflate
 * overloads create the views and call bind on the root. bind finds all six views by id in a fixed
 * order and only then builds the immutable binding. The first missing view ends binding with a
 * NullPointerException naming its id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.gatsby.app.R;

public final class FragmentNameDisplayNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText displayNameEditText;

  @NonNull
  public final TextInputLayout displayNameTextInputLayout;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Bound from the id progress_bar, so a missing progress bar is reported as id/progress_bar
   * rather than under this field's name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout userNameTextInputLayout;

  /**
   * Argument order matches the order in which bind looks the views up, and the call in bind must
   * follow this order. Two pairs share a type, so swapped arguments would still compile.
   */
  private FragmentNameDisplayNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText displayNameEditText, @NonNull TextInputLayout displayNameTextInputLayout, @NonNull MaterialButton nextButton, @NonNull ProgressBar progressBar, @NonNull TextInputEditText userNameEditText, @NonNull TextInputLayout userNameTextInputLayout) {
    this.rootView = rootView;
    this.displayNameEditText = displayNameEditText;
    this.displayNameTextInputLayout = displayNameTextInputLayout;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.userNameEditText = userNameEditText;
    this.userNameTextInputLayout = userNameTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root, not the parent the inflater returns when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_name_display_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameDisplayNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run displayNameEditText, displayNameTextInputLayout, nextButton, progress_bar,
    // userNameEditText, userNameTextInputLayout. If nextButton and userNameEditText are both
    // absent, id stops at R.id.nextButton and only that one is reported.
    missingId: {
      id = R.id.displayNameEditText;
      TextInputEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.displayNameTextInputLayout;
      TextInputLayout displayNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameTextInputLayout;
      TextInputLayout userNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so no field is null.
      return new FragmentNameDisplayNameBinding((ConstraintLayout) rootView, displayNameEditText, displayNameTextInputLayout, nextButton, progressBar, userNameEditText, userNameTextInputLayout);
    }
    // Converts the numeric id of the first missing view into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
