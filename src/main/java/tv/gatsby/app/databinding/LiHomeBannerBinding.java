/*
 * Declares the abstract binding for the home banner layout. It exposes a BannerImageView and holds
 * two bindable variables, a list of strings and an item-click listener, whose setters a subclass
 * implements. The static inflate and bind overloads all pass the li_home_banner layout id to
 * ViewDataBinding.inflateInternal or bind. The overloads that take no component use
 * DataBindingUtil's default component.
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

import java.util.List;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.customViews.BannerImageView;

@SuppressWarnings("unchecked")
public abstract class LiHomeBannerBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the subclass loads the banner list into it and reads its
   * selected index on click.
   */
  @NonNull
  public final BannerImageView homeBannerImageView;

  /**
   * Kept as given; the subclass hands it directly to BindingAdapters.loadImages.
   */
  @Bindable
  protected List<String> mBanners;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerImageView homeBannerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBannerImageView = homeBannerImageView;
  }

  public abstract void setBanners(@Nullable List<String> Banners);

  @Nullable
  public List<String> getBanners() {
    return mBanners;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the usual LayoutInflater rules: root supplies layout params, and attachToRoot
    // decides whether the banner is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiHomeBannerBinding>inflateInternal(inflater, R.layout.li_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LiHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no parent-supplied layout params.
    return ViewDataBinding.<LiHomeBannerBinding>inflateInternal(inflater, R.layout.li_home_banner, null, false, component);
  }

  public static LiHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the li_home_banner layout.
    return (LiHomeBannerBinding)bind(component, view, R.layout.li_home_banner);
  }
}
