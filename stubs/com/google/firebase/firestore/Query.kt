// Stand-in for Firebase Cloud Firestore (not served here): queries over the in-memory store of
// FirebaseFirestore.kt. Filters combine with AND; documents lacking an orderBy field drop out;
// ties (and unordered queries) go by document path.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    /** Collection path, or the collection id of a collection-group query. */
    internal val path: String,
    internal val group: Boolean = false,
    internal val filters: List<Filter> = emptyList(),
    /** Field and descending flag. */
    internal val orders: List<Pair<String, Boolean>> = emptyList(),
    internal val limit: Long? = null,
    internal val after: DocumentSnapshot? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    internal class Filter(private val field: String, private val op: String, private val value: Any?) {
        fun matches(id: String, data: Map<String, Any?>): Boolean {
            val (present, v) = if (field == FieldPath.DOCUMENT_ID) true to id else Values.lookup(data, field)
            if (!present) return false
            return when (op) {
                "==" -> Values.equal(v, value)
                "!=" -> v != null && !Values.equal(v, value)
                "array-contains" -> v is List<*> && v.any { Values.equal(it, value) }
                "array-contains-any" -> v is List<*> && v.any { x -> (value as List<*>).any { Values.equal(it, x) } }
                "in" -> (value as List<*>).any { Values.equal(it, v) }
                else -> Values.rank(v) == Values.rank(value) && Values.compare(v, value).let {
                    if (op == ">") it > 0 else it >= 0
                }
            }
        }
    }

    private fun with(
        filters: List<Filter> = this.filters, orders: List<Pair<String, Boolean>> = this.orders,
        limit: Long? = this.limit, after: DocumentSnapshot? = this.after,
    ) = Query(db, path, group, filters, orders, limit, after)

    private fun where(field: String, op: String, value: Any?) = with(filters = filters + Filter(field, op, Values.norm(value)))

    fun whereEqualTo(field: String, value: Any?): Query = where(field, "==", value)
    fun whereNotEqualTo(fieldPath: FieldPath, value: Any?): Query = where(fieldPath.name, "!=", value)
    fun whereArrayContains(field: String, value: Any): Query = where(field, "array-contains", value)
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query = where(field, "array-contains-any", values)
    /**
     * An empty list is accepted and then matches nothing, unlike Firestore, which throws for it.
     */
    fun whereIn(field: String, values: List<Any?>): Query = where(field, "in", values)
    fun whereIn(fieldPath: FieldPath, values: List<Any?>): Query = where(fieldPath.name, "in", values)
    fun whereGreaterThan(field: String, value: Any): Query = where(field, ">", value)
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(field, ">=", value)

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)
    fun orderBy(field: String, direction: Direction): Query =
        with(orders = orders + (field to (direction == Direction.DESCENDING)))

    /**
     * Any value is kept, unlike Firestore, which throws for a limit that is not positive.
     */
    fun limit(limit: Long): Query = with(limit = limit)

    /** Starts after [snapshot] in this query's order (its stored values are the cursor). */
    fun startAfter(snapshot: DocumentSnapshot): Query = with(after = snapshot)

    /**
     * The Task comes back already complete, unlike Firestore, whose get() completes later.
     */
    fun get(): Task<QuerySnapshot> {
        val docs = db.run(this)
        return Tasks.forResult(QuerySnapshot(docs, docs.map { DocumentChange(DocumentChange.Type.ADDED, it) }))
    }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.listen(db.QueryRegistration(this, listener))

    /** Order of two documents: by the orderBy fields, then by path (in the last direction). */
    internal fun compare(pathA: String, a: Map<String, Any?>, pathB: String, b: Map<String, Any?>): Int {
        for ((field, desc) in orders) {
            val c = Values.compare(Values.lookup(a, field).second, Values.lookup(b, field).second)
            if (c != 0) return if (desc) -c else c
        }
        val c = pathA.compareTo(pathB)
        return if (orders.lastOrNull()?.second == true) -c else c
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    /** A reference with a new random id; nothing is written until set(). */
    fun document(): DocumentReference = document(newId())

    /**
     * The path is not checked to name a document, unlike Firestore, which throws when it has an
     * odd number of segments.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(db, "$path/${documentPath.trim('/')}")

    private fun newId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.security.SecureRandom()
        return String(CharArray(20) { chars[random.nextInt(chars.length)] })
    }
}
