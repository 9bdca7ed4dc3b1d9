/*
 * Declares the typed holder for the li_medium_review layout. It holds the reviewer's avatar and
 * name views, a date text, a rating bar, the review text, an image view, and like and dislike
 * buttons, each with a count text. The bindable state is a MediumReview, two nullable Boolean
 * flags named isPreview and isHidden, and a MediumReviewsAdapter.OnMediumReviewAdapterListener.
 * Concrete subclasses implement the four abstract setters, and the getters simply return the
 * stored fields. Every inflate and bind factory resolves through ViewDataBinding with
 * R.layout.li_medium_review, with or without an explicit binding component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MediumReview;
import tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter;
import tv.gatsby.app.utils.customViews.AvatarView;
import tv.gatsby.app.utils.customViews.GatsbyRatingBar;

public abstract class LiMediumReviewBinding extends ViewDataBinding {
  public final AvatarView avatarImageView;

  public final MaterialTextView dateTimeTextView;

  public final AppCompatImageButton dislikeButton;

  public final MaterialTextView dislikesCountTextView;

  public final AppCompatImageView imageView;

  public final AppCompatImageButton likeButton;

  public final MaterialTextView likesCountTextView;

  public final GatsbyRatingBar ratingBar;

  public final MaterialTextView reviewTextView;

  public final MaterialTextView userNameTextView;

  /**
   * Stays null until setObj is called, and getObj returns it unchanged.
   */
  @Bindable
  protected MediumReview mObj;

  /**
   * Boxed, so besides true and false it holds null until setIsPreview stores a value.
   */
  @Bindable
  protected Boolean mIsPreview;

  /**
   * Also boxed and null until setIsHidden stores a value; a getter caller must handle that null
   * before unboxing.
   */
  @Bindable
  protected Boolean mIsHidden;

  /**
   * Its type is an interface nested in MediumReviewsAdapter, which ties this binding to that
   * adapter's callbacks.
   */
  @Bindable
  protected MediumReviewsAdapter.OnMediumReviewAdapterListener mListener;

  /**
   * The ten views are supplied by the subclass and stored in parameter order; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected LiMediumReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarImageView, MaterialTextView dateTimeTextView,
      AppCompatImageButton dislikeButton, MaterialTextView dislikesCountTextView,
      AppCompatImageView imageView, AppCompatImageButton likeButton,
      MaterialTextView likesCountTextView, GatsbyRatingBar ratingBar,
      MaterialTextView reviewTextView, MaterialTextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.dateTimeTextView = dateTimeTextView;
    this.dislikeButton = dislikeButton;
    this.dislikesCountTextView = dislikesCountTextView;
    this.imageView = imageView;
    this.likeButton = likeButton;
    this.likesCountTextView = likesCountTextView;
    this.ratingBar = ratingBar;
    this.reviewTextView = reviewTextView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setObj(@Nullable MediumReview obj);

  @Nullable
  public MediumReview getObj() {
    return mObj;
  }

  /**
   * Abstract so that the subclass can mark its dirty state and schedule a rebind along with
   * storing the value.
   */
  public abstract void setIsPreview(@Nullable Boolean isPreview);

  @Nullable
  public Boolean getIsPreview() {
    return mIsPreview;
  }

  public abstract void setIsHidden(@Nullable Boolean isHidden);

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  public abstract void setListener(@Nullable MediumReviewsAdapter.OnMediumReviewAdapterListener listener);

  @Nullable
  public MediumReviewsAdapter.OnMediumReviewAdapterListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiMediumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.<LiMediumReviewBinding>inflateInternal(inflater, R.layout.li_medium_review, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attachment, the caller must place the returned view itself.
    return ViewDataBinding.<LiMediumReviewBinding>inflateInternal(inflater, R.layout.li_medium_review, null, false, component);
  }

  public static LiMediumReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from li_medium_review and casts the resulting binding to this type.
    return (LiMediumReviewBinding)bind(component, view, R.layout.li_medium_review);
  }
}
