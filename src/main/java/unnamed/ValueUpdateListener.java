package unnamed;

public class ValueUpdateListener implements FeedbackCallback {
    public final FeedbackForm owner;

    public ValueUpdateListener(FeedbackForm owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String game, String server) {
        this.owner.server = server;
        FeedbackForm.refresh(owner);
    }
}
