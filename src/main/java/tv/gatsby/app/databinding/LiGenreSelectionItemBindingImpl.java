/*
 * Implements the genre row. Each setter stores its Genre, position or listener, sets bit 0x1, 0x2
 * or 0x4 and requests a rebind. executeBindings copies the Genre's selected state and name onto
 * the checkbox. Checkbox clicks go through one OnClickListener, created in the constructor with
 * source id 1, which calls _internalCallbackOnClick. That method reads the current fields at click
 * time. No object is observed, so a change made inside a Genre shows only after setObj or
 * invalidateAll.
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

public class LiGenreSelectionItemBindingImpl extends LiGenreSelectionItemBinding implements OnClickListener.Listener {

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
  private final android.view.View.OnClickListener mCallback75;

  // dirty flag
  private long mDirtyFlags = -1L;

  public LiGenreSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are collected: the root at index 0 and the checkbox at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LiGenreSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
        );
    this.checkbox.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback75 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the only bit that installs the click listener. It also lies inside mask 0x9, so the
      // checked state and the text are refreshed too.
      mDirtyFlags = 0x8L;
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
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Genre) variable);
    }
    else if (BR.position == variableId) {
      // The (int) cast unboxes an Integer, so a null value throws NullPointerException.
      setPosition((int) variable);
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
  public void setObj(@Nullable tv.gatsby.app.model.Genre Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bits 0x2 and 0x4 are never tested in executeBindings; they only make hasPendingBindings
      // true, because position and listener are read when a click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
    tv.gatsby.app.model.Genre obj = mObj;
    int position = mPosition;
    tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
    boolean objSelected = false;
    java.lang.String objName = null;

    // Only the Genre bit or a full invalidation rewrites the checkbox. With a null Genre, the
    // values written are false and a null name.
    if ((dirtyFlags & 0x9L) != 0) {
      if (obj != null) {
        // read obj.selected
        objSelected = obj.isSelected();
        // read obj.name
        objName = obj.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, objSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, objName);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Runs only after invalidateAll; a later setObj does not set the listener again, because it
      // stays on the view.
      this.checkbox.setOnClickListener(mCallback75);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // obj
    tv.gatsby.app.model.Genre obj = mObj;
    // position
    int position = mPosition;
    // listener
    tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    // Without a listener, a click calls nothing here, and the Genre's selected value is not
    // updated from the checkbox in any case. For example, a tap on the row at position 3 calls
    // onItemClicked(genre, 3). The sourceId is ignored because this binding has one callback.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      // listener.onItemClicked(obj, position)
      listener.onItemClicked(obj, position);
    }
  }
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
    flag mapping end*/
}
