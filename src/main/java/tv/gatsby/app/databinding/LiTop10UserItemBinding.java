/*
 * Exposes the single image view of li_top_10_user_item, with inflate and bind factories that pass
 * that layout id to ViewDataBinding. The layout declares no bindable variables, so the image view
 * is reached only through the public field.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiTop10UserItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView top10UserImageView;

  /**
   * The image view arrives already found by the subclass constructor; the field is final and never
   * reassigned.
   */
  protected LiTop10UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView top10UserImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top10UserImageView = top10UserImageView;
  }

  @NonNull
  public static LiTop10UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiTop10UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiTop10UserItemBinding>inflateInternal(inflater, R.layout.li_top_10_user_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and the default binding component.
   */
  @NonNull
  public static LiTop10UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiTop10UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiTop10UserItemBinding>inflateInternal(inflater, R.layout.li_top_10_user_item, null, false, component);
  }

  public static LiTop10UserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view by casting the result of ViewDataBinding.bind to this type, which
   * assumes the view came from li_top_10_user_item.
   */
  @Deprecated
  public static LiTop10UserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiTop10UserItemBinding)bind(component, view, R.layout.li_top_10_user_item);
  }
}
