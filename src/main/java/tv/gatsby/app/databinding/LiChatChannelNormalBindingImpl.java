/*
 * Binds a chat channel row. Setting the listener or the channel records a dirty bit and asks for a
 * rebind. On the next pass, executeBindings takes and clears the bits, derives the title, message
 * text, time and mute state from the channel, and writes them into the cached views. The click
 * listener is attached only on a full invalidation. Taps go through _internalCallbackOnClick,
 * which reads the current listener and channel at that moment. Dirty flags are guarded by
 * synchronized(this), because setters may be called on another thread than the one that runs the
 * rebind.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

/**
 * Binds one chat channel row: avatar, title, last message and its time, mute icon. A tap on the row
 * hands the channel and a picture of its avatar to the listener (the chat screen's toolbar logo).
 */
public class LiChatChannelNormalBindingImpl extends LiChatChannelNormalBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The numbers are indexes into the array that mapBindings fills; index 0 is the root, so the
    // constructor's casts depend on these exact numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selectStatusView, 1);
    sViewsWithIds.put(R.id.avatarView, 2);
    sViewsWithIds.put(R.id.channelTitleTextView, 3);
    sViewsWithIds.put(R.id.lastMessageTextView, 4);
    sViewsWithIds.put(R.id.lastMessageCreatedTimeTextView, 5);
    sViewsWithIds.put(R.id.muteImageView, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final tv.gatsby.app.utils.customViews.AvatarView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView6;
  @NonNull
  private final View.OnClickListener mCallback1;

  public LiChatChannelNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LiChatChannelNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields: the row does not watch the channel object for changes, so a new
    // channel must be set again to refresh the row.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag so that setRootTag can put this binding there.
    this.mboundView0.setTag(null);
    this.mboundView2 = (tv.gatsby.app.utils.customViews.AvatarView) bindings[2];
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
    setRootTag(root);
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones starting value with the single invalidate bit 0x4, so the first pass
    // runs every branch of executeBindings.
    invalidateAll();
  }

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
      // True from construction until the first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an unknown id, so a caller can tell that this layout has no such variable.
    boolean variableSet = true;
    if (BR.listener == variableId) {
      setListener((tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener) variable);
    }
    else if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 selects no view update in executeBindings; the rebind only clears it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setObj(@Nullable tv.gatsby.app.model.Channel Obj) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and reset inside one lock, so a setter that runs during the pass adds
      // new bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.gatsby.app.model.Channel obj = mObj;
    tv.gatsby.app.model.Message objLastMessage = null;
    java.lang.String objTitle = null;
    java.lang.String lastMessageText = null;
    java.lang.String lastMessageTime = null;
    boolean objIsMute = false;

    // 0x6 = obj (0x2) | invalidate-all (0x4). The listener (0x1) is read only when a tap fires.
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null channel, every derived value keeps its default: null texts, mute false (icon
      // state from booleanToVisibility(false)), and the avatar adapter receives null.
      if (obj != null) {
        // read obj.getTitle(root.context)
        objTitle = obj.getTitle(getRoot().getContext());
        // read obj.lastMessage
        objLastMessage = obj.getLastMessage();
        // read obj.isMute
        objIsMute = obj.isMute();
      }
      // The message text falls back to getMediumText() only when getText() is null; an empty
      // string is shown as it is.
      if (objLastMessage != null) {
        // read lastMessage.text ?? lastMessage.getMediumText()
        lastMessageText = (objLastMessage.getText() != null) ? objLastMessage.getText() : objLastMessage.getMediumText();
        // read timeAgoForChat(lastMessage.createdAt)
        lastMessageTime = tv.gatsby.app.utils.extensions.DateExtensionKt.timeAgoForChat(objLastMessage.getCreatedAt());
      }
    }
    // The listener object never changes, so it is attached once per full invalidation; a setObj
    // alone (0x2) does not pass this test.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Passes the whole channel, not a URL, plus four null arguments, so the avatar view decides
      // what to draw from the channel.
      tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.mboundView2, obj, null, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, objTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lastMessageText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lastMessageTime);
      this.mboundView6.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsMute));
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener listener = mListener;
    tv.gatsby.app.model.Channel obj = mObj;
    // With no listener or no channel the tap is dropped, so a row tapped before setObj does
    // nothing.
    if (listener != null && obj != null) {
      // The avatar is rasterised at the moment of the tap, so the listener gets whatever the
      // avatar view is showing right now, even if its image is still loading.
      listener.onClickChannel(obj, avatarDrawable(this.mboundView2));
    }
  }

  /** What the avatar shows now, drawn into a bitmap of the view's size. */
  static android.graphics.drawable.Drawable avatarDrawable(View view) {
    // Bitmap.createBitmap throws on a zero size, so an avatar that is not laid out yet (width 0,
    // height 0) gives a 1x1 bitmap instead. A 48x48 view gives 48x48.
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(view.getWidth(), 1),
        Math.max(view.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
    // Draws the view onto the bitmap without changing the view itself.
    view.draw(new android.graphics.Canvas(bitmap));
    return new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): obj
      flag 2 (0x4L): null
  flag mapping end*/
}
