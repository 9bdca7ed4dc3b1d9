/*
 * Binds a selectable share row: isSelected drives the check box, and a click on the root layout is
 * forwarded to the listener's onClickShare. The setters store a value, set a bit in mDirtyFlags
 * under synchronized(this) and request a rebind. executeBindings reads and clears those bits and
 * updates only the affected views. The one click callback created in the constructor is attached
 * during the full rebind and reads mListener at click time, so a later listener change needs no
 * reattachment.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener;

public class LiShareMediumItemBindingImpl extends LiShareMediumItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 4 hold views found by id; slot 0 is the root and slot 1 the tagged check box.
    sViewsWithIds.put(R.id.avatarView, 2);
    sViewsWithIds.put(R.id.displayNameTextView, 3);
    sViewsWithIds.put(R.id.usernameTextView, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Click wrapper built with this binding as its Listener and 1 as its source id; the same
   * instance stays attached to the root.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback50;

  public LiShareMediumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LiShareMediumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatCheckBox) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    this.checkBox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback50 = new OnClickListener(this, 1);
    // Runs after mCallback50 is assigned, so the full rebind it schedules has a non-null click
    // listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit; on its own it makes executeBindings set the check state and
      // attach the click listener.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.isSelected == variableId) {
      // These are unboxing casts: a null value for isSelected or position throws
      // NullPointerException, and a wrong type throws ClassCastException.
      setIsSelected((boolean) variable);
    } else if (BR.position == variableId) {
      setPosition((int) variable);
    } else if (BR.listener == variableId) {
      setListener((tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelected(boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    // Only stores the value; no dirty bit or rebind follows, and executeBindings does not read it.
    this.mPosition = Position;
  }
  @Override
  public void setListener(@Nullable OnSearchFriendItemClickListener Listener) {
    this.mListener = Listener;
    synchronized (this) {
      // Bit 0x4 matches neither mask in executeBindings, yet the change still takes effect because
      // the click callback reads mListener when clicked.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelected = mIsSelected;
    tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener listener = mListener;

    // 0x9 is isSelected 0x1 plus the full bit 0x8. After setIsSelected(true) alone, dirtyFlags is
    // 0x1, so the check box is set and the click listener is not attached again.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView0.setOnClickListener(mCallback50);
    }
  }

  // callback impl
  @Override
  public final void _internalCallbackOnClick(int __sourceId, View __view) {
    // localize variables for thread safety
    OnSearchFriendItemClickListener listener = mListener;
    // listener != null
    boolean listenerOnClickShareJavaLangObjectNull = false;

    listenerOnClickShareJavaLangObjectNull = (listener) != (null);
    // A click with no listener set does nothing; neither the source id nor the view is used, since
    // only one callback exists.
    if (listenerOnClickShareJavaLangObjectNull) {
      listener.onClickShare();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
