/*
 * Binds a media review list item: the review's author avatar and name, date, rating, text, like
 * and dislike counts and states, plus a preview mode and a hidden flag, to an eleven-view layout.
 * Each setter stores its variable, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on the
 * changed variables. Clicks on the like, dislike and more buttons go through numbered
 * OnClickListener callbacks into _internalCallbackOnClick, which reads the current review and
 * listener at click time.
 */
package tv.gatsby.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiMediumReviewBindingImpl extends LiMediumReviewBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 isPreview, 0x2 listener, 0x4 isHidden, 0x8 obj, 0x10 full invalidation. The -1L
     * start value marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2, attached to the dislike button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source id 3, attached to the more-options image view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Source id 1, attached to the like button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public LiMediumReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree into an 11-slot array. Slot 0 is the root layout and
        // slots 1 to 10 are the child views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiMediumReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The bindings indexes are not in field order: for example the user name is slot 2 and the
        // rating bar is slot 3. Each slot must match the cast type, or the cast fails at
        // construction.
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (tv.gatsby.app.utils.customViews.GatsbyRatingBar) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the layout-time tags that data binding used to locate these views, so they no
        // longer hold those markers.
        this.avatarImageView.setTag(null);
        this.dateTimeTextView.setTag(null);
        this.dislikeButton.setTag(null);
        this.dislikesCountTextView.setTag(null);
        this.imageView.setTag(null);
        this.likeButton.setTag(null);
        this.likesCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewTextView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback40 = new tv.gatsby.app.generated.callback.OnClickListener(this, 3);
        mCallback38 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach the click listeners even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set here. executeBindings tests it together with each
                // variable bit, so a full invalidation refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the listener-only bit 0x2, counts as pending even
            // though that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller can tell this layout has no such
        // variable. Each cast assumes the caller passes the matching type.
        if (BR.isPreview == variableId) {
            setIsPreview((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener) variable);
        }
        else if (BR.isHidden == variableId) {
            setIsHidden((java.lang.Boolean) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MediumReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPreview(@Nullable java.lang.Boolean IsPreview) {
        this.mIsPreview = IsPreview;
        synchronized(this) {
            // The flag is set under the lock so it does not race with executeBindings, which reads
            // and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isPreview);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Setting the listener marks bit 0x2, but no view reads it; the click handlers pick up
        // mListener when a click happens.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIsHidden(@Nullable java.lang.Boolean IsHidden) {
        this.mIsHidden = IsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHidden);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.MediumReview Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // The flags are snapshotted and cleared atomically; a setter running during the rest
            // of this pass sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once so every view in this pass sees the same
        // values.
        java.lang.Boolean isPreview = mIsPreview;
        tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener listener = mListener;
        java.lang.Boolean isHidden = mIsHidden;
        tv.gatsby.app.model.MediumReview obj = mObj;

        java.lang.String objReview = null;
        int objRatingInt = 0;
        tv.gatsby.app.model.User objUser = null;
        java.lang.String objDislikeCountString = null;
        boolean objLikeStatus = false;
        boolean isPreviewBoolean = false;
        java.lang.String objDateString = null;
        java.lang.Float objRating = null;
        java.lang.String objLikeCountString = null;
        boolean notIsHidden = false;
        int isPreviewInt3Int2147483647 = 0;
        boolean objDislikeStatus = false;
        java.lang.String objUserDisplayName = null;

        // The 0x11 mask runs this block when isPreview changed or on full invalidation.
        if ((dirtyFlags & 0x11L) != 0) {
                // read isPreview
                isPreviewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPreview);
            // These bits are recorded in the local copy only and are cleared again on the next
            // pass.
            if((dirtyFlags & 0x11L) != 0) {
                if(isPreviewBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isPreview ? 3 : Integer.MAX_VALUE
                isPreviewInt3Int2147483647 = ((isPreviewBoolean) ? (3) : (java.lang.Integer.MAX_VALUE));
                // read !(isPreview)
                isPreviewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isPreviewBoolean));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read !(isHidden)
                notIsHidden = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(isHidden)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null review, every derived value keeps its default: null texts and user,
            // false like and dislike states, rating 0.
            if (obj != null) {
                    // read obj.rating
                    objRating = obj.getRating();
                    // read obj.dislikeCountString
                    objDislikeCountString = obj.getDislikeCountString();
                    // read obj.likeCountString
                    objLikeCountString = obj.getLikeCountString();
                    // read obj.dateString
                    objDateString = obj.getDateString();
                    // read obj.likeStatus
                    objLikeStatus = obj.isLikeStatus();
                    // read obj.user
                    objUser = obj.getUser();
                    // read obj.review
                    objReview = obj.getReview();
                    // read obj.dislikeStatus
                    objDislikeStatus = obj.isDislikeStatus();
            }

                // read obj.rating == null ? 0 : obj.rating.intValue()
                objRatingInt = ((objRating) == (null)) ? (0) : (objRating.intValue());

                // read obj.user == null ? null : obj.user.displayName
                objUserDisplayName = ((objUser) == (null)) ? (null) : (objUser.getDisplayName());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The avatar adapter receives the user and null for its other four arguments, so the
            // user may be null when the review is null.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarImageView, null, objUser, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeTextView, objDateString);
            tv.gatsby.app.utils.binding.BindingAdapters.setSelected(this.dislikeButton, objDislikeStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dislikesCountTextView, objDislikeCountString);
            tv.gatsby.app.utils.binding.BindingAdapters.setSelected(this.likeButton, objLikeStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesCountTextView, objLikeCountString);
            // The truncated integer rating is passed with two true flags and a null last argument,
            // whose meaning lies in BindingAdapters.setRating.
            tv.gatsby.app.utils.binding.BindingAdapters.setRating(this.ratingBar, objRatingInt, true, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTextView, objReview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, objUserDisplayName);
        }
        // Listeners are attached only on full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dislikeButton.setOnClickListener(mCallback39);
            this.imageView.setOnClickListener(mCallback40);
            this.likeButton.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // This takes the negated preview flag, so the image view's visibility follows "not
            // preview".
            this.imageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isPreviewBoolean));
            this.reviewTextView.setMaxLines(isPreviewInt3Int2147483647);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The whole row's visibility follows the negated hidden flag.
            this.mboundView0.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(notIsHidden));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases match the source ids given to the callbacks in the constructor: 1 like, 2
        // dislike, 3 more.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.MediumReview obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                // Without a listener the click is ignored. The review passed on may still be null.
                if (listenerJavaLangObjectNull) {
                    listener.onClickDislikeReview(obj);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.MediumReview obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {
                    // Only this callback also passes the clicked view, for example so the listener
                    // can anchor a popup to it.
                    listener.onClickMoreReview(callbackArg_0, obj);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.MediumReview obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.medium.review.MediumReviewsAdapter.OnMediumReviewAdapterListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {
                    listener.onClickLikeReview(obj);
                }
                break;
            }
        }
    }
}
