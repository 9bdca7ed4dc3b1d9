/*
 * Concrete binding for a provider price row. The image shows the provider logo, the text view
 * shows its price string, and the edit button reports clicks with the provider and position.
 * Setters set a dirty bit and request a rebind. executeBindings takes and clears the bits,
 * refreshes text and image only when the provider changed or everything was invalidated, and
 * attaches the button listener once. Position and listener feed no view and are read at click
 * time.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiServicePricesItemBindingImpl extends LiServicePricesItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    public LiServicePricesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 gives four slots: 0 is the root, 1 the image, 2 the price text and 3 the
        // edit button, matching the superclass constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiServicePricesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceTextView.setTag(null);
        this.serviceImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone hits both masks below: it attaches the edit-button listener and
                // triggers the 0x9 refresh of price and logo.
                mDirtyFlags = 0x8L;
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
            setObj((tv.gatsby.app.model.Provider) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing means a null value for position throws NullPointerException.
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.model.Provider Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 is in the 0x9 mask, so price and logo refresh on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 and the listener bit 0x4 match no mask; both values are read
            // only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.Provider obj = mObj;
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        java.lang.String objGetPriceString = null;
        java.lang.String objGetProviderLogoMboundView0getRootContext = null;

        if ((dirtyFlags & 0x9L) != 0) {

                // Example: with obj null, both strings stay null, so setText clears the price and
                // loadImageFromUri receives null.
                if(obj != null) {
                    // read obj.getProviderLogo(getRoot().getContext())
                    objGetProviderLogoMboundView0getRootContext = obj.getProviderLogo(getRoot().getContext());

                    // read obj.getPriceString()
                    objGetPriceString = obj.getPriceString();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the edit button is clickable; the image and the price text get no listener.
            this.editButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, objGetPriceString);
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.serviceImageView, objGetProviderLogoMboundView0getRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        tv.gatsby.app.model.Provider obj = mObj;
        // position
        int position = mPosition;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;



        
        // A null listener drops the click; otherwise obj and position are sent as read at tap
        // time.
        if (listener != null) {




            listener.onItemClicked(obj, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): obj
//   flag 1 (0x2L): position
//   flag 2 (0x4L): listener
//   flag 3 (0x8L): null
