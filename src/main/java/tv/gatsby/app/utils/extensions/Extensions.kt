/*
 * Collects general helpers: conversions between untyped maps and model classes through Gson,
 * reflection-based export of an object's non-null fields, and resource string lookup. Also here
 * are list replacement, duration formatting, guarded navigation and a night-mode check.
 */
package tv.gatsby.app.utils.extensions

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.firebase.firestore.Exclude
import com.google.gson.Gson
import java.util.Locale
import tv.gatsby.app.model.BaseModel

@Suppress("UNCHECKED_CAST")
internal fun Map<String, *>.toHashMap(): HashMap<String, Any> {
    // Entries with null values are dropped, which lets the result hold non-null Any.
    val hashMap = HashMap<String, Any>()
    this.entries.forEach {
        val value = it.value
        if (value != null) {
            hashMap[it.key] = value
        }
    }
    return hashMap
}

inline fun <reified T> Gson.fromMap(map: Map<*, *>): T {
    val json = this.toJsonTree(map)
    return fromJson(json, T::class.java)
}

inline fun <reified T> ArrayList<Map<String, Any>>?.toArrayList(): ArrayList<T> {
    if (this != null) {
        val newList = ArrayList<T>()
        val gson = Gson()

        // Each map is serialized to JSON and parsed back as T; a null receiver yields an empty
        // list.
        this.forEach {
            val json = gson.toJson(it)
            newList.add(gson.fromJson(json, T::class.java))
        }
        return newList
    } else {
        return ArrayList()
    }
}

fun Any.mapNotNull(): Map<String, Any> {
    val map = HashMap<String, Any>()
    // Reads only fields declared on the receiver's own class, not inherited ones. Null values,
    // fields annotated with Firestore's Exclude, and a field named companion in any case are left
    // out. Nested BaseModel values are converted recursively, and collections become lists whose
    // BaseModel elements are converted one level deep.
    this::class.java.declaredFields.forEach {
        it.isAccessible = true
        try {
            val value = it.get(this)
            if (value != null) {
                if (it.getAnnotation(Exclude::class.java) == null && !it.name.equals("companion", true)) {
                    if (value is BaseModel) {
                        map[it.name] = value.mapNotNull()
                    } else if (value is Collection<*>) {
                        map[it.name] = value.map {
                            if (it is BaseModel) it.mapNotNull() else it
                        }
                    } else {
                        map[it.name] = value
                    }
                }
            }
        } catch (e: Exception) {
            // Fields that cannot be read are skipped
        }
    }
    return map
}

fun Any?.stringValue(resources: Resources?, vararg formatArgs: Any) : String? {
    // An Int is treated as a string resource id; a missing Resources or an empty resolved string
    // gives null.
    return when (this) {
        is Int -> {
            (if (formatArgs.isEmpty()) {
                resources?.getString(this)
            } else {
                resources?.getString(this, *formatArgs)
            })?.let { if (it.isEmpty()) null else it }
        }
        is String -> {
            this
        }
        else -> {
            null
        }
    }
}

inline fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    return map {
        // Every matching element is replaced, and a new list is returned.
        if (block(it)) newValue else it
    }
}

fun Int?.videoDurationString(): String {
    if (this == null)
        return ""
    // Input is whole seconds: 125 gives "02:05", and minutes above 99 print with more digits.
    val minute = this / 60
    val second = this % 60
    return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
}

fun NavController.safeNavigate(direction: NavDirections) {
    // Navigates only when the current destination has the direction's action; a call made from any
    // other destination is skipped.
    currentDestination?.run {
        getAction(direction.actionId)?.run {
            navigate(direction)
        }
    }
}

fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    currentDestination?.run {
        if (currentDestinationId == this.id) {
            navigate(id, args)
        }
    }
}

fun Context.isNightMode(): Boolean {
    val currentNightMode: Int = this.getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}
