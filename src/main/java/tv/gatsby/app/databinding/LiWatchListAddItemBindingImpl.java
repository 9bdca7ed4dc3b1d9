/*
 * Binds the watch-list add row and sends taps on its image to an OnItemClickListener with a null
 * item and the current position. setPosition and setListener each store their value, set bit 0x1
 * or 0x2, notify observers and request a rebind. executeBindings consumes the bits under the lock,
 * yet it only touches the image view when bit 0x4, set by invalidateAll, is present. The touch
 * adapter and click callback are therefore installed on the first pass alone, and the click
 * handler picks up later position and listener values by reading the fields when a tap occurs.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.binding.BindingAdapters;

public class LiWatchListAddItemBindingImpl extends LiWatchListAddItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Callback carrying source id 1, built in the constructor and attached during the full-refresh
     * pass.
     */
    private final View.OnClickListener mCallback123;

    private LiWatchListAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 0 of the two mapped views is the root container and slot 1 the image view; no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1]);
        this.containerLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        mCallback123 = new OnClickListener(this, 1);
        // Leaves only 0x4 pending, which is the one bit that executeBindings responds to.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a concurrent setter's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        OnItemClickListener listener = mListener;

        // Example: setListener gives 0x2, and 0x2 & 0x4 is 0, so the existing click callback stays
        // and simply sees the new listener on the next tap.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setTouchListener(this.imageView, true);
            this.imageView.setOnClickListener(mCallback123);
        }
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
    public LiWatchListAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // listener
        OnItemClickListener listener = mListener;
        // position
        int position = mPosition;

        if (listener != null) {
            // A null item is passed because this row binds no data object; with no listener set,
            // the tap is ignored.
            listener.onItemClicked(null, position);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: position, 21: listener
        if (BR.position == variableId) {
            // Unboxing the cast throws NullPointerException if null is given for position.
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            // Unknown variable ids are reported with false and leave the state untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x4 instead of adding to them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
