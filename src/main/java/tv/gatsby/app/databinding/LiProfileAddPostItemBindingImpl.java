/*
 * Forwards taps on a single ConstraintLayout row to an OnSectionItemListener. setListener only
 * stores the listener and sets bit 0x1. executeBindings attaches the one click callback when the
 * full-pass bit 0x2 is set, and the constructor's invalidateAll guarantees that bit for the first
 * pass.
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
 * The add-post row of a profile: a tap reports a POSTS item with no post, which opens the new post
 * screen.
 */
public class LiProfileAddPostItemBindingImpl extends LiProfileAddPostItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view besides the root has an id to map, so mapBindings gets a null table and an array
    // size of 1, with the root in slot 0.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * One callback with id 1, kept for the row's lifetime and created before invalidateAll so the
   * first pass can attach it.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  public LiProfileAddPostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LiProfileAddPostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x2, the only bit executeBindings checks.
      mDirtyFlags = 0x2L;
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
    // Only the listener id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.listener == variableId) {
      setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x1 makes hasPendingBindings return true, but the pass it triggers does nothing, because
      // executeBindings tests only 0x2.
      mDirtyFlags |= 0x1L;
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
    // The listener (0x1) is read when the tap fires, so the click is attached on a full pass only.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
    // The listener is read at tap time, so one set after the last pass is still used; with none
    // set, the tap is ignored.
    if (listener != null) {
      listener.onClickSectionItem(tv.gatsby.app.model.SectionType.POSTS, null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): null
  flag mapping end*/
}
