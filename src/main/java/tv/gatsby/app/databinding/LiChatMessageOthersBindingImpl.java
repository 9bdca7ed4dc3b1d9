/*
 * Binds a chat message from another user, its author and an optional replied-to user onto a row of
 * ten views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose mask overlaps them. Bit 0x8 stands for bindings that depend on no variable.
 * invalidateAll sets it from the constructor, so the first pass touches every view. setVariable
 * lets generic code set the three variables by their BR id.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiChatMessageOthersBindingImpl extends LiChatMessageOthersBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 9 holds selectStatusView, a view found by its id because it has no binding
        // expression; the constructor passes that slot to the base class as the last view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectStatusView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiChatMessageOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a ten-slot array: slot 0 is the root
        // layout, slots 1 to 8 are views with expressions, and slot 9 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiChatMessageOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can simply return false; the casts must match the slot order that
        // mapBindings produced.
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (tv.gatsby.app.utils.customViews.ChatReplyView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (tv.gatsby.app.utils.customViews.ChatMediumGroupView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.avatarView.setTag(null);
        this.chatReplyView.setTag(null);
        this.chatReplyViewBackground.setTag(null);
        this.createdAtTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediumGroupView.setTag(null);
        this.messageLayout.setTag(null);
        this.messageTextView.setTag(null);
        this.reactionImageView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first pass; without it the views would keep their layout defaults until
        // some setter ran.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8 is enough, because every mask tested in executeBindings (0xa, 0xc, 0xd
     * and 0x8) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has marked work that executeBindings has not yet
     * consumed.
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
     * Returns false for an id this layout does not declare and leaves all state unchanged; a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.replyUser == variableId) {
            setReplyUser((tv.gatsby.app.model.User) variable);
        }
        else if (BR.user == variableId) {
            setUser((tv.gatsby.app.model.User) variable);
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
     * Bit 0x1 is read only by the 0xd mask, so a new reply user rebinds just the reply view.
     */
    public void setReplyUser(@Nullable tv.gatsby.app.model.User ReplyUser) {
        this.mReplyUser = ReplyUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replyUser);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is read only by the 0xa mask, so a new user redraws just the avatar.
     */
    public void setUser(@Nullable tv.gatsby.app.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in both the 0xc and 0xd masks, so a new message refreshes text, time, media,
     * reaction and reply views.
     */
    public void setObj(@Nullable tv.gatsby.app.model.Message Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.User replyUser = mReplyUser;
        tv.gatsby.app.model.User user = mUser;
        boolean objHasReplyMessage = false;
        java.lang.String objCreatedAtFormattedString = null;
        tv.gatsby.app.model.Message obj = mObj;
        java.util.List<tv.gatsby.app.model.MessageMedium> objMedia = null;
        java.lang.String objText = null;
        boolean objShowMessageTextView = false;
        android.graphics.drawable.Drawable objReactionIconDrawable = null;
        boolean objIsMediumMessage = false;
        boolean objShowReactionImageView = false;
        tv.gatsby.app.model.Message objReplyMessage = null;
        tv.gatsby.app.model.MessageAction objLastAction = null;
        boolean objLastActionIsLike = false;

        // 0xd covers replyUser, obj and the constant bit; message values are read only when one of
        // these has changed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null obj every local keeps its default: text and time are null, there is
                // no reply, it is not a medium message and it has no last action. The text view
                // then shows, the reaction icon hides, and the thumb-down drawable is still picked
                // because isLike defaults to false.
                if (obj != null) {
                    // read obj.hasReplyMessage
                    objHasReplyMessage = obj.getHasReplyMessage();
                    // read obj.isMediumMessage()
                    objIsMediumMessage = obj.isMediumMessage();
                    // read obj.media
                    objMedia = obj.getMedia();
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
            // Records which icon branch was taken in the local copy of the flags: 0x20 for a like
            // and 0x10 otherwise, matching flags 5 and 4 in the mapping below.
            if((dirtyFlags & 0xcL) != 0) {
                if(objLastActionIsLike) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read obj.lastAction.isLike() ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
                objReactionIconDrawable = objLastActionIsLike ? androidx.appcompat.content.res.AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : androidx.appcompat.content.res.AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24);
            }

                // The reply message is read in the wider 0xd block because the reply view needs it
                // even when only replyUser changed.
                if (obj != null) {
                    // read obj.replyMessage
                    objReplyMessage = obj.getReplyMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the user argument is bound here; the other four adapter arguments are always
            // passed as null.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, user, null, null, null);
        }
        // Example: a medium message shows mediumGroupView, hides messageTextView and passes true
        // to setWidth, while a plain text message does the opposite.
        if ((dirtyFlags & 0xcL) != 0) {
            this.chatReplyView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objHasReplyMessage));
            this.chatReplyViewBackground.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objHasReplyMessage));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtTextView, objCreatedAtFormattedString);
            this.mediumGroupView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsMediumMessage));

            tv.gatsby.app.utils.binding.BindingAdapters.setMedias(this.mediumGroupView, objMedia);
            tv.gatsby.app.utils.binding.BindingAdapters.setWidth(this.messageLayout, objIsMediumMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, objText);
            this.messageTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objShowMessageTextView));
            this.reactionImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objShowReactionImageView));

            tv.gatsby.app.utils.binding.BindingAdapters.setSrcCompat(this.reactionImageView, objReactionIconDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs when either the reply user or the message changed, because both feed this
            // single adapter call.
            tv.gatsby.app.utils.binding.BindingAdapters.setMessageAndUserInfo(this.chatReplyView, objReplyMessage, replyUser, tv.gatsby.app.utils.binding.BindingUtil.getChatMaximumWidth(getRoot().getContext(), true));
        }
        // Only invalidateAll sets bit 0x8, so the maximum-width constraint is applied on the first
        // pass and after each full invalidation, never on variable changes alone.
        if ((dirtyFlags & 0x8L) != 0) {

            tv.gatsby.app.utils.binding.BindingAdapters.setConstraintMaxWidthToView(this.messageLayout, tv.gatsby.app.utils.binding.BindingUtil.getChatMaximumWidth(getRoot().getContext(), true));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replyUser
        flag 1 (0x2L): user
        flag 2 (0x4L): obj
        flag 3 (0x8L): null
        flag 4 (0x10L): obj.lastAction.isLike() ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
        flag 5 (0x20L): obj.lastAction.isLike() ? AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24) : AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24)
    flag mapping end*/
}
