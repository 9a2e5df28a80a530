package unnamed;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Umeng push: initPush registers the device with the push service and installs the message
 * (PushMessageHandler: shows the notification) and click (UmengClickHandler: opens the page)
 * handlers; getToken gives the device token the server sends pushes to (empty until registered).
 */
public class PushHelper {

    public static final String TAG = "PushHelper";
    public static final String KEY_PUSH_TOKEN = "key_umeng_device_token";

    private static PushHelper instance;
    private static Context appContext;

    public String token;

    private PushHelper(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PushHelper(context);
        }
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void initPush() {
        try {
            PushAgent pushAgent = PushAgent.getInstance(appContext);
            pushAgent.setMessageHandler(new PushMessageHandler(this));
            pushAgent.setNotificationClickHandler(new UmengClickHandler(this));
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Logger2.info(TAG, "push register success, token %s", deviceToken);
                    token = deviceToken;
                    DiskCacheHelper.put(KEY_PUSH_TOKEN, deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                    Logger2.warn(TAG, "push register failed %s %s", code, message);
                }
            });
            pushAgent.onAppStart();
        } catch (Throwable e) {
            // The push service cannot be reached here: the app goes on without push.
            Logger2.warn(TAG, "push init failed", e);
        }
    }

    public String getToken() {
        if (StringUtils2.isEmpty(token)) {
            token = DiskCacheHelper.getByClass(KEY_PUSH_TOKEN, String.class);
        }
        return token == null ? "" : token;
    }
}
