/*
 * When the cancel-reason editor finishes, shows a loading indicator and asks PropsService to set
 * the owner's order to "CANCELED". Only the description is sent with it.
 */
package unnamed;

public final class PropsCancelCallback2 implements FeedbackCallback {

    public final CancelOrderClickListener owner;

    public PropsCancelCallback2(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onEditCompleted(String reason, String desc) {
        UiUtils.showLoadingDefault(owner.activity);
        PropsService propsService = ServiceLocator.get(PropsService.class);
        propsService.modifyPropsStatus(owner.orderInfo.getId(), "CANCELED", desc, new PropsCancelResultCallback(this, null));
    }
}
