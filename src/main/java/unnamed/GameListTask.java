/*
 * Gson TypeToken subclass that captures List<GameInfo> for deserialization; the stored repository
 * has no effect on that captured type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public class GameListTask extends TypeToken<List<GameInfo>> {

    public final CategoryRepository dataSource;

    public GameListTask(CategoryRepository dataSource) {
        this.dataSource = dataSource;
    }

}
