package tv.gatsby.app.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.model.RemoteConfig

class RemoteConfigRepository (
        private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    init {
        val remoteConfig = com.google.firebase.ktx.Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    var remoteConfig = MutableLiveData<RemoteConfig>()

    companion object {
        const val DEFAULT_CHAT_MEDIA_SELECT_COUNT: Int = 5
        const val DEFAULT_CHAT_VIDEO_LENGTH_LIMIT: Int = 28

        const val DEFAULT_POST_MEDIA_SELECT_COUNT: Int = 5
        const val DEFAULT_POST_VIDEO_LENGTH_LIMIT: Int = 28
    }



    /**
     * Failures are only printed. The LiveData keeps its previous value, and the getters fall back
     * to the defaults.
     */
    suspend fun fetchAndActivate() = withContext(ioDispatcher) {
        try {
            com.google.firebase.ktx.Firebase.remoteConfig.fetchAndActivate().await()
            remoteConfig.postValue(RemoteConfig(com.google.firebase.ktx.Firebase.remoteConfig))
        } catch (e: Exception) {
            print(e.localizedMessage)
        }
    }

    fun getChatMediaMaxSelectCount(): Int {
        // The value stays null until a fetch has posted, which gives the default.
        return remoteConfig.value?.chat?.mediaCount ?: DEFAULT_CHAT_MEDIA_SELECT_COUNT
    }

    fun getChatVideoLengthLimit(): Int {
        return remoteConfig.value?.chat?.videoLength ?: DEFAULT_CHAT_VIDEO_LENGTH_LIMIT
    }

    fun getPostMediaMaxSelectCount(): Int {
        return remoteConfig.value?.post?.mediaCount ?: DEFAULT_POST_MEDIA_SELECT_COUNT
    }

    fun getPostVideoLengthLimit(): Int {
        return remoteConfig.value?.post?.videoLength ?: DEFAULT_POST_VIDEO_LENGTH_LIMIT
    }

    fun getForceUpdate(): Boolean {
        val versionUpdate = remoteConfig.value?.versionUpdate
        val minVersion = versionUpdate?.minVersion ?: "1.0"

        val currentVersion = "1.3.3"
        // Versions compare number by number (compareVersion), so "1.10.0" is above "1.3.3". The
        // install is below the minimum when its version is lower.
        val isForce = currentVersion.lowercase().compareVersion(minVersion) < 0

        // Elvis binds tighter than && and >, so this reads (force ?: false) && ((compare ?: 0) >
        // 0). A forced update needs both the flag and a remote version that is higher. A
        // missing version counts as equal.
        return (versionUpdate?.force ?: false &&versionUpdate?.version?.lowercase()?.compareVersion(currentVersion.lowercase()) ?: 0 > 0) || isForce
    }

    fun getFlexibleUpdate(): Boolean {
        // A forced update wins, so this and getForceUpdate are never both true.
        if (getForceUpdate()) {
            return false
        }

        val versionUpdate = remoteConfig.value?.versionUpdate
        return versionUpdate?.version?.lowercase()?.compareVersion("1.3.3".lowercase()) ?: 0 > 0
    }

    /** Compares dotted versions number by number; a missing or non-numeric part counts as 0. */
    private fun String.compareVersion(other: String): Int {
        val a = split(".").map { it.toIntOrNull() ?: 0 }
        val b = other.split(".").map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 }.compareTo(b.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0
    }
}
