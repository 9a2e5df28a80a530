/*
 * After the cancel reason edit completes, shows loading and asks the props service to set the
 * order to CANCELED with the given flag. The result is routed through a PropsCancelResultCallback
 * wrapping a PropsCancelCallback2 built from the same click listener.
 */
package unnamed;

public final class PropsCancelCallback implements FeedbackCallback {
    public final CancelOrderClickListener action;

    @Override
    public final void onEditCompleted(String otherTitle, String flag) {
        UiUtils.showLoadingDefault(this.action.activity);
        ServiceLocator.getService(PropsService.class).modifyPropsStatus(this.action.orderInfo.getId(), "CANCELED", flag, new PropsCancelResultCallback(new PropsCancelCallback2(this.action), null));
    }

    public PropsCancelCallback(CancelOrderClickListener action) {
        this.action = action;
    }
}
