package unnamed;

public class NoOpCallback implements CallbackHost.Callback {
    final GuideHelper owner;

    public NoOpCallback(GuideHelper owner) {
        this.owner = owner;
    }

    /**
     * Invoking this callback does nothing. The owner is kept but never read.
     */
    @Override
    public void onCallback() {
    }
}
