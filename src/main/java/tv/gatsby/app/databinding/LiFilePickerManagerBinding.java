/*
 * Base binding for the li_file_picker_manager layout. It holds references to seven views and eight
 * bindable variables, and a concrete subclass applies those variables to the views. Each getter
 * returns the field the subclass's setter last stored, or null before any call. All the static
 * inflate and bind overloads finish in ViewDataBinding with R.layout.li_file_picker_manager, and
 * they use DataBindingUtil's default component when none is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.filepicker.FileModel;
import tv.gatsby.app.utils.filepicker.FilePickerAdapter;
import tv.gatsby.app.utils.filepicker.PickerMode;

public abstract class LiFilePickerManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatTextView basketSize;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatTextView fileName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView separator;

  /**
   * The Integer variables are boxed and may be null; the subclass decides how each one affects the
   * views.
   */
  @Bindable
  protected FileModel mItem;

  @Bindable
  protected Integer mDeActiveColor;

  @Bindable
  protected Integer mActiveColor;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Integer mStackListSize;

  @Bindable
  protected Integer mSubFolderCount;

  @Bindable
  protected FilePickerAdapter mPresenter;

  @Bindable
  protected PickerMode mPickerMode;

  /**
   * Receives the seven views already located by the subclass, and the argument order must match
   * the field assignments below.
   */
  protected LiFilePickerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView back, AppCompatTextView basketSize, AppCompatImageView checkbox,
      AppCompatTextView fileName, FrameLayout frameLayout, AppCompatImageView icon,
      AppCompatImageView separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.basketSize = basketSize;
    this.checkbox = checkbox;
    this.fileName = fileName;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.separator = separator;
  }

  /**
   * The setters are abstract so the subclass can also schedule a rebind. Calling a getter never
   * triggers one.
   */
  public abstract void setItem(@Nullable FileModel item);

  @Nullable
  public FileModel getItem() {
    return mItem;
  }

  public abstract void setDeActiveColor(@Nullable Integer deActiveColor);

  @Nullable
  public Integer getDeActiveColor() {
    return mDeActiveColor;
  }

  public abstract void setActiveColor(@Nullable Integer activeColor);

  @Nullable
  public Integer getActiveColor() {
    return mActiveColor;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStackListSize(@Nullable Integer stackListSize);

  @Nullable
  public Integer getStackListSize() {
    return mStackListSize;
  }

  public abstract void setSubFolderCount(@Nullable Integer subFolderCount);

  @Nullable
  public Integer getSubFolderCount() {
    return mSubFolderCount;
  }

  public abstract void setPresenter(@Nullable FilePickerAdapter presenter);

  @Nullable
  public FilePickerAdapter getPresenter() {
    return mPresenter;
  }

  public abstract void setPickerMode(@Nullable PickerMode pickerMode);

  @Nullable
  public PickerMode getPickerMode() {
    return mPickerMode;
  }

  /**
   * Inflates under root. With attachToRoot false, root only supplies layout parameters and the
   * caller must add the view.
   */
  @NonNull
  public static LiFilePickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static LiFilePickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component other than the default lets the binding logic take its adapters from
    // that component.
    return ViewDataBinding.<LiFilePickerManagerBinding>inflateInternal(inflater, R.layout.li_file_picker_manager, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the overload below uses null and false for root and attachToRoot.
   */
  @NonNull
  public static LiFilePickerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiFilePickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiFilePickerManagerBinding>inflateInternal(inflater, R.layout.li_file_picker_manager, null, false, component);
  }

  /**
   * The view must come from li_file_picker_manager, since the cast below assumes the binding for
   * that layout id.
   */
  public static LiFilePickerManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiFilePickerManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiFilePickerManagerBinding)bind(component, view, R.layout.li_file_picker_manager);
  }
}
