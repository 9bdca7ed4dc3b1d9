/*
 * Turns a click on the root ConstraintLayout into listener.onItemClicked(null, position). The view
 * click listener is attached once, on the full-invalidate bit 0x4. Later changes to position (bit
 * 0x1) or listener (bit 0x2) only record the value and request a rebind, because the click handler
 * reads both fields at the moment of the tap. executeBindings therefore does no view work beyond
 * that single attach.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public class LiMediumPreviewAddItemBindingImpl extends LiMediumPreviewAddItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Uses source id 1. It is created in the constructor after the root is mapped and routes taps
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener onClickCallback;

    private long mDirtyFlags = -1L;

    public LiMediumPreviewAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root view, located by its binding tag because no ids are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiMediumPreviewAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        onClickCallback = new OnClickListener(this, 1);
        // Overwrites the initial -1, so the first executeBindings sees bit 0x4 and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The position is unboxed through an Integer cast: null for BR.position throws
     * NullPointerException, a non-Integer throws ClassCastException, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: position, 21: listener
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int position = mPosition;
        OnItemClickListener listener = mListener;
        // Only a full invalidate reaches this; changes to position or listener never touch the
        // view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(onClickCallback);
        }
    }

    /**
     * Example: after setPosition(3) with a non-null listener, a tap calls onItemClicked(null, 3);
     * with no listener the tap does nothing. The item argument passed here is null in every case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        OnItemClickListener listener = mListener;
        // listener != null
        boolean listener_JavaLangObjectNull = false;



        listener_JavaLangObjectNull = (listener) != (null);
        if (listener_JavaLangObjectNull) {


            listener.onItemClicked(null, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
