/*
 * FIFO queue on a circular array whose capacity starts at 16 and doubles, so indices wrap with a
 * mask of size minus one.
 */
package unnamed

open class RingBuffer<T : Any> {
  var elements: Array<Any?> = arrayOfNulls<Any?>(16)

  var head: Int = 0
  var tail: Int = 0

  fun addLast(element: T) {
    val elements: Array<Any?> = elements
    elements[tail] = element
    tail = elements.size - 1 and tail + 1
    // The array is full when tail catches head, so grow runs at once; equal indices otherwise mean
    // empty.
    if (tail == head) grow()
  }

  fun isEmpty(): Boolean = head == tail

  fun removeFirst(): T? {
    val head: Int = head
    if (head == tail) return null
    val elements: Array<Any?> = elements
    val element: Any? = elements[head]
    elements[head] = null
    this.head = head + 1 and elements.size - 1
    @Suppress("UNCHECKED_CAST")
    return element as T
  }

  // Doubles the capacity, moving the queued elements to the start of the new array
  fun grow() {
    val oldElements: Array<Any?> = elements
    val size: Int = oldElements.size
    val newArray: Array<Any?> = arrayOfNulls<Any?>(size shl 1)
    // E.g. 16 slots with head 5: slots 5..15 move to 0..10, then 0..4 to 11..15, and tail becomes
    // 16.
    val firstPart: Int = oldElements.size - head
    ArrayCopyUtil.arraycopy(oldElements, head, newArray, 0, firstPart)
    ArrayCopyUtil.arraycopy(elements, 0, newArray, firstPart, head)
    elements = newArray
    head = 0
    tail = size
  }
}
