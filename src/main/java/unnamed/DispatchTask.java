/*
 * A Runnable that gives the request to exactly one listener method, chosen by the two flags. The
 * first flag wins when both are set, so (true, true) calls only onFirstPhase. onDefault runs when
 * neither flag is set.
 */
package unnamed;

public class DispatchTask implements Runnable{
    public final AbstractSettableFuture request;
    public final boolean isFirstPhase;
    public final FutureListener listener;
    public final boolean isSecondPhase;

    public DispatchTask(AbstractSettableFuture request, boolean isFirstPhase, FutureListener listener, boolean isSecondPhase) {
        this.request = request;
        this.isFirstPhase = isFirstPhase;
        this.listener = listener;
        this.isSecondPhase = isSecondPhase;
    }
    @Override
    public void run() {
        if (this.isFirstPhase) {
            this.listener.onFirstPhase(this.request);
        } else if (this.isSecondPhase) {
            this.listener.onSecondPhase(this.request);
        } else {
            this.listener.onDefault(this.request);
        }
    }
}
