/*
 * Wraps the inflated fragment_profile_avatar layout, exposing its avatar image, camera icon,
 * continue and skip buttons and a progress bar as typed fields. The inflate overloads produce the
 * tree and pass its root to bind. bind resolves the five views by id in field order and constructs
 * the binding only when all exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import tv.gatsby.app.R;

public final class FragmentProfileAvatarBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the incoming view to ConstraintLayout, so another
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fresco's SimpleDraweeView type. A view with this id of another class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView avatarImageView;

  @NonNull
  public final AppCompatImageView cameraIconImageView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Found under the id progress_bar, so a missing one is reported as id/progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton skipButton;

  private FragmentProfileAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatarImageView, @NonNull AppCompatImageView cameraIconImageView, @NonNull MaterialButton continueButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cameraIconImageView = cameraIconImageView;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the result is the layout root. The parent only lends layout params,
    // and attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_profile_avatar, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, so parent must not be null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. With cameraIconImageView and skipButton both missing, the
    // block breaks at cameraIconImageView and that id is reported.
    missingId: {
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cameraIconImageView;
      AppCompatImageView cameraIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconImageView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Every view passed here was checked non-null above.
      return new FragmentProfileAvatarBinding((ConstraintLayout) rootView, avatarImageView, cameraIconImageView, continueButton, progressBar, skipButton);
    }
    // Maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
