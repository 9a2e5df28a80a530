package unnamed;

public class ActionCallback implements PopupPositioner.ActionListener {
    public final PopupHost owner;

    public ActionCallback(PopupHost popupHost) {
        this.owner = popupHost;
    }

    @Override
    public void onAction() {
        // On the action, asks the host to try to show the recycler guide.
        PopupHost.tryShowRecyclerGuide(owner);
    }
}
