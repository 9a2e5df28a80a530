/*
 * Maps an offset to a segment index within a repeating cycle whose segment lengths come from
 * getViewIdForState. getTotalSize sums the first getLayoutId lengths once and caches the sum, so
 * later provider changes go unseen. getEndViewId caps the number of cycles, with 0 meaning
 * unlimited; offsets past the cap give -1.
 */
package unnamed;

/**
 * Maps offsets onto a repeating cycle of segments whose lengths come from the provider.
 */
public class OffsetResolver implements PositionMapper {
  public final LoadMoreViewProvider sizes;

  public long cachedTotal = -1;

  public OffsetResolver(LoadMoreViewProvider sizes) {
    this.sizes = sizes;
  }

  @Override
  public int getItemIndex(long offset, long position) {
    if (getTotalSize() == 0) {
      return -1;
    }
    // Example: lengths 3 and 5 give a total of 8; offset 10 lies in cycle 1 at in-cycle offset 2,
    // so findIndex returns 0, provided getEndViewId is 0 or above 1.
    if (isEmpty() || ((offset / getTotalSize()) < sizes.getEndViewId())) {
      return findIndex(offset % getTotalSize());
    }
    return -1;
  }

  public boolean isEmpty() {
    return sizes.getEndViewId() == 0;
  }

  public int findIndex(long offset) {
    int i = 0;
    long sum = 0;
    do {
      // item size为不同view的size之和，如果item小于第一个view size, 则startOffset为0
      sum += sizes.getViewIdForState(i);
      i++;
    } while (offset >= sum);
    return i - 1;
  }

  public long getTotalSize() {
    if(cachedTotal != -1) return cachedTotal;

    cachedTotal = 0;

        int layoutId = sizes.getLayoutId();
    for (int i = 0; i < layoutId; i++) {
      cachedTotal += sizes.getViewIdForState(i);
    }
    return cachedTotal;
  }

  @Override
  public long getNextBoundary(long offset){
    long offsetPerCycle = getTotalSize();
    if (offsetPerCycle == 0) {
      return -1;
    }
    if (isEmpty() || ((offset / getTotalSize()) < sizes.getEndViewId())) {

      long offsetInSegment = offset % offsetPerCycle;

      int segmentCount = sizes.getLayoutId();

      int i = 0;
      long j = 0;
      for (; i < segmentCount && j <= offsetInSegment; i++) {
        j += sizes.getViewIdForState(i);
      }

      // Turns the end of the current segment back into an absolute offset: with lengths 3 and 5,
      // offset 10 has in-cycle offset 2, the loop stops at j = 3, and 3 - 2 + 10 gives 11.
      long nextBoundary = j - offsetInSegment + offset;

      return nextBoundary;
    }
    return -1;
  }
}
