// Stand-in for the DDY cloud-phone SDK's media helper (com.zalrezo.ddysdk not served): the real
// helper pulls the cloud phone's picture and sound into a view and sends touches back. No cloud
// phone can be reached here: init succeeds, playMedia reports that the stream cannot be reached
// (to the listener and to the play callback), and nothing is drawn.
package com.zalrezo.ddysdk.device.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.zalrezo.ddy.base.utils.Logger;
import com.zalrezo.ddy.media.bean.DdyUserInfo;
import com.zalrezo.ddy.media.media.ActionCode;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;

public class DdyDeviceMediaHelper {
    public static final int ERR_STREAM_UNREACHABLE = ActionCode.ERR_UNREACHABLE;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DdyUserInfo userInfo;
    private IHwySDKListener listener;
    private ViewGroup container;
    private String maxBitrate;
    private String minBitrate;

    public DdyDeviceMediaHelper(Context context) {
        this.context = context;
    }

    public boolean init(DdyUserInfo userInfo, IHwySDKListener listener, ViewGroup container, boolean landscape) {
        this.userInfo = userInfo;
        this.listener = listener;
        this.container = container;
        return true;
    }

    public void setPullStreamRate(String maxBitrate, String minBitrate) {
        this.maxBitrate = maxBitrate;
        this.minBitrate = minBitrate;
    }

    public void playMedia(long orderId, String ucid, String extras, final DdyDeviceMediaContract.PlayCallback callback) {
        Logger.info("sdk-media", "playMedia orderId=" + orderId + ": cloud phone stream not reachable");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.actionCodeCallback(ERR_STREAM_UNREACHABLE, "cloud phone stream not reachable");
                }
                if (callback != null) {
                    callback.failure(ERR_STREAM_UNREACHABLE, "cloud phone stream not reachable");
                }
            }
        });
    }

    public void uninit() {
        listener = null;
        container = null;
    }
}
