/*
 * Concrete binding for the post item skeleton, whose root is a ShimmerFrameLayout carrying nine
 * id-tagged child views and no variables. Construction maps the hierarchy into a ten-slot array
 * and passes slots 1 to 9 to the base class in its parameter order. It then tags the root with
 * this binding and marks it dirty so that a rebind is requested; executeBindings just clears the
 * dirty flag.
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

public class ViewPostItemSkeletonBindingImpl extends ViewPostItemSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.postTitleTextView, 2);
        sViewsWithIds.put(R.id.postLikesTextView, 3);
        sViewsWithIds.put(R.id.postDescriptionTextView, 4);
        sViewsWithIds.put(R.id.avatarView, 5);
        sViewsWithIds.put(R.id.usernameTextView, 6);
        sViewsWithIds.put(R.id.likeButton, 7);
        sViewsWithIds.put(R.id.dislikeButton, 8);
        sViewsWithIds.put(R.id.likeAndDislikeTextView, 9);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ShimmerFrameLayout mboundView0;


    public ViewPostItemSkeletonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPostItemSkeletonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by the numbers in sViewsWithIds, not in order. The first argument,
        // avatarView, comes from slot 5, and the guideline comes from slot 1, cast to Guideline
        // because the base field has that type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding
        // under a separate keyed tag.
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
