/*
 * Binds a Medium and an OnItemClickListener to a recommended-media row. The setters store their
 * value, set dirty bit 0x1 or 0x2 and schedule a rebind. executeBindings takes the bits under the
 * lock, reads every displayed value from the medium once, then passes them to BindingAdapters and
 * BindingConverters for the six mapped views. The root's click callback is attached only on the
 * full pass, and at tap time it hands the current medium to the listener, so a listener change
 * needs no rebind.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * One recommended medium: image, title, the avatars of its first two senders and "+ n" for the
 * others; a tap reports the medium.
 */
public class LiRecommendMediaItemBindingImpl extends LiRecommendMediaItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The six views with ids take slots 1 to 6, after the root in slot 0, which is why mapBindings
    // is given 7; the super call casts each slot to the type the base class expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.firstUserImageView, 1);
    sViewsWithIds.put(R.id.mediaImageView, 2);
    sViewsWithIds.put(R.id.overlayImageView, 3);
    sViewsWithIds.put(R.id.secondUserImageView, 4);
    sViewsWithIds.put(R.id.titleTextView, 5);
    sViewsWithIds.put(R.id.userCountTextView, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;

  public LiRecommendMediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LiRecommendMediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    // Runs last, so the first pass sees the callback and sets every view, including the
    // null-medium state when obj has not been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 forces both the click attach and every view update, because each mask in
      // executeBindings contains it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a value of the wrong type throws ClassCastException at the cast.
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Medium) variable);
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
  public void setObj(@Nullable tv.gatsby.app.model.Medium Obj) {
    this.mObj = Obj;
    synchronized(this) {
      // Example: setObj alone leaves 0x1; 0x1 & 0x5 is 1, so all six views are redrawn from the
      // new medium, but 0x1 & 0x4 is 0, so the click listener is not set again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The medium is not observed: the row changes only when setObj is called again, not when the
    // medium's own fields change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copy and clear under the lock, so a setter called during the pass marks a new pass rather
      // than being dropped.
      mDirtyFlags = 0;
    }
    tv.gatsby.app.model.Medium obj = mObj;
    java.lang.String objImageUrl = null;
    java.lang.String objTitle = null;
    java.lang.String objUserImage0 = null;
    java.lang.String objUserImage1 = null;
    java.lang.String objSenderCountString2 = null;
    boolean objSenderCountGT2 = false;

    // 0x5 = obj (0x1) | invalidate-all (0x4). The listener (0x2) is read only when a tap fires.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null medium every value stays null or false: the images and texts get null, and the
      // avatar and count views get booleanToVisibility(false).
      if (obj != null) {
        // read obj.imageUrl
        objImageUrl = obj.getImageUrl();
        // read obj.title
        objTitle = obj.getTitle();
        // read obj.getUserImage(0), obj.getUserImage(1)
        objUserImage0 = obj.getUserImage(0);
        // Each avatar's visibility below follows only whether its own image value is null,
        // independent of the sender count.
        objUserImage1 = obj.getUserImage(1);
        // read obj.getSenderCountString(2): the senders beyond the two avatars
        objSenderCountString2 = obj.getSenderCountString(2);
        // read obj.getSenderCount() > 2
        objSenderCountGT2 = obj.getSenderCount() > 2;
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediaImageView, objImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitle);
      tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.firstUserImageView, objUserImage0);
      this.firstUserImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objUserImage0 != null));
      tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.secondUserImageView, objUserImage1);
      this.secondUserImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objUserImage1 != null));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCountTextView, objSenderCountString2);
      // The count text is set on every pass, but its visibility turns on only for more than two
      // senders: 3 senders make objSenderCountGT2 true, and 2 make it false.
      this.userCountTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderCountGT2));
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
    // Read at tap time, so the listener gets the medium set last, or null if none is set.
    tv.gatsby.app.model.Medium obj = mObj;
    if (listener != null) {
      listener.onItemClicked(obj);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
  flag mapping end*/
}
