/*
 * Binds one medium-overview list row: the constructor collects the row's views, and each setObj or
 * setMediumDetailListener call sets a dirty bit and requests a rebind. executeBindings then reads
 * the MediumOverView and its medium into texts, images, visibilities and enabled states. The dirty
 * bits in mDirtyFlags are set, read and cleared under synchronized(this), so a change made while a
 * pass runs stays set for the next pass. Six click listeners, each created with its own source id,
 * all route into _internalCallbackOnClick. That method reads the current listener and object at
 * click time and forwards the row's medium to OnMediumDetailListener. The click listeners are
 * attached to views only in the pass that follows construction or invalidateAll.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the six OnClickListener instances call back into
 * _internalCallbackOnClick, each passing the source id it was built with.
 */
public class LiMediumDetailOverviewBindingImpl extends LiMediumDetailOverviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but have no bound expressions are mapped here to slots 23 to 28 of
     * the bindings array, so the constructor can hand them to the superclass by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 23);
        sViewsWithIds.put(R.id.percentRatingLayout, 24);
        sViewsWithIds.put(R.id.recommendImageView, 25);
        sViewsWithIds.put(R.id.recommendTextView, 26);
        sViewsWithIds.put(R.id.watchListTextView, 27);
        sViewsWithIds.put(R.id.watchedTextView, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Scans root once into a 29-slot array: slot 0 is the root LinearLayout, slots 1 to 22 hold
     * the bound views, and slots 23 to 28 hold the id-only views from sViewsWithIds.
     */
    public LiMediumDetailOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false; the argument order must match the superclass
        // constructor's view parameters exactly.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        // The tags were only needed by mapBindings to locate the bound views, so they are cleared
        // once the views are captured.
        this.genresTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediumImageView.setTag(null);
        this.overallRatingTextView.setTag(null);
        this.ratingAudienceImageView.setTag(null);
        this.ratingAudienceTextView.setTag(null);
        this.ratingImdbImageView.setTag(null);
        this.ratingImdbTextView.setTag(null);
        this.ratingMetacriticImageView.setTag(null);
        this.ratingMetacriticTextView.setTag(null);
        this.ratingTomatoImageView.setTag(null);
        this.ratingTomatoTextView.setTag(null);
        this.recommendLayout.setTag(null);
        this.releasedOnTextView.setTag(null);
        this.scoreRatingLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.trailerImageView.setTag(null);
        this.trailerLayout.setTag(null);
        this.trailerTextView.setTag(null);
        this.watchListImageView.setTag(null);
        this.watchListLayout.setTag(null);
        this.watchedImageView.setTag(null);
        this.watchedLayout.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 5);
        // The second argument is the source id that _internalCallbackOnClick switches on; ids 3, 4
        // and 5 all lead to onClickTrailer.
        mCallback36 = new OnClickListener(this, 6);
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 4);
        // Schedules the first pass; because invalidateAll sets flag 0x4, that pass both fills
        // every obj-driven view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        if (BR.mediumDetailListener == variableId) {
            setMediumDetailListener((tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MediumOverView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediumDetailListener(@Nullable tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener MediumDetailListener) {
        this.mMediumDetailListener = MediumDetailListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediumDetailListener);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.MediumOverView Obj) {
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
        boolean isEnabledTrailerVideo = false;
        tv.gatsby.app.model.MediumTrailerVideoLink mObjTrailerVideoLink = null;
        boolean mObjHasWatched = false;
        boolean mObjHasWatchlist = false;
        tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
        tv.gatsby.app.model.MediumOverView mObj = this.mObj;
        int mObjHasWatchedViewWatchedImageViewWatchedImageViewAndroidDrawableIcEyeViewWatchedImageViewAndroidDrawableIcEyeFill = 0;
        int mObjHasWatchlistViewWatchListImageViewWatchListImageViewAndroidDrawableIcBookmarkViewWatchListImageViewAndroidDrawableIcBookmarkFill = 0;
        tv.gatsby.app.model.Medium mObjMedium = null;
        int mObjMediumRatingAudienceImageResource = 0;
        tv.gatsby.app.model.MediumRating mObjMediumRating = null;
        int mObjMediumRatingTomatoImageResource = 0;
        java.lang.String mObjMediumPosterUrl = null;
        java.lang.String mObjMediumBackdropUrl = null;
        java.lang.String mediumBackdropUrlUrlString = null;
        java.lang.String mObjMediumPosterUrlUrlString = null;
        java.lang.String posterOrBackdropUrlString = null;
        java.lang.Float mObjMediumRatingImdb = null;
        java.lang.Integer mObjMediumRatingMetacritic = null;
        java.lang.String stringValueOfObjMediumRatingImdb = null;
        java.lang.String stringValueOfObjMediumRatingMetacritic = null;
        boolean mObjMediumPosterUrlNull = false;
        boolean mObjMediumRatingImdbJavaLangObjectNull = false;
        boolean mObjMediumRatingMetacriticJavaLangObjectNull = false;
        boolean mObjTrailerVideoLinkUrlJavaLangObjectNull = false;
        boolean scoreRatingVisible = false;
        java.lang.String mObjTrailerVideoLinkUrl = null;
        java.lang.String mObjMediumOverallRatingString = null;
        java.lang.String mObjMediumRatingAudienceString = null;
        java.lang.String mObjMediumRatingTomatoString = null;
        java.lang.String mObjMediumGenresString = null;
        java.lang.String mObjMediumReleasedOnWithFormat = null;
        java.lang.String mObjMediumTitle = null;

        // Taking and zeroing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x6 means obj changed (0x2) or a full bind is due (0x4); a change to the listener
        // alone (0x1) skips all of this.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null obj every local keeps its default: false booleans, null strings and
                // resource ids of 0. The row then gets the ic_eye and ic_bookmark outline icons,
                // null texts, hidden score views and a disabled trailer.
                if (mObj != null) {
                    // read mObj.enabledTrailerVideo
                    isEnabledTrailerVideo = mObj.isEnabledTrailerVideo();
                    // read mObj.medium
                    mObjMedium = mObj.getMedium();
                    // read mObj.hasWatched
                    mObjHasWatched = mObj.getHasWatched();
                    // read mObj.hasWatchlist
                    mObjHasWatchlist = mObj.getHasWatchlist();
                    // read mObj.trailerVideoLink
                    mObjTrailerVideoLink = mObj.getTrailerVideoLink();
                }


                // Bits 0x8 to 0x400 record which way each condition went; of these, only 0x40
                // (poster null) is tested further down.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(mObjHasWatched) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(mObjHasWatchlist) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read mObjHasWatched ? @drawable/ic_eye_fill : @drawable/ic_eye
                mObjHasWatchedViewWatchedImageViewWatchedImageViewAndroidDrawableIcEyeViewWatchedImageViewAndroidDrawableIcEyeFill = ((mObjHasWatched) ? (R.drawable.ic_eye_fill) : (R.drawable.ic_eye));
                // read mObjHasWatchlist ? @drawable/ic_bookmark_fill : @drawable/ic_bookmark
                mObjHasWatchlistViewWatchListImageViewWatchListImageViewAndroidDrawableIcBookmarkViewWatchListImageViewAndroidDrawableIcBookmarkFill = ((mObjHasWatchlist) ? (R.drawable.ic_bookmark_fill) : (R.drawable.ic_bookmark));


                // The three string getters receive the root view's Context, and
                // getReleasedOnWithFormat is passed the year pattern yyyy. With a null medium all
                // of these locals stay null or 0.
                if (mObjMedium != null) {
                    // read mObj.medium.ratingTomatoString
                    mObjMediumRatingTomatoString = mObjMedium.getRatingTomatoString(getRoot().getContext());
                    // read mObj.medium.ratingAudienceImageResource
                    mObjMediumRatingAudienceImageResource = mObjMedium.getRatingAudienceImageResource();
                    // read mObj.medium.title
                    mObjMediumTitle = mObjMedium.getTitle();
                    // read mObj.medium.genresString
                    mObjMediumGenresString = mObjMedium.getGenresString();
                    // read mObj.medium.releasedOnWithFormat("yyyy")
                    mObjMediumReleasedOnWithFormat = mObjMedium.getReleasedOnWithFormat("yyyy");
                    // read mObj.medium.posterUrl
                    mObjMediumPosterUrl = mObjMedium.getPosterUrl();
                    // read mObj.medium.overallRatingString
                    mObjMediumOverallRatingString = mObjMedium.getOverallRatingString(getRoot().getContext());
                    // read mObj.medium.rating
                    mObjMediumRating = mObjMedium.getRating();
                    // read mObj.medium.ratingAudienceString
                    mObjMediumRatingAudienceString = mObjMedium.getRatingAudienceString(getRoot().getContext());
                    // read mObj.medium.ratingTomatoImageResource
                    mObjMediumRatingTomatoImageResource = mObjMedium.getRatingTomatoImageResource();
                }
                // A missing trailer link leaves the URL null, which later disables trailerTextView
                // independently of isEnabledTrailerVideo.
                if (mObjTrailerVideoLink != null) {
                    // read mObj.trailerVideoLink.url
                    mObjTrailerVideoLinkUrl = mObjTrailerVideoLink.getUrl();
                }


                // read mObj.medium.posterUrl.trim()
                mObjMediumPosterUrlUrlString = ((mObjMediumPosterUrl) != (null)) ? (mObjMediumPosterUrl.trim()) : (null);


                // Each score stays null when the rating object is missing. That null hides the
                // score's own views and also counts toward hiding scoreRatingLayout.
                if (mObjMediumRating != null) {
                    // read mObj.medium.rating.imdb
                    mObjMediumRatingImdb = mObjMediumRating.getImdb();
                    // read mObj.medium.rating.metacritic
                    mObjMediumRatingMetacritic = mObjMediumRating.getMetacritic();
                }


                // read (mObj.trailerVideoLink.url) != (null)
                mObjTrailerVideoLinkUrlJavaLangObjectNull = (mObjTrailerVideoLinkUrl) != (null);
                // read (mObj.medium.posterUrl.trim()) == (null)
                mObjMediumPosterUrlNull = (mObjMediumPosterUrlUrlString) == (null);
                // read (mObj.medium.rating.imdb) != (null)
                mObjMediumRatingImdbJavaLangObjectNull = (mObjMediumRatingImdb) != (null);
                // read (mObj.medium.rating.metacritic) != (null)
                mObjMediumRatingMetacriticJavaLangObjectNull = (mObjMediumRatingMetacritic) != (null);
                // A poster that is null after trimming sets 0x40, so the backdrop block below
                // runs. A blank poster still trims to a non-null string and is used as it is,
                // without falling back to the backdrop.
                if((dirtyFlags & 0x6L) != 0) {
                    if(mObjMediumPosterUrlNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(mObjMediumRatingImdbJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read mObj.medium.rating.imdb.toString()
                stringValueOfObjMediumRatingImdb = ((mObjMediumRatingImdb) != (null)) ? (mObjMediumRatingImdb.toString()) : (null);
                // read mObj.medium.rating.metacritic.toString()
                stringValueOfObjMediumRatingMetacritic = ((mObjMediumRatingMetacritic) != (null)) ? (mObjMediumRatingMetacritic.toString()) : (null);
             }
        // the backdrop is only read when there is no poster
        if ((dirtyFlags & 0x40L) != 0) {

                // mObjMedium can be null here when obj or its medium is null, which also sets
                // 0x40. The backdrop then stays null, so null is what gets passed to
                // loadImageFromUri.
                if (mObjMedium != null) {
                    // read mObj.medium.backdropUrl
                    mObjMediumBackdropUrl = mObjMedium.getBackdropUrl();
                }


                // read mObj.medium.backdropUrl.trim()
                mediumBackdropUrlUrlString = ((mObjMediumBackdropUrl) != (null)) ? (mObjMediumBackdropUrl.trim()) : (null);
        }

        // Example: a null poster with a backdrop of " b.jpg " gives "b.jpg". An imdb score of 7.5
        // with a null metacritic still shows scoreRatingLayout, but only the imdb image and text
        // are visible.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (mObj.medium.posterUrl == null) ? mObj.medium.backdropUrl : mObj.medium.posterUrl
                posterOrBackdropUrlString = ((mObjMediumPosterUrlNull) ? (mediumBackdropUrlUrlString) : (mObjMediumPosterUrlUrlString));
                // read mObj.medium.rating.imdb != null || mObj.medium.rating.metacritic != null
                scoreRatingVisible = (mObjMediumRatingImdbJavaLangObjectNull) || (mObjMediumRatingMetacriticJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // All view writes happen here together, after every value above has been computed
                // from the same snapshot of obj.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genresTextView, mObjMediumGenresString);
                tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, posterOrBackdropUrlString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overallRatingTextView, mObjMediumOverallRatingString);
                tv.gatsby.app.utils.binding.BindingAdapters.setImageResource(this.ratingAudienceImageView, mObjMediumRatingAudienceImageResource);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingAudienceTextView, mObjMediumRatingAudienceString);
                // Each score's image and text share one visibility, decided by whether the score
                // is non-null. The text comes from toString, so a Float of 7.5 is shown as 7.5.
                this.ratingImdbImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(mObjMediumRatingImdbJavaLangObjectNull));
                this.ratingImdbTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(mObjMediumRatingImdbJavaLangObjectNull));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingImdbTextView, stringValueOfObjMediumRatingImdb);
                this.ratingMetacriticImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(mObjMediumRatingMetacriticJavaLangObjectNull));
                this.ratingMetacriticTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(mObjMediumRatingMetacriticJavaLangObjectNull));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingMetacriticTextView, stringValueOfObjMediumRatingMetacritic);
                tv.gatsby.app.utils.binding.BindingAdapters.setImageResource(this.ratingTomatoImageView, mObjMediumRatingTomatoImageResource);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTomatoTextView, mObjMediumRatingTomatoString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releasedOnTextView, mObjMediumReleasedOnWithFormat);
                this.scoreRatingLayout.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(scoreRatingVisible));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, mObjMediumTitle);
                // Two different conditions drive the trailer views: the image and the layout's
                // clickable state follow isEnabledTrailerVideo, while the text is enabled only
                // when the trailer URL is non-null.
                this.trailerImageView.setEnabled(isEnabledTrailerVideo);
                // ViewBindingAdapter.setOnClick attaches mCallback33 on every pass and sets the
                // layout clickable only when isEnabledTrailerVideo is true.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.trailerLayout, mCallback33, isEnabledTrailerVideo);
                this.trailerTextView.setEnabled(mObjTrailerVideoLinkUrlJavaLangObjectNull);
                tv.gatsby.app.utils.binding.BindingAdapters.setImageResource(this.watchListImageView, mObjHasWatchlistViewWatchListImageViewWatchListImageViewAndroidDrawableIcBookmarkViewWatchListImageViewAndroidDrawableIcBookmarkFill);
                tv.gatsby.app.utils.binding.BindingAdapters.setImageResource(this.watchedImageView, mObjHasWatchedViewWatchedImageViewWatchedImageViewAndroidDrawableIcEyeViewWatchedImageViewAndroidDrawableIcEyeFill);
        }
        // Runs only on the pass after construction or invalidateAll. The callbacks are final and
        // read state at click time, so attaching them once is enough and later obj changes need
        // not touch them.
        if ((dirtyFlags & 0x4L) != 0) {
                this.recommendLayout.setOnClickListener(mCallback31);
                this.trailerImageView.setOnClickListener(mCallback34);
                this.trailerTextView.setOnClickListener(mCallback35);
                this.watchListLayout.setOnClickListener(mCallback32);
                this.watchedLayout.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the listener and obj fields at click time and does nothing if either is
        // null, so clicks that happen before both setters have run are ignored.
        switch(sourceId) {
            // Passes the current medium as returned by getMedium, which may be null if obj has
            // none.
            case 1: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;



                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {


                    // callback
                    mMediumDetailListener.onClickRecommend(mObj.getMedium());
                }
                break;
            }
            // Passes the requested new state, the negation of the current flag: a row with
            // hasWatchlist true calls onClickWatchlist(medium, false). The bookmark icon changes
            // only once an obj with the updated flag is bound.
            case 2: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;
                // !mObj.hasWatchlist
                boolean mObjHasWatchlistMObjHasWatchlist = false;




                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {



                    // mObj.hasWatchlist
                    mObjHasWatchlistMObjHasWatchlist = mObj.getHasWatchlist();
                    // !mObj.hasWatchlist
                    mObjHasWatchlistMObjHasWatchlist = !mObjHasWatchlistMObjHasWatchlist;
                    // callback
                    mMediumDetailListener.onClickWatchlist(mObj.getMedium(), mObjHasWatchlistMObjHasWatchlist);
                }
                break;
            }
            // Ids 3, 4 and 5 come from the trailer layout, image and text, and all three end in
            // onClickTrailer with the same medium.
            case 3: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;



                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {


                    // callback
                    mMediumDetailListener.onClickTrailer(mObj.getMedium());
                }
                break;
            }
            case 4: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;



                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {


                    // callback
                    mMediumDetailListener.onClickTrailer(mObj.getMedium());
                }
                break;
            }
            case 5: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;



                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {


                    // callback
                    mMediumDetailListener.onClickTrailer(mObj.getMedium());
                }
                break;
            }
            // Same toggle as the watchlist case: a row with hasWatched false calls
            // onClickWatched(medium, true), and the eye icon waits for a rebind with the new
            // state.
            case 6: {
                // mMediumDetailListener
                tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener = this.mMediumDetailListener;
                // mObj
                tv.gatsby.app.model.MediumOverView mObj = this.mObj;
                // mMediumDetailListener != null
                boolean mMediumDetailListenerJavaLangObjectNull = false;
                // mObj != null
                boolean mObjJavaLangObjectNull = false;
                // !mObj.hasWatched
                boolean mObjHasWatchedMObjHasWatched = false;




                mMediumDetailListenerJavaLangObjectNull = (mMediumDetailListener) != (null);
                mObjJavaLangObjectNull = (mObj) != (null);
                if ((mMediumDetailListenerJavaLangObjectNull) && (mObjJavaLangObjectNull)) {



                    // mObj.hasWatched
                    mObjHasWatchedMObjHasWatched = mObj.getHasWatched();
                    // !mObj.hasWatched
                    mObjHasWatchedMObjHasWatched = !mObjHasWatchedMObjHasWatched;
                    // callback
                    mMediumDetailListener.onClickWatched(mObj.getMedium(), mObjHasWatchedMObjHasWatched);
                }
                break;
            }
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediumDetailListener
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
}
