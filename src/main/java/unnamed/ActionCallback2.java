/*
 * Relays the positioner's onAction callback to the owner so that it shows the fab guide.
 */
package unnamed;

public class ActionCallback2 implements PopupPositioner.Listener {
    public final GuideHelper owner;

    public ActionCallback2(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.showFabGuide();
    }
}
