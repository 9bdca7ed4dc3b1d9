/*
 * Base binding for the li_filepicker_section layout. It has no view references of its own and
 * carries only a section item plus active and inactive colour values. The getters return the last
 * values the subclass's setters stored, or null until set. The static inflate and bind overloads
 * resolve R.layout.li_filepicker_section through ViewDataBinding, using DataBindingUtil's default
 * component unless one is passed.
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
import tv.gatsby.app.utils.filepicker.FileSectionModel;

public abstract class LiFilepickerSectionBinding extends ViewDataBinding {
  @Bindable
  protected FileSectionModel mItem;

  @Bindable
  protected Integer mActiveColor;

  @Bindable
  protected Integer mDeActiveColor;

  /**
   * Only forwards to ViewDataBinding, since there are no views to store. _localFieldCount tells
   * the parent how many observable slots to reserve.
   */
  protected LiFilepickerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setter is abstract, so the subclass decides what a new section item updates.
   */
  public abstract void setItem(@Nullable FileSectionModel item);

  @Nullable
  public FileSectionModel getItem() {
    return mItem;
  }

  public abstract void setActiveColor(@Nullable Integer activeColor);

  @Nullable
  public Integer getActiveColor() {
    return mActiveColor;
  }

  public abstract void setDeActiveColor(@Nullable Integer deActiveColor);

  @Nullable
  public Integer getDeActiveColor() {
    return mDeActiveColor;
  }

  @NonNull
  public static LiFilepickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static LiFilepickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiFilepickerSectionBinding>inflateInternal(inflater, R.layout.li_filepicker_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so attaching the root view is left to the caller.
   */
  @NonNull
  public static LiFilepickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiFilepickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiFilepickerSectionBinding>inflateInternal(inflater, R.layout.li_filepicker_section, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from li_filepicker_section.
   */
  public static LiFilepickerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiFilepickerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiFilepickerSectionBinding)bind(component, view, R.layout.li_filepicker_section);
  }
}
