/*
 * Shows the episode's overview when an episode is set, and the medium's overview otherwise. The
 * setters set bit 0x1 for the medium, 0x2 for the episode, and 0x4 for a full refresh.
 * executeBindings adds a branch bit to its local copy of the flags, 0x10 when there is no episode
 * and 0x8 when there is one, so that only the chosen object's overview is read.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiMediumDetailSummaryBindingImpl extends LiMediumDetailSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no views looked up only by id. mapBindings fills 2
        // slots: the root LinearLayout in slot 0 and the text view in slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LiMediumDetailSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so a full refresh re-runs the selection and sets the
                // text.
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
        // Returns false for any variable id this layout does not declare.
        boolean variableSet = true;
        if (BR.medium == variableId) {
            setMedium((tv.gatsby.app.model.Medium) variable);
        }
        else if (BR.episode == variableId) {
            setEpisode((tv.gatsby.app.model.Episode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedium(@Nullable tv.gatsby.app.model.Medium Medium) {
        // The field is written outside the lock, and only the dirty bit is set inside it before
        // the rebind is requested.
        this.mMedium = Medium;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medium);
        super.requestRebind();
    }
    @Override
    public void setEpisode(@Nullable tv.gatsby.app.model.Episode Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.episode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside an existing Medium or Episode do not
        // refresh the text. Only calling a setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.Medium medium = mMedium;
        tv.gatsby.app.model.Episode episode = mEpisode;
        java.lang.String mediumOverview = null;
        java.lang.String episodeOverview = null;
        java.lang.String summaryText = null;
        boolean episodeNull = false;

        // The branch bits are added only to the local copy and are never stored. Example: with no
        // episode set and a new medium, the dirty value 0x1 passes the 0x7 mask, episodeNull is
        // true, 0x10 is added, and the medium's overview is read.
        if ((dirtyFlags & 0x7L) != 0) {
            // read episode == null
            episodeNull = (episode) == (null);
            if(episodeNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                    // When no episode is set and the medium is also null, the overview stays null
                    // and the text is set to null.
                    if (medium != null) {
                        // read medium.overview
                        mediumOverview = medium.getOverview();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                    if (episode != null) {
                        // read episode.overview
                        episodeOverview = episode.getOverview();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The same episodeNull value that chose the branch bit picks the text, so the
                // overview that was read is the one that is used.
                summaryText = episodeNull ? mediumOverview : episodeOverview;

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, summaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
