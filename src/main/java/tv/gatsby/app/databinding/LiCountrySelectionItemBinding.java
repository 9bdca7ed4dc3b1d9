/*
 * Declares the views and bindable variables of the country selection row, plus the static
 * factories that create it from the li_country_selection_item layout. The setters are abstract and
 * implemented by the Impl class, while the getters just return the protected fields. Each inflate
 * or bind overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, which then calls into ViewDataBinding with the fixed layout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Country;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiCountrySelectionItemBinding extends ViewDataBinding {
  public final AppCompatRadioButton countryButton;

  public final SimpleDraweeView countryIconImageView;

  public final AppCompatTextView countryNameTextView;

  /**
   * The Country shown by the row; setObj refreshes the radio button, the icon and the name.
   */
  @Bindable
  protected Country mObj;

  /**
   * The row position handed to the click listener; it is boxed, so it may be null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives clicks from both the whole row and its radio button.
   */
  @Bindable
  protected OnItemClickListener mListener;

  protected LiCountrySelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton countryButton,
      SimpleDraweeView countryIconImageView, AppCompatTextView countryNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryButton = countryButton;
    this.countryIconImageView = countryIconImageView;
    this.countryNameTextView = countryNameTextView;
  }

  public abstract void setObj(@Nullable Country obj);

  @Nullable
  public Country getObj() {
    return mObj;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static LiCountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiCountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiCountrySelectionItemBinding>inflateInternal(inflater, R.layout.li_country_selection_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LiCountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiCountrySelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiCountrySelectionItemBinding>inflateInternal(inflater, R.layout.li_country_selection_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the li_country_selection_item layout.
   */
  public static LiCountrySelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiCountrySelectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind to this type.
    return (LiCountrySelectionItemBinding)bind(component, view, R.layout.li_country_selection_item);
  }
}
