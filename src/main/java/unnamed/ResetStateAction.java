package unnamed;

public final class ResetStateAction extends LambdaFunctionBase implements NoArgFunction {
    public final TcgStartPlayCoroutine owner;

    @Override
    public Object invoke() {
        this.invoke_2();
        return UnitValue.INSTANCE;
    }

    /**
     * Marks the helper as playing before resetting it to defaults; invoke then returns the unit
     * value.
     */
    public final void invoke_2() {
        TcgGameHelper.getPlayState(this.owner.helper).setValue(true);
        TcgGameHelper.resetDefault(this.owner.helper, null, 1, null);
    }

    public ResetStateAction(TcgStartPlayCoroutine owner) {
        super(0);
        this.owner = owner;
    }
}
