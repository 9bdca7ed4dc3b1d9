/*
 * Writes an episode's image URL, release year and title into the detail-overview views, using a
 * bit mask to record what changed. setObj and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask under the object's lock, reads the three values
 * from the episode and pushes them to the views. Bit 0x1 marks a new episode and 0x2 a full
 * invalidation, and either bit refreshes all three views.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiEpisodeDetailOverviewBindingImpl extends LiEpisodeDetailOverviewBinding {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings finds the views through
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiEpisodeDetailOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views indexed by binding tag: 0 is the root
        // ConstraintLayout, 1 the image, 2 the title and 3 the release text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiEpisodeDetailOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. bindings[3] goes to the
        // release-date parameter and bindings[2] to the title, following the base constructor's
        // parameter order rather than array order.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used for lookup, then setRootTag records this
        // binding on the root so it can be found from the view later.
        this.episodeImageView.setTag(null);
        this.episodeReleasedOnTextView.setTag(null);
        this.episodeTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view even if setObj is
        // never called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, because 0x2 on its own already forces every binding.
     */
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

    /**
     * Returns false for any id but BR.obj, so a caller setting variables generically learns that
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Episode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit must be set before requestRebind so the scheduled pass sees it; several setObj calls
     * before that pass collapse into one update that uses the last episode.
     */
    public void setObj(@Nullable tv.gatsby.app.model.Episode Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    /**
     * No field is registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTitle = null;
        java.lang.String objReleasedOnWithFormatYyyy = null;
        tv.gatsby.app.model.Episode obj = mObj;
        java.lang.String objImageUrl = null;

        // Mask 0x3 covers both the new-episode bit and the invalidation bit; after setObj
        // following the first bind the mask is 0x1, and 0x1 & 0x3 is non-zero, so the values are
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null episode all three values stay null, and null is handed on to the
                // image and both text views.
                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.getReleasedOnWithFormat("yyyy")
                    objReleasedOnWithFormatYyyy = obj.getReleasedOnWithFormat("yyyy");
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.episodeImageView, objImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeReleasedOnTextView, objReleasedOnWithFormatYyyy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitleTextView, objTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
