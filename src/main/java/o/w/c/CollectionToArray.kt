@file:JvmName("CollectionToArray")

package o.w.c

import java.util.Arrays

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * Copies the elements of [collection] into a new array. The array grows when the iterator
 * yields more elements than the collection's size reported, and shrinks when it yields fewer.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The reported size is only a first guess; the iterator decides the real element count.
    val collectionSize = collection.size
    if (collectionSize != 0) {
        val iterator = collection.iterator()
        // A nonzero size with an empty iterator still ends with the shared empty array.
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(collectionSize)
            var index = 0
            while (true) {
                val size = index + 1
                result[index] = iterator.next()
                if (size >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half, capped near the largest array size.
                    var newSize = size * 3 + 1 ushr 1
                    if (newSize <= size) {
                        if (size >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported: trim to the count actually read.
                    return Arrays.copyOf(result, size)
                }
                index = size
            }
        }
    }
    // The same zero-length instance is returned for every empty input.
    return EMPTY
}

/**
 * Copies the elements of [collection] into [array] when they fit, else into a new array of the
 * same component type. When [array] has room left, the element after the last one is set to null.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null array throws even when the collection is empty.
    if (array == null) {
        throw NullPointerException()
    }
    val collectionSize = collection.size
    var index = 0
    // An empty collection still clears slot 0 of a non-empty array.
    if (collectionSize == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result: Array<Any?> = if (collectionSize <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, collectionSize) as Array<Any?>
            while (true) {
                val size = index + 1
                result[index] = iterator.next()
                if (size >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // Grow by about half, capped near the largest array size.
                    var newSize = size * 3 + 1 ushr 1
                    if (newSize <= size) {
                        if (size >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Only the caller's array gets the terminator; index size is in bounds because
                    // it is below result.size here.
                    if (result === array) {
                        array[size] = null // null-terminate
                        return array
                    }
                    return Arrays.copyOf(result, size)
                }
                index = size
            }
        }
        // Reached when the iterator yields nothing despite a nonzero reported size.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
