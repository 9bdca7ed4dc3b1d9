/*
 * Holds the children of the chat medium layout: a media image, a more-count text, a video duration
 * background, a duration text, a video icon and a ConstraintLayout Group. inflate merges the
 * layout into the given parent and binds against that parent. bind looks up the six ids in a fixed
 * order and throws NullPointerException naming the first one that is missing.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;

public final class ViewChatMediumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView mediaImageView;

  @NonNull
  public final MaterialTextView moreCountTextView;

  @NonNull
  public final AppCompatImageView videoDurationBackgroundImageView;

  @NonNull
  public final MaterialTextView videoDurationTextView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final AppCompatImageView videoIconImageView;

  private ViewChatMediumBinding(@NonNull View rootView, @NonNull SimpleDraweeView mediaImageView,
      @NonNull MaterialTextView moreCountTextView,
      @NonNull AppCompatImageView videoDurationBackgroundImageView,
      @NonNull MaterialTextView videoDurationTextView, @NonNull Group videoGroup,
      @NonNull AppCompatImageView videoIconImageView) {
    this.rootView = rootView;
    this.mediaImageView = mediaImageView;
    this.moreCountTextView = moreCountTextView;
    this.videoDurationBackgroundImageView = videoDurationBackgroundImageView;
    this.videoDurationTextView = videoDurationTextView;
    this.videoGroup = videoGroup;
    this.videoIconImageView = videoIconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMediumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parent is required because the layout is merged into it; null throws before inflation.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout attaches to root, bind searches the parent, and getRoot returns the
    // parent rather than a top view of the layout.
    inflater.inflate(R.layout.view_chat_medium, root);
    return bind(root);
  }

  @NonNull
  public static ViewChatMediumBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the search, so on a break id identifies the missing view. For
    // example, a layout without videoGroup fails after the first four lookups succeed, with id
    // equal to R.id.videoGroup.
    missingId: {
      id = R.id.mediaImageView;
      SimpleDraweeView mediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageView == null) {
        break missingId;
      }

      id = R.id.moreCountTextView;
      MaterialTextView moreCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreCountTextView == null) {
        break missingId;
      }

      id = R.id.videoDurationBackgroundImageView;
      AppCompatImageView videoDurationBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.videoDurationTextView;
      MaterialTextView videoDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTextView == null) {
        break missingId;
      }

      id = R.id.videoGroup;
      Group videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.videoIconImageView;
      AppCompatImageView videoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoIconImageView == null) {
        break missingId;
      }

      return new ViewChatMediumBinding(rootView, mediaImageView, moreCountTextView,
          videoDurationBackgroundImageView, videoDurationTextView, videoGroup, videoIconImageView);
    }
    // getResourceName turns the failing int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
