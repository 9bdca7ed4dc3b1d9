// Stand-in for Firebase Cloud Firestore (not served here): a document of the in-memory store of
// FirebaseFirestore.kt; every write returns an already finished Task.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val db: FirebaseFirestore, internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(db.read(path))

    /** Replaces the document with [data] (a map or an object mapped by its bean getters). */
    fun set(data: Any): Task<Void> = db.commit(listOf(write(FirebaseFirestore.Kind.SET, data)))

    fun set(data: Any, options: SetOptions): Task<Void> = db.commit(listOf(write(FirebaseFirestore.Kind.MERGE, data)))

    /** Fails (FirebaseFirestoreException) when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> = db.commit(listOf(write(FirebaseFirestore.Kind.UPDATE, data)))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = linkedMapOf(field to value)
        moreFieldsAndValues.toList().chunked(2).forEach { data[it[0] as String] = it.getOrNull(1) }
        return update(data)
    }

    fun delete(): Task<Void> = db.commit(listOf(FirebaseFirestore.Write(path, FirebaseFirestore.Kind.DELETE, null)))

    fun collection(collectionPath: String): CollectionReference = CollectionReference(db, "$path/${collectionPath.trim('/')}")

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.listen(db.DocumentRegistration(path, listener))

    internal fun write(kind: FirebaseFirestore.Kind, data: Any) =
        FirebaseFirestore.Write(path, kind, Values.norm(data) as? Map<*, *> ?: throw IllegalArgumentException("Not a document: $data"))
}

class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val writes = ArrayList<FirebaseFirestore.Write>()

    fun set(documentRef: DocumentReference, data: Any): WriteBatch = apply { writes.add(documentRef.write(FirebaseFirestore.Kind.SET, data)) }

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): WriteBatch = apply { writes.add(documentRef.write(FirebaseFirestore.Kind.MERGE, data)) }

    /** Applies every write or none; an empty batch succeeds. */
    fun commit(): Task<Void> = db.commit(writes.toList())
}
