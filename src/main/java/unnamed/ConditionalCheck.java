/*
 * Prepares a conditional addition around a target node and settles the outcome from a
 * ConditionSource when prepare is called.
 */
package unnamed;

public final class ConditionalCheck extends ListNode.ConditionalAdd {
    public final ListNode node;
    public final ConditionSource condition;

    public ConditionalCheck(ListNode node, ListNode target, ConditionSource condition) {
        super(target);
        this.node = node;
        this.condition = condition;
    }

    @Override
    public Object prepare(ListNode affected) {
        ParameterChecks.checkNotNull(affected, "affected");
        // Returns null when the condition is true and the conditionFalse marker otherwise;
        // affected must be non-null.
        return condition.test() ? null : ListMarkers.conditionFalse();
    }
}
