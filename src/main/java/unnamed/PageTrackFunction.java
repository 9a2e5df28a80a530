package unnamed;

public final class PageTrackFunction extends LambdaFunctionBase implements TwoArgFunction {
    public static final PageTrackFunction INSTANCE = new PageTrackFunction();

    public PageTrackFunction() {
        super(2);
    }

    public final void invoke(String str, String str2) {
        LogFacade.logErrorMessage(str);
    }

    @Override
    public Object apply(Object o, Object o1) {
        // Only the first string is logged; the second is cast, then ignored.
        invoke((String) o, (String) o1);
        return UnitValue.INSTANCE;
    }
}
