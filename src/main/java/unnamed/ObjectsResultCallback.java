package unnamed;

public final class ObjectsResultCallback extends ResultCallback5 {
    /**
     * Only a null varargs array is rejected; code and msg are ignored.
     */
    @Override public void onResult(int code, String msg, Object... objs) {
        NullChecks.checkNotNull(objs, "objs");
    }

    public ObjectsResultCallback(Object obj) {
        super(obj);
    }
}
