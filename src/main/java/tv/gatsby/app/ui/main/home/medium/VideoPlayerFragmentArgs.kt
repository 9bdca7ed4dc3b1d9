/*
 * Holds the video player screen's two navigation arguments, a URL string and a YouTube flag, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "videoUrl" and
 * "isYoutube". The writers always store both values. The readers fall back to "" and false when a
 * key is absent, and throw IllegalArgumentException when a key is present but holds null.
 */
package tv.gatsby.app.ui.main.home.medium

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
    val videoUrl: String = "",
    val isYoutube: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("videoUrl", this.videoUrl)
        result.putBoolean("isYoutube", this.isYoutube)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("videoUrl", this.videoUrl)
        result.set("isYoutube", this.isYoutube)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Sets the class loader the Bundle uses to unparcel its contents before any value is
            // read from it.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __videoUrl : String
            if (bundle.containsKey("videoUrl")) {
                // A present key holding a null string is rejected rather than defaulted, so only
                // an absent key yields "".
                __videoUrl = bundle.getString("videoUrl") ?: throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")
            } else {
                __videoUrl = ""
            }
            val __isYoutube : Boolean
            if (bundle.containsKey("isYoutube")) {
                __isYoutube = bundle.getBoolean("isYoutube")
            } else {
                __isYoutube = false
            }
            return VideoPlayerFragmentArgs(__videoUrl, __isYoutube)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
            val __videoUrl : String?
            if (savedStateHandle.contains("videoUrl")) {
                // The value is read as nullable so that a key explicitly set to null can be told
                // apart from a missing key.
                __videoUrl = savedStateHandle["videoUrl"]
                if (__videoUrl == null) {
                    throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __videoUrl = ""
            }
            val __isYoutube : Boolean?
            if (savedStateHandle.contains("isYoutube")) {
                __isYoutube = savedStateHandle["isYoutube"]
                // Unlike fromBundle, a boolean stored as null is an error here.
                if (__isYoutube == null) {
                    throw IllegalArgumentException("Argument \"isYoutube\" of type boolean does not support null values")
                }
            } else {
                __isYoutube = false
            }
            return VideoPlayerFragmentArgs(__videoUrl, __isYoutube)
        }
    }
}
