// Stand-in for the DDY cloud-phone SDK's device-command contract (com.zalrezo.ddysdk not served):
// the answer to a command sent to the cloud phone.
package com.zalrezo.ddysdk.device.command;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;

public interface DdyDeviceCommandContract {

    interface Callback {
        void success(Object data);

        void failure(DdyDeviceErrorConstants error, String msg);
    }
}
