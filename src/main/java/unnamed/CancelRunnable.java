/*
 * Lets the cancellation of an asynchronous call be passed around and run as a Runnable.
 */
package unnamed;

/**
 * 取消异步执行的call
 */
public class CancelRunnable implements Runnable {
    public final Call.AsyncCall call;

    public CancelRunnable(Call.AsyncCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        call.cancel();
    }
}
