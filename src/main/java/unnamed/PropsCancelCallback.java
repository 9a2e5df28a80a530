package unnamed;

public final class PropsCancelCallback implements FeedbackCallback {
    public final PropsCancelAction action;

    @Override
    public final void onEditCompleted(String otherTitle, String flag) {
        // Loading shows before the request; the status sent is always "CANCELED", and the given
        // flag is passed through.
        UiUtils.showLoadingDefault(this.action.host.getHostActivity());
        ServiceLocator.getService(PropsService.class).modifyPropsStatus(this.action.propsInfo.getId(), "CANCELED", flag, new PropsCancelResultCallback(this, null));
    }

    public PropsCancelCallback(PropsCancelAction action) {
        this.action = action;
    }
}
