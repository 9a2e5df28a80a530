// Stand-in for the DDY cloud-phone SDK's media contract (com.zalrezo.ddysdk not served): the
// outcome of starting the cloud phone's picture.
package com.zalrezo.ddysdk.device.media;

public interface DdyDeviceMediaContract {

    interface PlayCallback {
        void success();

        void failure(int code, String msg);
    }
}
