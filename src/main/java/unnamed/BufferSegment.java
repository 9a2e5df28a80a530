/*
 * Holds the readable window from pos up to limit of an 8192-byte array as one node in a circular
 * doubly linked list. splitOff, writeTo and compact move bytes between neighbouring nodes. The
 * owner and shared flags decide whether a node's array may be appended to or shifted.
 */
package unnamed;

public final class BufferSegment
{
  public final byte[] data;
  public boolean owner;
  public int pos;
  public BufferSegment prev;
  public int limit;
  public boolean shared;
  public BufferSegment next;

  public BufferSegment()
  {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  /**
   * The copy reads the same array, so the source is marked shared, and its bytes may no longer be
   * shifted to the front by writeTo.
   */
  public BufferSegment(BufferSegment segment)
  {
    this(segment.data, segment.pos, segment.limit);
    segment.shared = true;
  }

  public BufferSegment(byte[] data, int pos, int limit)
  {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.owner = false;
    this.shared = true;
  }

  /**
   * Unlinks this node and returns its successor, or null when the node was alone in its ring; prev
   * and next are cleared either way.
   */
  public BufferSegment pop()
  {
    BufferSegment segment;
    if (this.next != this)
    {
      segment = this.next;
      this.prev.next = this.next;
      this.next.prev = this.prev;
      this.next = (this.prev = null);
      return segment;
    }
    segment = null;
    this.prev.next = this.next;
    this.next.prev = this.prev;
    this.next = (this.prev = null);
    return segment;
  }

  public BufferSegment insertAfter(BufferSegment segment)
  {
    segment.prev = this;
    segment.next = this.next;
    this.next.prev = segment;
    this.next = segment;
    return segment;
  }

  /**
   * The new node takes the first byteCount readable bytes and is linked before this one, keeping
   * byte order; e.g. pos 0 and byteCount 100 give a node ending at 100, and this pos becomes 100.
   */
  public BufferSegment splitOff(int byteCount)
  {
    if ((byteCount <= 0) || (byteCount > this.limit - this.pos)) {
      throw new IllegalArgumentException();
    }
    // Large splits share the data; small ones are copied into a pooled segment
    BufferSegment segment;
    if (byteCount >= 1024) {
      segment = new BufferSegment(this);
    } else {
      segment = SegmentPool.take();
      System.arraycopy(this.data, this.pos, segment.data, 0, byteCount);
    }
    segment.limit = (segment.pos + byteCount);
    this.pos += byteCount;
    this.prev.insertAfter(segment);
    return segment;
  }

  /**
   * The sink must be an owner. When its tail lacks room, its unread bytes move to index 0 first;
   * e.g. pos 4000, limit 8000, byteCount 1000 shifts to limit 4000, then appends to 5000.
   */
  public void writeTo(BufferSegment sink, int byteCount)
  {
    if (!sink.owner) {
      throw new IllegalArgumentException();
    }
    if (sink.limit + byteCount > 8192)
    {
      if (sink.shared) {
        throw new IllegalArgumentException();
      }
      if (sink.limit + byteCount - sink.pos > 8192) {
        throw new IllegalArgumentException();
      }
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }
    System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    this.pos += byteCount;
  }

  public void compact()
  {
    if (this.prev == this) {
      throw new IllegalStateException();
    }
    if (!this.prev.owner) {
      return;
    }
    int i = this.limit - this.pos;
    // Room in prev is its free tail plus, when not shared, the bytes before its pos that writeTo
    // can reclaim by shifting.
    if (i > (8192 - this.prev.limit + (this.prev.shared ? 0 : this.prev.pos))) {
      return;
    }
    writeTo(this.prev, i);
    pop();
    // After its bytes are merged and it is unlinked, this node goes back to the pool.
    SegmentPool.recycle(this);
  }
}
