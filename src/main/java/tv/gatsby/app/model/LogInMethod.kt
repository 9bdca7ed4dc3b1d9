/*
 * Wraps a sign-in provider as a list entry and tracks whether that entry is selected or enabled.
 * It turns the provider into its icon, circular background, tint colours and label. Each display
 * method branches on provider. When provider is null or none of GOOGLE, FACEBOOK or EMAIL, each
 * method yields null, or an empty label for the name.
 */
package tv.gatsby.app.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import tv.gatsby.app.R

class LogInMethod(var provider: FirebaseProvider?,
                  var isSelected: Boolean = false,
                  var isEnabled: Boolean = true,
                  uid: String? = provider?.value): BaseModel(uid) {

    @DrawableRes fun imageResource(): Int? {
        return when(provider) {
            FirebaseProvider.GOOGLE -> R.drawable.ic_logo_google_white_background
            FirebaseProvider.FACEBOOK -> R.drawable.ic_logo_facebook_24
            FirebaseProvider.EMAIL -> R.drawable.ic_email_24
            else -> null
        }
    }

    fun backgroundDrawable(context: Context): Drawable? {
        return when(provider) {
            FirebaseProvider.GOOGLE -> ContextCompat.getDrawable(context, R.drawable.bg_circle_primary)
            // All three providers get the same circle; only the colour from backgroundTintColor
            // tells them apart.
            FirebaseProvider.FACEBOOK -> ContextCompat.getDrawable(context, R.drawable.bg_circle_primary)
            FirebaseProvider.EMAIL -> ContextCompat.getDrawable(context, R.drawable.bg_circle_primary)
            else -> null
        }
    }

    fun backgroundTintColor(context: Context): ColorStateList? {
        val colorId = when(provider) {
            FirebaseProvider.GOOGLE -> R.color.googleIconBackgroundColor
            FirebaseProvider.FACEBOOK -> R.color.facebookIconBackgroundColor
            FirebaseProvider.EMAIL -> R.color.emailIconBackgroundColor
            else -> null
        }

        // A null colorId, from an unmatched provider, returns null without any colour lookup.
        return colorId?.let {
            ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }
    }

    fun imageTintColor(context: Context): ColorStateList? {
        // Only the email icon gets a white tint; every other provider gets null.
        return if (provider == FirebaseProvider.EMAIL) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        } else {
            null
        }
    }

    fun providerName(context: Context): String {
        return when(provider) {
            FirebaseProvider.GOOGLE -> context.getString(R.string.google)
            FirebaseProvider.FACEBOOK -> context.getString(R.string.facebook)
            FirebaseProvider.EMAIL -> context.getString(R.string.email)
            else -> ""
        }
    }


    fun clone(): LogInMethod {
        // Passes uid explicitly, so a custom uid is kept instead of being recomputed from
        // provider.
        return LogInMethod(provider, isSelected, isEnabled, uid)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogInMethod) return false
        if (!super.equals(other)) return false

        if (provider != other.provider) return false
        if (isSelected != other.isSelected) return false
        // Selection and enabled state count toward equality, so toggling either on a clone makes
        // it compare unequal to its source.
        return isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }
}
