/*
 * Base binding type for the post item skeleton layout, exposing nine of its views as fields and
 * offering static inflate and bind entry points. Each inflate overload resolves to inflateInternal
 * with the skeleton layout id. Each bind overload goes through the library's bind lookup, which
 * supplies the concrete subclass that fills the fields. The overloads without a component argument
 * pass the default component from DataBindingUtil.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class ViewPostItemSkeletonBinding extends ViewDataBinding {
  /**
   * Most fields are typed as plain View rather than a widget class, so callers get only View
   * methods on them; guideline is the one field with a specific type.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final View dislikeButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View likeAndDislikeTextView;

  @NonNull
  public final View likeButton;

  @NonNull
  public final View postDescriptionTextView;

  @NonNull
  public final View postLikesTextView;

  @NonNull
  public final View postTitleTextView;

  @NonNull
  public final View usernameTextView;

  protected ViewPostItemSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View avatarView, View dislikeButton, Guideline guideline, View likeAndDislikeTextView,
      View likeButton, View postDescriptionTextView, View postLikesTextView,
      View postTitleTextView, View usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.dislikeButton = dislikeButton;
    this.guideline = guideline;
    this.likeAndDislikeTextView = likeAndDislikeTextView;
    this.likeButton = likeButton;
    this.postDescriptionTextView = postDescriptionTextView;
    this.postLikesTextView = postLikesTextView;
    this.postTitleTextView = postTitleTextView;
    this.usernameTextView = usernameTextView;
  }

  @NonNull
  public static ViewPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields a detached hierarchy. When a root is given, it
    // still supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPostItemSkeletonBinding>inflateInternal(inflater, R.layout.view_post_item_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and therefore no layout parameters taken from one.
    return ViewDataBinding.<ViewPostItemSkeletonBinding>inflateInternal(inflater, R.layout.view_post_item_skeleton, null, false, component);
  }

  @NonNull
  public static ViewPostItemSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostItemSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing a subclass of this type.
    return (ViewPostItemSkeletonBinding)bind(component, view, R.layout.view_post_item_skeleton);
  }
}
