// Stand-in for Firebase Cloud Firestore (not served here): maps stored documents onto the app's
// model classes (toObject) and model objects onto maps (set(object)), by Java bean names.
package com.google.firebase.firestore

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object Mapper {
    private class Prop(val setter: Method?, val field: Field?, val type: Type)

    private val propsCache = java.util.concurrent.ConcurrentHashMap<Class<*>, Map<String, Prop>>()

    /** Bean name of an accessor suffix: "ImageUrl" -> "imageUrl", "URL" stays "URL". */
    private fun beanName(s: String) =
        if (s.length > 1 && s[0].isUpperCase() && s[1].isUpperCase()) s else s.replaceFirstChar { it.lowercaseChar() }

    private fun fields(c: Class<*>): List<Field> =
        generateSequence(c) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.toList()

    /** @Exclude on the getter, the setter or the backing field (Kotlin puts a bare one there). */
    private fun excluded(c: Class<*>, name: String): Boolean {
        val cap = name.replaceFirstChar { it.uppercaseChar() }
        val fieldNames = setOf(name, "is$cap")
        return c.methods.any { it.isAnnotationPresent(Exclude::class.java) && it.name in setOf("get$cap", "is$cap", "set$cap") } ||
            fields(c).any { it.name in fieldNames && it.isAnnotationPresent(Exclude::class.java) }
    }

    private fun props(c: Class<*>): Map<String, Prop> = propsCache.getOrPut(c) {
        val out = HashMap<String, Prop>()
        val setters = c.methods.filter {
            it.name.length > 3 && it.name.startsWith("set") && it.parameterCount == 1 && !Modifier.isStatic(it.modifiers)
        }
        for (m in setters) out[beanName(m.name.substring(3))] = Prop(m, null, m.genericParameterTypes[0])
        val setterNames = setters.map { it.name }.toSet()
        for (f in fields(c)) {
            val cap = f.name.removePrefix("is").takeIf { f.name.matches(Regex("is[A-Z].*")) } ?: f.name.replaceFirstChar { it.uppercaseChar() }
            if ("set$cap" in setterNames || "set" + f.name.replaceFirstChar { it.uppercaseChar() } in setterNames) continue
            if (!out.containsKey(f.name)) out[f.name] = Prop(null, f, f.genericType)
        }
        out.keys.filter { excluded(c, it) }.forEach { out.remove(it) }
        out
    }

    /** Object -> map of its bean getters, skipping @Exclude'd ones. */
    fun serialize(obj: Any): Map<String, Any?> {
        val c = obj.javaClass
        val out = LinkedHashMap<String, Any?>()
        // Only getters are read here, while Firestore also serializes public fields.
        for (m in c.methods) {
            if (m.parameterCount != 0 || Modifier.isStatic(m.modifiers) || m.declaringClass == Any::class.java) continue
            val name = when {
                m.name.length > 3 && m.name.startsWith("get") -> beanName(m.name.substring(3))
                m.name.length > 2 && m.name.startsWith("is") &&
                    (m.returnType == Boolean::class.javaPrimitiveType || m.returnType == Boolean::class.javaObjectType) -> beanName(m.name.substring(2))
                else -> continue
            }
            if (excluded(c, name)) continue
            out[name] = invoke { m.invoke(obj) }
        }
        return out
    }

    private fun <R> invoke(block: () -> R): R = try {
        block()
    } catch (e: InvocationTargetException) {
        throw e.cause as? RuntimeException ?: RuntimeException(e.cause)
    }

    /** Stored value -> value of the given Java type (generic element types included). */
    fun convert(v: Any?, type: Type): Any? = when (type) {
        is Class<*> -> toClass(v, type)
        is WildcardType -> convert(v, type.upperBounds[0])
        is ParameterizedType -> {
            val raw = type.rawType as Class<*>
            val args = type.actualTypeArguments
            when {
                v == null -> null
                Collection::class.java.isAssignableFrom(raw) || raw == Iterable::class.java -> {
                    val list = v as? List<*> ?: fail(v, type)
                    list.mapTo(if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet() else ArrayList()) { convert(it, args[0]) }
                }
                Map::class.java.isAssignableFrom(raw) -> {
                    val map = v as? Map<*, *> ?: fail(v, type)
                    LinkedHashMap<String, Any?>().also { m -> map.forEach { (k, x) -> m[k.toString()] = convert(x, args[1]) } }
                }
                else -> toClass(v, raw)
            }
        }
        else -> Values.copy(v)
    }

    private fun fail(v: Any?, type: Type): Nothing =
        throw RuntimeException("Could not deserialize ${v?.javaClass?.simpleName} value $v to $type")

    @Suppress("UNCHECKED_CAST")
    private fun toClass(v: Any?, c: Class<*>): Any? {
        if (v == null) return null
        val n = v as? Number
        return when (c) {
            Any::class.java -> Values.copy(v)
            String::class.java -> v as? String ?: fail(v, c)
            // A stored whole number outside the Int range wraps silently here, where Firestore
            // throws an out-of-range error.
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> n?.toInt() ?: fail(v, c)
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> n?.toLong() ?: fail(v, c)
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> n?.toDouble() ?: fail(v, c)
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> n?.toFloat() ?: fail(v, c)
            Short::class.javaObjectType, Short::class.javaPrimitiveType -> n?.toShort() ?: fail(v, c)
            Number::class.java -> n ?: fail(v, c)
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> v as? Boolean ?: fail(v, c)
            else -> when {
                c.isEnum -> c.enumConstants.firstOrNull { (it as Enum<*>).name == v } ?: fail(v, c)
                Collection::class.java.isAssignableFrom(c) || Map::class.java.isAssignableFrom(c) ->
                    if (v is List<*> || v is Map<*, *>) Values.copy(v) else fail(v, c)
                else -> toBean(v as? Map<String, Any?> ?: fail(v, c), c)
            }
        }
    }

    private fun toBean(data: Map<String, Any?>, c: Class<*>): Any {
        val obj = instantiate(c)
        val props = props(c)
        for ((key, stored) in data) {
            // A stored field with no matching setter or field is skipped without a word here,
            // where Firestore logs a warning.
            val p = props[key] ?: continue
            val value = convert(stored, p.type)
            if (value == null && (p.type as? Class<*>)?.isPrimitive == true) continue
            if (p.setter != null) invoke { p.setter.invoke(obj, value) }
            else p.field!!.run { isAccessible = true; set(obj, value) }
        }
        return obj
    }

    /** No-arg constructor, else Kotlin's synthetic defaults constructor, else allocation. */
    private fun instantiate(c: Class<*>): Any {
        if (c.isInterface || Modifier.isAbstract(c.modifiers)) throw RuntimeException("Cannot instantiate $c")
        // Firestore throws when a class has no no-argument constructor; this stub instead falls
        // back to a Kotlin defaults constructor and then to allocation without running any
        // constructor.
        c.declaredConstructors.firstOrNull { it.parameterCount == 0 }?.let { return create(it) }
        val defaults = c.declaredConstructors
            .filter { it.parameterTypes.lastOrNull()?.name == "kotlin.jvm.internal.DefaultConstructorMarker" }
            .minByOrNull { it.parameterCount }
        if (defaults != null) {
            val n = defaults.parameterCount
            val k = (0..n).first { it + (it + 31) / 32 + 1 == n }
            val args = defaults.parameterTypes.mapIndexed { i, t ->
                when {
                    i >= k && i < n - 1 -> -1
                    i == n - 1 -> null
                    else -> zero(t)
                }
            }
            return create(defaults, *args.toTypedArray())
        }
        val unsafe = Class.forName("sun.misc.Unsafe")
        val theUnsafe = unsafe.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.getMethod("allocateInstance", Class::class.java).invoke(theUnsafe, c)
    }

    private fun create(ctor: Constructor<*>, vararg args: Any?): Any {
        ctor.isAccessible = true
        return invoke { ctor.newInstance(*args) }
    }

    private fun zero(t: Class<*>): Any? = when (t) {
        Boolean::class.javaPrimitiveType -> false
        Char::class.javaPrimitiveType -> 0.toChar()
        Byte::class.javaPrimitiveType -> 0.toByte()
        Short::class.javaPrimitiveType -> 0.toShort()
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        else -> null
    }
}
