/*
 * Receives callbacks from the Xiaomi push SDK and keeps the latest content, topic, alias, user
 * account, registration id and accept-time window in this instance's fields. Each of the three
 * message callbacks records the message content and the first non-empty target of topic, then
 * alias, then user account. A tapped notification opens its "url" extra in a web view. An arrived
 * notification runs the shared PushHandler, but only on the MiPush channel. Command results update
 * fields only when the result code is 0. A successful registration result also caches the
 * registration id on disk and reports it to the server through PushApi.
 */
package com.fenrelor.syb.push;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenrelor.syb.util.NavigationUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.ChannelUtil;
import unnamed.DiskCacheHelper;
import unnamed.Logger2;
import unnamed.PushHandler;
import unnamed.PushApi;
import unnamed.RegisterCallback2;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;

public class MIPushMessageReceiver extends PushMessageReceiver {
    /**
     * Disk cache key for the last registration id; onReceiveRegisterResult reads it to decide
     * whether a new id needs writing.
     */
    public static final String KEY_MIPUSH_REGID = "key_mipush_regid";
    public String mRegId;
    public String mTopic;
    public String mAlias;
    public String mUserAccount;
    public String mStartTime;
    public String mEndTime;
    public String mCommand;
    public long mResultCode = -1;
    public String mReason;
    public String mMessage;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger2.logFormat("MiPush", "onReceivePassThroughMessage_MiPushMessage=%s", new Object[]{message.toString()});
        mMessage = message.getContent();
        // Only one target is stored per message, checked in this order. A message carrying both a
        // topic and an alias sets only mTopic, so mAlias keeps whatever an earlier message left
        // there.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger2.logFormat("MiPush", "onNotificationMessageClicked_MiPushMessage=%s", new Object[]{message.toString()});
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // A notification without a "url" extra gets no navigation from this receiver.
        String url = message.getExtra().get("url");
        if (url != null) {
            new NavigationUtil.PushNavigationUtil().toWebView(context, url, true, -102);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger2.logFormat("MiPush", "onNotificationMessageArrived_MiPushMessage=%s", new Object[]{message.toString()});
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // On other channels only the fields above are updated and the handler is not run.
        if (ChannelUtil.Channel.isMiPush()) {
            PushHandler.getInstance().handle(context);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger2.logFormat("MiPush", "onCommandResult_MiPushMessage=%s", new Object[]{message.toString()});
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The index checks cover a null list and short lists. A one-element argument list gives
        // cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // A nonzero result code leaves every field as it was. Both set-alias and unset-alias store
        // the first argument, so after an unset mAlias still holds the alias that was removed.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // The accept-time window arrives as the first two arguments and is stored as plain
            // strings, start then end.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger2.logFormat("MiPush", "onReceiveRegisterResult_MiPushCommandMessage=%s", new Object[]{message.toString()});
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Only the register command is acted on here; onCommandResult also records mRegId for the
        // same command.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                String oldRegId = DiskCacheHelper.getByClass(KEY_MIPUSH_REGID, String.class);
                // The cache is written only when it is empty or holds a different id. For example,
                // a cached "a" and a new "b" rewrites the entry, while a matching id skips the
                // write.
                if (StringUtils2.isEmpty(oldRegId) || !oldRegId.equals(cmdArg1)) {
                    DiskCacheHelper.put(KEY_MIPUSH_REGID, mRegId);
                }
                // The id is sent to the server on every successful registration, even when it is
                // unchanged. The device label is Build.MODEL, with "_xiaomi" appended on the
                // MiPush channel, so a model "M1" is sent as "M1_xiaomi".
                ServiceLocator.getService(PushApi.class).registPushDeviceToken(cmdArg1,
                        ChannelUtil.Channel.isMiPush() ? Build.MODEL + "_xiaomi" : Build.MODEL,
                        new RegisterCallback2(this, context));
            }
        }
    }

}
