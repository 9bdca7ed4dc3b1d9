/*
 * Wraps the inflated fragment_get_started layout, exposing its progress bar and the email,
 * Facebook, Google and sign-up buttons as typed fields. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up the five views by id in a fixed order and only then
 * calls the private constructor. A missing view stops construction with a NullPointerException
 * that names that view's resource id.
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

import tv.gatsby.app.R;

public final class FragmentGetStartedBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting the view given to bind, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id progress_bar, not progressBar, so when it is absent the message ends in
   * id/progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton signInWithEmailButton;

  @NonNull
  public final MaterialButton signInWithFacebookButton;

  @NonNull
  public final MaterialButton signInWithGoogleButton;

  @NonNull
  public final MaterialButton signUpButton;

  private FragmentGetStartedBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull MaterialButton signInWithEmailButton, @NonNull MaterialButton signInWithFacebookButton, @NonNull MaterialButton signInWithGoogleButton, @NonNull MaterialButton signUpButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.signInWithEmailButton = signInWithEmailButton;
    this.signInWithFacebookButton = signInWithFacebookButton;
    this.signInWithGoogleButton = signInWithGoogleButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing attachToParent straight through would make the inflater
    // return the parent instead of the layout root that bind needs, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the lookups in order. The first null breaks out with id still set to
    // that view's id. For example, if signInWithFacebookButton and signUpButton are both missing,
    // id is R.id.signInWithFacebookButton when the block is left.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInWithEmailButton;
      MaterialButton signInWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithEmailButton == null) {
        break missingId;
      }

      id = R.id.signInWithFacebookButton;
      MaterialButton signInWithFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithFacebookButton == null) {
        break missingId;
      }

      id = R.id.signInWithGoogleButton;
      MaterialButton signInWithGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithGoogleButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Runs only when all five views were found, so the constructor never receives null.
      return new FragmentGetStartedBinding((ConstraintLayout) rootView, progressBar, signInWithEmailButton, signInWithFacebookButton, signInWithGoogleButton, signUpButton);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
