/*
 * Abstract data binding for the view_medium_review_skeleton layout. It exposes ten child views as
 * public final fields. The avatar, user name, two review lines and date are typed as plain View.
 * The like and dislike buttons, their count texts and an image keep concrete widget types. The
 * fields are set once, in the protected constructor, from views that
 * ViewMediumReviewSkeletonBindingImpl maps by id. The inflate and bind overloads pass the layout
 * id to ViewDataBinding.inflateInternal and ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;

public abstract class ViewMediumReviewSkeletonBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods are available through this field.
   */
  @NonNull
  public final View avatarImageView;

  @NonNull
  public final View dateTimeTextView;

  @NonNull
  public final AppCompatImageButton dislikeButton;

  @NonNull
  public final MaterialTextView dislikesCountTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageButton likeButton;

  @NonNull
  public final MaterialTextView likesCountTextView;

  /**
   * The second review line is a separate placeholder, filled from its own slot.
   */
  @NonNull
  public final View reviewTextView;

  @NonNull
  public final View reviewTextView2;

  @NonNull
  public final View userNameTextView;

  /**
   * The argument order differs from the slot order in the Impl's id table. The Impl therefore
   * passes slots 1, 5, 8, 9, 10, 6, 7, 3, 4, 2 in that order.
   */
  protected ViewMediumReviewSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View avatarImageView, View dateTimeTextView,
      AppCompatImageButton dislikeButton, MaterialTextView dislikesCountTextView,
      AppCompatImageView imageView, AppCompatImageButton likeButton,
      MaterialTextView likesCountTextView, View reviewTextView, View reviewTextView2,
      View userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.dateTimeTextView = dateTimeTextView;
    this.dislikeButton = dislikeButton;
    this.dislikesCountTextView = dislikesCountTextView;
    this.imageView = imageView;
    this.likeButton = likeButton;
    this.likesCountTextView = likesCountTextView;
    this.reviewTextView = reviewTextView;
    this.reviewTextView2 = reviewTextView2;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static ViewMediumReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediumReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated shimmer root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewMediumReviewSkeletonBinding>inflateInternal(inflater, R.layout.view_medium_review_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMediumReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediumReviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree; the caller must add getRoot() to a parent.
    return ViewDataBinding.<ViewMediumReviewSkeletonBinding>inflateInternal(inflater, R.layout.view_medium_review_skeleton, null, false, component);
  }

  public static ViewMediumReviewSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMediumReviewSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_medium_review_skeleton.
    return (ViewMediumReviewSkeletonBinding)bind(component, view, R.layout.view_medium_review_skeleton);
  }
}
