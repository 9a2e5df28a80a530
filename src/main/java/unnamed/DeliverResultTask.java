/*
 * Runnable that holds a key and an ApiResult so that JsBridge.dispatch can be called with them
 * later, on whichever thread runs the task.
 */
package unnamed;

public class DeliverResultTask implements Runnable {

    public final JsBridge owner;

    public final String key;

    public final ApiResult result;

    public DeliverResultTask(JsBridge dispatcher, String key, ApiResult apiResult) {
        this.owner = dispatcher;
        this.key = key;
        this.result = apiResult;
    }

    @Override
    public void run() {
        JsBridge.dispatch(this.owner, this.key, this.result);
    }
}
