/*
 * Binds a Cast object to the cast overview row: the setters record dirty bits and request a
 * rebind, and executeBindings fills in the name, age, birth place and avatar, shows or hides the
 * age and birth-place text by whether those values are present, and dims and disables each of the
 * four social icons whose enable flag is false. All icon clicks go through
 * _internalCallbackOnClick, which picks a listener method by source id and reads mListener and
 * mObj when the click happens. Bit 0x1 marks a listener change, 0x2 an object change and 0x4 a
 * full refresh, all under synchronized(this).
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public class LiMediumCastDetailOverviewBindingImpl extends LiMediumCastDetailOverviewBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null since nothing is included; sViewsWithIds tells mapBindings to put
     * guideline2 in slot 9, the one view located by id rather than by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    /**
     * Source ids: mCallback67 has id 1 for Instagram, mCallback68 id 2 for Twitter, mCallback69 id
     * 3 for Facebook and mCallback70 id 4 for IMDb.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LiMediumCastDetailOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 8 are the bound views and 9 is guideline2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiMediumCastDetailOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order: 1 avatar, 2 title, 3 Instagram, 4 Twitter, 5 Facebook, 6 IMDb, 7 age, 8
        // birth place, 9 guideline2.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8], (AvatarView) bindings[1],
                (AppCompatImageView) bindings[5], (Guideline) bindings[9],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[4]);
        // Clears the lookup tag of each bound view; guideline2 is left alone because it was found
        // by id.
        this.ageTextView.setTag(null);
        this.birthPlaceTextView.setTag(null);
        this.castImageView.setTag(null);
        this.facebookImageView.setTag(null);
        this.imdbImageView.setTag(null);
        this.instagramImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.twitterImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 3);
        mCallback67 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        // The callbacks must exist before this call, since the first pass hands them to the icon
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which the 0x6 mask in executeBindings includes, so a full refresh
            // rebinds every view.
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
        if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Cast) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies outside the 0x6 mask, so this pass changes no views; clicks still see the new
     * listener because the callback reads mListener when fired.
     */
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass reread every Cast property.
     */
    public void setObj(@Nullable tv.gatsby.app.model.Cast Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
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
        // Reads and clears the flags in one locked step, so a setter that runs during the pass
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        tv.gatsby.app.model.Cast obj = mObj;

        java.lang.String objTitleName = null;
        boolean objEnableTwitter = false;
        java.lang.String objAgeString = null;
        java.lang.String objBirthPlaceString = null;
        boolean objBirthdayJavaLangObjectNull = false;
        java.lang.String objBirthday = null;
        boolean objEnableImdb = false;
        boolean objEnableFacebook = false;
        java.lang.String objPlaceOfBirth = null;
        boolean objPlaceOfBirthJavaLangObjectNull = false;
        boolean objEnableInstagram = false;

        // Runs on an object change or a full refresh; with obj null every string stays null and
        // every enable flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (obj != null) {
                    // read obj.titleName
                    objTitleName = obj.getTitleName();
                    // read obj.enableTwitter
                    objEnableTwitter = obj.getEnableTwitter();
                    // read obj.ageString
                    objAgeString = obj.getAgeString();
                    // read obj.birthPlaceString
                    objBirthPlaceString = obj.getBirthPlaceString();
                    // read obj.birthday
                    objBirthday = obj.getBirthday();
                    // read obj.enableImdb
                    objEnableImdb = obj.getEnableImdb();
                    // read obj.enableFacebook
                    objEnableFacebook = obj.getEnableFacebook();
                    // read obj.placeOfBirth
                    objPlaceOfBirth = obj.getPlaceOfBirth();
                    // read obj.enableInstagram
                    objEnableInstagram = obj.getEnableInstagram();
                }
            // Each boolean ORs a pair of bits into the local flags to record its branch, e.g.
            // enableTwitter true adds 0x10010 and false adds 0x8008; the view updates below read
            // the booleans themselves.
            if((dirtyFlags & 0x6L) != 0) {
                if(objEnableTwitter) {
                    dirtyFlags |= 0x10010L;
                }
                else {
                    dirtyFlags |= 0x8008L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objEnableImdb) {
                    dirtyFlags |= 0x4100L;
                }
                else {
                    dirtyFlags |= 0x2080L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objEnableFacebook) {
                    dirtyFlags |= 0x400400L;
                }
                else {
                    dirtyFlags |= 0x200200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(objEnableInstagram) {
                    dirtyFlags |= 0x1040L;
                }
                else {
                    dirtyFlags |= 0x820L;
                }
            }


                // read obj.birthday != null
                objBirthdayJavaLangObjectNull = (objBirthday) != (null);
            // The value just computed is true when a birthday is present, so it drives the age
            // text's visibility.
            if((dirtyFlags & 0x6L) != 0) {
                if(objBirthdayJavaLangObjectNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }


                // read obj.placeOfBirth != null
                objPlaceOfBirthJavaLangObjectNull = (objPlaceOfBirth) != (null);
            // True when a place of birth is present; it drives the birth-place text's visibility.
            if((dirtyFlags & 0x6L) != 0) {
                if(objPlaceOfBirthJavaLangObjectNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // batch finished
        float objEnableTwitterAlpha = 0.0f;
        float objEnableImdbAlpha = 0.0f;
        float objEnableFacebookAlpha = 0.0f;
        float objEnableInstagramAlpha = 0.0f;
        // Each icon gets alpha 1.0 when its network is enabled and 0.5 otherwise, e.g. enableImdb
        // false gives imdbImageView 0.5; the 0.0 defaults are always replaced, since the apply
        // block uses the same mask.
        if ((dirtyFlags & 0x6L) != 0) {

                // read obj.enableTwitter ? 1.0 : 0.5
                objEnableTwitterAlpha = objEnableTwitter ? 1.0f : 0.5f;
                // read obj.enableImdb ? 1.0 : 0.5
                objEnableImdbAlpha = objEnableImdb ? 1.0f : 0.5f;
                // read obj.enableFacebook ? 1.0 : 0.5
                objEnableFacebookAlpha = objEnableFacebook ? 1.0f : 0.5f;
                // read obj.enableInstagram ? 1.0 : 0.5
                objEnableInstagramAlpha = objEnableInstagram ? 1.0f : 0.5f;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageTextView, objAgeString);
            // BindingConverters.booleanToVisibility turns the presence check into a visibility
            // value; a null obj counts as no birthday.
            this.ageTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objBirthdayJavaLangObjectNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthPlaceTextView, objBirthPlaceString);
            this.birthPlaceTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objPlaceOfBirthJavaLangObjectNull));
            // The avatar adapter receives the whole Cast as its last argument, with the other
            // options null or false.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.castImageView, null, null, false, null, obj);
            // Each icon gets its callback together with its enable flag as the clickable argument,
            // so an icon whose flag is false ignores taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.facebookImageView, mCallback69, objEnableFacebook);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imdbImageView, mCallback70, objEnableImdb);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.instagramImageView, mCallback67, objEnableInstagram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitleName);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.twitterImageView, mCallback68, objEnableTwitter);
        // The alphas are applied only when the build SDK is 11 or higher, the level where
        // View.setAlpha was added.
        if(getBuildSdkInt() >= 11) {

            this.facebookImageView.setAlpha(objEnableFacebookAlpha);
            this.imdbImageView.setAlpha(objEnableImdbAlpha);
            this.instagramImageView.setAlpha(objEnableInstagramAlpha);
            this.twitterImageView.setAlpha(objEnableTwitterAlpha);
        }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In every case obj and listener are copied to locals first; a null listener makes the
        // click a no-op, and obj is passed even when null.
        switch(sourceId) {
            // Id 3 is the Facebook icon.
            case 3: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.Cast obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
                // listener
                boolean listener_1 = false;



                listener_1 = (listener) != (null);
                if (listener_1) {


                    listener.onClickCastFacebook(obj);
                }
                break;
            }
            // Id 1 is the Instagram icon.
            case 1: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.Cast obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
                // listener
                boolean listener_1 = false;



                listener_1 = (listener) != (null);
                if (listener_1) {


                    listener.onClickCastInstagram(obj);
                }
                break;
            }
            // Id 4 is the IMDb icon.
            case 4: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.Cast obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
                // listener
                boolean listener_1 = false;



                listener_1 = (listener) != (null);
                if (listener_1) {


                    listener.onClickCastImdb(obj);
                }
                break;
            }
            // Id 2 is the Twitter icon.
            case 2: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.Cast obj = mObj;
                // listener
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
                // listener
                boolean listener_1 = false;



                listener_1 = (listener) != (null);
                if (listener_1) {


                    listener.onClickCastTwitter(obj);
                }
                break;
            }
        }
    }
}
