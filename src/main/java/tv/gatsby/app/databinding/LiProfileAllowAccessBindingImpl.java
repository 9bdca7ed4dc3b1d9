/*
 * Binds the location-access row: a root ConstraintLayout plus one MaterialButton held in
 * mboundView1. setIsProgress and setListener store their values, set bits 0x1 and 0x2 and schedule
 * a rebind. executeBindings then enables or disables the button from the progress flag, and on the
 * full pass only it attaches the single click callback. The callback reads mListener at tap time
 * and reports SectionType.ACCESS with a null item.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

/**
 * The location-access row of a profile: the button asks for access (an ACCESS item) and is
 * disabled while isProgress is true.
 */
public class LiProfileAllowAccessBindingImpl extends LiProfileAllowAccessBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The button is the only view with an id, so it takes slot 1, and mapBindings gets an array
    // size of 2.
    sViewsWithIds.put(R.id.allowAccessButton, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final com.google.android.material.button.MaterialButton mboundView1;
  @NonNull
  private final View.OnClickListener mCallback1;

  public LiProfileAllowAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiProfileAllowAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    setRootTag(root);
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full pass sets only 0x4, yet both masks below include it, so the click and the enabled
      // state are both applied.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.isProgress == variableId) {
      setIsProgress((java.lang.Boolean) variable);
    }
    else if (BR.listener == variableId) {
      setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsProgress(@Nullable java.lang.Boolean IsProgress) {
    this.mIsProgress = IsProgress;
    synchronized(this) {
      // Example: setIsProgress(true) leaves 0x1; 0x1 & 0x5 is 1, so notIsProgress becomes false
      // and the button is disabled, while 0x1 & 0x4 is 0, so the click callback is not set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isProgress);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x2 matches neither mask, so a new listener needs no view update; it is picked up at the
      // next tap.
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
      // Bits are taken and cleared under the lock, so a setter called during the pass queues a new
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isProgress = mIsProgress;
    boolean notIsProgress = false;

    // 0x5 = isProgress (0x1) | invalidate-all (0x4); a null isProgress counts as false.
    if ((dirtyFlags & 0x5L) != 0) {
      // read !safeUnbox(isProgress)
      notIsProgress = !androidx.databinding.ViewDataBinding.safeUnbox(isProgress);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached even while the button is disabled; a disabled button does not report taps, so the
      // callback runs only while isProgress is false or null.
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setEnabled(notIsProgress);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
    if (listener != null) {
      listener.onClickSectionItem(tv.gatsby.app.model.SectionType.ACCESS, null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isProgress
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
  flag mapping end*/
}
