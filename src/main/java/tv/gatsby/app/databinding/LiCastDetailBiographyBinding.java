/*
 * Declares the binding for a cast biography list item: one summary text view and a bindable Cast
 * variable. setObj is abstract so the subclass can mark the change, and getObj returns the stored
 * field. Every inflate and bind overload reaches ViewDataBinding with the li_cast_detail_biography
 * layout, using the default component when none is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Cast;

public abstract class LiCastDetailBiographyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView summaryTextView;

  /**
   * Only the biography of this Cast is shown, in summaryTextView.
   */
  @Bindable
  protected Cast mObj;

  /**
   * The concrete subclass passes 0 local fields, because it tracks no observable fields.
   */
  protected LiCastDetailBiographyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView summaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryTextView = summaryTextView;
  }

  public abstract void setObj(@Nullable Cast obj);

  @Nullable
  public Cast getObj() {
    return mObj;
  }

  @NonNull
  public static LiCastDetailBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component for binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCastDetailBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiCastDetailBiographyBinding>inflateInternal(inflater, R.layout.li_cast_detail_biography, root, attachToRoot, component);
  }

  @NonNull
  public static LiCastDetailBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCastDetailBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the inflated item has no parent layout params until it is
    // added to a container.
    return ViewDataBinding.<LiCastDetailBiographyBinding>inflateInternal(inflater, R.layout.li_cast_detail_biography, null, false, component);
  }

  @NonNull
  public static LiCastDetailBiographyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiCastDetailBiographyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is found by layout id, so view must be the root of an li_cast_detail_biography
    // layout.
    return (LiCastDetailBiographyBinding)bind(component, view, R.layout.li_cast_detail_biography);
  }
}
