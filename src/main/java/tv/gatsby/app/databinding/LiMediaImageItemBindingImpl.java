/*
 * Binds a MessageMedium onto a single SimpleDraweeView by loading the medium's URL into it. setObj
 * marks bit 0x1 and requests a rebind. executeBindings then snapshots and clears the dirty bits
 * and passes the URL, or null when no medium is set, to the image-loading adapter.
 */
package tv.gatsby.app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiMediaImageItemBindingImpl extends LiMediaImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for obj and 0x2 for a full invalidate. The initial -1L keeps
     * hasPendingBindings true until the first binding pass clears it.
     */
    private long mDirtyFlags = -1L;

    public LiMediaImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only 1 slot is mapped because the layout's root is the image view itself, which is why
        // bindings[0] is passed as mediaImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LiMediaImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        this.mediaImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-invalidate bit 0x2, so the next pass
                // reloads the image.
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
        // Only obj is recognised. Any other id returns false and changes nothing.
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MessageMedium) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable tv.gatsby.app.model.MessageMedium Obj) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.MessageMedium obj = mObj;

        // 0x3 matches either an obj change or a full invalidate. Both cases reload the image,
        // since this is the only binding the layout has.
        if ((dirtyFlags & 0x3L) != 0) {

                // read obj.getUrl()
                java.lang.String objGetUrl = null;

            if (obj != null) {
                // read obj.getUrl()
                objGetUrl = obj.getUrl();
            }

            // Runs even when obj is null, passing a null URL, so a cleared medium also updates the
            // image view.
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediaImageView, objGetUrl);
        }
    }
}
