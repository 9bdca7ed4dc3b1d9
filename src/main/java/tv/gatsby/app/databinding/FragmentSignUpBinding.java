/*
 * Gives typed access to the fragment_sign_up layout: five TextInputLayout and five
 * TextInputEditText views, signUpButton and the progress bar. inflate builds the tree and passes
 * it to bind, which looks up all twelve views by id in the order of the fields and calls the
 * private constructor only once every one is found. Each public field of a returned binding is
 * therefore non-null, and a missing view ends bind with a NullPointerException naming its id.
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
 * Holds the views of fragment_sign_up: the five form fields, the sign-up button and the progress bar.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it and it is never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Input layouts and edit texts are held as separate fields, each found by its own id.
   */
  @NonNull
  public final TextInputLayout displayNameTextInputLayout;

  @NonNull
  public final TextInputEditText displayNameEditText;

  @NonNull
  public final TextInputLayout userNameTextInputLayout;

  @NonNull
  public final TextInputEditText userNameEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from bind, after each of the twelve lookups has passed its null
   * check.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout displayNameTextInputLayout,
      @NonNull TextInputEditText displayNameEditText,
      @NonNull TextInputLayout userNameTextInputLayout,
      @NonNull TextInputEditText userNameEditText,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull MaterialButton signUpButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.displayNameTextInputLayout = displayNameTextInputLayout;
    this.displayNameEditText = displayNameEditText;
    this.userNameTextInputLayout = userNameTextInputLayout;
    this.userNameEditText = userNameEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailEditText = emailEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.signUpButton = signUpButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the result is not attached anywhere.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root, which is what bind
    // searches; passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Only the attachToParent flag decides attaching, and it needs a non-null parent, since
    // addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // id is set before each lookup and read after the block, so a break leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.displayNameTextInputLayout;
      TextInputLayout displayNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.displayNameEditText;
      TextInputEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.userNameTextInputLayout;
      TextInputLayout userNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      TextInputEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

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

      // Example: if only confirmPasswordTextInputLayout is missing, the eight lookups before it
      // succeed, id becomes R.id.confirmPasswordTextInputLayout, the break skips the last three
      // lookups and that name is reported.
      id = R.id.confirmPasswordTextInputLayout;
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve views exist under rootView.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; swapping two arguments of the same type
      // here would compile but bind the wrong views. The cast requires a ConstraintLayout root
      // element.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, displayNameTextInputLayout, displayNameEditText, userNameTextInputLayout, userNameEditText, emailTextInputLayout, emailEditText, passwordTextInputLayout, passwordEditText, confirmPasswordTextInputLayout, confirmPasswordEditText, signUpButton, progressBar);
    }
    // getResourceName converts the int id into a resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
