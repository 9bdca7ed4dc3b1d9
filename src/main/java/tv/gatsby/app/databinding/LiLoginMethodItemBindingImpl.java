/*
 * Binds a LogInMethod model and an item-click listener onto a row made of a root ConstraintLayout,
 * an icon container holding an image, and a switch. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and pushes the model's background, tints, image, text, checked state and enabled state
 * onto the views. Clicks on the switch come back through _internalCallbackOnClick, which hands the
 * current model to the listener as the row's click.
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

/**
 * Implements the callback listener interface so the shared click listener built in the constructor
 * routes switch clicks back into this binding.
 */
public class LiLoginMethodItemBindingImpl extends LiLoginMethodItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * A single click listener with source id 1, created once and reused by every full rebind.
     */
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Dirty bits are 0x1 for obj, 0x2 for listener and 0x4 for a full invalidate. Starting at -1L
     * sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public LiLoginMethodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots: index 0 is the root, 1 the icon layout, 2 the image and 3
        // the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LiLoginMethodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            );
        // Clearing each view's tag removes the marker mapBindings used to find it, so the tag is
        // free once the view is mapped.
        this.iconLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.providerSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending bits become just 0x4, which
                // executeBindings treats as "bind everything".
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
        // Unknown ids return false. A value of the wrong type for a known id fails on the cast.
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.LogInMethod) variable);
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
    public void setObj(@Nullable tv.gatsby.app.model.LogInMethod Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Setting obj only marks bit 0x1, and the view updates wait for the requested rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x2 triggers no view work in executeBindings, because the click
            // callback reads mListener only when a click happens.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.LogInMethod obj = mObj;
        boolean objSwitchOnBoolean = false;
        int objGetResource = 0;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        android.content.res.ColorStateList objBackgroundTintColor = null;
        java.lang.Integer objImageResource = null;
        boolean objIsSelected = false;
        java.lang.String objProviderName = null;
        android.graphics.drawable.Drawable objBackgroundDrawable = null;
        android.content.res.ColorStateList objImageTintColor = null;

        // The mask 0x5 matches an obj change (0x1) or a full invalidate (0x4). For example, with
        // flags 0x2 after only setListener, 0x2 & 0x5 is 0, so no model values are read.
        if ((dirtyFlags & 0x5L) != 0) {

            if (obj != null) {
                // read obj.isEnabled()
                objSwitchOnBoolean = obj.isEnabled();
                objBackgroundTintColor = obj.backgroundTintColor(getRoot().getContext());
                objImageResource = obj.imageResource();
                objIsSelected = obj.isSelected();
                objProviderName = obj.providerName(getRoot().getContext());
                objBackgroundDrawable = obj.backgroundDrawable(getRoot().getContext());
                objImageTintColor = obj.imageTintColor(getRoot().getContext());
            }

                // safeUnbox turns a null Integer into 0. With obj null, imageResource stays null
                // and 0 is passed to setImageResource.
                objGetResource = androidx.databinding.ViewDataBinding.safeUnbox(objImageResource);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconLayout, objBackgroundDrawable);
            tv.gatsby.app.utils.binding.BindingAdapters.setImageResource(this.mboundView2, objGetResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerSwitch, objProviderName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.providerSwitch, objIsSelected);
            this.providerSwitch.setEnabled(objSwitchOnBoolean);
            // Background and image tint lists need API 21. Below that, the tints are skipped while
            // everything else is still bound.
            if(getBuildSdkInt() >= 21) {
                this.iconLayout.setBackgroundTintList(objBackgroundTintColor);
                this.mboundView2.setImageTintList(objImageTintColor);
            }
        }
        // The click listener is attached only when the full-invalidate bit 0x4 is present, which
        // the constructor's invalidateAll guarantees on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.providerSwitch.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // obj
        tv.gatsby.app.model.LogInMethod obj = mObj;



        // Reads mListener and mObj into locals first, so a concurrent setter cannot swap them
        // between the null check and the call. With no listener, the click is dropped.
        if (listener != null) {
            listener.onItemClicked(obj);
        }
    }
}
