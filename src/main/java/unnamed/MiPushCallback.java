/*
 * Callback for registering a push device token: success only logs the result code at debug level,
 * every code counts as special, and the special handler does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * 注册小米推送设备回调
 */
public class MiPushCallback extends ResponseCallback
{

    public MiPushCallback(final LoginManager loginManager, Context context)
    {
        super(context);
        pushHandler = loginManager;
    }

    public final LoginManager pushHandler;

    @Override
    public void onSuccess(int code, String msg, Object... objs)
    {
        Logger2.debug((Object) "MiPush", "registPushDeviceToken_code=%d", new Object[]{Integer.valueOf(code)});
    }

    @Override
    public boolean hasSpecialCase(int i)
    {
        return true;
    }

    @Override
    public void onSpecial(int i, String str, Object... objArr)
    {
    }
}
