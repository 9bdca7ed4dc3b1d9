// Stand-in for Firebase Cloud Firestore (not served here): one in-memory document store, filled
// at start from a JSON seed file (see Seed below), with the collections, queries, writes and
// snapshot listeners the app uses. Reads and writes complete at once (finished Tasks of the real
// play-services-tasks library); snapshot listeners are called on the main looper, as the SDK does.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.io.File
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {
    /** Documents by full path ("users/u1", "media/m1/episodes/e1"), fields in stored form. */
    private val docs = TreeMap<String, MutableMap<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Registration>()
    private val lock = Any()

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    /** A query over every collection (at any depth) whose id is [collectionId]. */
    fun collectionGroup(collectionId: String): Query = Query(this, collectionId, group = true)

    fun batch(): WriteBatch = WriteBatch(this)

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore =
            instance ?: FirebaseFirestore().also { instance = it; it.load(System.getProperty("firestore.seed")) }

        /**
         * Tests use this: drops every document and listener and loads the seed file again
         * ([seedPath], or the default of [getInstance] when null).
         */
        @JvmStatic
        fun resetForTests(seedPath: String?) = getInstance().load(seedPath)
    }

    // ---- store ---------------------------------------------------------------------------

    internal class Write(val path: String, val kind: Kind, val data: Map<*, *>?)
    internal enum class Kind { SET, MERGE, UPDATE, DELETE }

    /** Applies the writes all or none, then tells the listeners whose results changed. */
    internal fun commit(writes: List<Write>): Task<Void> {
        synchronized(lock) {
            val staged = LinkedHashMap<String, MutableMap<String, Any?>?>()
            for (w in writes) {
                val old = if (staged.containsKey(w.path)) staged[w.path] else docs[w.path]?.let { Values.copyMap(it) }
                staged[w.path] = when (w.kind) {
                    Kind.DELETE -> null
                    Kind.SET -> LinkedHashMap<String, Any?>().also { Values.merge(it, w.data!!) }
                    Kind.MERGE -> (old ?: LinkedHashMap()).also { Values.merge(it, w.data!!) }
                    Kind.UPDATE -> (old ?: return Tasks.forException(
                        FirebaseFirestoreException("NOT_FOUND: No document to update: ${w.path}"))).also { Values.update(it, w.data!!) }
                }
            }
            staged.forEach { (path, data) -> if (data == null) docs.remove(path) else docs[path] = data }
            listeners.forEach { it.refresh() }
        }
        return Tasks.forResult(null)
    }

    internal fun read(path: String): DocumentSnapshot = synchronized(lock) {
        DocumentSnapshot(DocumentReference(this, path), docs[path]?.let { Values.copyMap(it) })
    }

    internal fun run(q: Query): List<QueryDocumentSnapshot> = synchronized(lock) {
        val rows = docs.entries.filter { (path, data) ->
            val segs = path.split('/')
            (if (q.group) segs[segs.size - 2] == q.path else path.substringBeforeLast('/') == q.path) &&
                q.filters.all { it.matches(segs.last(), data) } &&
                q.orders.all { Values.lookup(data, it.first).first }
        }.sortedWith { a, b -> q.compare(a.key, a.value, b.key, b.value) }
        val cursor = q.after
        val afterCursor = if (cursor == null) rows else
            rows.filter { q.compare(it.key, it.value, cursor.reference.path, cursor.fields ?: emptyMap()) > 0 }
        val limited = q.limit?.let { afterCursor.take(it.toInt()) } ?: afterCursor
        limited.map { QueryDocumentSnapshot(DocumentReference(this, it.key), Values.copyMap(it.value)) }
    }

    internal fun listen(reg: Registration): ListenerRegistration {
        synchronized(lock) {
            listeners.add(reg)
            reg.refresh()
        }
        return ListenerRegistration { reg.active = false; listeners.remove(reg) }
    }

    /** A snapshot listener: remembers what it last reported and reports what changed since. */
    internal abstract inner class Registration {
        @Volatile var active = true
        abstract fun refresh()

        protected fun deliver(block: () -> Unit) {
            val main = Looper.getMainLooper()
            val r = Runnable { if (active) block() }
            if (main == null) r.run() else Handler(main).post(r)
        }
    }

    internal inner class DocumentRegistration(
        private val path: String, private val listener: EventListener<DocumentSnapshot>
    ) : Registration() {
        private var first = true
        private var last: Map<String, Any?>? = null

        override fun refresh() {
            val now = docs[path]
            if (!first && (now == null && last == null || now != null && last != null && Values.equal(now, last))) return
            first = false
            last = now?.let { Values.copyMap(it) }
            val snapshot = read(path)
            deliver { listener.onEvent(snapshot, null) }
        }
    }

    internal inner class QueryRegistration(
        private val query: Query, private val listener: EventListener<QuerySnapshot>
    ) : Registration() {
        private var last: List<QueryDocumentSnapshot>? = null

        override fun refresh() {
            val now = run(query)
            val before = last?.associateBy { it.reference.path }
            val nowPaths = now.map { it.reference.path }.toSet()
            val changes = ArrayList<DocumentChange>()
            before?.values?.filter { it.reference.path !in nowPaths }
                ?.forEach { changes.add(DocumentChange(DocumentChange.Type.REMOVED, it)) }
            for (doc in now) {
                val old = before?.get(doc.reference.path)
                when {
                    old == null -> changes.add(DocumentChange(DocumentChange.Type.ADDED, doc))
                    !Values.equal(old.fields, doc.fields) -> changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc))
                }
            }
            if (before != null && changes.isEmpty()) return
            last = now
            val snapshot = QuerySnapshot(now, changes)
            deliver { listener.onEvent(snapshot, null) }
        }
    }

    // ---- seed ----------------------------------------------------------------------------

    /**
     * Seed format (JSON): { "collection": { "docId": { "field": value, ...,
     *   "/subcollection": { "docId": { ... } } } } }.
     * A key starting with "/" inside a document holds a sub-collection of that document (any
     * depth); every other key is a field. Whole numbers load as Long, others as Double.
     * Default file: stubs/firestore-seed.json (relative to the working directory), or the path
     * in the system property firestore.seed; a missing file gives an empty store.
     */
    private fun load(seedPath: String?) = synchronized(lock) {
        listeners.forEach { it.active = false }
        listeners.clear()
        docs.clear()
        val file = File(seedPath ?: System.getProperty("firestore.seed") ?: "stubs/firestore-seed.json")
        if (!file.isFile) return@synchronized
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        val root = gson.fromJson(file.readText(), Map::class.java) as Map<*, *>
        fun addCollection(path: String, docsById: Map<*, *>) {
            for ((id, fields) in docsById) {
                val docPath = "$path/$id"
                val data = LinkedHashMap<String, Any?>()
                (fields as Map<*, *>).forEach { (k, v) ->
                    val key = k.toString()
                    if (key.startsWith("/")) addCollection(docPath + key, v as Map<*, *>) else data[key] = Values.norm(v)
                }
                docs[docPath] = data
            }
        }
        root.forEach { (name, docsById) -> addCollection(name.toString(), docsById as Map<*, *>) }
    }
}
