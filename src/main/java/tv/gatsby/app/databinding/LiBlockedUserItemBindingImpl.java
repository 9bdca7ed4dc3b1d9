/*
 * Implements the blocked-user row binding by recording, in a bit mask, which variables changed and
 * applying only the affected view updates in executeBindings. Each setter stores its value, sets
 * its bit and requests a rebind. Later, executeBindings copies and clears the mask under a lock,
 * then writes the avatar, names and visibilities from the BlockedUser. The unblock click goes
 * through one callback object that reads the current listener, item and position when the click
 * happens, so changing those two variables never updates a view. Every read and write of the mask
 * happens inside a block synchronized on this binding.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.generated.callback.OnClickListener;

public class LiBlockedUserItemBindingImpl extends LiBlockedUserItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline is the only view entered by id. mapBindings fills a 7-slot array with the
        // guideline at index 6 and the root and bound views at indices 0 to 5, matching the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public LiBlockedUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array the views are mapped into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiBlockedUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable field is tracked; onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears each mapped view's tag once its reference is held in a field.
        this.avatarView.setTag(null);
        this.displayNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unblockButton.setTag(null);
        this.unblockProgressBar.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Sets the initial-binding flag, so the first executeBindings fills the views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only 0x8. Because executeBindings tests 0x8
                // both alone and inside mask 0xa, this refreshes every view and sets the click
                // listener again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a position or listener bit that
            // executeBindings will clear without changing a view.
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
            // The value is unboxed to int for the position setter.
            setPosition((int) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.BlockedUser) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is in neither mask executeBindings tests, so a position change alone updates
            // no view. The new value is read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setObj(@Nullable tv.gatsby.app.model.BlockedUser Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Example: after the first bind the mask is 0. setObj makes it 0x2, and 0x2 & 0xa is
            // nonzero, so the texts, avatar and visibilities refresh. 0x2 & 0x8 is zero, so the
            // click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, bit 0x4 affects no view; the listener is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the update sets a
        // fresh bit and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        tv.gatsby.app.model.BlockedUser obj = mObj;
        java.lang.String objObjUserUsername = null;
        java.lang.String objObjUserDisplayName = null;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        boolean objObjIsProcessing = false;
        boolean objObjIsProcessingNot = false;
        int objObjIsProcessingNotBooleanVisibilityVI = 0;
        tv.gatsby.app.model.User objObjUser = null;
        int objObjIsProcessingBooleanVisibilityVI = 0;

        // 0xa is obj (0x2) or initial binding (0x8); only these two change what the row shows.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null obj leaves isProcessing false and user null. The button then gets
                // booleanToVisibility(true), the progress bar booleanToVisibility(false), and both
                // texts are set to null.
                if (obj != null) {
                    // read obj.isProcessing
                    objObjIsProcessing = obj.isProcessing();
                    // read obj.user
                    objObjUser = obj.getUser();
                }


                // read !obj.isProcessing
                objObjIsProcessingNot = !objObjIsProcessing;
                // read booleanToVisibility(!obj.isProcessing)
                objObjIsProcessingNotBooleanVisibilityVI = tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objObjIsProcessingNot);
                // read booleanToVisibility(obj.isProcessing)
                objObjIsProcessingBooleanVisibilityVI = tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objObjIsProcessing);


                // With no user, both name strings stay null and the text views are cleared.
                if (objObjUser != null) {
                    // read obj.user.displayName
                    objObjUserDisplayName = objObjUser.getDisplayName();
                    // read obj.user.username
                    objObjUserUsername = objObjUser.getUsername();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the user is passed; the other four avatar arguments are null.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, objObjUser, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameTextView, objObjUserDisplayName);
            // While obj.isProcessing is true, the button gets booleanToVisibility(false) and the
            // progress bar gets booleanToVisibility(true). The inputs swap when it is false.
            this.unblockButton.setVisibility(objObjIsProcessingNotBooleanVisibilityVI);
            this.unblockProgressBar.setVisibility(objObjIsProcessingBooleanVisibilityVI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, objObjUserUsername);
        }
        // The callback object never changes, so it only needs attaching on the initial binding or
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.unblockButton.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the latest obj and position set by the adapter are
        // passed even if executeBindings has not run since.
        tv.gatsby.app.model.BlockedUser obj = mObj;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // position
        int position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is dropped.
        if (listenerJavaLangObjectNull) {




            // obj may be null here and is passed on as it is.
            listener.onItemClicked(obj, position);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): obj
        flag 2 (0x4L): listener
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
