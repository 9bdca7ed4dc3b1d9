/*
 * Binds a season list item whose root is the season TextView. A rebind writes the season's uid as
 * text along with a color taken from the season, and one click listener forwards clicks to
 * OnItemClickListener.onItemClicked with the current season and position. The dirty bits are 0x1
 * season, 0x2 position, 0x4 listener and 0x8 full invalidation. Only 0x1 and 0x8 change the text
 * and color, and only 0x8 attaches the click listener. executeBindings takes and clears the mask
 * under the object's lock before it reads the season.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiEpisodeSeasonItemBindingImpl extends LiEpisodeSeasonItemBinding implements
        tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts or id-only views are mapped, so the one bound view is found by its
     * binding tag.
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
    private final android.view.View.OnClickListener mCallback74;

    public LiEpisodeSeasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, and index 0 is the root, which is the season TextView
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiEpisodeSeasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the label is the root there is no separate root field, and its tag is cleared
        // before setRootTag records the binding on that same view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.seasonTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first pass writes the text and color and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for ids other than BR.obj, BR.position and BR.listener.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.EpisodeSeason) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.model.EpisodeSeason Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    /**
     * 0x2 lies outside both checks (0x2 & 0x9 and 0x2 & 0x8 are 0), so a new position rewrites
     * nothing and only reaches the next click.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x4 triggers no view work either; the click callback reads mListener when it fires.
     */
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask inside the lock lets a setter called during this pass register a fresh
        // bit and a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the season is null: no text and color int 0.
        java.lang.String objUid = null;
        tv.gatsby.app.model.EpisodeSeason obj = mObj;
        int objGetTextColorContext = 0;

        // A new season after the first bind leaves the mask at 0x1, and 0x1 & 0x9 is non-zero, so
        // the uid and color are read again.
        if ((dirtyFlags & 0x9L) != 0) {



                if (obj != null) {
                    // read obj.uid
                    objUid = obj.getUid();
                    // read obj.getTextColor(context)
                    objGetTextColorContext = obj.getTextColor(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonTextView, objUid);
            // With a null season the color is 0, which as an ARGB int is fully transparent.
            this.seasonTextView.setTextColor(objGetTextColorContext);
        }
        // The listener stays attached across later passes, so only full invalidation sets it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.seasonTextView.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        tv.gatsby.app.model.EpisodeSeason obj = mObj;
        // position
        int position = mPosition;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields are read when the click happens, so the latest setter values reach the
        // listener even before a rebind. A null listener makes the click a no-op, and a null
        // season is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClicked(obj, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
