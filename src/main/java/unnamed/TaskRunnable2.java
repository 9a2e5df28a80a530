/*
 * Wraps one processor call in a Runnable: run hands the stored request and callback to the
 * processor's process method on whichever thread executes it.
 */
package unnamed;

public class TaskRunnable2 implements Runnable {
    public final AsyncProcessor processor;
    public final ProcessRequest request;
    public final ProcessListener.Callback callback;

    public TaskRunnable2(AsyncProcessor nbtCPUAsyncProcessor, ProcessRequest nbtProducedImage, ProcessListener.Callback callback) {
        this.processor = nbtCPUAsyncProcessor;
        this.request = nbtProducedImage;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.processor.process(request, callback);
    }
}
