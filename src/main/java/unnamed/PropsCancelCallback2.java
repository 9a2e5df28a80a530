package unnamed;

public final class PropsCancelCallback2 implements FeedbackCallback {

    public final CancelOrderClickListener owner;

    public PropsCancelCallback2(CancelOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFeedback(String reason, String desc) {
        UiUtils.showLoadingDefault(owner.view.getContext());
        PropsService propsService = ServiceLocator.get(PropsService.class);
        propsService.modifyPropsStatus(owner.orderInfo.getId(), "CANCELED", desc, new PropsStatusCallback(this, null));
    }
}
