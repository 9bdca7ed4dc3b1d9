/*
 * Shows a user, channel or cast avatar as a Fresco image with a colored initials badge underneath
 * as a placeholder. Each public setter applies shape styling, then routes a display name and image
 * URL through setNameAndAvatarUrl, which shows the initials and starts a Fresco load. A shared
 * controller listener hides the initials once a final image is set, so a missing or failed image
 * leaves them visible. The shape and border properties rebuild the image hierarchy whenever they
 * change, so they should be set before setCast or before the image is loaded.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.image.ImageInfo
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewAvatarBinding
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.User
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAvatarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the name whose initials are drawn; null means the initials views are hidden.
     */
    private var userName: String? = null
    /**
     * One listener instance is reused for every controller, so any completed load hides the
     * initials.
     */
    private val avatarControllerListener = AvatarControllerListener()
    /**
     * Changing the shape replaces the letter background drawable, which drops any initials color
     * already applied until a name is set again.
     */
    var isCircleAvatar: Boolean = true
        set(value) {
            field = value
            updateLetterBackgroundView()
            updateAvatarImageView()
        }

    /**
     * Only used in circle mode; in square mode the hierarchy is built with a border width of 0.
     */
    var borderWidth: Float = resources.getDimension(R.dimen.circle_image_border_width)
        set(value) {
            field = value
            updateAvatarImageView()
        }

    /**
     * Styling is applied before the null check, so a null user still reshapes the view but keeps
     * the previous name and image; the two assignments rebuild the hierarchy twice.
     */
    fun setUser(
        user: User?,
        isCircle: Boolean = true,
        borderWidth: Float = resources.getDimension(R.dimen.circle_image_border_width)
    ) {
        isCircleAvatar = isCircle
        this.borderWidth = borderWidth

        user ?: return
        // Prefers the uploaded photo URL and falls back to imageUrl; if both are null the initials
        // remain the only avatar.
        val url = user.photo?.url ?: user.imageUrl
        setNameAndAvatarUrl(user.displayName, url)
    }

    fun setUserAvatar(uri: Uri) {
        setNameAndAvatarUrl(null, uri.toString())
    }

    fun setChannel(channel: Channel?) {
        channel ?: return
        // Only a channel with exactly one opponent gets an image; with none or several, url stays
        // null and the channel name's initials stand in.
        val url = channel.opponentUsers?.takeIf { it.count() == 1 }
            ?.let { u ->
                u.first().let {
                    it.photo?.url ?: it.imageUrl
                }
            }

        setNameAndAvatarUrl(channel.name, url)
    }

    /**
     * Reads the current isCircleAvatar instead of setting it, so the shape must be chosen before
     * this call.
     */
    fun setCast(cast: Cast?) {
        cast ?: return
        setNameAndAvatarUrl(cast.name, cast.avatar)
        // The initials color was already applied to the old background, and the orange-tinted
        // corner background set here replaces it, so non-circle casts show orange behind the
        // initials.
        if (!isCircleAvatar) {
            val roundingParams = RoundingParams()
            roundingParams.setCornersRadius(resources.getDimension(R.dimen.corner_radius_8))
            // A fresh hierarchy drops the circle and border from updateAvatarImageView and uses
            // 8-corner rounding with fit-center scaling instead.
            binding.avatarImageView.hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setRoundingParams(roundingParams).build()
            binding.letterBackgroundView.apply {
                setBackgroundResource(R.drawable.bg_corner_8)
                backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.orangeColor,
                        context.theme
                    )
                )
            }
        } else
            binding.avatarImageView.hierarchy.setActualImageScaleType(
                ScalingUtils.ScaleType.FIT_CENTER
            )
    }

    private fun setNameAndAvatarUrl(name: String?, url: String?) {
        userName = name
        if (name == null) {
            binding.letterTextView.gone()
            binding.letterBackgroundView.gone()
        } else {
            showUserNameLetters()
        }

        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(url)
            .setOldController(binding.avatarImageView.controller)
            .setControllerListener(avatarControllerListener)
            .build()

        binding.avatarImageView.controller = controller
    }

    private fun showUserNameLetters() {
        userName ?: return
        binding.letterTextView.visible()
        binding.letterBackgroundView.visible()
        setUserNameLetters(userName)
    }

    private fun setUserNameLetters(userName: String?) {
        userName ?: return
        // Takes the first character of each space-separated word, keeping at most three: "Mary Ann
        // Lee" gives "MAL"; empty words from double spaces are dropped by mapNotNull.
        val letters = userName.split(" ").mapNotNull {
            it.firstOrNull()
        }.take(3)
        // The color index depends only on the initials, so the same initials always get the same
        // background color.
        val colorSum = letters.sumOf { it.code }
        val color = resources.getIntArray(R.array.letterAvatarBackgroundColors).let {
            it[(colorSum * 3557) % (it.size - 1)]
        }

        // setting the color on the background
        when (binding.letterBackgroundView.background) {
            is ShapeDrawable -> (binding.letterBackgroundView.background as ShapeDrawable).paint.color =
                color

            is GradientDrawable -> (binding.letterBackgroundView.background as GradientDrawable).setColor(
                color
            )

            is ColorDrawable -> (binding.letterBackgroundView.background as ColorDrawable).color =
                color
        }

        binding.letterTextView.text = letters.joinToString("")
    }

    private fun updateAvatarImageView() {
        val roundingParams = RoundingParams()
        roundingParams.roundAsCircle = isCircleAvatar
        roundingParams.borderWidth = if (isCircleAvatar) borderWidth else 0f
        // A color of 0 is fully transparent, so square avatars get no visible border.
        roundingParams.borderColor =
            if (isCircleAvatar) ContextCompat.getColor(context, R.color.colorPrimary) else 0
        // Replacing the whole hierarchy resets the scale type and corner rounding that setCast may
        // have applied.
        binding.avatarImageView.hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
            .setRoundingParams(roundingParams).build()
    }

    private fun updateLetterBackgroundView() {
        if (isCircleAvatar)
            binding.letterBackgroundView.setBackgroundResource(R.drawable.bg_circle_border)
        else
            binding.letterBackgroundView.setBackgroundResource(R.color.orangeColor)
    }

    /**
     * Declared inner so the callback can reach the binding's views.
     */
    inner class AvatarControllerListener : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?
        ) {
            super.onFinalImageSet(id, imageInfo, animatable)
            binding.letterTextView.gone()
            binding.letterBackgroundView.gone()
        }
    }
}
