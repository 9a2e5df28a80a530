/*
 * Abstract holder for a Payload target and a done flag, which starts false and can only ever be
 * switched to true.
 */
package unnamed;

public abstract class CompletableTarget {
    public Payload target;
    public boolean done;

    public CompletableTarget() {
        done = false;
    }

    public final Payload getTarget(){
        return target;
    }

    public final void markDone() {
        done = true;
    }

    public final boolean isDone() {
        return done;
    }
}
