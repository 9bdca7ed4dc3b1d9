/*
 * Binds one chat system-message row, which has accept, decline and view-details actions, to a
 * Message and an OnChatItemClickListener. setObj and setListener store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and writes
 * only the affected values into the views. The three clickable views share one Listener
 * implementation: each OnClickListener carries a source id, and _internalCallbackOnClick uses that
 * id to pick the listener method. Clicks read mListener and mObj when they happen, so changing the
 * listener needs no view update.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiChatMessageSystemOthersBindingImpl extends LiChatMessageSystemOthersBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // avatarView has no binding expression and is found by its id, landing at slot 8 of the
        // nine-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiChatMessageSystemOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of nine views, indexed the way the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiChatMessageSystemOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Clears the tags of the views that mapBindings located by tag; avatarView, found by id,
        // is left as it is.
        this.acceptButton.setTag(null);
        this.createdAtTextView.setTag(null);
        this.declineButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageLayout.setTag(null);
        this.messageTextView.setTag(null);
        this.reactionImageView.setTag(null);
        this.viewDetailsTextView.setTag(null);
        setRootTag(root);
        // Source ids are 1 for view details, 2 for accept and 3 for decline, and they must match
        // the cases in _internalCallbackOnClick.
        mCallback23 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback24 = new tv.gatsby.app.generated.callback.OnClickListener(this, 3);
        mCallback22 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4, the all bit, instead of ORing it in; every mask in
     * executeBindings includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit counts as pending, including the initial all-ones value.
     */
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
     * Returns false for ids other than listener and obj, telling the caller the variable is not
     * handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests on its own, so a new listener changes
     * no view. It takes effect on the next click because the callbacks read mListener then.
     */
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which the 0x6 masks pick up to refresh every view that depends on the message.
     */
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.Message Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and zeroes the flags under the lock, so a setter called during this
        // pass marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;
        tv.gatsby.app.model.Message obj = mObj;
        boolean objMediumMessage = false;
        java.lang.String objMessageText = null;
        tv.gatsby.app.model.MessageAction objLastAction = null;
        int reactionDrawableRes = 0;
        java.lang.String objMessageCreatedAtFormattedString = null;
        android.graphics.drawable.Drawable reactionDrawable = null;
        boolean notMediumMessage = false;
        boolean objLastActionNotNull = false;
        boolean objLastActionLike = false;

        // 0x6 means obj (0x2) or all (0x4). Example: after the first pass, setObj alone leaves
        // 0x2. Then 0x2 & 0x6 is nonzero, so the views refresh, while 0x2 & 0x4 is zero, so the
        // click listeners are not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message every derived value keeps its default: null text and date,
                // not medium, and no last action.
                if (obj != null) {
                    objMediumMessage = obj.isMediumMessage();
                    objMessageText = obj.getText();
                    objLastAction = obj.getLastAction();
                    objMessageCreatedAtFormattedString = obj.getCreatedAtFormattedString();
                }


                // A medium message hides messageTextView, so this inverse value drives its
                // visibility below.
                notMediumMessage = !objMediumMessage;
                objLastActionNotNull = (objLastAction) != (null);
            if (objLastAction != null) {
                objLastActionLike = objLastAction.isLike();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objLastActionLike) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // Without a last action objLastActionLike stays false, so the thumb-down drawable
                // is loaded, but reactionImageView's visibility then follows objLastActionNotNull,
                // which is false.
                if(objLastActionLike) {
                    reactionDrawableRes = tv.gatsby.app.R.drawable.ic_thumb_up_off_alt_24;
                }
                else {
                    reactionDrawableRes = tv.gatsby.app.R.drawable.ic_thumb_down_off_alt_24;
                }

                // The drawable is resolved through AppCompatResources with the image view's own
                // context.
                reactionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(reactionImageView.getContext(), reactionDrawableRes);
        }
        // Runs only after invalidateAll: the click listeners and the maximum width of
        // messageLayout, taken from the root's context, are set once rather than on each message
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptButton.setOnClickListener(mCallback23);
            this.declineButton.setOnClickListener(mCallback24);
            tv.gatsby.app.utils.binding.BindingAdapters.setConstraintMaxWidthToView(this.messageLayout, tv.gatsby.app.utils.binding.BindingUtil.getChatMaximumWidth(getRoot().getContext(),true));
            this.viewDetailsTextView.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The accept and decline buttons each receive the whole message, possibly null, with
            // true for accept and false for decline.
            tv.gatsby.app.utils.binding.BindingAdapters.setSystemMessageToButton(this.acceptButton, obj, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtTextView, objMessageCreatedAtFormattedString);
            tv.gatsby.app.utils.binding.BindingAdapters.setSystemMessageToButton(this.declineButton, obj, false);
            tv.gatsby.app.utils.binding.BindingAdapters.setWidth(this.messageLayout, objMediumMessage);
            this.messageTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(notMediumMessage));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, objMessageText);
            this.reactionImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objLastActionNotNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setSrcCompat(this.reactionImageView, reactionDrawable);
        }
    }
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback23;
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback24;
    private final tv.gatsby.app.generated.callback.OnClickListener mCallback22;
    /**
     * Dispatches on the source id given to each OnClickListener; an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Accept passes the current message, which may be null, to onClickAccept; a null
            // listener makes the click do nothing.
            case 2: {
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        tv.gatsby.app.model.Message obj = mObj;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickAccept(obj);
        }
                break;
            }
            // Decline follows the same pattern and calls onClickDecline.
            case 3: {
        tv.gatsby.app.model.Message obj = mObj;
        boolean listenerJavaLangObjectNull = false;
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickDecline(obj);
        }
                break;
            }
            // View details follows the same pattern and calls onClickViewDetail.
            case 1: {
        tv.gatsby.app.model.Message obj = mObj;
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClickViewDetail(obj);
        }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
