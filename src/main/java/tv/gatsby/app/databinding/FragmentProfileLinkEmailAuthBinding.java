/*
 * Wraps the inflated fragment_profile_link_email_auth layout, exposing its email and password
 * fields with their input layouts, a progress bar and a sign-in button as typed fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the six views by id
 * in a fixed order and constructs the binding only when every one is present. Otherwise it throws
 * a NullPointerException that names the first missing id.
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

public final class FragmentProfileLinkEmailAuthBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot. bind casts the received view to ConstraintLayout, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * Bound from the id progress_bar, so its absence is reported as id/progress_bar, not under this
   * field's name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Parameter order follows bind's lookup order, and the call in bind must keep to it. The edit
   * texts and the input layouts share types, so swapping either pair would still compile.
   */
  private FragmentProfileLinkEmailAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInputLayout, @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextInputLayout, @NonNull ProgressBar progressBar, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLinkEmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLinkEmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_link_email_auth, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a parent must be passed then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLinkEmailAuthBinding bind(@NonNull View rootView) {
    int id;
    // Order is emailEditText, emailTextInputLayout, passwordEditText, passwordTextInputLayout,
    // progress_bar, signInButton. The first null breaks out with id still set to that view. For
    // example, if passwordEditText and signInButton are both missing, the message names
    // passwordEditText.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the binding is null.
      return new FragmentProfileLinkEmailAuthBinding((ConstraintLayout) rootView, emailEditText, emailTextInputLayout, passwordEditText, passwordTextInputLayout, progressBar, signInButton);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
