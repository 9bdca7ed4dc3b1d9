/*
 * Binding adapters map custom XML attributes onto views, and the data binding library calls these
 * static methods whenever a bound expression changes. Most adapters pass the value straight to a
 * view method. Others resolve color resource ids through the view's context, rewrite layout
 * params, or choose which source fills an avatar. With requireAll = false, an omitted object-typed
 * attribute arrives as null, so each adapter decides what null means. The friend-request button
 * adapter also reads the signed-in user from the app-wide repository, so it depends on that
 * repository being populated before binding.
 */
package tv.gatsby.app.utils.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton

import kotlin.jvm.JvmStatic

import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.FriendStatus
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageType
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.customViews.AvatarView
import tv.gatsby.app.utils.customViews.BannerImageView
import tv.gatsby.app.utils.customViews.ChatMediumGroupView
import tv.gatsby.app.utils.customViews.ChatReplyView
import tv.gatsby.app.utils.customViews.GatsbyRatingBar
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible
import tv.gatsby.app.utils.haptic.HapticTouchListener

object BindingAdapters {

    /**
     * When period is omitted, data binding passes 0 for the primitive long rather than the Kotlin
     * default, so both values reach setImageUrls unchanged.
     */
    @JvmStatic
    @BindingAdapter("imageUrls", "period", requireAll = false)
    fun loadImages(imageView: BannerImageView, imageUrls: List<String>?, period: Long = 0) {
        imageView.setImageUrls(imageUrls, period)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    /**
     * Here resource is a color resource id, not a color value; it is resolved with the view's
     * context and wrapped in a single-color list, so every state gets the same tint.
     */
    @BindingAdapter("android:tint")
    @JvmStatic
    fun setImageTintColor(imageView: ImageView, resource: Int) {
        ImageViewCompat.setImageTintList(imageView,
            ColorStateList.valueOf(ContextCompat.getColor(imageView.context, resource)))
    }

    /**
     * The int is treated as a color resource id; a lookup that throws, such as an unknown id, is
     * caught and printed, and the background stays as it was.
     */
    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackgroundColor(view: View, resource: Int) {
        try {
            view.setBackgroundColor(ContextCompat.getColor(view.context, resource))
        } catch (e: Exception) {
            print(e.localizedMessage)
        }
    }

    @BindingAdapter("url")
    @JvmStatic
    fun loadImageFromUri(simpleDraweeView: SimpleDraweeView, url: String?) {
        simpleDraweeView.setImageURI(url)
    }

    /**
     * Like the tint adapter, this resolves a color resource id and applies it to every text state.
     */
    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColor(textView: AppCompatTextView, resource: Int) {
        val resources = ContextCompat.getColor(textView.context, resource)
        textView.setTextColor(ColorStateList.valueOf(resources))
    }

    @BindingAdapter("channel", "user", "as_circle", "borderWidth", "cast", requireAll = false)
    @JvmStatic
    fun setUserAvatar(
        avatarView: AvatarView,
        channel: Channel?,
        user: User?,
        asCircle: Boolean?,
        borderWidth: Float?,
        cast: Cast?,
    ) {
        // isCircleAvatar is set first so that it holds even when no source is given; a missing
        // as_circle means a circle.
        avatarView.isCircleAvatar = asCircle ?: true
        // The sources are checked in order user, then channel, then cast, and only the first
        // non-null one is drawn; with all three null, the avatar keeps whatever it showed before.
        when {
            user != null -> avatarView.setUser(user,
                asCircle ?: true,
                borderWidth
                    ?: avatarView.resources.getDimension(R.dimen.circle_image_border_width))
            channel != null -> avatarView.setChannel(channel)
            cast != null -> avatarView.setCast(cast)
        }
    }

    @BindingAdapter("message", "user", "maximumWidth", requireAll = false)
    @JvmStatic
    fun setMessageAndUserInfo(
        chatReplyView: ChatReplyView,
        message: Message?,
        user: User?,
        maximumWidth: Int?,
    ) {
        // setMessage is called even when message or user is null, while the maximum width is
        // applied only when the attribute is present.
        chatReplyView.setMessage(message, user)
        if (maximumWidth != null) {
            chatReplyView.setMaximumWidthForReplyView(maximumWidth)
        }
    }

    /**
     * This overrides layout_width with a Boolean: true means fill the parent, false means wrap
     * content. The view must already have layout params when binding runs.
     */
    @BindingAdapter("android:layout_width")
    @JvmStatic
    fun setWidth(view: View, isMatchParent: Boolean) {
        val params = view.layoutParams
        params.width = if (isMatchParent) {
            // A view whose parent is a ConstraintLayout gets MATCH_CONSTRAINT (0) instead of
            // MATCH_PARENT.
            if (view.parent is ConstraintLayout) {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Assigning the params back through setLayoutParams is what requests a new layout;
        // changing the width field alone would not.
        view.layoutParams = params
    }


    @JvmStatic
    @BindingAdapter("medias")
    fun setMedias(mediumGroupView: ChatMediumGroupView, media: List<MessageMedium>?) {
        mediumGroupView.setMedias(media)
    }

    @JvmStatic
    @BindingAdapter("layout_constraintWidth_max")
    fun setConstraintMaxWidthToView(view: View, maxWidth: Int) {
        // Views outside a ConstraintLayout are skipped silently. The pixel limit only takes effect
        // while the view's width is MATCH_CONSTRAINT.
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.matchConstraintMaxWidth = maxWidth
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("srcCompat")
    fun setSrcCompat(imageView: ImageView, drawable: Drawable?) {
        // A null drawable leaves the current image in place instead of clearing it.
        drawable?.let { imageView.setImageDrawable(it) }
    }

    @JvmStatic
    @BindingAdapter("drawableStartCompat")
    fun setDrawableStartCompat(view: TextView, drawableStart: Int?) {
        // The int is a drawable resource id placed on the left; the other three compound drawables
        // are cleared, and null leaves all of them untouched.
        drawableStart?.let { view.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
    }

    @JvmStatic
    @BindingAdapter("drawableEndCompat")
    fun setDrawableEndCompat(view: TextView, drawableEnd: Drawable?) {
        // This uses the relative start/end variant. A null drawable clears the end slot, and the
        // call always clears the other three.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
    }


    /**
     * This drives one of a pair of accept/decline buttons on a friend-request message; isAccept
     * picks which of the two this button is. Its look depends on the request status: pending,
     * accepted, declined, or anything else.
     */
    @JvmStatic
    @BindingAdapter("systemMessage", "isAccept", requireAll = false)
    fun setSystemMessageToButton(
        button: MaterialButton,
        message: Message?,
        isAccept: Boolean = true,
    ) {
        // The button is hidden first, so every early return below leaves it gone.
        button.gone()

        if (message?.type != MessageType.PENDING_FRIEND.value ||
            message.userInfo == null
        ) return

        // If no user is loaded, uid is null, and the check below passes only when receiverId is
        // also null.
        val user = App.instance.appComponent.provideUserRepository().userRawValue

        // Only the receiver of the friend request sees the buttons
        if (user?.uid != message.userInfo?.receiverId) return

        // Pending: both buttons are enabled and filled, accept with the primary color and decline
        // with the secondary color, with no stroke.
        if (message.userInfo?.status == FriendStatus.PENDING.value) {
            button.visible()
            button.isEnabled = true
            button.setText(if (isAccept) R.string.accept
            else R.string.decline)
            button.setTextColor(ResourcesCompat.getColor(button.resources,
                android.R.color.white, button.context.theme))
            button.backgroundTintList = ColorStateList.valueOf(ResourcesCompat
                .getColor(button.resources,
                    if (isAccept) R.color.colorPrimary
                    else R.color.colorSecondary, button.context.theme))
            button.strokeWidth = 0

        } else if (message.userInfo?.status == FriendStatus.ACCEPTED.value) {
            // Accepted: both buttons are disabled. Accept stays filled and reads "accepted", while
            // decline becomes an outlined button with a transparent fill and the disabled text
            // color.
            button.visible()
            button.isEnabled = false
            button.setText(if (isAccept) R.string.accepted
            else R.string.decline)
            button.setTextColor(ResourcesCompat.getColor(button.resources,
                if (isAccept) android.R.color.white else R.color.buttonDisabledColor,
                button.context.theme))
            button.backgroundTintList = ColorStateList
                .valueOf(ResourcesCompat
                    .getColor(button.resources,
                        if (isAccept) R.color.colorPrimary else android.R.color.transparent,
                        button.context.theme))
            button.strokeWidth = if (isAccept) 0
            else button.resources.getDimensionPixelOffset(R.dimen.default_stroke_width)

        } else if (message.userInfo?.status == FriendStatus.DECLINED.value) {
            // Declined mirrors the accepted case: decline stays filled and reads "declined", while
            // accept becomes outlined and greyed.
            button.visible()
            button.setText(if (isAccept) R.string.accept
            else R.string.declined)
            button.isEnabled = false
            button.setTextColor(ResourcesCompat.getColor(button.resources,
                if (isAccept) R.color.buttonDisabledColor else android.R.color.white,
                button.context.theme))
            button.backgroundTintList = ColorStateList
                .valueOf(ResourcesCompat
                    .getColor(button.resources,
                        if (isAccept) android.R.color.transparent else R.color.colorSecondary,
                        button.context.theme))

            button.strokeWidth = if (isAccept) button.resources
                .getDimensionPixelOffset(R.dimen.default_stroke_width)
            else 0
        } else {
            // Any other status keeps the button hidden.
            button.gone()
        }
    }

    @JvmStatic
    @BindingAdapter("hapticTouchListener")
    fun setTouchListener(self: View, enabled: Boolean) {
        // Passing false does not remove a haptic listener that an earlier binding attached.
        if (enabled) {
            self.setOnTouchListener(HapticTouchListener())
        }
    }

    @JvmStatic
    @BindingAdapter("rating", "isSmallType", "isOnlyShow", "onRatingChangeListener",
        requireAll = false)
    fun setRating(
        ratingBar: GatsbyRatingBar,
        rating: Int?,
        isSmallType: Boolean?,
        isOnlyShow: Boolean?,
        onRatingChangeListener: GatsbyRatingBar.OnRatingChangeListener?,
    ) {
        // Rating, size and display-only mode are applied only when given. The listener is always
        // set, so omitting it installs null.
        rating?.let { ratingBar.rating = it }
        isSmallType?.let { ratingBar.updateSizeType(it) }
        isOnlyShow?.let { ratingBar.setOnlyForShow(it) }
        ratingBar.setRatingChangeListener(onRatingChangeListener)
    }

    @JvmStatic
    @BindingAdapter("selected")
    fun setSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }
}
