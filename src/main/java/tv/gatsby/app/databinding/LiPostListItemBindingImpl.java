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
 * One post of the feed: the operation view shows the post, the placeholder stays until it has
 * media. PostViewHolder fills the media pager.
 */
public class LiPostListItemBindingImpl extends LiPostListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mediaRecyclerView, 1);
    sViewsWithIds.put(R.id.operationView, 2);
    sViewsWithIds.put(R.id.placeholderImageView, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LiPostListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LiPostListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (tv.gatsby.app.utils.customViews.PostItemOperationView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.obj == variableId) {
      setObj((tv.gatsby.app.model.Post) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setObj(@Nullable tv.gatsby.app.model.Post Obj) {
    this.mObj = Obj;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.gatsby.app.model.Post obj = mObj;
    boolean objHasMedia = false;

    // 0x3 = obj (0x1) | invalidate-all (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      // read obj.media != null
      objHasMedia = obj != null && obj.getMedia() != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The placeholder stands in until the post has media to page through (View.INVISIBLE
      // keeps its space, as PostViewHolder does).
      this.placeholderImageView.setVisibility(objHasMedia ? View.INVISIBLE : View.VISIBLE);
      // Title, description, author, medium and likes of the post.
      if (obj != null) {
        this.operationView.setPost(obj);
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): obj
      flag 1 (0x2L): null
  flag mapping end*/
}
