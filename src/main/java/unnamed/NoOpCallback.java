/*
 * Gives PopupPositioner a listener whose onAction does nothing, while holding its GuideHelper
 * owner.
 */
package unnamed;

public class NoOpCallback implements PopupPositioner.Listener {
    final GuideHelper owner;

    public NoOpCallback(GuideHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
    }
}
