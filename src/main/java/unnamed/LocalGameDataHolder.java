/*
 * TypeToken subclass that captures Map<String, LocalGameData>, so Gson can read a JSON object with
 * string keys into that type. It keeps the DataCache it was made for.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.LocalGameData;

import java.util.Map;

public class LocalGameDataHolder extends TypeToken<Map<String, LocalGameData>> {

    public final GameManager.DataCache source;

    public LocalGameDataHolder(GameManager.DataCache source) {
        this.source = source;
    }
}
