/*
 * Typed binding for the li_service_total_prices_item layout. It exposes five views: the monthly
 * and annual price text views, their two title text views and a Guideline. It also holds two
 * bindable String variables for the monthly and annual prices. Setters are abstract, so putting a
 * price on screen is left to a concrete subclass, while the getters return the stored fields. The
 * static inflate overloads create the layout and bind wraps an existing view, with the short forms
 * supplying DataBindingUtil's default component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiServiceTotalPricesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView annualPriceTextView;

  /**
   * A Guideline positions other views and draws nothing; it is exposed like the other views that
   * have ids.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView monthlyPriceTextView;

  @NonNull
  public final AppCompatTextView monthlyTitleTextView;

  @NonNull
  public final AppCompatTextView yearlyTitleTextView;

  /**
   * Nullable, so null is an accepted value for either price.
   */
  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mAnnualPrice;

  protected LiServiceTotalPricesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView annualPriceTextView, Guideline guideline,
      AppCompatTextView monthlyPriceTextView, AppCompatTextView monthlyTitleTextView,
      AppCompatTextView yearlyTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annualPriceTextView = annualPriceTextView;
    this.guideline = guideline;
    this.monthlyPriceTextView = monthlyPriceTextView;
    this.monthlyTitleTextView = monthlyTitleTextView;
    this.yearlyTitleTextView = yearlyTitleTextView;
  }

  /**
   * Abstract, so mMonthlyPrice changes only through a subclass's implementation of this setter.
   */
  public abstract void setMonthlyPrice(@Nullable String monthlyPrice);

  @Nullable
  public String getMonthlyPrice() {
    return mMonthlyPrice;
  }

  public abstract void setAnnualPrice(@Nullable String annualPrice);

  @Nullable
  public String getAnnualPrice() {
    return mAnnualPrice;
  }

  @NonNull
  public static LiServiceTotalPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServiceTotalPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for li_service_total_prices_item; the view joins root only when
    // attachToRoot is true.
    return ViewDataBinding.<LiServiceTotalPricesItemBinding>inflateInternal(inflater, R.layout.li_service_total_prices_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiServiceTotalPricesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServiceTotalPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the view is returned detached.
    return ViewDataBinding.<LiServiceTotalPricesItemBinding>inflateInternal(inflater, R.layout.li_service_total_prices_item, null, false, component);
  }

  public static LiServiceTotalPricesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiServiceTotalPricesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from li_service_total_prices_item.
    return (LiServiceTotalPricesItemBinding)bind(component, view, R.layout.li_service_total_prices_item);
  }
}
