/*
 * Handles clicks on push notifications. Custom actions and URL opens both read the "url" extra.
 * When it is not blank, they open it in a web view through PushNavigationUtil, with true and -102
 * as the further arguments. launchApp and openActivity only add logging around the default
 * behaviour.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class UmengClickHandler extends UmengNotificationClickHandler {


    public final PushHelper clickListener;

    public UmengClickHandler(PushHelper clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", msg.msg_id);
        Logger2.debug("UmengHelper", "dealWithCustomAction msg=" + msg.toString() + ", msg.custom=" + msg.custom);
        Map<String, String> extra = msg.extra;
        // A message without extras is only logged and otherwise ignored.
        if(extra!=null) {
            String url = extra.get("url");
            Logger2.debug("UmengHelper", "custom url=" + url);
            // A blank url opens nothing.
            if (!StringUtils2.isBlank(url)) {
                NavigationUtil.PushNavigationUtil pushNavigationUtil = new NavigationUtil.PushNavigationUtil();
                pushNavigationUtil.toWebView(context, url, true,-102);
            }
        }
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        Logger2.debug("UmengHelper", "launchApp msg=" + msg.toString() + ", msg.custom=" + msg.custom);
        // Logs before delegating, whereas openActivity logs after the default handling.
        super.launchApp(context, msg);
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        super.openActivity(context, msg);
        Logger2.debug("UmengHelper", "openActivity msg=" + msg.toString() + ", msg.custom=" + msg.custom);

    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        // The default openUrl handling is never invoked; only the url extra is used.
        Map<String, String> extra = msg.extra;
        if(extra!=null){
            String url = extra.get("url");
            Logger2.debug("UmengHelper", "openUrl url=" + url);
            if (!StringUtils2.isBlank(url)) {
                NavigationUtil.PushNavigationUtil pushNavigationUtil = new NavigationUtil.PushNavigationUtil();
                pushNavigationUtil.toWebView(context, url, true,-102);
            }
        }
    }
}
