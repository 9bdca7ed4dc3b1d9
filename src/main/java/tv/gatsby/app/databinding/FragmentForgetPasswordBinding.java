/*
 * Wraps the inflated fragment_forget_password layout so callers reach its email input layout,
 * email text field, send button and progress bar as typed fields instead of repeated lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves each required
 * view by id and calls the private constructor only when all four are found. An instance never
 * changes after construction, and getRoot returns the layout's own root view.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

/**
 * Holds the views of fragment_forget_password: the email field and the send button.
 */
public final class FragmentForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialButton sendEmailButton;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull MaterialButton sendEmailButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailEditText = emailEditText;
    this.sendEmailButton = sendEmailButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent only supplies layout
    // params here; attaching is left to addView below so that the inflated root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // Each step stores its id before searching, so a null result leaves the block with id naming
    // that view. The order is emailTextInputLayout, emailEditText, sendEmailButton, progressBar.
    missingId: {
      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every public field is set.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, emailTextInputLayout, emailEditText, sendEmailButton, progressBar);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/sendEmailButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
