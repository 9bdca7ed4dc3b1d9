/*
 * Abstract binding for li_profile_post_item: it exposes the medium-count text view and a Fresco
 * SimpleDraweeView for the post image, and it holds two variables, an OnSectionItemListener and a
 * Post. The getters return the stored fields, and the setters are abstract, so a subclass decides
 * how each change reaches the views. Every inflate and bind overload resolves to the
 * ViewDataBinding helpers with R.layout.li_profile_post_item, using DataBindingUtil's default
 * component when none is passed.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiProfilePostItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mediumCountTextView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView postImageView;

  @Bindable
  protected tv.gatsby.app.ui.main.home.OnSectionItemListener mListener;

  @Bindable
  protected tv.gatsby.app.model.Post mPost;

  /**
   * The subclass passes the views in, and they are stored in final fields, so each binding keeps
   * the same views for its whole life.
   */
  protected LiProfilePostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView mediumCountTextView,
      com.facebook.drawee.view.SimpleDraweeView postImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediumCountTextView = mediumCountTextView;
    this.postImageView = postImageView;
  }

  public abstract void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener listener);

  @Nullable
  public tv.gatsby.app.ui.main.home.OnSectionItemListener getListener() {
    return mListener;
  }

  public abstract void setPost(@Nullable tv.gatsby.app.model.Post post);

  @Nullable
  public tv.gatsby.app.model.Post getPost() {
    return mPost;
  }

  @NonNull
  public static LiProfilePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfilePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiProfilePostItemBinding>inflateInternal(inflater, R.layout.li_profile_post_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiProfilePostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfilePostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller adds the root view where it belongs.
    return ViewDataBinding.<LiProfilePostItemBinding>inflateInternal(inflater, R.layout.li_profile_post_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns a binding instead of inflating again.
   */
  public static LiProfilePostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiProfilePostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiProfilePostItemBinding)bind(component, view, R.layout.li_profile_post_item);
  }
}
