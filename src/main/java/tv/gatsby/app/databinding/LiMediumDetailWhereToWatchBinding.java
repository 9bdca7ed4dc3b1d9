/*
 * Gives typed access to a where-to-watch section layout made of a title, a RecyclerView of
 * services and a bottom line view, with a single bindable MonetizationType. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component on; the
 * overloads that take one are deprecated. setType is abstract and implemented by the concrete
 * subclass, which stores the type and schedules a rebind of the title and background. The
 * RecyclerView is exposed only as a field, so its adapter and data come from the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MonetizationType;

public abstract class LiMediumDetailWhereToWatchBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Null until setType is called; getType returns this same reference.
   */
  @Bindable
  protected MonetizationType mType;

  protected LiMediumDetailWhereToWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, RecyclerView servicesRecyclerView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.servicesRecyclerView = servicesRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setType(@Nullable MonetizationType type);

  @Nullable
  public MonetizationType getType() {
    return mType;
  }

  /**
   * Inflates R.layout.li_medium_detail_where_to_watch. When attachToRoot is false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static LiMediumDetailWhereToWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWhereToWatchBinding>inflateInternal(inflater, R.layout.li_medium_detail_where_to_watch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiMediumDetailWhereToWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWhereToWatchBinding>inflateInternal(inflater, R.layout.li_medium_detail_where_to_watch, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  @NonNull
  public static LiMediumDetailWhereToWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LiMediumDetailWhereToWatchBinding)bind(bindingComponent, view, R.layout.li_medium_detail_where_to_watch);
  }
}
