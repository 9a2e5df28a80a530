/*
 * Subclasses Gson's TypeToken so its getType() gives FirstReqGameList for parsing, while holding
 * the HomePageCallback passed in.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.fenrelor.syb.model.FirstReqGameList;

public class FirstReqGameListModel extends TypeToken<FirstReqGameList> {
    public final HomePageCallback dataSource;

    public FirstReqGameListModel(HomePageCallback dataSource) {
        super();
        this.dataSource = dataSource;
    }
}
