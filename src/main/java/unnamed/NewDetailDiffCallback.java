package unnamed;

/**
 * Rows of a game detail page list (comments, label, game, base info): a row is the same row when
 * it is of the same class, and unchanged when it equals the old one.
 */
public class NewDetailDiffCallback extends DiffCallback<Object> {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.getClass() == newItem.getClass();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
