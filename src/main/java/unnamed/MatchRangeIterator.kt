/*
 * Splits the input into the stretches between successive matches, yielding each gap as an IntRange
 * and finally the tail after the last match. Results are computed lazily: hasNext and next call
 * computeNext only while state is -1, and next resets state to -1 after handing over the range.
 */
package unnamed

class MatchRangeIterator(
    private val sequence: MatchSequence
) : MutableIterator<IntRange> {

    // 0 终止
    // 1 继续
    // -1 起始
    private var state = -1
    private var nextRange: IntRange? = null
    private var nextSearchIndex: Int
    private var matchCount = 0
    private var searchStart: Int

    init {
        val startIndex = sequence.start.coerceIn(0, sequence.input.length)
        searchStart = startIndex
        nextSearchIndex = searchStart
    }

    private fun computeNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextRange = null
        } else {
            // A non-positive end means no limit. Otherwise the count is bumped first, so end=3
            // yields at most three ranges: two gaps and then the tail.
            if (sequence.end <= 0 || ++matchCount < sequence.end) { // 继续搜索
                val length = sequence.input.length
                if (nextSearchIndex <= length) {
                    // 根据范围找到第一个命中
                    val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
                    if (match == null) {
                        // 命中失败
                        nextRange = searchStart..sequence.input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        // 命中成功，分解命中结果
                        val (first, second) = match
                        // nextRange：非命中部分
                        nextRange = searchStart until first
                        searchStart = first + second
                        // After an empty match (second == 0), the search moves one past it so the
                        // same position is not matched forever.
                        nextSearchIndex = searchStart + (if (second == 0) 1 else 0)
                    }
                    state = /* Found */1
                    return
                }
            }
            // 命中结束
            nextRange = searchStart..sequence.input.lastIndex
            nextSearchIndex = -1
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == /* Found */1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == /* Done */0) throw NoSuchElementException()

        val answer = nextRange as IntRange

        nextRange = null
        state = -1
        return answer
    }

    override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
