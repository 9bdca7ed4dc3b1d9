/*
 * Abstract binding for the review row layout. It holds the row's views, including two nested
 * bindings for the review content and its skeleton, and the bindable SectionData item and
 * OnSectionItemListener that the concrete subclass turns into view state. The static inflate and
 * bind factories resolve the li_medium_detail_review layout through ViewDataBinding and return the
 * subclass instance. Overloads without a component use DataBindingUtil's default component.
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
import tv.gatsby.app.ui.main.home.OnSectionItemListener;

public abstract class LiMediumDetailReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested binding for the included review layout. The subclass sets its variables and runs its
   * bindings as part of its own pass.
   */
  @NonNull
  public final LiMediumReviewBinding layoutReview;

  /**
   * Nested binding for the placeholder shown while the item is a skeleton.
   */
  @NonNull
  public final ViewMediumReviewSkeletonBinding reviewSkeletonView;

  @NonNull
  public final ShimmerFrameLayout titleSkeletonLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Protected so that the subclass setter can write it. getObj simply returns whatever was last
   * set, or null.
   */
  @Bindable
  protected SectionData mObj;

  @Bindable
  protected OnSectionItemListener mListener;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The subclass passes
   * 2, one for each nested binding.
   */
  protected LiMediumDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Guideline guideline, LiMediumReviewBinding layoutReview,
      ViewMediumReviewSkeletonBinding reviewSkeletonView, ShimmerFrameLayout titleSkeletonLayout,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.layoutReview = layoutReview;
    this.reviewSkeletonView = reviewSkeletonView;
    this.titleSkeletonLayout = titleSkeletonLayout;
    this.titleTextView = titleTextView;
  }

  public abstract void setObj(@Nullable SectionData obj);

  @Nullable
  public SectionData getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnSectionItemListener listener);

  @Nullable
  public OnSectionItemListener getListener() {
    return mListener;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and the view is added as a child of
   * root only when attachToRoot is true.
   */
  @NonNull
  public static LiMediumDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiMediumDetailReviewBinding>inflateInternal(inflater, R.layout.li_medium_detail_review, root, attachToRoot, component);
  }

  /**
   * Without a parent, the view is returned detached and without parent layout parameters.
   */
  @NonNull
  public static LiMediumDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiMediumDetailReviewBinding>inflateInternal(inflater, R.layout.li_medium_detail_review, null, false, component);
  }

  /**
   * Creates a binding for a view already inflated from this layout instead of inflating a new one.
   */
  public static LiMediumDetailReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumDetailReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiMediumDetailReviewBinding)bind(component, view, R.layout.li_medium_detail_review);
  }
}
