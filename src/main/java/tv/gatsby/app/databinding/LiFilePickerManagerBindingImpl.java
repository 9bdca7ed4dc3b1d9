/*
 * Binds one entry of the file manager list. Eight setters each store a value, set their own dirty
 * bit and request a rebind. The item is also registered as an observable in slot 0, so a change to
 * its selected property marks it dirty again. executeBindings splits the bits into two groups:
 * item and colour changes refresh the name, the folder count and the check box, while position and
 * stack-size changes refresh the back view. Taps on the row and on the check box are sent to the
 * presenter, which is read at tap time.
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
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.utils.filepicker.FileModel;
import tv.gatsby.app.utils.filepicker.FilePickerAdapter;
import tv.gatsby.app.utils.filepicker.PickerMode;

/**
 * One entry of the file manager list: its name, the entry count of a folder, a check box for a
 * file (tinted with activeColor while selected, else deActiveColor) and, on the first row inside a
 * sub folder, the way back. Taps reach the presenter as on a picker tile.
 */
public class LiFilePickerManagerBindingImpl extends LiFilePickerManagerBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers index the bindings array; the constructor hands indexes 1 to 7 to the parent's
    // view fields in exactly this order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.basket_size, 2);
    sViewsWithIds.put(R.id.checkbox, 3);
    sViewsWithIds.put(R.id.fileName, 4);
    sViewsWithIds.put(R.id.frameLayout, 5);
    sViewsWithIds.put(R.id.icon, 6);
    sViewsWithIds.put(R.id.separator, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;

  public LiFilePickerManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 plus seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LiFilePickerManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot: 0 is the item, whose selected property re-tints the check box.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (FrameLayout) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    mCallback2 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start with the invalidate bit 0x100. That bit lies in both masks
      // 0x127 and 0x118 and in the listener test, so the first pass does everything.
      mDirtyFlags = 0x100L;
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
    // An Integer variable given a value of another type fails with a ClassCastException here, not
    // in the setter.
    if (BR.item == variableId) {
      setItem((FileModel) variable);
    }
    else if (BR.deActiveColor == variableId) {
      setDeActiveColor((Integer) variable);
    }
    else if (BR.activeColor == variableId) {
      setActiveColor((Integer) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.stackListSize == variableId) {
      setStackListSize((Integer) variable);
    }
    else if (BR.subFolderCount == variableId) {
      setSubFolderCount((Integer) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((FilePickerAdapter) variable);
    }
    else if (BR.pickerMode == variableId) {
      setPickerMode((PickerMode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FileModel Item) {
    // Moves the slot-0 observation from the old item to the new one, so only the current item's
    // property changes reach onFieldChange.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setDeActiveColor(@Nullable Integer DeActiveColor) {
    this.mDeActiveColor = DeActiveColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.deActiveColor);
    super.requestRebind();
  }

  @Override
  public void setActiveColor(@Nullable Integer ActiveColor) {
    this.mActiveColor = ActiveColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activeColor);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Position and stack size only affect the back view, through mask 0x118.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setStackListSize(@Nullable Integer StackListSize) {
    this.mStackListSize = StackListSize;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.stackListSize);
    super.requestRebind();
  }

  @Override
  public void setSubFolderCount(@Nullable Integer SubFolderCount) {
    this.mSubFolderCount = SubFolderCount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.subFolderCount);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable FilePickerAdapter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x40 is in no mask; the presenter is read only when a tap fires.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setPickerMode(@Nullable PickerMode PickerMode) {
    this.mPickerMode = PickerMode;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.pickerMode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 (all properties) or 36 (selected) of the item marks it dirty again.
    if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.selected)) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under one lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FileModel item = mItem;
    java.lang.Integer activeColor = mActiveColor;
    java.lang.Integer deActiveColor = mDeActiveColor;
    java.lang.Integer position = mPosition;
    java.lang.Integer stackListSize = mStackListSize;
    java.lang.Integer subFolderCount = mSubFolderCount;
    java.lang.String itemName = null;
    boolean itemIsDirectory = false;
    java.lang.Integer checkboxTint = null;
    java.lang.String subFolderCountString = null;
    boolean isBackShown = false;

    // 0x127 = item (0x1) | deActiveColor (0x2) | activeColor (0x4) | subFolderCount (0x20) |
    // invalidate-all (0x100). The presenter (0x40) is read when a tap fires; pickerMode (0x80) changes no view.
    if ((dirtyFlags & 0x127L) != 0) {
      // A null item leaves the name null and counts as not a folder, so the check box and the
      // count are both hidden.
      if (item != null) {
        // read item.file.name, item.file.isDirectory
        itemName = item.getFile().getName();
        itemIsDirectory = item.getFile().isDirectory();
      }
      // read item.selected ? activeColor : deActiveColor
      checkboxTint = (item != null && item.getSelected()) ? activeColor : deActiveColor;
      // read subFolderCount of a folder
      subFolderCountString = (itemIsDirectory && subFolderCount != null) ? String.valueOf(subFolderCount) : null;
    }
    // 0x118 = position (0x8) | stackListSize (0x10) | invalidate-all (0x100).
    if ((dirtyFlags & 0x118L) != 0) {
      // read position == 0 && stackListSize > 1
      isBackShown = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0
          && androidx.databinding.ViewDataBinding.safeUnbox(stackListSize) > 1;
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Listeners are attached only on a full invalidation; both callbacks read the presenter and
      // item at tap time.
      this.mboundView0.setOnClickListener(mCallback1);
      // The check box gets its own listener, so its taps go to checkBox, not to the row's onClick.
      this.checkbox.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x127L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.basketSize, subFolderCountString);
      this.basketSize.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(subFolderCountString != null));
      this.checkbox.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(item != null && !itemIsDirectory));
      // A null colour skips the call, so the previous tint stays on a reused row.
      if (checkboxTint != null) {
        this.checkbox.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(checkboxTint));
      }
    }
    if ((dirtyFlags & 0x118L) != 0) {
      this.back.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isBackShown));
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    FilePickerAdapter presenter = mPresenter;
    FileModel item = mItem;
    // With no presenter, both taps are ignored. The item is passed on even when it is null.
    if (presenter == null) {
      return;
    }
    // sourceId is the number each callback was created with: 1 for the row, 2 for the check box.
    switch (sourceId) {
      case 1:
        // the row
        presenter.onClick(callbackArg_0, item);
        break;
      case 2:
        // checkbox
        presenter.checkBox(callbackArg_0, item);
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): deActiveColor
      flag 2 (0x4L): activeColor
      flag 3 (0x8L): position
      flag 4 (0x10L): stackListSize
      flag 5 (0x20L): subFolderCount
      flag 6 (0x40L): presenter
      flag 7 (0x80L): pickerMode
      flag 8 (0x100L): null
  flag mapping end*/
}
