/*
 * Declares the binding type for the recommended-media list item: six view references (media image,
 * two user images, an overlay, a title and a user count) plus two bindable variables, a Medium and
 * an OnItemClickListener. Every static inflate and bind overload funnels into ViewDataBinding with
 * the li_recommend_media_item layout and casts the result to this type. The setters are abstract,
 * so the concrete binding decides how a stored value reaches the views, while the getters simply
 * return what was last stored.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiRecommendMediaItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView firstUserImageView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mediaImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView overlayImageView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView secondUserImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userCountTextView;
    // variables
    @Bindable
    protected tv.gatsby.app.model.Medium mObj;
    @Bindable
    protected tv.gatsby.app.ui.base.adapter.OnItemClickListener mListener;

    protected LiRecommendMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView firstUserImageView
        , com.facebook.drawee.view.SimpleDraweeView mediaImageView
        , androidx.appcompat.widget.AppCompatImageView overlayImageView
        , com.facebook.drawee.view.SimpleDraweeView secondUserImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , androidx.appcompat.widget.AppCompatTextView userCountTextView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
        // will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstUserImageView = firstUserImageView;
        this.mediaImageView = mediaImageView;
        this.overlayImageView = overlayImageView;
        this.secondUserImageView = secondUserImageView;
        this.titleTextView = titleTextView;
        this.userCountTextView = userCountTextView;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.Medium Obj);
    @Nullable
    public tv.gatsby.app.model.Medium getObj() {
        return mObj;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener);
    @Nullable
    public tv.gatsby.app.ui.base.adapter.OnItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static LiRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil's default component and delegate to
        // the deprecated variants, which hold the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Following LayoutInflater rules, root supplies layout params, and the new view is added
        // to root only when attachToRoot is true.
        return (LiRecommendMediaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_recommend_media_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with a null parent and no attach leaves the view detached, so the caller must
        // add it to a hierarchy.
        return (LiRecommendMediaItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_recommend_media_item, null, false, bindingComponent);
    }
    @NonNull
    public static LiRecommendMediaItemBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiRecommendMediaItemBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // The layout id picks the binding class for v, so v must be the root of an inflated
        // li_recommend_media_item layout for the cast to hold.
        return (LiRecommendMediaItemBinding)bind(bindingComponent, v, R.layout.li_recommend_media_item);
    }
}
