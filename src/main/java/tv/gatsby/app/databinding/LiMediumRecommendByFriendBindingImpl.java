/*
 * Renders a RecommendMedium as a card with a poster, title, rating, release year, up to five
 * sender avatars and an overflow count, plus two tap targets. Setters set dirty bits and request a
 * rebind. executeBindings reads every value from obj in one pass and writes all content views
 * together whenever obj or a full refresh is pending. Taps on the card and on the avatar container
 * share the OnClickListener.Listener path into _internalCallbackOnClick, are told apart by source
 * id, and forward the current obj only if a listener is set.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.utils.extensions.DateExtensionKt;

public class LiMediumRecommendByFriendBindingImpl extends LiMediumRecommendByFriendBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2 belongs to the avatar container and id 1 to the whole card;
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public LiMediumRecommendByFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 12 views. Index 0 is the card root; 1 to 4 are the poster, title,
        // rating and release text; 5 is the avatar container; 6 to 10 are the avatars in reverse
        // order; 11 is the overflow text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiMediumRecommendByFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so avatarView1 receives
        // bindings[10] and avatarView5 receives bindings[6].
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[10]
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[9]
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[8]
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[7]
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each tag drops the inflation markers after the views have been captured.
        this.avatarView1.setTag(null);
        this.avatarView2.setTag(null);
        this.avatarView3.setTag(null);
        this.avatarView4.setTag(null);
        this.avatarView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediumImageView.setTag(null);
        this.moreRecommendTextView.setTag(null);
        this.ratingTextView.setTag(null);
        this.recommendUserContainer.setTag(null);
        this.releasedTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Associates this binding with the root so that binding lookups on that view return it.
        setRootTag(root);
        // listeners
        mCallback62 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback61 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to draw obj and attach the card listener, even before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 listener, 0x2 obj, 0x4 full refresh. Assignment replaces any earlier
                // partial bits.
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
        boolean variableSet = true;
        // For an unknown id, variableSet stays false, so the caller learns the variable is not
        // part of this layout.
        if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.RecommendMedium) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings tests only 0x6 and 0x4, so a new listener
            // redraws nothing; taps read it directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.RecommendMedium Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so every content view is rewritten on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a concurrent setter's bit is either
        // consumed now or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener listener = mListener;
        final tv.gatsby.app.model.RecommendMedium obj = mObj;

        java.lang.Long objReleasedOn = null;
        java.lang.String objTitle = null;
        tv.gatsby.app.model.User objSenderAt1 = null;
        tv.gatsby.app.model.User objSenderAt4 = null;
        tv.gatsby.app.model.User objSenderAt0 = null;
        tv.gatsby.app.model.User objSenderAt3 = null;
        java.lang.String objSenderCountString5 = null;
        tv.gatsby.app.model.User objSenderAt2 = null;
        boolean objSenderCountIntegerGT5 = false;
        boolean objSenderAt4JavaLangObjectNull = false;
        java.lang.String objImageUrl = null;
        java.lang.String listenerJavaLangObjectNullObjGetOverallRatingStringObjRootContext = null;
        boolean objSenderAt3JavaLangObjectNull = false;
        java.lang.String objReleasedOnTmp = null;
        boolean objSenderAt0JavaLangObjectNull = false;
        java.lang.Integer tmpObjSenderCount = null;
        boolean objSenderAt1JavaLangObjectNull = false;
        boolean objSenderAt2JavaLangObjectNull = false;

        // 0x6 covers obj and full refresh. For example, flags of 0x1 from setListener give 0x1 &
        // 0x6 = 0, which skips both content blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null obj every sender is null and safeUnbox turns the count into 0. All
                // avatars and the counter are then hidden, and the text views get null. The
                // counter shows only when senderCount exceeds 5, so 7 shows it and 5 does not.
                if (obj != null) {
                    // read obj.senderCount
                    tmpObjSenderCount = obj.getSenderCount();
                    // read obj.getSenderAt(1)
                    objSenderAt1 = obj.getSenderAt(1);
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.getSenderAt(4)
                    objSenderAt4 = obj.getSenderAt(4);
                    // read obj.getSenderAt(0)
                    objSenderAt0 = obj.getSenderAt(0);
                    // read obj.getSenderAt(3)
                    objSenderAt3 = obj.getSenderAt(3);
                    // read obj.getOverallRatingString(getRoot().getContext())
                    listenerJavaLangObjectNullObjGetOverallRatingStringObjRootContext = obj.getOverallRatingString(getRoot().getContext());
                    // read obj.releasedOn
                    objReleasedOn = obj.getReleasedOn();
                    // read obj.getSenderCountString(5)
                    objSenderCountString5 = obj.getSenderCountString(5);
                    // read obj.getSenderAt(2)
                    objSenderAt2 = obj.getSenderAt(2);
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                }
                // read obj.senderCount > 5
                objSenderCountIntegerGT5 = (androidx.databinding.ViewDataBinding.safeUnbox(tmpObjSenderCount)) > (5);
                // read (obj.getSenderAt(1)) != (null)
                objSenderAt1JavaLangObjectNull = (objSenderAt1) != (null);
                // read (obj.getSenderAt(4)) != (null)
                objSenderAt4JavaLangObjectNull = (objSenderAt4) != (null);
                // read (obj.getSenderAt(0)) != (null)
                objSenderAt0JavaLangObjectNull = (objSenderAt0) != (null);
                // read (obj.getSenderAt(3)) != (null)
                objSenderAt3JavaLangObjectNull = (objSenderAt3) != (null);
                // read obj.releasedOn.yearString()
                objReleasedOnTmp = DateExtensionKt.yearString(objReleasedOn);
                // read (obj.getSenderAt(2)) != (null)
                objSenderAt2JavaLangObjectNull = (objSenderAt2) != (null);
        }
        // Each avatar's visibility input is whether its sender is non-null, and that same sender,
        // possibly null, is handed to setUserAvatar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarView1.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderAt0JavaLangObjectNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView1, null, objSenderAt0, null, null, null);
            this.avatarView2.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderAt1JavaLangObjectNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView2, null, objSenderAt1, null, null, null);
            this.avatarView3.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderAt2JavaLangObjectNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView3, null, objSenderAt2, null, null, null);
            this.avatarView4.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderAt3JavaLangObjectNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView4, null, objSenderAt3, null, null, null);
            this.avatarView5.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderAt4JavaLangObjectNull));
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView5, null, objSenderAt4, null, null, null);
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, objImageUrl);
            // The overflow text and its visibility are set independently: the text always comes
            // from getSenderCountString(5), and only the visibility input depends on the count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreRecommendTextView, objSenderCountString5);
            this.moreRecommendTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objSenderCountIntegerGT5));
            // The rating string is built with the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTextView, listenerJavaLangObjectNullObjGetOverallRatingStringObjRootContext);
            // ViewBindingAdapter.setOnClick installs the listener and sets the container clickable
            // only when sender 0 exists; without a first sender the container ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.recommendUserContainer, mCallback62, objSenderAt0JavaLangObjectNull);
            // yearString receives releasedOn as read, which is null when obj was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releasedTextView, objReleasedOnTmp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitle);
        }
        // The card's click listener is fixed, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback61);
        }
    }
    /**
     * Reads obj and listener when tapped, not when bound, so a later setListener takes effect
     * without a rebind. obj may be null and is forwarded as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Avatar container tap: forwards obj to onClickRecommendUsers.
            case 2:
            {
                // obj
                tv.gatsby.app.model.RecommendMedium obj = mObj;
                // listener
                tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClickRecommendUsers(obj);
                }
                break;
            }
            // Whole-card tap: forwards obj to onItemClicked; with a null listener the tap does
            // nothing.
            case 1:
            {
                // obj
                tv.gatsby.app.model.RecommendMedium obj = mObj;
                // listener
                tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClicked(obj);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
