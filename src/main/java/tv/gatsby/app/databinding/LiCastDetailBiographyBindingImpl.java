/*
 * Writes the Cast's biography into the summary text view, tracking in a two-bit mask whether obj
 * changed (0x1) or an initial binding is pending (0x2). setObj stores the value, sets its bit and
 * requests a rebind. executeBindings copies and clears the mask, then updates the text if either
 * bit was set.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiCastDetailBiographyBindingImpl extends LiCastDetailBiographyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is entered by id. mapBindings fills a 2-slot array with the LinearLayout root at index
   * 0 and the summary text view at index 1.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /*
   * flag mapping
   * flag 0 (0x1L): obj
   * flag 1 (0x2L): initial binding
   */
  public LiCastDetailBiographyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LiCastDetailBiographyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.summaryTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves only the initial-binding bit. The 0x3 mask in executeBindings covers it, so the
      // text is set again.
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
    // Only BR.obj is accepted; any other id returns false.
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Cast) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setObj(@Nullable tv.gatsby.app.model.Cast Obj) {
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
    // Copies and clears the mask under the lock, so a setObj during the update schedules another
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // obj.biography
    java.lang.String objBiography = null;
    // obj
    tv.gatsby.app.model.Cast obj = mObj;

    // 0x3 covers both bits, so any pending flag refreshes the text. A null obj leaves objBiography
    // null, and setText then gets null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (obj != null) {
        // read obj.biography
        objBiography = obj.getBiography();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, objBiography);
    }
  }
}
