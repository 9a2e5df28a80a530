/*
 * Bounded queue that stores elements directly in the atomic array. The producer and the consumer
 * each advance their own ever-growing index, map it to a slot with the mask, and publish with
 * lazySet; a null slot means free. It is correct only with one producer thread and one consumer
 * thread, because producerLookAhead is a plain field and each index is read and then set without
 * compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements SpscQueue<E> {
    public static final long serialVersionUID = -1296597691183856449L;
    public static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final int mask;
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public long producerLookAhead;
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        super(ArrayUtils.nextPowerOfTwo(capacity));
        // The mask length-1 works as a modulo only when the length is a power of two: with length
        // 128, mask 127 maps index 130 to slot 2.
        this.mask = this.length() - 1;
        // The look-ahead step is a quarter of the requested capacity, capped by the system
        // property (default 4096). A capacity below 4 gives a step of 0.
        this.lookAheadStep = Math.min(capacity / 4, maxLookAheadStep.intValue());
    }

    @Override
    public boolean offer(E e) {
        if(e == null) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            int mask = this.mask;
            long index = this.producerIndex.get();
            int offset = this.calcIndex(index, mask);
            // Once index reaches the cached bound, the producer probes the slot lookAheadStep
            // ahead. If that slot is free, the slots before it are free too, so with step 32 the
            // offers at indices 0 to 31 skip the check. Otherwise only the current slot is tested.
            if(index >= this.producerLookAhead) {
                long lookAheadIndex = index + (long)this.lookAheadStep;
                int lookAheadIndexOffset = this.calcIndex(lookAheadIndex, mask);
                if(this.lvElement(lookAheadIndexOffset) == null) {
                    this.producerLookAhead = lookAheadIndex;
                } else if(this.lvElement(offset) != null) {
                    return false;
                }
            }

            this.spElement(offset, e);
            this.soProducerIndex(index + 1L);
            return true;
        }
    }

    @Override
    public E poll() {
        long index = this.consumerIndex.get();
        int offset = this.calcElementOffset(index);
        E e = this.lvElement(offset);
        // An empty slot means the producer has not yet published this index, so the queue reads as
        // empty.
        if(null == e) {
            return null;
        } else {
            this.soConsumerIndex(index + 1L);
            this.spElement(offset, (E)null);
            return e;
        }
    }

    @Override
    public void clear() {
        // Repeats until a poll finds nothing and the two indices match, so elements published
        // during the loop are drained too.
        while(this.poll() != null || !this.isEmpty()) {
            ;
        }

    }

    @Override
    public boolean isEmpty() {
        // Reads the two indices separately, so under concurrent use the answer may already be out
        // of date.
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    public int calcIndex(long index, int mask) {
        return (int)index & mask;
    }

    public int calcElementOffset(long index) {
        return this.mask & (int)index;
    }

    public E lvElement(int offset) {
        return this.get(offset);
    }

    public void spElement(int offset, E v) {
        this.lazySet(offset, v);
    }

    public void soProducerIndex(long v) {
        this.producerIndex.lazySet(v);
    }

    public void soConsumerIndex(long v) {
        this.consumerIndex.lazySet(v);
    }
}
