/*
 * Binds a User and an OnItemClickListener to a people row. Each setter stores its value, sets one
 * bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose inputs changed. The click callback is
 * attached to containerLayout once and reads the listener and user at tap time, so a new listener
 * needs no view update.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

/**
 * One person of a people section: avatar and display name; a tap reports the user.
 */
public class LiPeopleItemBindingImpl extends LiPeopleItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the
   * root, which is why the array size passed below is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.containerLayout, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;

  public LiPeopleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LiPeopleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AvatarView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (AppCompatTextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass has a callback to attach.
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x4 alone is enough because both masks in executeBindings include
      // it, so a full pass redraws everything.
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
    if (BR.obj == variableId) {
      setObj((User) variable);
    }
    else if (BR.listener == variableId) {
      setListener((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable User Obj) {
    this.mObj = Obj;
    synchronized(this) {
      // Example: with no pass pending, setObj leaves 0x1; in executeBindings 0x1 & 0x5 is 1, so
      // the avatar and name update, while 0x1 & 0x4 is 0, so the click listener is not set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // A listener change alone sets 0x2, which matches neither mask, so the pass touches no view;
      // the new value takes effect at the next tap.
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
      // Copy and clear under the lock, so a setter running during the pass sets fresh bits for the
      // next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    User obj = mObj;
    java.lang.String objDisplayName = null;

    // 0x5 = obj (0x1) | invalidate-all (0x4). The listener (0x2) is read only when a tap fires.
    if ((dirtyFlags & 0x5L) != 0) {
      if (obj != null) {
        // read obj.displayName
        objDisplayName = obj.getDisplayName();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.containerLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, obj, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objDisplayName);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    OnItemClickListener listener = mListener;
    // Read at tap time, so the listener gets the user set last even before the views are rebound;
    // it is null if no user is set.
    User obj = mObj;
    if (listener != null) {
      listener.onItemClicked(obj);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
  flag mapping end*/
}
