/*
 * Supplies a PopupPositioner.Listener for a GuideHelper whose onAction does nothing.
 */
package unnamed;

public class EmptyListener implements PopupPositioner.Listener {
    public final GuideHelper guideHelper;

    public EmptyListener(GuideHelper outer) {
        this.guideHelper = outer;
    }

    @Override
    public void onAction() {
    }
}
