/*
 * Base binding for the li_file_picker row layout. It holds the row's checkbox and image views and
 * seven bindable variables, while the concrete subclass implements the setters and turns variable
 * changes into view updates. Each getter returns whatever the last setter stored, or null until
 * then. All the static inflate and bind overloads end in a ViewDataBinding call with
 * R.layout.li_file_picker. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.filepicker.FileModel;
import tv.gatsby.app.utils.filepicker.FilePicker;
import tv.gatsby.app.utils.filepicker.FilePickerAdapter;
import tv.gatsby.app.utils.filepicker.PickerMode;

public abstract class LiFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final ShapeableImageView image;

  @Bindable
  protected FileModel mItem;

  @Bindable
  protected Integer mActiveColor;

  @Bindable
  protected FilePicker mConfig;

  @Bindable
  protected Boolean mContainCamera;

  @Bindable
  protected Integer mDeActiveColor;

  @Bindable
  protected PickerMode mType;

  @Bindable
  protected FilePickerAdapter mPresenter;

  /**
   * Called by the subclass after it has located the views. _localFieldCount is the number of
   * observable slots the parent tracks, and the subclass passes 2.
   */
  protected LiFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkbox, ShapeableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.image = image;
  }

  /**
   * The setters are abstract so the subclass decides what a new value triggers. The getters below
   * read the protected field directly.
   */
  public abstract void setItem(@Nullable FileModel item);

  @Nullable
  public FileModel getItem() {
    return mItem;
  }

  public abstract void setActiveColor(@Nullable Integer activeColor);

  @Nullable
  public Integer getActiveColor() {
    return mActiveColor;
  }

  public abstract void setConfig(@Nullable FilePicker config);

  @Nullable
  public FilePicker getConfig() {
    return mConfig;
  }

  public abstract void setContainCamera(@Nullable Boolean containCamera);

  @Nullable
  public Boolean getContainCamera() {
    return mContainCamera;
  }

  public abstract void setDeActiveColor(@Nullable Integer deActiveColor);

  @Nullable
  public Integer getDeActiveColor() {
    return mDeActiveColor;
  }

  public abstract void setType(@Nullable PickerMode type);

  @Nullable
  public PickerMode getType() {
    return mType;
  }

  public abstract void setPresenter(@Nullable FilePickerAdapter presenter);

  @Nullable
  public FilePickerAdapter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the row
   * itself.
   */
  @NonNull
  public static LiFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // The binding component is passed as a plain Object.
  @NonNull
  @Deprecated
  public static LiFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiFilePickerBinding>inflateInternal(inflater, R.layout.li_file_picker, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added.
   */
  @NonNull
  public static LiFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiFilePickerBinding>inflateInternal(inflater, R.layout.li_file_picker, null, false, component);
  }

  /**
   * Expects a view inflated from li_file_picker, because the cast in the overload below relies on
   * that layout id.
   */
  public static LiFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiFilePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiFilePickerBinding)bind(component, view, R.layout.li_file_picker);
  }
}
