/*
 * Abstract data binding for view_medium_skeleton that holds five child views as public final View
 * fields: genres, medium image, rating, release and title placeholders. Because they are typed as
 * plain View, this class gives no text or image methods for them. The inflate and bind overloads
 * pass the layout id to ViewDataBinding.inflateInternal and ViewDataBinding.bind. When no
 * component is passed, they use DataBindingUtil.getDefaultComponent(). The concrete binding
 * returned is the one the library maps to this layout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class ViewMediumSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final View genresTextView;

  @NonNull
  public final View mediumImageView;

  @NonNull
  public final View ratingTextView;

  @NonNull
  public final View releasedTextView;

  @NonNull
  public final View titleTextView;

  /**
   * Assigned once and never changed. A subclass must supply the views in the order genres, image,
   * rating, released, title.
   */
  protected ViewMediumSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View genresTextView, View mediumImageView, View ratingTextView, View releasedTextView,
      View titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genresTextView = genresTextView;
    this.mediumImageView = mediumImageView;
    this.ratingTextView = ratingTextView;
    this.releasedTextView = releasedTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewMediumSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediumSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ViewMediumSkeletonBinding>inflateInternal(inflater, R.layout.view_medium_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMediumSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMediumSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller must attach getRoot().
    return ViewDataBinding.<ViewMediumSkeletonBinding>inflateInternal(inflater, R.layout.view_medium_skeleton, null, false, component);
  }

  public static ViewMediumSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMediumSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from view_medium_skeleton.
    return (ViewMediumSkeletonBinding)bind(component, view, R.layout.view_medium_skeleton);
  }
}
