// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (not served here): the long
// link is domainUriPrefix + "/?link=" + the encoded deep link + the parameters as a plain query
// (apn = Android package, ibi = iOS bundle id, isi = App Store id, st/sd/si = social title,
// description, image). Only the members the app calls.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor(private val owner: FirebaseDynamicLinks) {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null
        private var social: SocialMetaTagParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters): Builder = apply { android = parameters }

        fun setIosParameters(parameters: IosParameters): Builder = apply { ios = parameters }

        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters): Builder =
            apply { social = parameters }

        /** Throws IllegalStateException when the link or the domain prefix is missing. */
        fun buildDynamicLink(): DynamicLink {
            val deepLink = checkNotNull(link) { "link is not set" }
            val prefix = checkNotNull(domainUriPrefix) { "domainUriPrefix is not set" }
            val query = listOf(
                "link" to deepLink.toString(),
                "apn" to android?.packageName,
                "ibi" to ios?.bundleId,
                "isi" to ios?.appStoreId,
                "st" to social?.title,
                "sd" to social?.description,
                "si" to social?.imageUrl?.toString()
            ).filter { !it.second.isNullOrEmpty() }
                .joinToString("&") { (name, value) -> name + "=" + Uri.encode(value) }
            return DynamicLink(Uri.parse(prefix.trimEnd('/') + "/?" + query))
        }

        /** Fails when buildDynamicLink() would throw. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> = try {
            val longLink = buildDynamicLink().uri
            Tasks.forResult(ShortDynamicLink(owner.shorten(domainUriPrefix!!, longLink)))
        } catch (e: IllegalStateException) {
            Tasks.forException(e)
        }
    }

    class AndroidParameters private constructor(val packageName: String) {
        class Builder(private val packageName: String) {
            fun build(): AndroidParameters = AndroidParameters(packageName)
        }
    }

    class IosParameters private constructor(val bundleId: String, val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            var appStoreId: String? = null

            fun build(): IosParameters = IosParameters(bundleId, appStoreId)
        }
    }

    class SocialMetaTagParameters private constructor(
        val title: String?,
        val description: String?,
        val imageUrl: Uri?
    ) {
        class Builder {
            var title: String? = null
            var description: String? = null
            var imageUrl: Uri? = null

            fun build(): SocialMetaTagParameters = SocialMetaTagParameters(title, description, imageUrl)
        }
    }
}
