/*
 * Binds a Message to the date row by writing its text into dateTextView. Pending work is kept as a
 * bit mask: setObj sets 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the mask under the object's lock and updates the text when
 * either bit is set. The constructor calls invalidateAll, so the first pass writes the text even
 * before any message is set.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiChatMessageDateBindingImpl extends LiChatMessageDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The dividers have IDs but no expressions, so they get fixed slots 2 and 3; slot 0 (root) and
    // slot 1 (dateTextView) come from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider3, 2);
    sViewsWithIds.put(R.id.divider4, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LiChatMessageDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 4 matches slots 0 to 3, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LiChatMessageDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Clears the binding tags used to locate the views, now that the references are held.
    this.dateTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the library look this binding up from the root view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since a full refresh covers the obj bit too.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.obj is accepted; any other ID returns false, and a value that is not a Message
    // throws ClassCastException.
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Message) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable tv.gatsby.app.model.Message Obj) {
    // The field is stored before the bit is set, so the next pass reads the new value.
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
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
      // Copying and clearing under the lock means a setObj that races the pass sets its bit for
      // the following pass rather than losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/expression variables
    java.lang.String objText = null;
    tv.gatsby.app.model.Message obj = mObj;

    // 0x3 covers both bits; for example, after only setObj the mask is 0x1, and 0x1 & 0x3 is
    // nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      // read obj != null ? obj.getText() : null
      objText = ((obj) != null) ? obj.getText() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, objText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
    flag mapping end*/
}
