/*
 * Parser that turns a push `Intent`, together with a context and an action code, into a `BaseMode`
 * object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

/**
 * 解析消息的工具接口
 */

public interface PushModeParser<T> {

    BaseMode parseMode(Context context, int action, Intent params);
}
