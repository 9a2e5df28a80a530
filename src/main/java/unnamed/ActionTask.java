/*
 * Task whose execution only runs the callback's onAction; the stored target is not read by
 * execute.
 */
package unnamed;

public class ActionTask extends Task2 {

    public final ActionTarget target;
    public final ActionCallback callback;

    public ActionTask(ActionTarget target, ActionCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.onAction();
    }


}
