/*
 * Binds one watch-list row: a Medium's image URL, title and editable flag go to the image view,
 * the title text and the delete button's visibility. The row and the button forward taps to a
 * WatchedMediumAdapter.OnWatchedMediumSelectionListener. Each setter stores its variable, sets its
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only what changed. The listener and position never reach a
 * view: the click callback reads them, together with the medium, at the moment of each tap.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import tv.gatsby.app.model.Medium;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter;

/**
 * One medium of a watch list: image and title, and a delete button while the medium is editable.
 * A tap on the row reports the medium, one on the button asks to delete it, both with the position.
 */
public class LiWatchListItemBindingImpl extends LiWatchListItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each layout id maps to its slot in the array that mapBindings fills: 1 is the container, 2
    // the delete button, 3 the image and 4 the title. Slot 0 holds the root, so the array passed
    // below has 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerLayout, 1);
    sViewsWithIds.put(R.id.deleteButton, 2);
    sViewsWithIds.put(R.id.mediaImageView, 3);
    sViewsWithIds.put(R.id.titleTextView, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;

  public LiWatchListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LiWatchListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable fields. This binding watches none, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatImageButton) bindings[2]
        , (SimpleDraweeView) bindings[3]
        , (AppCompatTextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the sourceId cases in _internalCallbackOnClick: 1 for the row and 2 for
    // the delete button.
    mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
    mCallback2 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
    // Marks everything dirty, so the first executeBindings attaches the click listeners and fills
    // the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags instead of OR-ing them in. 0x8 alone is enough, because executeBindings
      // treats it as a full pass over every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setter until
      // the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.obj == variableId) {
      setObj((Medium) variable);
    }
    else if (BR.listener == variableId) {
      setListener((WatchedMediumAdapter.OnWatchedMediumSelectionListener) variable);
    }
    else if (BR.position == variableId) {
      // Unboxes the value, so a null or non-Integer variable throws instead of returning false.
      setPosition((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable Medium Obj) {
    // The field is stored before the bit is set, so the rebind that the bit schedules reads the
    // new medium.
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.obj);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable WatchedMediumAdapter.OnWatchedMediumSelectionListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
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
      // Taking and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Medium obj = mObj;
    java.lang.String objImageUrl = null;
    java.lang.String objTitle = null;
    boolean objIsEditable = false;

    // 0x9 = obj (0x1) | invalidate-all (0x8). Listener (0x2) and position (0x4) are read when a
    // tap fires.
    if ((dirtyFlags & 0x9L) != 0) {
      // A null medium leaves the URL and title null and editable false, and these values are still
      // passed to the views below.
      if (obj != null) {
        // read obj.imageUrl
        objImageUrl = obj.getImageUrl();
        // read obj.title
        objTitle = obj.getTitle();
        // read obj.isEditable
        objIsEditable = obj.isEditable();
      }
    }
    // Example: after setObj alone the flags are 0x1, so this block is skipped and the listeners
    // set on the first pass stay in place.
    if ((dirtyFlags & 0x8L) != 0) {
      this.containerLayout.setOnClickListener(mCallback1);
      this.deleteButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediaImageView, objImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitle);
      this.deleteButton.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsEditable));
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    WatchedMediumAdapter.OnWatchedMediumSelectionListener listener = mListener;
    Medium obj = mObj;
    int position = mPosition;
    // With no listener set, taps on both the row and the delete button do nothing.
    if (listener == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        // containerLayout
        listener.onItemClicked(obj, position);
        break;
      case 2:
        // deleteButton
        listener.onItemDeleteListener(obj, position);
        break;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): listener
      flag 2 (0x4L): position
      flag 3 (0x8L): null
  flag mapping end*/
}
