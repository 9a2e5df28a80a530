package unnamed;

public final class ResultCallback
extends ResultCallback2 {
    public final CouldGameCheckCallback source;

    public ResultCallback(CouldGameCheckCallback couldGameCheckCallback, Object object) {
        super(object);
        this.source = couldGameCheckCallback;
    }

    /**
     * Only checks that objs is non-null. Nothing else is done with the result.
     */
    @Override
    public void onResult(int requestId, String msg, Object ... objs) {
        Checks.checkNotNull(objs, "objs");
    }
}
