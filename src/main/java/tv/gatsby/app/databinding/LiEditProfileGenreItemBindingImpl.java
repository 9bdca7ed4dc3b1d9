/*
 * Implements the genre row binding with dirty bits 0x1 for the genre text, 0x2 for the listener
 * and 0x4 for all. The setters store the value, set their bit and request a rebind.
 * executeBindings sets the delete button's click callback on a full rebind, and sets the text
 * whenever the genre or everything changed. A click reads the current genre and listener and calls
 * the listener's one-argument onItemClicked.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiEditProfileGenreItemBindingImpl extends LiEditProfileGenreItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiEditProfileGenreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the genre text and 2 the delete button,
        // all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiEditProfileGenreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.genreTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the only click callback, so its id 1 is not checked on dispatch.
        mCallback73 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the all bit so that both blocks run on the next pass.
                mDirtyFlags = 0x4L;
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
        if (BR.obj == variableId) {
            setObj((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable java.lang.String Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in no mask below, so the new listener is simply seen on the next click.
     */
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock, so setters called meanwhile mark
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String obj = mObj;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(mCallback73);
        }
        // 0x5 means genre (0x1) or all (0x4). Example: setObj("Jazz") after the first pass leaves
        // 0x1. Then 0x1 & 0x5 is nonzero, so the text updates, while 0x1 & 0x4 is zero, so the
        // delete callback is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreTextView, obj);
        }
    }
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback73;
    /**
     * sourceId is ignored because mCallback73 is the only callback. The genre, possibly null, goes
     * to the listener, and a null listener makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String obj = mObj;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;



            if (listener != null) {


                listener.onItemClicked(obj);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
