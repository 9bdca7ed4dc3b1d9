/*
 * Gives typed access to the email and password input layouts, their edit texts, signInButton,
 * forgetPasswordButton and the progress bar of the fragment_sign_in layout. inflate builds the
 * tree and passes it to bind; bind looks up the seven views by id in declaration order and creates
 * the binding only after all are found, so none of the public fields is null. A missing view stops
 * bind with a NullPointerException that names its id.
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
 * Holds the views of fragment_sign_in: the email and password fields and their buttons.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * The root view from bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialButton forgetPasswordButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextInputEditText passwordEditText,
      @NonNull MaterialButton signInButton,
      @NonNull MaterialButton forgetPasswordButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailEditText = emailEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.signInButton = signInButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent to read layout params from and no attach
   * step.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching and makes it return the layout root; with true
    // it would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // Attaching needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // Example: if both passwordEditText and progressBar are missing, only passwordEditText is
    // reported, because the break at its check skips the three lookups after it and leaves id as
    // R.id.passwordEditText.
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

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      MaterialButton forgetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new FragmentSignInBinding((ConstraintLayout) rootView, emailTextInputLayout, emailEditText, passwordTextInputLayout, passwordEditText, signInButton, forgetPasswordButton, progressBar);
    }
    // getResourceName converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
