package unnamed;

/**
 * Base of the request callbacks. It carries one object given at construction or attached later:
 * the caller that made the request (getOwner, handed on to chained callbacks) or a value the
 * result handler needs (getAttach, e.g. the download record a download-URL reply belongs to).
 */
public abstract class ResultCallback5 {

    public Object attach;

    public ResultCallback5(Object attach) {
        this.attach = attach;
    }

    public Object getOwner() {
        return attach;
    }

    public Object getAttach() {
        return attach;
    }

    public void attach(Object attach) {
        this.attach = attach;
    }

    /**
     * code 0 is success; objs carries the parsed payload (if any).
     */
    public abstract void onResult(int code, String msg, Object... objs);
}
