/*
 * Wraps a private SharedPreferences file named "gatsby" with typed put and get helpers, and stores
 * the signed-in User both as Gson JSON under KEY_USER_INFO and in an in-memory field. setUser
 * updates the field first and then writes or removes the JSON on ioDispatcher. getUser returns the
 * field when it is set; otherwise it parses the stored JSON and caches the result. putValue and
 * getValue both choose the SharedPreferences call from a value's runtime type, so a key must be
 * read with the same type it was written with.
 */
package tv.gatsby.app.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.gatsby.app.model.User

class SimplePreferences @Inject constructor(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val preferences: SharedPreferences =
            context.getSharedPreferences("gatsby", Context.MODE_PRIVATE)

    /**
     * Passing null clears both the cached field and the stored key.
     */
    suspend fun setUser(userInfo: User?) = withContext(ioDispatcher) {
        user = userInfo
        if (user != null) {
            val jsonUser = Gson().toJson(user)
            if (putValue(
                    KEY_USER_INFO,
                    jsonUser
                ) == null
            ) remove(KEY_USER_INFO)
        } else remove(KEY_USER_INFO)
    }

    suspend fun getUser(): User? = withContext(ioDispatcher) {
        return@withContext if (user == null) {
            try {
                // Reached only while the cache is empty, and the parsed value is cached, so later
                // calls skip both the disk read and Gson.
                user = Gson().fromJson(
                    getValue(
                        KEY_USER_INFO, ""
                    ), User::class.java
                )
                user
            } catch (e: Exception) {
                // Stored JSON that Gson cannot parse into a User is deleted, so the bad entry is
                // not parsed again on every call.
                remove(KEY_USER_INFO)
                null
            }
        } else user
    }

    /**
     * Basic set value method<br></br>
     * You can use all types - String, Float, Boolean, Int, Long, Set&lt;String&gt;<br></br><br></br>
     * Example "key", "value" <br></br>"key", 1234L <br></br>"key", 1234<br></br>"key", false<br></br>"key", 1234.4f<br></br>
     *
     * @param key preference key
     * @param value Object
     */
    fun putValue(key: String, value: Any): SimplePreferences {
        // Each call opens its own editor and applies it asynchronously, so each putValue call in a
        // chain is a separate write.
        val editor = preferences.edit()
        try {
            // The runtime type picks the setter: 5 goes to putInt, 5L goes to putLong, and a
            // Double such as 1.5 reaches the else branch and throws.
            when (value) {
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> {
                    editor.putStringSet(key, value as Set<String?>)
                }
                else -> {
                    throw ClassCastException(
                        value.javaClass.name + " is not allowed type of object."
                    )
                }
            }
        } finally {
            // Runs in finally, so even when the type is rejected the empty edit is applied before
            // the exception propagates.
            editor.apply()
        }
        // Returning this lets put calls be chained.
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, defaultValue: T): T {
        // The default's runtime type picks the getter: getValue(KEY_APP_OPEN_COUNT, 0) reads with
        // getInt and returns 0 when the key is absent. A null default matches no branch and
        // throws.
        return when (defaultValue) {
            is String -> {
                preferences.getString(key, defaultValue) as T
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue) as T
            }
            is Int -> {
                preferences.getInt(key, defaultValue) as T
            }
            is Long -> {
                preferences.getLong(key, defaultValue) as T
            }
            is Float -> {
                preferences.getFloat(key, defaultValue) as T
            }
            is Set<*> -> {
                preferences.getStringSet(key, defaultValue as Set<String?>) as T
            }
            else -> throw ClassCastException(
                "$defaultValue is not allowed type of object."
            )
        }
    }

    /**
     * Declared as an operator so callers can write key in preferences.
     */
    operator fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Backed only by the stored preference, and reads false when it has never been written.
     */
    var isAlreadyUsed: Boolean
        get() = getValue(KEY_ALREADY_USED, false)
        /**
         * Gives Java callers the setter name setIsAlreadyUsed instead of the default name the
         * compiler derives for an is-prefixed property.
         */
        @JvmName("setIsAlreadyUsed")
        set(value) {
            putValue(KEY_ALREADY_USED, value)
        }

    companion object {
        const val KEY_POST_IS_MUTED = "post_is_muted"
        const val KEY_ALREADY_USED = "already_used"
        const val KEY_LAST_BANNER_MEDIUM_ID = "last_banner_medium_id"
        const val KEY_LAST_GATSBY_RECOMMENDATIONS_PAGE = "last_gatsby_recommendations_page"
        const val KEY_USER_INFO = "user_info_10"
        const val KEY_APP_OPEN_COUNT = "app_open_count"
        const val KEY_SHOWED_MEDIUM_RECOMMEND_BALLOON = "showed_medium_recommend_balloon"
    }

    /**
     * The in-memory cache shared by setUser and getUser, which lasts only as long as this
     * instance.
     */
    private var user: User? = null
}
