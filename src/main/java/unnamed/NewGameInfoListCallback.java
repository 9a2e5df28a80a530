package unnamed;

import com.fenrelor.syb.model.NewGameInfoList;

public class NewGameInfoListCallback extends BaseRequest<NewGameInfoList> {

    public final GameListResultCallback listener;

    public NewGameInfoListCallback(GameListResultCallback listener) {
        this.listener = listener;
    }
}
