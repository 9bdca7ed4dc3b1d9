/*
 * Declares the data-binding class for the fragment_file_picker layout: eleven public view
 * references plus five bindable variables (list size, presenter, type, config, loading). The
 * setters are abstract so a generated subclass can pair storing a value with its own change
 * tracking, while the getters here just return the stored fields. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds the concrete binding. Overloads
 * without a component use the default component from DataBindingUtil.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.filepicker.FilePicker;
import tv.gatsby.app.utils.filepicker.FilePickerFragment;

public abstract class FragmentFilePickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView count;

  @NonNull
  public final FrameLayout countFrame;

  @NonNull
  public final ImageView done;

  @NonNull
  public final EditText edt;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView selectedItemFromSdCard;

  /**
   * The bindable fields are protected so the subclass setters can write them; each holds null
   * until it is set.
   */
  @Bindable
  protected Integer mListSize;

  @Bindable
  protected FilePickerFragment mPresenter;

  @Bindable
  protected String mType;

  @Bindable
  protected FilePicker mConfig;

  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the binding keeps listeners
   * for; the view arguments arrive already resolved from the inflated tree.
   */
  protected FragmentFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextView count, FrameLayout countFrame, ImageView done, EditText edt,
      LinearLayout footer, ImageView image, RelativeLayout linear, RecyclerView list,
      RecyclerView sectionList, TextView selectedItemFromSdCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.count = count;
    this.countFrame = countFrame;
    this.done = done;
    this.edt = edt;
    this.footer = footer;
    this.image = image;
    this.linear = linear;
    this.list = list;
    this.sectionList = sectionList;
    this.selectedItemFromSdCard = selectedItemFromSdCard;
  }

  /**
   * Abstract so the subclass can combine storing the value with its own dirty tracking and rebind
   * scheduling.
   */
  public abstract void setListSize(@Nullable Integer listSize);

  @Nullable
  public Integer getListSize() {
    return mListSize;
  }

  public abstract void setPresenter(@Nullable FilePickerFragment presenter);

  @Nullable
  public FilePickerFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setConfig(@Nullable FilePicker config);

  @Nullable
  public FilePicker getConfig() {
    return mConfig;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, because the layout carries data-binding tags,
    // returns the generated subclass instance typed as this class.
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilePickerBinding>inflateInternal(inflater, R.layout.fragment_file_picker, null, false, component);
  }

  public static FragmentFilePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind helper creates or finds the binding for the given layout id; the cast
    // assumes the view was inflated from fragment_file_picker.
    return (FragmentFilePickerBinding)bind(component, view, R.layout.fragment_file_picker);
  }
}
