// Stand-in for the DDY cloud-phone SDK's extended-command contract (com.zalrezo.ddysdk not served):
// the channel (IPresenter) and the events it reports.
package com.zalrezo.ddysdk.device.extendcommand;

public interface DdyDeviceExCommandContract {

    interface IPresenter {
    }

    interface Callback {
        void onConnected(IPresenter presenter);

        void onMessage(IPresenter presenter, String type, String content);

        void onSended(IPresenter presenter);

        void onFailure(IPresenter presenter, String msg);

        void onClosed(IPresenter presenter, String msg);
    }
}
