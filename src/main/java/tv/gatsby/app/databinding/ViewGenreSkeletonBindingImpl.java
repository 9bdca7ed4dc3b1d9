/*
 * Concrete binding for the genre skeleton layout. Its root is a ShimmerFrameLayout, and nothing
 * else is mapped. The constructor maps that root, clears its tag, attaches this binding and
 * invalidates so a rebind is scheduled. Since the layout has no variables or expressions,
 * executeBindings just clears the dirty flag that hasPendingBindings checks.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewGenreSkeletonBindingImpl extends ViewGenreSkeletonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ShimmerFrameLayout mboundView0;

  /**
   * -1 marks every bit dirty, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public ViewGenreSkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot for the root shimmer view. Both the includes and the id table are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewGenreSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (ShimmerFrameLayout) bindings[0];
    // Clears the root's layout tag before this binding is stored on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Any id is accepted and nothing is kept.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count 0 means nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
