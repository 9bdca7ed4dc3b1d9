// Stand-in for Firebase Cloud Firestore (not served here): the small value types of the API
// (settings, exception, listener interfaces, SetOptions, FieldPath, FieldValue) used by the
// in-memory store in FirebaseFirestore.kt.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

/** The store lives in memory only, so persistence has nothing to switch. */
class FirebaseFirestoreSettings private constructor() {
    class Builder {
        fun setPersistenceEnabled(enabled: Boolean): Builder = this
        fun build(): FirebaseFirestoreSettings = FirebaseFirestoreSettings()
    }
}

class FirebaseFirestoreException(message: String) : FirebaseException(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()
        @JvmStatic fun merge(): SetOptions = MERGE
    }
}

/** Only the document-id path is used by the app. */
class FieldPath private constructor(internal val name: String) {
    companion object {
        internal const val DOCUMENT_ID = "__name__"
        private val ID = FieldPath(DOCUMENT_ID)
        @JvmStatic fun documentId(): FieldPath = ID
    }
}

/** Write-time sentinels, resolved by the store against the stored value. */
abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map { Values.norm(it) })
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.map { Values.norm(it) })
    }
}
