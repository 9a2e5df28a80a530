package unnamed;

/**
 * Result of an input dialog: the dialog's tag and the text entered.
 */
public interface FeedbackCallback {
    void onEditCompleted(String tag, String text);
}
