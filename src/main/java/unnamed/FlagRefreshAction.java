/*
 * No-argument function that sets the helper's stat manager flag to true and then refreshes the
 * flag with default arguments; invoke returns the unit value.
 */
package unnamed;

public final class FlagRefreshAction extends LambdaFunctionBase implements NoArgFunction {
    public final RefreshTrigger owner;

    public final void invoke_2() {
        CGHelper.getStatManager(owner.helper).setFlag(true);
        // mask 1: the first argument takes its default value
        CGHelper.refreshFlagDefault(owner.helper, null, 1, null);
    }

    public Object invoke() {
        invoke_2();
        return UnitValue.INSTANCE;
    }

    public FlagRefreshAction(RefreshTrigger owner) {
        super(0);
        this.owner = owner;
    }
}
