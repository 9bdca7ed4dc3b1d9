// Stand-in for Firebase Remote Config (not served here): one process-wide instance whose
// fetchAndActivate() reads the key/value settings file (default stubs/remote-config.json, resolved
// against the working directory; the system property "remoteconfig.file" may name another) and
// activates its values as strings. Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** The settings the app passes are empty, so there is nothing to apply. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult(null)

    /** Result: true when the activated values differ from the ones active before. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val file = File(System.getProperty(FILE_PROPERTY) ?: DEFAULT_FILE)
        val json = JSONObject(file.readText())
        val fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        val changed = fetched != active
        active = fetched
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** "" when the key has no value. */
    fun getString(key: String): String = active[key] ?: ""

    /** 0 when the key has no value or the value is not a whole number. */
    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: 0L

    internal companion object {
        const val FILE_PROPERTY = "remoteconfig.file"
        const val DEFAULT_FILE = "stubs/remote-config.json"
        val instance = FirebaseRemoteConfig()
    }
}
