/*
 * Holds direct references to the fifteen child views of the post item operation layout, so callers
 * avoid repeated id lookups. inflate adds the layout's views straight into the given parent and
 * then binds against that parent, so the parent itself is the root that getRoot returns. bind
 * looks each view up by id in a fixed order and builds the binding only when every one is found;
 * the first absent view aborts with a NullPointerException naming its resource id. Every field is
 * final and is set once in the private constructor.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.AvatarView;

public final class ViewPostItemOperationBinding implements ViewBinding {
  /**
   * The view the lookups were run against. For inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatImageButton dislikeButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView likeAndDislikeTextView;

  @NonNull
  public final AppCompatImageButton likeButton;

  @NonNull
  public final ProgressBar likeProgressBar;

  @NonNull
  public final TabLayout mediaIndicator;

  @NonNull
  public final SimpleDraweeView mediumImageView;

  @NonNull
  public final AppCompatTextView mediumTitleTextView;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatImageButton muteButton;

  @NonNull
  public final AppCompatTextView postDescriptionTextView;

  @NonNull
  public final AppCompatTextView postLikesTextView;

  @NonNull
  public final AppCompatTextView postTitleTextView;

  @NonNull
  public final AppCompatTextView usernameTextView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a found, non-null view.
   */
  private ViewPostItemOperationBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull AppCompatImageButton dislikeButton, @NonNull Guideline guideline,
      @NonNull AppCompatTextView likeAndDislikeTextView, @NonNull AppCompatImageButton likeButton,
      @NonNull ProgressBar likeProgressBar, @NonNull TabLayout mediaIndicator,
      @NonNull SimpleDraweeView mediumImageView, @NonNull AppCompatTextView mediumTitleTextView,
      @NonNull AppCompatImageButton moreButton, @NonNull AppCompatImageButton muteButton,
      @NonNull AppCompatTextView postDescriptionTextView,
      @NonNull AppCompatTextView postLikesTextView, @NonNull AppCompatTextView postTitleTextView,
      @NonNull AppCompatTextView usernameTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dislikeButton = dislikeButton;
    this.guideline = guideline;
    this.likeAndDislikeTextView = likeAndDislikeTextView;
    this.likeButton = likeButton;
    this.likeProgressBar = likeProgressBar;
    this.mediaIndicator = mediaIndicator;
    this.mediumImageView = mediumImageView;
    this.mediumTitleTextView = mediumTitleTextView;
    this.moreButton = moreButton;
    this.muteButton = muteButton;
    this.postDescriptionTextView = postDescriptionTextView;
    this.postLikesTextView = postLikesTextView;
    this.postTitleTextView = postTitleTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostItemOperationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached directly to parent and parent becomes the root, so there is no
    // detached form. A null parent is rejected up front with a NullPointerException whose message
    // is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the inflated views to parent at once;
    // bind then searches parent for them.
    inflater.inflate(R.layout.view_post_item_operation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPostItemOperationBinding bind(@NonNull View rootView) {
    // Each lookup below stores its id in id before searching. When a lookup fails and breaks out
    // of the labelled block, id still names the view that was missing.
    int id;
    // The labelled block acts as a single failure exit. Any break skips the constructor call and
    // falls through to the exception below, while full success returns from inside the block.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.dislikeButton;
      AppCompatImageButton dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.likeAndDislikeTextView;
      AppCompatTextView likeAndDislikeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeAndDislikeTextView == null) {
        break missingId;
      }

      id = R.id.likeButton;
      AppCompatImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeProgressBar;
      ProgressBar likeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (likeProgressBar == null) {
        break missingId;
      }

      id = R.id.mediaIndicator;
      TabLayout mediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mediaIndicator == null) {
        break missingId;
      }

      id = R.id.mediumImageView;
      SimpleDraweeView mediumImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediumImageView == null) {
        break missingId;
      }

      id = R.id.mediumTitleTextView;
      AppCompatTextView mediumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      AppCompatImageButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.postDescriptionTextView;
      AppCompatTextView postDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (postDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.postLikesTextView;
      AppCompatTextView postLikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (postLikesTextView == null) {
        break missingId;
      }

      id = R.id.postTitleTextView;
      AppCompatTextView postTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (postTitleTextView == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      AppCompatTextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The argument order must match the private
      // constructor's parameter order: several arguments share a type, so a swap would compile but
      // bind the wrong views.
      return new ViewPostItemOperationBinding(rootView, avatarView, dislikeButton, guideline,
          likeAndDislikeTextView, likeButton, likeProgressBar, mediaIndicator, mediumImageView,
          mediumTitleTextView, moreButton, muteButton, postDescriptionTextView, postLikesTextView,
          postTitleTextView, usernameTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, an
    // absent like button is reported by a name ending in id/likeButton rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
