/*
 * Binds a Medium and an item click listener to an alert row, with a message text and a switch. The
 * switch's checked state follows the medium's hasAlert flag, and a tap on the switch reports the
 * opposite value. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the object lock, then updates only the views whose inputs
 * changed. Bit 0x1 marks the medium, 0x2 the listener and 0x4 a full invalidation, which also
 * attaches the click callback.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiMediumDetailAlertBindingImpl extends LiMediumDetailAlertBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The appCompatTextView has no binding expression, so it is found by its id and placed in
        // slot 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiMediumDetailAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: 0 is the root ConstraintLayout, 1 the switch, 2 the
        // message text and 3 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.alertMessageText.setTag(null);
        this.alertSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first binding pass fills the text, sets the switch and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the initial all-ones value with just 0x4, which passes both
                // executeBindings masks (0x4 & 0x5 = 0x4), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones start value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave variableSet false, so the caller can tell the value was not
        // taken.
        if (BR.medium == variableId) {
            setMedium((tv.gatsby.app.model.Medium) variable);
        }
        else if (BR.alertListener == variableId) {
            setAlertListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedium(@Nullable tv.gatsby.app.model.Medium Medium) {
        this.mMedium = Medium;
        synchronized(this) {
            // OR keeps other pending bits, and the shared lock stops executeBindings from clearing
            // the flags between the read and the write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medium);
        super.requestRebind();
    }
    public void setAlertListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener AlertListener) {
        this.mAlertListener = AlertListener;
        synchronized(this) {
            // No executeBindings mask includes 0x2; the listener is read from mAlertListener only
            // when the switch is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.alertListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so every field change is ignored.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter called during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mediumAlertString = null;
        boolean mediumHasAlert = false;
        tv.gatsby.app.model.Medium medium = mMedium;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener alertListener = mAlertListener;

        // Mask 0x5 covers a medium change (0x1) or full invalidation (0x4); a null medium leaves
        // the text null and the switch unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
                if (medium != null) {
                    // medium.hasAlert
                    mediumHasAlert = medium.getHasAlert();
                    // medium.getAlertString(context)
                    mediumAlertString = medium.getAlertString(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertMessageText, mediumAlertString);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alertSwitch, mediumHasAlert);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object is final, so it is attached only on full invalidation, not on
            // every medium change.
            this.alertSwitch.setOnClickListener(mCallback14);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // medium
        tv.gatsby.app.model.Medium medium = mMedium;
        // alertListener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener alertListener = mAlertListener;

        // Both values are read at tap time, and nothing is reported unless both are set; hasAlert
        // true is sent as Boolean.FALSE, and false as TRUE.
        if (alertListener != null && medium != null) {
            // alertListener.onItemClicked(!medium.hasAlert)
            alertListener.onItemClicked(java.lang.Boolean.valueOf(!medium.getHasAlert()));
        }
    }
}
