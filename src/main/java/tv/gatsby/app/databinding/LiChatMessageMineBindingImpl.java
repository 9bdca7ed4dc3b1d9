/*
 * Binds a Message, and the user of the message it replies to, to the own-message row. Pending work
 * is kept in a bit mask: replyUser sets 0x1, obj sets 0x4 and a full refresh sets 0x8, and each
 * setter then requests a rebind. executeBindings takes and clears the mask and updates only the
 * groups whose bits are set. Message views need 0x4 or 0x8 (mask 0xc). The reply view also reacts
 * to 0x1 (mask 0xd). The maximum width constraint is applied only on a full refresh (0x8).
 */
package tv.gatsby.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.model.Message;
import tv.gatsby.app.model.MessageAction;
import tv.gatsby.app.model.MessageMedium;
import tv.gatsby.app.model.User;
import tv.gatsby.app.utils.binding.BindingAdapters;
import tv.gatsby.app.utils.binding.BindingConverters;
import tv.gatsby.app.utils.binding.BindingUtil;

public class LiChatMessageMineBindingImpl extends LiChatMessageMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // selectStatusView has an ID but no expression, so it gets the fixed slot 9; slots 0 to 8 come
    // from the binding tags on the other views.
    sViewsWithIds.put(R.id.selectStatusView, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LiChatMessageMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 10 matches slots 0 to 9, which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LiChatMessageMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (tv.gatsby.app.utils.customViews.ChatReplyView) bindings[3]
        , (android.view.View) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (tv.gatsby.app.utils.customViews.ChatMediumGroupView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.view.View) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        );
    // Clears the binding tags used to find the views, now that the references are held.
    this.chatReplyView.setTag(null);
    this.chatReplyViewBackground.setTag(null);
    this.createdAtTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mediumGroupView.setTag(null);
    this.messageLayout.setTag(null);
    this.messageTextView.setTag(null);
    this.reactionImageView.setTag(null);
    this.viewedTextView.setTag(null);
    setRootTag(root);
    // Sets 0x8 so the first pass applies everything, including the maximum width constraint.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 is included in both the 0xc and 0xd tests.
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
    // The three IDs are tested in turn; an unknown ID returns false, and a value of the wrong type
    // throws ClassCastException.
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

  @Override
  public void setReplyUser(@Nullable tv.gatsby.app.model.User ReplyUser) {
    this.mReplyUser = ReplyUser;
    synchronized(this) {
      // Only the reply view depends on this bit, so a reply user change alone does not touch the
      // message views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.replyUser);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable tv.gatsby.app.model.User User) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mUser = User;
  }

  @Override
  public void setObj(@Nullable tv.gatsby.app.model.Message Obj) {
    this.mObj = Obj;
    synchronized(this) {
      // 0x4 matches both 0xc and 0xd, so every message-dependent view updates, but the maximum
      // width is not reapplied.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter racing this pass sets its bit for the
      // next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field/expression variables
    User replyUser = mReplyUser;
    Message obj = mObj;
    List<MessageMedium> objMedia = null;
    String objText = null;
    String objCreatedAtFormattedString = null;
    MessageAction objLastAction = null;
    Message objReplyMessage = null;
    boolean objIsViewed = false;
    boolean objHasReplyMessage = false;
    boolean objIsMediumMessage = false;
    boolean objIsMediumMessageNot = false;
    boolean objLastActionNotNull = false;
    boolean objLastActionIsLike = false;
    Drawable objLastActionIsLikeDrawable = null;

    // Example: after only setReplyUser the mask is 0x1, so 0x1 & 0xd runs this block but 0x1 & 0xc
    // skips the inner one, and only the reply view is updated below.
    if ((dirtyFlags & 0xdL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        // With a null obj every flag stays false and every text, list and action stays null, so
        // the views receive those defaults.
        if (obj != null) {
          objIsViewed = obj.isViewed();
          objHasReplyMessage = obj.getHasReplyMessage();
          objIsMediumMessage = obj.isMediumMessage();
          objMedia = obj.getMedia();
          objText = obj.getText();
          objLastAction = obj.getLastAction();
          objCreatedAtFormattedString = obj.getCreatedAtFormattedString();
        }
        // read !obj.isMediumMessage()
        objIsMediumMessageNot = !objIsMediumMessage;
        // read obj.getLastAction() != null
        objLastActionNotNull = objLastAction != null;
        // Without a last action, isLike stays false, so the thumb-down drawable is still loaded
        // while the reaction view gets a false visibility value.
        if (objLastAction != null) {
          // read obj.getLastAction().isLike()
          objLastActionIsLike = objLastAction.isLike();
        }
        if ((dirtyFlags & 0xcL) != 0) {
          if (objLastActionIsLike) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // read objLastActionIsLike ? @drawable/ic_thumb_up_off_alt_24 : @drawable/ic_thumb_down_off_alt_24
        objLastActionIsLikeDrawable = (objLastActionIsLike) ? (AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_up_off_alt_24)) : (AppCompatResources.getDrawable(reactionImageView.getContext(), R.drawable.ic_thumb_down_off_alt_24));
      }
      // read obj != null ? obj.getReplyMessage() : null
      objReplyMessage = ((obj) != null) ? obj.getReplyMessage() : null;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.chatReplyView.setVisibility(BindingConverters.booleanToVisibility(objHasReplyMessage));
      this.chatReplyViewBackground.setVisibility(BindingConverters.booleanToVisibility(objHasReplyMessage));
      TextViewBindingAdapter.setText(this.createdAtTextView, objCreatedAtFormattedString);
      this.mediumGroupView.setVisibility(BindingConverters.booleanToVisibility(objIsMediumMessage));
      BindingAdapters.setMedias(this.mediumGroupView, objMedia);
      BindingAdapters.setWidth(this.messageLayout, objIsMediumMessage);
      this.messageTextView.setVisibility(BindingConverters.booleanToVisibility(objIsMediumMessageNot));
      TextViewBindingAdapter.setText(this.messageTextView, objText);
      this.reactionImageView.setVisibility(BindingConverters.booleanToVisibility(objLastActionNotNull));
      BindingAdapters.setSrcCompat(this.reactionImageView, objLastActionIsLikeDrawable);
      this.viewedTextView.setVisibility(BindingConverters.booleanToVisibility(objIsViewed));
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The reply view gets the message and the user together, so a change to either one resends
        // both.
        BindingAdapters.setMessageAndUserInfo(this.chatReplyView, objReplyMessage, replyUser, BindingUtil.getChatMaximumWidth(getRoot().getContext(), true));
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only on a full refresh because the width depends on the root's context, not on any
        // variable.
        BindingAdapters.setConstraintMaxWidthToView(this.messageLayout, BindingUtil.getChatMaximumWidth(getRoot().getContext(), true));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): replyUser
      flag 1 (0x2L): user
      flag 2 (0x4L): obj
      flag 3 (0x8L): null
      flag 4 (0x10L): obj.getLastAction().isLike() ? @drawable/ic_thumb_up_off_alt_24 : @drawable/ic_thumb_down_off_alt_24
      flag 5 (0x20L): obj.getLastAction().isLike() ? @drawable/ic_thumb_up_off_alt_24 : @drawable/ic_thumb_down_off_alt_24
    flag mapping end*/
}
