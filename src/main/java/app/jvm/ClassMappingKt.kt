/*
 * Maps a Kotlin class reference to its Java object type. A non-primitive class comes back
 * unchanged, while a primitive class such as int is swapped for its boxed wrapper class, picked by
 * matching the primitive's name.
 */
package app.jvm

import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import java.lang.Boolean
import java.lang.Byte
import java.lang.Double
import java.lang.Float
import java.lang.Long
import java.lang.Short
import java.lang.Void

public val <T: Any> KClass<T>.javaObjectType: Class<T> get() {
    // The cast throws ClassCastException for any KClass that is not a ClassReference, so only such
    // receivers are accepted.
    val jClass = (this as ClassReference).jClass
    // Reference types need no mapping; for example, String::class yields String's class directly.
    if (!jClass.isPrimitive) {
        @Suppress("UNCHECKED_CAST")
        return jClass as Class<T>
    }
    // Primitive classes are mapped to their boxed counterparts
    return when (jClass.name) {
        "int" -> @Suppress("UNCHECKED_CAST") (Integer::class.java as Class<T>)
        "byte" -> @Suppress("UNCHECKED_CAST") (Byte::class.java as Class<T>)
        "short" -> @Suppress("UNCHECKED_CAST") (Short::class.java as Class<T>)
        "long" -> @Suppress("UNCHECKED_CAST") (Long::class.java as Class<T>)
        "float" -> @Suppress("UNCHECKED_CAST") (Float::class.java as Class<T>)
        "double" -> @Suppress("UNCHECKED_CAST") (Double::class.java as Class<T>)
        "boolean" -> @Suppress("UNCHECKED_CAST") (Boolean::class.java as Class<T>)
        "char" -> @Suppress("UNCHECKED_CAST") (Character::class.java as Class<T>)
        "void" -> @Suppress("UNCHECKED_CAST") (Void::class.java as Class<T>)
        else -> @Suppress("UNCHECKED_CAST") (jClass as Class<T>)
    }
}
