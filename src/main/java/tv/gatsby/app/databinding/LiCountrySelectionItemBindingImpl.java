/*
 * Implements the country row binding: each setter stores its value, sets a dirty bit and requests
 * a rebind, and executeBindings applies the pending bits to the views. The radio button, icon and
 * name follow the Country. The whole row and the radio button each get a click callback that
 * reports the country and position to the OnItemClickListener. The bits are 0x1 position, 0x2
 * country, 0x4 listener and 0x8 all; only 0x2 and 0x8 lead to view writes, because position and
 * listener are read only when a click arrives.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiCountrySelectionItemBindingImpl extends LiCountrySelectionItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; mapBindings finds all four by tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LiCountrySelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayoutCompat root, 1 the radio button, 2 the icon and 3 the
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiCountrySelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.countryButton.setTag(null);
        this.countryIconImageView.setTag(null);
        this.countryNameTextView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is the whole row and 2 is the radio button.
        mCallback29 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        mCallback30 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the all bit so that both blocks in executeBindings run.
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
            setObj((tv.gatsby.app.model.Country) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setPosition(3) alone leaves 0x1. Both 0x1 & 0xa and 0x1 & 0x8 are zero, so
     * executeBindings writes no view, and the new value is seen on the next click.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls within mask 0xa, so the country views refresh.
     */
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.Country Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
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
        // Takes a snapshot and resets the flags under the lock; a setter called meanwhile marks
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        tv.gatsby.app.model.Country obj = mObj;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        boolean objHasIcon = false;
        java.lang.String objIcon = null;
        boolean objSelected = false;
        java.lang.String objName = null;

        // 0xa means country (0x2) or all (0x8). With a null Country the button is unchecked, the
        // icon's visibility follows false, and null is passed as both image and name.
        if ((dirtyFlags & 0xaL) != 0) {



                if (obj != null) {
                    objHasIcon = obj.getHasIcon();
                    objIcon = obj.getIcon();
                    objSelected = obj.isSelected();
                    objName = obj.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The radio button's checked state is taken from isSelected each time the country is
            // rebound.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.countryButton, objSelected);
            this.countryIconImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objHasIcon));
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.countryIconImageView, objIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameTextView, objName);
        }
        // The two click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.countryButton.setOnClickListener(mCallback30);
            this.mboundView0.setOnClickListener(mCallback29);
        }
    }
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback29;
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback30;
    /**
     * Both ids call onItemClicked with the country and the unboxed position, both read at click
     * time, so the row and its radio button report the same event. A null listener makes the click
     * do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
        java.lang.Integer position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        tv.gatsby.app.model.Country obj = mObj;



        if (listener != null) {


            listener.onItemClicked(obj, position.intValue());
        }
                break;
            }
            case 2: {
        java.lang.Integer position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        tv.gatsby.app.model.Country obj = mObj;



        if (listener != null) {


            listener.onItemClicked(obj, position.intValue());
        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
