/*
 * Gives typed access to the six views of the tutorial fragment layout: title and description text,
 * icon and logo images, a next button and a circular progress indicator. inflate reads the layout
 * and passes its root to bind. bind checks the six ids in a fixed order and either builds the
 * binding or throws with the resource name of the first missing id. The fields are final and set
 * once in the private constructor, so a binding keeps the same view instances for its whole life.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.gatsby.app.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only bind calls this, after confirming that all six views exist, so no field is ever null.
   */
  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatImageView logoImageView, @NonNull MaterialButton nextButton,
      @NonNull CircularProgressIndicator progressBar, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.iconImageView = iconImageView;
    this.logoImageView = logoImageView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so the value handed to bind
    // is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    // A true flag with a null parent cannot attach, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Example: if only nextButton is absent, the first three lookups succeed, id stays at
    // R.id.nextButton and the break skips the constructor. The message then names nextButton, and
    // progressBar and titleTextView are never searched.
    missingId: {
      id = R.id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, descTextView, iconImageView,
          logoImageView, nextButton, progressBar, titleTextView);
    }
    // Resolves the last id tried into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
