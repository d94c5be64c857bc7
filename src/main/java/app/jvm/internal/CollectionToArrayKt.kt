/*
 * Copies a collection's elements into an array by walking its iterator, using size only as a first
 * guess. toArray fills a new Object array, or returns a shared empty one. asArray fills the
 * caller's array when it is big enough, and otherwise fills a new array of the same component
 * type. Both grow the buffer by about half if the iterator yields more than size, and trim or mark
 * the end if it yields fewer.
 */
package app.jvm.internal

/**
 * A shared zero-length result returned by toArray for every empty collection, so no array is
 * allocated each time.
 */
private val EMPTY = arrayOfNulls<Any>(0)

// Largest array size used when a collection grows while being copied
private const val MAX_SIZE = Int.MAX_VALUE - 2

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection holds more elements than it reported: grow by about half
                    var newSize = (i * 3 + 1) ushr 1
                    // For example, i = 4 grows to (13 ushr 1) = 6. If the grown size is not
                    // larger, as can happen once i*3+1 overflows Int, it is capped at MAX_SIZE,
                    // and once i has reached that cap no larger array is possible.
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements arrived than size reported, so the array is trimmed; for
                    // example, size 5 with 3 elements gives a length-3 copy.
                    return result.copyOf(i)
                }
            }
        }
    }
    return EMPTY
}

@Suppress("UNCHECKED_CAST")
fun asArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target array is rejected before the collection is read.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // Reuse the array if we can
            var result: Array<Any?> =
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The collection holds more elements than it reported: grow by about half
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        if (index >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // If the caller's array was larger, a null is written right after the last
                    // element to mark where the copied elements end; for example, 2 elements in a
                    // length-4 array set index 2 to null.
                    if (result === array) {
                        array[index] = null
                        return array
                    }
                    // result is not the caller's array here, so it is trimmed to the count
                    // actually read.
                    return result.copyOf(index)
                }
            }
        }
    }
    // For an empty collection, the caller's array comes back with its first slot nulled as the end
    // marker.
    if (array.size > 0) {
        array[0] = null
    }
    return array
}
