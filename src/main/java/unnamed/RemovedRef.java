/*
 * Immutable wrapper marking a list node as removed. The constructor rejects null, and `toString`
 * prints `Removed[node]`.
 */
package unnamed;

public final class RemovedRef {
    public final ListNode ref;

    @Override
    public String toString() {
        return "Removed[" + this.ref + ']';
    }

    public RemovedRef(ListNode ref) {
        Checks.checkParameterIsNotNull(ref, "ref");
        this.ref = ref;
    }
}
