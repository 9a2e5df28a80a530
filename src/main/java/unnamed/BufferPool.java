/*
 * Keeps a shared free list of buffer segments linked through next, so segments are reused instead
 * of reallocated. obtain pops a segment from the list and recycle pushes one onto it. Both lock on
 * the class, which guards head and poolSize.
 */
package unnamed;

public final class BufferPool {
    public static BufferSegment head;
    public static long poolSize;

    public static BufferSegment obtain() {
        BufferSegment result;
        synchronized (BufferPool.class) {
            if (head == null) {
                return new BufferSegment();
            }

            result = head;
            head = result.next;
            result.next = null;
            // Each pooled segment is counted as 8192 bytes.
            poolSize -= 8192L;
        }
        return result;
    }

    public static void recycle(BufferSegment segment) {
        // Only a segment that is unlinked from any chain may enter the pool; otherwise its next
        // pointer would splice other segments into the list.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return; // This segment cannot be recycled.
        }
        synchronized (BufferPool.class) {
            // Caps the pool at 65536 bytes, which is eight segments. With seven pooled (57344
            // bytes) one more fits; with eight pooled the segment is dropped.
            if (poolSize + 8192L > 65536L) {
                return; // Pool is full.
            }
            poolSize += 8192L;
            segment.next = head;
            // Resets the read and write positions so the next obtain gets an empty segment.
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }
}
