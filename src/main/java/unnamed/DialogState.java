package unnamed;

/**
 * Shared between a timed dialog and its buttons: set once the user has acted on it, so the
 * dialog's time-out does not act a second time.
 */
public class DialogState {
    public boolean handled;
}
