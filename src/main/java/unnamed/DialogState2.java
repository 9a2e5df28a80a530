package unnamed;

/**
 * A number shared between a view and its listeners (a choice, a count).
 */
public class DialogState2 {
    public int count;
}
