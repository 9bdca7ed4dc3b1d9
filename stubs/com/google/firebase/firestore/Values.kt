// Stand-in for Firebase Cloud Firestore (not served here): how the in-memory store copies,
// compares and writes field values. Stored numbers are Long or Double, maps LinkedHashMap,
// arrays ArrayList; objects are turned into maps by Mapper.
package com.google.firebase.firestore

internal object Values {
    /** Deep copy into the stored form; FieldValue sentinels are kept for the write step. */
    fun norm(v: Any?): Any? = when (v) {
        null, is String, is Boolean, is FieldValue -> v
        is Byte, is Short, is Int, is Long -> (v as Number).toLong()
        is Number -> v.toDouble()
        is Char -> v.toString()
        is Enum<*> -> v.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = norm(x) } }
        is Collection<*> -> v.mapTo(ArrayList()) { norm(it) }
        is Array<*> -> v.mapTo(ArrayList()) { norm(it) }
        else -> norm(Mapper.serialize(v))
    }

    fun equal(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number -> compare(a, b) == 0
        a is List<*> && b is List<*> -> a.size == b.size && a.indices.all { equal(a[it], b[it]) }
        a is Map<*, *> && b is Map<*, *> -> a.size == b.size && a.all { (k, x) -> b.containsKey(k) && equal(x, b[k]) }
        else -> a == b
    }

    /** Firestore's type order first (null, boolean, number, string, array, map), then by value. */
    fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        is List<*> -> 4
        is Map<*, *> -> 5
        else -> 6
    }

    fun compare(a: Any?, b: Any?): Int {
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when {
            a is Boolean && b is Boolean -> a.compareTo(b)
            a is Number && b is Number ->
                if (a is Long && b is Long) a.compareTo(b) else a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            a is List<*> && b is List<*> -> {
                for (i in 0 until minOf(a.size, b.size)) compare(a[i], b[i]).let { if (it != 0) return it }
                a.size.compareTo(b.size)
            }
            a is Map<*, *> && b is Map<*, *> -> compare(
                a.entries.sortedBy { it.key.toString() }.flatMap { listOf(it.key.toString(), it.value) },
                b.entries.sortedBy { it.key.toString() }.flatMap { listOf(it.key.toString(), it.value) })
            else -> 0
        }
    }

    /** Value of a (possibly dotted) field path; `present` is false when a segment is missing. */
    fun lookup(data: Map<String, Any?>, path: String): Pair<Boolean, Any?> {
        var cur: Any? = data
        for (seg in path.split('.')) {
            val m = cur as? Map<*, *> ?: return false to null
            if (!m.containsKey(seg)) return false to null
            cur = m[seg]
        }
        return true to cur
    }

    /** Resolves sentinels of a value being written against the value stored before. */
    fun resolve(v: Any?, old: Any?): Any? = when (v) {
        is FieldValue.ArrayUnion -> ArrayList((old as? List<*>).orEmpty()).also { out ->
            v.elements.forEach { e -> if (out.none { equal(it, e) }) out.add(e) }
        }
        is FieldValue.ArrayRemove -> (old as? List<*>).orEmpty().filterTo(ArrayList()) { x -> v.elements.none { equal(it, x) } }
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { merge(it, v) }
        else -> copy(v)
    }

    /** set(merge): nested maps merge into stored maps, FieldValue.delete() removes the field. */
    fun merge(target: MutableMap<String, Any?>, data: Map<*, *>) {
        for ((k, v) in data) {
            val key = k.toString()
            val old = target[key]
            when {
                v === FieldValue.Delete -> target.remove(key)
                v is Map<*, *> && old is Map<*, *> -> target[key] = (copy(old) as MutableMap<String, Any?>).also { merge(it, v) }
                else -> target[key] = resolve(v, old)
            }
        }
    }

    /** update(): keys are dotted field paths, values replace (or delete) the field they name. */
    fun update(target: MutableMap<String, Any?>, data: Map<*, *>) {
        for ((k, v) in data) {
            val segs = k.toString().split('.')
            var m = target
            for (seg in segs.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                m = (m[seg] as? MutableMap<String, Any?>) ?: LinkedHashMap<String, Any?>().also { m[seg] = it }
            }
            if (v === FieldValue.Delete) m.remove(segs.last()) else m[segs.last()] = resolve(v, m[segs.last()])
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = copy(x) } }
        is List<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    @Suppress("UNCHECKED_CAST")
    fun copyMap(m: Map<String, Any?>): MutableMap<String, Any?> = copy(m) as MutableMap<String, Any?>
}
