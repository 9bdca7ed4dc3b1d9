/*
 * Binds a list of strings and a click listener to a BannerImageView. When the banners change or on
 * a full invalidation, executeBindings passes the list to BindingAdapters.loadImages together with
 * AppConstant.HOME_BANNER_CHANGE_PERIOD. It installs a single click callback only on a full
 * invalidation. On a click, _internalCallbackOnClick asks the image view for its selected index
 * and forwards that index to the listener it reads at that moment.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.generated.callback.OnClickListener;

public class LiHomeBannerBindingImpl extends LiHomeBannerBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback63;

  // dirty flag
  private long mDirtyFlags = -1L;

  public LiHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects two views: the root at index 0 and the banner image view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed slots, so onFieldChange always returns false and banners reload only through
    // setBanners or invalidateAll.
    super(bindingComponent, root, 0
        , (tv.gatsby.app.utils.customViews.BannerImageView) bindings[1]
        );
    this.homeBannerImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback63 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 makes the next pass set the click callback and, because it lies inside mask 0x5, load
      // the banners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.banners == variableId) {
      setBanners((java.util.List<java.lang.String>) variable);
    }
    else if (BR.listener == variableId) {
      setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanners(@Nullable java.util.List<java.lang.String> Banners) {
    this.mBanners = Banners;
    synchronized(this) {
      // Any call, even with the same list, sets the bit and makes the next pass call loadImages
      // again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.banners);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x2 is never tested in executeBindings, because the listener is read only at click
      // time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<java.lang.String> banners = mBanners;
    tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      this.homeBannerImageView.setOnClickListener(mCallback63);
    }
    // 0x5 covers the banners bit (0x1) and the full-invalidation bit (0x4). The list goes to
    // loadImages as it is, null included.
    if ((dirtyFlags & 0x5L) != 0) {
      tv.gatsby.app.utils.binding.BindingAdapters.loadImages(this.homeBannerImageView, banners, tv.gatsby.app.AppConstant.HOME_BANNER_CHANGE_PERIOD);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // homeBannerImageView
    tv.gatsby.app.utils.customViews.BannerImageView homeBannerImageView1 = homeBannerImageView;
    // listener
    tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

    // Without a listener, a tap does nothing. The index is asked for only when a listener is
    // present.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      if (homeBannerImageView1 != null) {
        // read homeBannerImageView.getSelectedIndex()
        homeBannerImageView.getSelectedIndex();

        // Passes the index the view reports as selected at the moment of the tap, so the listener
        // learns which banner was showing.
        listener.onItemClicked(homeBannerImageView.getSelectedIndex());
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): banners
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
