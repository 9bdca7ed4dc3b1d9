/*
 * Concrete binding for the profile overview skeleton, rooted in a ShimmerFrameLayout with four
 * id-tagged children and no variables. The constructor maps the hierarchy into a five-slot array
 * and passes slots 4, 2, 3 and 1 to the base class as chatView, displayNameView, friendView and
 * guideline. It then tags the root with this binding and requests a rebind; rebinding only clears
 * the dirty flag because there are no expressions.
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

public class ViewProfileOverviewSkeletonBindingImpl extends ViewProfileOverviewSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.displayNameView, 2);
        sViewsWithIds.put(R.id.friendView, 3);
        sViewsWithIds.put(R.id.chatView, 4);
    }

    /**
     * A non-zero value means a rebind is pending. invalidateAll sets bit 0, executeBindings resets
     * the field to 0, and hasPendingBindings checks it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ShimmerFrameLayout mboundView0;


    public ViewProfileOverviewSkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewProfileOverviewSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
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
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base class was given a count of 0, so
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
