/*
 * Declares what a game search screen needs: game types, the hot-search type and labels, game names
 * matching a query string, selecting a type by index, setting a keyword, registering a
 * SearchDataSource listener and clearing results.
 */
package unnamed;

import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameType;

import java.util.List;

public interface GameSearchContract {
    List<GameType> getGameTypes();

    GameHotSearchType getHotSearchType();

    List<GameLabel> getGameLabels();

    List<GameNameSelectInfo> searchGameNames(String str);

    void selectType(int i);

    void setKeyword(String str);

    void setSearchListener(SearchDataSource searchDataSource);

    void clearResults();
}
