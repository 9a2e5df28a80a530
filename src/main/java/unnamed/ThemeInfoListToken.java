/*
 * Captures List<SpecialTopicInfo> as a Gson TypeToken so a JSON array parses into that generic
 * list, holding its ThemeListCallback.
 */
package unnamed;

import com.fenrelor.syb.model.SpecialTopicInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ThemeInfoListToken extends TypeToken<List<SpecialTopicInfo>> {
    public final ThemeListCallback callback;

    public ThemeInfoListToken(ThemeListCallback callback) {
        this.callback = callback;
    }
}
