/*
 * Holds the three arguments of the episode detail screen (a title, a Medium and an Episode) and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "title", "medium" and
 * "episode". The writers, toBundle and toSavedStateHandle, check each model class at runtime and
 * store its value as Parcelable or Serializable. The companion readers, fromBundle and
 * fromSavedStateHandle, need all three keys to be present. A value may be null, and only a missing
 * key is rejected. Both writers and both readers use the same keys, so what one side writes the
 * other can read back.
 */
package tv.gatsby.app.ui.main.home.episode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.gatsby.app.model.Episode
import tv.gatsby.app.model.Medium

/**
 * All three fields are nullable, so null is a valid argument value; the readers treat a stored
 * null differently from an absent key.
 */
data class EpisodeDetailFragmentArgs(
    val title: String?,
    val medium: Medium?,
    val episode: Episode?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        // This class check gives the same answer on every call, so Medium is always stored in one
        // form, and the readers accept either form.
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
            result.putParcelable("medium", this.medium as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
            result.putSerializable("medium", this.medium as Serializable?)
        } else {
            // This is reached only when Medium is neither Parcelable nor Serializable; the title
            // already put into the bundle is lost because the throw discards the bundle.
            throw UnsupportedOperationException(Medium::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Episode::class.java)) {
            result.putParcelable("episode", this.episode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Episode::class.java)) {
            result.putSerializable("episode", this.episode as Serializable?)
        } else {
            throw UnsupportedOperationException(Episode::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read back exactly what this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Medium::class.java)) {
            result.set("medium", this.medium as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Medium::class.java)) {
            result.set("medium", this.medium as Serializable?)
        } else {
            throw UnsupportedOperationException(Medium::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Episode::class.java)) {
            result.set("episode", this.episode as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Episode::class.java)) {
            result.set("episode", this.episode as Serializable?)
        } else {
            throw UnsupportedOperationException(Episode::class.java.name +
                    " must implement Parcelable or Serializable or must" +
                    " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeDetailFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel Medium and
            // Episode with the app's classes.
            bundle.classLoader = EpisodeDetailFragmentArgs::class.java.classLoader
            // containsKey is true even when the stored value is null, so a null title passes and
            // only a missing key throws.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __medium : Medium?
            if (bundle.containsKey("medium")) {
                if (Parcelable::class.java.isAssignableFrom(Medium::class.java) ||
                        Serializable::class.java.isAssignableFrom(Medium::class.java)) {
                    // The untyped get returns the stored object whether it was put as Parcelable
                    // or Serializable, so one cast covers both write branches; a stored value of
                    // another type fails here with ClassCastException.
                    __medium = bundle.get("medium") as Medium?
                } else {
                    throw UnsupportedOperationException(Medium::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medium\" is missing and does not have an android:defaultValue")
            }
            val __episode : Episode?
            if (bundle.containsKey("episode")) {
                if (Parcelable::class.java.isAssignableFrom(Episode::class.java) ||
                        Serializable::class.java.isAssignableFrom(Episode::class.java)) {
                    __episode = bundle.get("episode") as Episode?
                } else {
                    throw UnsupportedOperationException(Episode::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue")
            }
            // The checks run in this order, so when several keys are absent the error names title
            // first, then medium, then episode.
            return EpisodeDetailFragmentArgs(__title, __medium, __episode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EpisodeDetailFragmentArgs {
            // No class loader step is needed here, because the handle holds live objects rather
            // than parcelled bytes.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __medium : Medium?
            if (savedStateHandle.contains("medium")) {
                if (Parcelable::class.java.isAssignableFrom(Medium::class.java) ||
                        Serializable::class.java.isAssignableFrom(Medium::class.java)) {
                    // The indexed get casts the stored value to the declared Medium? type without
                    // checking it, so a stored value of the wrong type fails only when it is used.
                    __medium = savedStateHandle["medium"]
                } else {
                    throw UnsupportedOperationException(Medium::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"medium\" is missing and does not have an android:defaultValue")
            }
            val __episode : Episode?
            if (savedStateHandle.contains("episode")) {
                if (Parcelable::class.java.isAssignableFrom(Episode::class.java) ||
                        Serializable::class.java.isAssignableFrom(Episode::class.java)) {
                    __episode = savedStateHandle["episode"]
                } else {
                    throw UnsupportedOperationException(Episode::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episode\" is missing and does not have an android:defaultValue")
            }
            return EpisodeDetailFragmentArgs(__title, __medium, __episode)
        }
    }
}
