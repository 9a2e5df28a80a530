/*
 * Sends finished feedback text to the account service with the fixed values 5 and three empty
 * strings, and reports the result through a callback bound to the search host's context.
 */
package unnamed;

public class FeedbackEventListener implements FeedbackCallback {

    public final GameSearchFeedbackClickListener host;

    public FeedbackEventListener(GameSearchFeedbackClickListener host) {
        this.host = host;
    }

    @Override
    public void onEditCompleted(String userContact, String content) {
        ServiceLocator.get(AccountApi.class).postFeedback(content, 5, "", "", "", new FeedbackResultCallback(this, host.searchHost.context));
    }
}
