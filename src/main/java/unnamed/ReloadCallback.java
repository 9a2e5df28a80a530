/*
 * Passes a PopupPositioner action on to GuideHelper.tryShowHeadGuides for the owning helper.
 */
package unnamed;

public class ReloadCallback implements PopupPositioner.Listener {
    public final GuideHelper owner;

    public ReloadCallback(GuideHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onAction() {
        GuideHelper.tryShowHeadGuides(this.owner);
    }
}
