/*
 * Positioner callback that, when its action fires, asks the guide helper to show the home content
 * guide.
 */
package unnamed;

public class ForwardingCallback4 implements PopupPositioner.Listener {
  public final GuideHelper owner;

  public ForwardingCallback4(GuideHelper owner) {
    this.owner = owner;
  }

  @Override
  public void onAction() {
    owner.showHomeContentGuide();
  }
}
