/*
 * Concrete binding for the medium review skeleton, whose root is a ShimmerFrameLayout with ten
 * children found by id. A static table gives each child id a slot in the array that mapBindings
 * fills, with slot 0 taken by the root. The constructor passes slots 1 to 10 to the parent in the
 * parent's argument order. No variables or observable fields exist, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;

public class ViewMediumReviewSkeletonBindingImpl extends ViewMediumReviewSkeletonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each slot number must be unique and below the 11 passed to mapBindings, and must match the
    // cast used for it in the constructor. For example, likeButton is in slot 6 and is cast to
    // AppCompatImageButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImageView, 1);
    sViewsWithIds.put(R.id.userNameTextView, 2);
    sViewsWithIds.put(R.id.reviewTextView, 3);
    sViewsWithIds.put(R.id.reviewTextView2, 4);
    sViewsWithIds.put(R.id.dateTimeTextView, 5);
    sViewsWithIds.put(R.id.likeButton, 6);
    sViewsWithIds.put(R.id.likesCountTextView, 7);
    sViewsWithIds.put(R.id.dislikeButton, 8);
    sViewsWithIds.put(R.id.dislikesCountTextView, 9);
    sViewsWithIds.put(R.id.imageView, 10);
  }

  // views
  @NonNull
  private final ShimmerFrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewMediumReviewSkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root at index 0 plus the ten ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewMediumReviewSkeletonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0. Slots are passed in the parent's field order, not the table's: slot
    // 1, avatarImageView, comes first, and slot 5, dateTimeTextView, comes second.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[5]
        , (AppCompatImageButton) bindings[8]
        , (MaterialTextView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageButton) bindings[6]
        , (MaterialTextView) bindings[7]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[2]
        );
    this.mboundView0 = (ShimmerFrameLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, since there are no variables to flag separately.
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
      // Returns true for every id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view is written to.
      mDirtyFlags = 0;
    }
  }
}
