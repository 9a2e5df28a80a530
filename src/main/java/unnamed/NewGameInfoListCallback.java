/*
 * A Gson TypeToken that captures NewGameInfoList's type and also carries a listener for its
 * creator.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.NewGameInfoList;

public class NewGameInfoListCallback extends TypeToken<NewGameInfoList> {

    public final GameListResultCallback listener;

    public NewGameInfoListCallback(GameListResultCallback listener) {
        this.listener = listener;
    }
}
