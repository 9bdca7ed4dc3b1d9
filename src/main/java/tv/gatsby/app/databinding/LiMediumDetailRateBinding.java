/*
 * Declares the views and two bindable variables of the rate list-item layout, along with the
 * static ways to get an instance, either by inflating the layout or by binding a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.li_medium_detail_rate. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the protected fields
 * currently hold, which is null before anything has been assigned.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.gatsby.app.R;
import tv.gatsby.app.model.SectionData;
import tv.gatsby.app.utils.customViews.GatsbyRatingBar;

public abstract class LiMediumDetailRateBinding extends ViewDataBinding {
  @NonNull
  public final GatsbyRatingBar averageRating;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GatsbyRatingBar ratingBar;

  @NonNull
  public final ShimmerFrameLayout titleSkeletonLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @Bindable
  protected SectionData mObj;

  @Bindable
  protected GatsbyRatingBar.OnRatingChangeListener mMediumRateChangeListener;

  /**
   * The view arguments are stored once into final fields, and the local field count is passed
   * through unchanged to ViewDataBinding.
   */
  protected LiMediumDetailRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GatsbyRatingBar averageRating, ConstraintLayout constraintLayout, Guideline guideline,
      GatsbyRatingBar ratingBar, ShimmerFrameLayout titleSkeletonLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRating = averageRating;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.ratingBar = ratingBar;
    this.titleSkeletonLayout = titleSkeletonLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setObj(@Nullable SectionData obj);

  @Nullable
  public SectionData getObj() {
    return mObj;
  }

  public abstract void setMediumRateChangeListener(
      @Nullable GatsbyRatingBar.OnRatingChangeListener mediumRateChangeListener);

  @Nullable
  public GatsbyRatingBar.OnRatingChangeListener getMediumRateChangeListener() {
    return mMediumRateChangeListener;
  }

  @NonNull
  public static LiMediumDetailRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // the layout parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LiMediumDetailRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiMediumDetailRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_medium_detail_rate, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumDetailRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LiMediumDetailRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root stays detached and has no parent-supplied
    // layout parameters.
    return (LiMediumDetailRateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_medium_detail_rate, null, false, component);
  }

  /**
   * Takes a view already inflated from li_medium_detail_rate, for example the item view of a list
   * holder, and uses the default component.
   */
  public static LiMediumDetailRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LiMediumDetailRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiMediumDetailRateBinding)bind(component, view, R.layout.li_medium_detail_rate);
  }
}
