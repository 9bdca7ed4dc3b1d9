/*
 * Abstract binding for li_profile_add_post_item, whose only variable is an OnSectionItemListener
 * kept in mListener. Its inflate and bind overloads differ only in whether a parent, an attach
 * flag or a component is given. Each one passes R.layout.li_profile_add_post_item to the
 * ViewDataBinding helpers, and the overloads without a component use DataBindingUtil's default.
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

public abstract class LiProfileAddPostItemBinding extends ViewDataBinding {
  /**
   * No view fields are declared, because the layout's only bound view is its root.
   */
  @Bindable
  protected tv.gatsby.app.ui.main.home.OnSectionItemListener mListener;

  protected LiProfileAddPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * LiProfileAddPostItemBindingImpl stores the listener and schedules a rebind; the listener is
   * read only when the row is tapped.
   */
  public abstract void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener listener);

  @Nullable
  public tv.gatsby.app.ui.main.home.OnSectionItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiProfileAddPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfileAddPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new view to root before returning.
    return ViewDataBinding.<LiProfileAddPostItemBinding>inflateInternal(inflater, R.layout.li_profile_add_post_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiProfileAddPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfileAddPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiProfileAddPostItemBinding>inflateInternal(inflater, R.layout.li_profile_add_post_item, null, false, component);
  }

  public static LiProfileAddPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiProfileAddPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiProfileAddPostItemBinding)bind(component, view, R.layout.li_profile_add_post_item);
  }
}
