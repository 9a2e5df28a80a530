package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens other apps: customer service through WeChat (the service is an enterprise WeChat
 * account), a QQ chat, or any external link.
 */
public class ExternalUrlLauncher {

    /**
     * Starts WeChat so the user can reach customer service; false when WeChat is not installed.
     */
    public static boolean tryLaunch(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void launch(Context context) {
        if (!tryLaunch(context) && context != null) {
            UiUtils.showToast(context, "请先安装微信");
        }
    }

    public static void openContactService(Context context) {
        launch(context);
    }

    /**
     * A link with a scheme (mqqapi://, https://, ...) is opened as is; anything else is taken as a
     * QQ number and opens a chat with it.
     */
    public static void launch(Context context, String target) {
        if (context == null || StringUtils2.isEmpty(target)) {
            return;
        }
        String url = target.contains("://") ? target
                : "mqqwpa://im/chat?chat_type=wpa&uin=" + target + "&version=1";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtils.showToast(context, "未安装对应的应用");
        }
    }
}
