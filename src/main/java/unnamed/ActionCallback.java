/*
 * Popup positioner listener that, on action, asks GuideHelper to try showing the recycler guide
 * for its owner.
 */
package unnamed;

public class ActionCallback implements PopupPositioner.Listener {
    public final GuideHelper owner;

    public ActionCallback(GuideHelper popupHost) {
        this.owner = popupHost;
    }

    @Override
    public void onAction() {
        GuideHelper.tryShowRecyclerGuideV237(owner);
    }
}
