/*
 * Holds the title text view of li_title_item and the SectionData bound to it, with inflate and
 * bind factories that all resolve to that layout id. The Impl subclass implements setObj, which
 * turns the section's type into the displayed title.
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
import tv.gatsby.app.model.SectionData;

public abstract class LiTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Read back by getObj; setting it through setObj is what marks the view for refresh.
   */
  @Bindable
  protected SectionData mObj;

  protected LiTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  public abstract void setObj(SectionData obj);

  public SectionData getObj() {
    return mObj;
  }

  /**
   * attachToRoot decides whether the inflated root is added to the given parent; the default
   * binding component is used.
   */
  @NonNull
  public static LiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiTitleItemBinding>inflateInternal(inflater, R.layout.li_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached anywhere.
    return ViewDataBinding.<LiTitleItemBinding>inflateInternal(inflater, R.layout.li_title_item, null, false, component);
  }

  public static LiTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from li_title_item.
    return (LiTitleItemBinding)bind(component, view, R.layout.li_title_item);
  }
}
