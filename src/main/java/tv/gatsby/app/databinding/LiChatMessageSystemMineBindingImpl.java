/*
 * Drives a system message row sent by the current user. It shows the message text or a
 * medium-width layout, the creation time, a viewed marker and a like or dislike reaction icon, and
 * it forwards taps on the view-details text to the listener. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits under the lock before
 * refreshing only the views whose mask overlaps them. Clicks take a separate path: mCallback53
 * calls _internalCallbackOnClick, which reads the current fields at the moment of the tap.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiChatMessageSystemMineBindingImpl extends LiChatMessageSystemMineBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view the constructor uses carries a binding expression, so
        // mapBindings needs no id lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    public LiChatMessageSystemMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout and slots 1 to 6 are the views passed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiChatMessageSystemMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.createdAtTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageLayout.setTag(null);
        this.messageTextView.setTag(null);
        this.reactionImageView.setTag(null);
        this.viewDetailsTextView.setTag(null);
        this.viewedTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 is in both masks that executeBindings tests, 0x6 and 0x4, so this bit alone triggers
     * every view update.
     */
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
     * Bit 0x1 is in no mask of executeBindings, so a new listener updates no view; it still takes
     * effect because the click callback reads mListener at the moment of the tap.
     */
    public void setListener(@Nullable tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in the 0x6 mask, so a new message refreshes every text, visibility and icon
     * binding.
     */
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks work for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;
        boolean objIsViewed = false;
        boolean objIsMediumMessage = false;
        java.lang.String objText = null;
        tv.gatsby.app.model.Message obj = mObj;
        android.graphics.drawable.Drawable objReactionIconDrawable = null;
        boolean objShowMessageTextView = false;
        java.lang.String objCreatedAtFormattedString = null;
        boolean objShowReactionImageView = false;
        tv.gatsby.app.model.MessageAction objLastAction = null;
        boolean objLastActionIsLike = false;

        // 0x6 is obj or the constant bit. With a null obj every read keeps its default: the viewed
        // marker and reaction icon hide, the text and time are set to null, and the thumb-down
        // drawable is picked.
        if ((dirtyFlags & 0x6L) != 0) {


                if (obj != null) {
                    // read obj.isViewed
                    objIsViewed = obj.isViewed();
                    // read obj.isMediumMessage()
                    objIsMediumMessage = obj.isMediumMessage();
                    // read obj.text
                    objText = obj.getText();
                    // read obj.lastAction
                    objLastAction = obj.getLastAction();
                    // read obj.createdAtFormattedString
                    objCreatedAtFormattedString = obj.getCreatedAtFormattedString();
                }


                // read !obj.isMediumMessage()
                objShowMessageTextView = !objIsMediumMessage;
                // read obj.lastAction != null
                objShowReactionImageView = objLastAction != null;
                // read obj.lastAction.isLike()
                objLastActionIsLike = objLastAction != null ? objLastAction.isLike() : false;
            // Records the chosen icon branch in the local flags: 0x10 for a like and 0x8
            // otherwise, matching flags 4 and 3 in the mapping below.
            if((dirtyFlags & 0x6L) != 0) {
                if(objLastActionIsLike) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read obj.lastAction.isLike ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
                objReactionIconDrawable = objLastActionIsLike ? androidx.appcompat.content.res.AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : androidx.appcompat.content.res.AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtTextView, objCreatedAtFormattedString);
            // Example: a medium message passes true to setWidth and hides messageTextView, while a
            // plain text message passes false and shows it.
            tv.gatsby.app.utils.binding.BindingAdapters.setWidth(this.messageLayout, objIsMediumMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, objText);
            this.messageTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objShowMessageTextView));
            this.reactionImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objShowReactionImageView));

            tv.gatsby.app.utils.binding.BindingAdapters.setSrcCompat(this.reactionImageView, objReactionIconDrawable);
            // The viewed marker follows obj.isViewed() directly.
            this.viewedTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsViewed));
        }
        // Only invalidateAll sets 0x4, so the width constraint and the click listener are applied
        // once per full invalidation, not on each message change.
        if ((dirtyFlags & 0x4L) != 0) {

            tv.gatsby.app.utils.binding.BindingAdapters.setConstraintMaxWidthToView(this.messageLayout, tv.gatsby.app.utils.binding.BindingUtil.getChatMaximumWidth(getRoot().getContext(), true));
            this.viewDetailsTextView.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj
        tv.gatsby.app.model.Message obj = mObj;
        // listener
        tv.gatsby.app.ui.main.chat.message.ChatAdapter.OnChatItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClickViewDetail(obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
        flag 3 (0x8L): obj.lastAction.isLike ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
        flag 4 (0x10L): obj.lastAction.isLike ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
    flag mapping end*/
}
