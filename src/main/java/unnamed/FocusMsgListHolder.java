/*
 * TypeToken subclass that captures the generic type List<FocusMsgInfo>, so Gson can read a JSON
 * array into that exact type. It keeps a reference to the callback it was made for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.FocusMsgInfo;

import java.util.List;

public class FocusMsgListHolder extends TypeToken<List<FocusMsgInfo>> {

    public final FocusMessageCallback owner;

    public FocusMsgListHolder(FocusMessageCallback callback) {
        owner = callback;
    }
}
