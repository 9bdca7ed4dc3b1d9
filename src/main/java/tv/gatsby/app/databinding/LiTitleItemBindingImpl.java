/*
 * Shows a section title. setObj stores a SectionData, marks bit 0x1 and requests a rebind.
 * executeBindings then looks up a string resource from the section's type and writes it to the
 * single text view, which is also the layout's root. Bit 0x2 is the full-rebind bit that
 * invalidateAll sets in the constructor.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.model.SectionData;
import tv.gatsby.app.model.SectionType;

public class LiTitleItemBindingImpl extends LiTitleItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No views are located by id; the only view, the title text, fills slot 0 of a one-slot
    // bindings array.
    sViewsWithIds = null;
  }

  public LiTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LiTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) bindings[0]);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.SectionData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable SectionData Obj) {
    this.mObj = Obj;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.gatsby.app.model.SectionData obj = mObj;
    java.lang.String objTypeTitleString = null;

    // Both the obj bit and the full-rebind bit lead here, so the first pass runs this even when
    // obj is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read obj != null ? obj.type : null
      SectionType objType = null;
      if (obj != null) {
        objType = obj.getType();
      }
      // read safeUnbox(obj.type != null ? obj.type.title : null)
      int objTypeTitle = androidx.databinding.ViewDataBinding.safeUnbox(
          objType != null ? objType.getTitle() : null);
      // The type's title is used as a string resource id. When obj or its type is null, safeUnbox
      // yields 0, and that 0 is what getString receives.
      objTypeTitleString = getRoot().getContext().getString(objTypeTitle);
    }
    // Same mask as the lookup above, so the text is written only in a pass that also computed it.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTypeTitleString);
    }
  }

  /**
   * Nothing is registered as an observed field, so changes inside a SectionData show only after
   * another setObj or invalidateAll.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
