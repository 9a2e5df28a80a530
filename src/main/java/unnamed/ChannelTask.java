/*
 * Task2 that holds a dispatcher action together with the dispatcher owning it; both references are
 * fixed at construction.
 */
package unnamed;

public class ChannelTask extends Task2 {
    public final Dispatcher.Action action;
    public final Dispatcher owner;

    public ChannelTask(Dispatcher.Action action, Dispatcher owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void execute() {
        ((Dispatcher.Action) null).perform(this.action);
    }

}
