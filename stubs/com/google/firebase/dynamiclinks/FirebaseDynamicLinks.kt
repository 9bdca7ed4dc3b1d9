// Stand-in for Firebase Dynamic Links (not served here): long links are built locally from the
// builder, short links are made under the domain prefix and map back to their long link for the
// life of the process, and getDynamicLink resolves either kind to the deep link inside.
// Only the members the app calls.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class FirebaseDynamicLinks private constructor() {
    /** Short link -> long link, for the links made in this process. */
    private val shortLinks = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder(this)

    /**
     * Result: the deep link inside the intent's short or long link; null data when the intent
     * holds no link, a short link not made in this process, or a link without a deep link.
     */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val longLink = shortLinks[data.toString()]?.let { Uri.parse(it) } ?: data
        val deepLink = if (longLink.isHierarchical) longLink.getQueryParameter("link") else null
        return Tasks.forResult(deepLink?.let { PendingDynamicLinkData(Uri.parse(it)) })
    }

    internal fun shorten(domainUriPrefix: String, longLink: Uri): Uri {
        while (true) {
            val suffix = (1..SUFFIX_LENGTH).map { ALPHABET[random.nextInt(ALPHABET.length)] }
                .joinToString("")
            val shortLink = domainUriPrefix.trimEnd('/') + "/" + suffix
            if (shortLinks.putIfAbsent(shortLink, longLink.toString()) == null) {
                return Uri.parse(shortLink)
            }
        }
    }

    companion object {
        private const val ALPHABET = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        private const val SUFFIX_LENGTH = 8
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
