// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served here): the deep link
// that FirebaseDynamicLinks.getDynamicLink found in an intent.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData internal constructor(val link: Uri?)
