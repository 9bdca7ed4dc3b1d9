/*
 * Concrete binding for the medium skeleton layout, whose root is a ShimmerFrameLayout with five
 * id-tagged child views and no variables or expressions. The public constructor maps the inflated
 * hierarchy into a six-slot array, hands slots 1 to 5 to the superclass and keeps slot 0 as the
 * root. It then marks the binding dirty, and the next executeBindings call only clears that flag
 * because there is nothing to write into the views.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tv.gatsby.app.R;

public class ViewMediumSkeletonBindingImpl extends ViewMediumSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediumImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ratingTextView, 3);
        sViewsWithIds.put(R.id.releasedTextView, 4);
        sViewsWithIds.put(R.id.genresTextView, 5);
    }

    /**
     * A set bit 0 means a rebind is pending. The field starts with every bit set, and
     * hasPendingBindings reports true until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ShimmerFrameLayout mboundView0;


    public ViewMediumSkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMediumSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
}
