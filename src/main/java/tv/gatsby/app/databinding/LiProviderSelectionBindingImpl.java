/*
 * Binds one provider row by pushing a Provider's logo, delete-button visibility and
 * selection-overlay visibility into the row's views, and by forwarding root and delete clicks to a
 * selection listener along with obj and position. Each setter stores its value, ORs one dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and refreshes only the views that depend on them. The bits are 0x1 position, 0x2 obj,
 * 0x4 listener and 0x8 full invalidation, while 0x10 and 0x20 record which branch obj.isSelected
 * took.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiProviderSelectionBindingImpl extends LiProviderSelectionBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // selectedImageView has no expression bound to it, but this entry gives it slot 4 in the
        // bindings array so that mapBindings can still locate it by id and the view reaches the
        // superclass.
        sViewsWithIds.put(R.id.selectedImageView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LiProviderSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 5-slot array whose casts below
        // fix the slots: 0 root layout, 1 logo image, 2 selection container, 3 delete button, 4
        // selected image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiProviderSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mediumImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback9 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the initial -1L. Because 0x8 alone misses
                // nothing in the 0xa mask, it both refreshes obj-dependent views and attaches the
                // click listeners.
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
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Provider) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view block tests 0x1, so a new position changes no view; clicks pick it up
            // because the handler reads mPosition at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.Provider Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is likewise outside every view mask, since the click handler reads mListener
            // directly when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a setter racing with this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        tv.gatsby.app.model.Provider obj = mObj;
        java.lang.String objLogoString = null;
        java.lang.Boolean objisShowDelete = false;
        int booleanToVisibleObjIsShowDeleteViewGONEViewVISIBLE = 0;
        tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener listener = mListener;
        java.lang.Boolean objisSelected = false;
        boolean objShowSelection = false;

        // 0xa is 0x2 | 0x8, so this block runs on an obj change or a full invalidation. For
        // example, setObj alone gives 0x2 & 0xa = 0x2, which is nonzero.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null obj the logo stays null and both flags stay false, so the converters
                // receive false and the image adapter receives null.
                if (obj != null) {
                    // read obj.providerLogo
                    objLogoString = obj.getProviderLogo(getRoot().getContext());
                    // read obj.isShowDelete
                    objisShowDelete = obj.isShowDelete();
                    // read obj.isSelected
                    objisSelected = obj.isSelected();
                }

                // Setting 0x20 when selected and 0x10 otherwise lets the next block read
                // isShowSelection only for selected providers.
                if((dirtyFlags & 0xaL) != 0) {
                    if(objisSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read BindingConverters.booleanToVisibility(obj.isShowDelete)
            booleanToVisibleObjIsShowDeleteViewGONEViewVISIBLE = tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objisShowDelete);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (obj != null) {
                    // read obj.isShowSelection
                    objShowSelection = obj.isShowSelection();
                }
        }

        boolean objIsSelectedObjShowSelectionBooleanFalse = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // read obj.isSelected ? obj.isShowSelection : false
            objIsSelectedObjShowSelectionBooleanFalse = ((objisSelected) ? (objShowSelection) : (false));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.deleteButton.setVisibility(booleanToVisibleObjIsShowDeleteViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsSelectedObjShowSelectionBooleanFalse));
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, objLogoString);
        }
        // Setters never set 0x8, so the listeners are attached once, on the first pass after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.deleteButton.setOnClickListener(mCallback10);
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the fields at click time means a click always uses the latest obj, position and
        // listener, even if no rebind has run since they changed.
        tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener listener = mListener;
        java.lang.Integer position = mPosition;
        tv.gatsby.app.model.Provider obj = mObj;
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;

        // Case 1 is the root click and goes to onItemClicked, while case 2 is the delete button
        // and goes to onItemDeleteListener. If no listener is set the click is ignored, and obj or
        // position may be passed as null.
        switch(sourceId) {
            // item click
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // listener.onItemClicked(obj, position)
                    listener.onItemClicked(obj, position);
                }
                break;
            }
            // delete button click
            case 2: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {

                    // listener.onItemDeleteListener(obj, position)
                    listener.onItemDeleteListener(obj, position);
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
}
