package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

public class LiFilePickerManagerBindingImpl extends LiFilePickerManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.basketSize, 2);
    sViewsWithIds.put(R.id.checkbox, 3);
    sViewsWithIds.put(R.id.fileName, 4);
    sViewsWithIds.put(R.id.frameLayout, 5);
    sViewsWithIds.put(R.id.icon, 6);
    sViewsWithIds.put(R.id.separator, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LiFilePickerManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LiFilePickerManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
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
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (19 == variableId) {
      setItem((FileModel) variable);
    }
    else if (8 == variableId) {
      setDeActiveColor((Integer) variable);
    }
    else if (1 == variableId) {
      setActiveColor((Integer) variable);
    }
    else if (31 == variableId) {
      setPosition((Integer) variable);
    }
    else if (38 == variableId) {
      setStackListSize((Integer) variable);
    }
    else if (39 == variableId) {
      setSubFolderCount((Integer) variable);
    }
    else if (33 == variableId) {
      setPresenter((FilePickerAdapter) variable);
    }
    else if (29 == variableId) {
      setPickerMode((PickerMode) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FileModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setDeActiveColor(@Nullable Integer DeActiveColor) {
    this.mDeActiveColor = DeActiveColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setActiveColor(@Nullable Integer ActiveColor) {
    this.mActiveColor = ActiveColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public void setStackListSize(@Nullable Integer StackListSize) {
    this.mStackListSize = StackListSize;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setSubFolderCount(@Nullable Integer SubFolderCount) {
    this.mSubFolderCount = SubFolderCount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable FilePickerAdapter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setPickerMode(@Nullable PickerMode PickerMode) {
    this.mPickerMode = PickerMode;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
