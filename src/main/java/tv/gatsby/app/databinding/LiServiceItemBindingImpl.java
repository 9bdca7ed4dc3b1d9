/*
 * Concrete binding for a service tile. The ConstraintLayout root holds a SimpleDraweeView that
 * loads the provider's logo and reports taps along with the provider and position. Setters record
 * a dirty bit and request a rebind. executeBindings consumes the bits and reloads the image only
 * after a provider change or a full invalidation. Position and listener affect no view and are
 * read only when the image is tapped.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiServiceItemBindingImpl extends LiServiceItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback52;

    public LiServiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 gives two slots: slot 0 is the root layout and slot 1 is the image view
        // passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LiServiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone also matches the 0xc mask, so a full invalidation both attaches
                // the click listener and loads the logo.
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
        if (BR.position == variableId) {
            // Unboxing means a null value for position throws NullPointerException here.
            setPosition((Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((tv.gatsby.app.model.Provider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings; the new position shows up only in the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setProvider(@Nullable tv.gatsby.app.model.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x4 falls in the 0xc mask, so the next pass reloads the logo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.provider);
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
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        tv.gatsby.app.model.Provider provider = mProvider;
        java.lang.String providerGetProviderLogoMboundView0getRootContext = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // A null provider leaves the logo string null, and that null is still handed to
                // loadImageFromUri.
                if(provider != null) {

                    // read provider.getProviderLogo(getRoot().getContext())
                    providerGetProviderLogoMboundView0getRootContext = provider.getProviderLogo(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The tap target is the image view, not the whole row.
            this.serviceImageView.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.serviceImageView, providerGetProviderLogoMboundView0getRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // provider
        tv.gatsby.app.model.Provider provider = mProvider;



        
        // With no listener the tap is dropped; otherwise the listener gets the provider, possibly
        // null, and the position as they stand at tap time.
        if (listener != null) {




            listener.onItemClicked(provider, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): position
//   flag 1 (0x2L): listener
//   flag 2 (0x4L): provider
//   flag 3 (0x8L): null
