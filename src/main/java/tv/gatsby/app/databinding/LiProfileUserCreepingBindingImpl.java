/*
 * Concrete binding for a layout with one text view and no variables, so its dirty-flag cycle does
 * bookkeeping only. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just
 * clears the flags without touching any view. Afterwards hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiProfileUserCreepingBindingImpl extends LiProfileUserCreepingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiProfileUserCreepingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 gives mapBindings one slot, and null tables mean no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiProfileUserCreepingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view is the only slot, index 0, and no separate root field is kept.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.creepingTextView.setTag(null);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared here, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
