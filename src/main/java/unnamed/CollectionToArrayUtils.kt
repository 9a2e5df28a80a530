/*
 * Copies a collection into an array by walking its iterator rather than trusting its size alone,
 * so a collection that yields more or fewer elements than it reports still gives an array of exact
 * length. The one-argument form returns a shared empty array for empty input. The two-argument
 * form fills the caller's array when it fits and null-terminates it after the last element;
 * otherwise it allocates a new array of the same component type.
 */
package unnamed

import java.util.Arrays

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

internal fun toArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var dest = arrayOfNulls<Any>(size)
            var idx = 0
            while (true) {
                dest[idx++] = iterator.next()
                if (idx >= dest.size) {
                    if (!iterator.hasNext()) {
                        return dest
                    }
                    // More elements than reported: grow by about half
                    var extra = (idx * 3 + 1).ushr(1)
                    // For example, idx 10 grows to (31 >>> 1) = 15. When idx * 3 + 1 overflows,
                    // extra is no longer above idx, so the size is capped at Int.MAX_VALUE - 2, or
                    // fails if it is already that large.
                    if (extra <= idx) {
                        if (idx >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        extra = Int.MAX_VALUE - 2
                    }
                    dest = Arrays.copyOf(dest, extra)
                } else if (!iterator.hasNext()) {
                    // Shrink to the size actually used
                    return Arrays.copyOf(dest, idx)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

internal fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) {
            // An empty result is signalled by nulling the first slot of the given array.
            array[0] = null
        }
    } else {
        val it = collection.iterator()
        if (it.hasNext()) {
            var dest: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the runtime component type of the given array, so a String
                // array argument yields a String array result.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var idx = 0
            while (true) {
                dest[idx++] = it.next()
                if (idx >= dest.size) {
                    if (!it.hasNext()) {
                        return dest
                    }
                    // More elements than reported: grow by about half
                    var extra = (idx * 3 + 1).ushr(1)
                    if (extra <= idx) {
                        if (idx >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        extra = Int.MAX_VALUE - 2
                    }
                    dest = Arrays.copyOf(dest, extra)
                } else if (!it.hasNext()) {
                    if (dest === array) {
                        // Null-terminate the elements copied into the given array
                        array[idx] = null
                        return array
                    }
                    // Shrink to the size actually used
                    return Arrays.copyOf(dest, idx)
                }
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
