// Stand-in for Firebase Dynamic Links' ShortDynamicLink (not served here): the short link made by
// DynamicLink.Builder.buildShortDynamicLink(). Only the member the app reads.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink internal constructor(val shortLink: Uri)
