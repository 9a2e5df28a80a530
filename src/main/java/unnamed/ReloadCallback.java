package unnamed;

/**
 * Callback that retries showing the head guides on the owning GuideHelper.
 */
public class ReloadCallback implements PopupPositioner.Callback {
    public final GuideHelper owner;

    public ReloadCallback(GuideHelper helper) {
        this.owner = helper;
    }

    @Override
    public void call() {
        GuideHelper.tryShowHeadGuides(this.owner);
    }
}
