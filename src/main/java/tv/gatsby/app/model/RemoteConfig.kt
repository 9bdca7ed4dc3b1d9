/*
 * Turns Firebase remote config values into typed settings. Three JSON strings are parsed with an
 * injected Gson into post, chat and version-update objects, and one long becomes an Int day count.
 */
package tv.gatsby.app.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject
import tv.gatsby.app.App

class RemoteConfig(
    var post: RemoteConfigPost? = null,
    var chat: RemoteConfigPost? = null,
    var versionUpdate: RemoteConfigVersionUpdate? = null,
    var searchRecentDays: Int? = null
) {
    companion object {
        const val KEY_REMOTE_CONFIG_APP_UPDATE = "app_version_update"
        const val KEY_REMOTE_CONFIG_CHAT = "chat"
        const val KEY_REMOTE_CONFIG_POST = "post"
        const val KEY_REMOTE_CONFIG_RECENT_DAYS = "search_recent_days"
    }

    @Inject
    lateinit var gson: Gson

    /**
     * This runs before the secondary constructor body, so gson is already filled when the parses
     * below use it.
     */
    init {
        App.instance.appComponent.inject(this)
    }

    constructor(remoteConfig: FirebaseRemoteConfig) : this() {
        post = gson.fromJson(
            remoteConfig.getString(KEY_REMOTE_CONFIG_POST),
            RemoteConfigPost::class.java
        )
        chat = gson.fromJson(
            remoteConfig.getString(KEY_REMOTE_CONFIG_CHAT),
            RemoteConfigPost::class.java
        )
        versionUpdate = gson.fromJson(
            remoteConfig.getString(KEY_REMOTE_CONFIG_APP_UPDATE),
            RemoteConfigVersionUpdate::class.java
        )
        // A long outside the Int range wraps when toInt narrows it.
        searchRecentDays = remoteConfig.getLong(KEY_REMOTE_CONFIG_RECENT_DAYS).toInt()
    }
}
