// Stand-in for Firebase Cloud Firestore (not served here): read results of the in-memory store of
// FirebaseFirestore.kt; each holds its own copy of the document data.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    /** Stored fields, or null when the document does not exist. */
    internal val fields: Map<String, Any?>?,
) {
    val id: String get() = reference.id

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = fields as Map<String, Any>?

    fun exists(): Boolean = fields != null

    /** The document mapped onto [valueType] by bean names; null when it does not exist. */
    @Suppress("UNCHECKED_CAST")
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { Mapper.convert(it, valueType) as T }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, data: Map<String, Any?>) :
    DocumentSnapshot(reference, data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(
    private val docs: List<QueryDocumentSnapshot>,
    /** Against the previous snapshot of the same listener; all ADDED for the first one. */
    val documentChanges: List<DocumentChange>,
) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs
    val isEmpty: Boolean get() = docs.isEmpty()
    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
