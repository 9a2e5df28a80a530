/*
 * Requests category data: the home page, label game lists, lists by label name and the search
 * label list. Three of these requests pass this repository and the caller's owner to a result
 * callback object. Label lists are also kept on disk by the inner CategoryCache, so a stored list
 * can reach the caller before the network reply.
 */
package unnamed;

import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理分类接口的数据管理者
 */
public class CategoryRepository extends ManagerContainer implements CateHomeView {

    /**
     * 缓存的分类主页的数据
     */
    public CateInfo homeData;
    /**
     * 本地缓存管理器
     */
    public CategoryCache cache = new CategoryCache();

    @Override
    public CateInfo getHomeData() {
        return homeData;
    }

    @Override
    public void setHomeData(CateInfo homeData) {
        this.homeData = homeData;
    }

    @Override
    public void requestCateHome() {
        RequestParams requestParams = new ApiRequest(101, "/gamesort/home", CateInfo.class, null);

        // Marks the home request as cacheable before RequestManager2 sends it; the request carries
        // id 101 and expects a CateInfo.
        requestParams.setShouldCache(true);

        RequestManager2.getInstance().request(requestParams);
    }

    /**
     * 请求分类标签游戏列表
     * <p/>
     * 有本地缓存时先以 {@code List<GameInfo>} 返回缓存数据，再请求网络
     */
    @Override
    public void requestCateLabelList(int gamesortId, int gamelabelId, ResultCallback5 callback) {

        // 先从本地缓存取数据
        List<GameInfo> gameInfos = cache.loadList(gamesortId, gamelabelId);
        // With a stored list the callback gets code 0 and the cached list here, and the request
        // below still goes out, so the caller may also hear from GameLabelListCallback.
        if (gameInfos != null)
            callback.onResult(0, "", gameInfos);

        String path = "/gamesort/list";
        Map<String, String> params = new HashMap<String, String>();
        // Ids are sent as strings, e.g. a gamesortId of 5 becomes "5".
        params.put("gamesortId", "" + gamesortId);
        params.put("gamelabelId", "" + gamelabelId);

        JsonRequest(path, 0, params, new GameLabelListCallback(this, callback.getOwner(), gamesortId, gamelabelId, callback));

    }

    /**
     * 请求分类标签游戏列表(通过标签名)
     */
    @Override
    public void requestCateMoreByLabel(String labelName) {
        String path = "/gamesort/getgamebylabelname";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("labelName", labelName);
        ApiRequest cateLabelListRequestParams = new ApiRequest(102, path, new GameListTask(this).getType(), params);
        GameLabelJsonProvider provider = new GameLabelJsonProvider(this);

        // Sent with requestDirect and a GameLabelJsonProvider, unlike the home request, which goes
        // through request; this request carries id 102.
        RequestManager2.getInstance().requestDirect(cateLabelListRequestParams, provider);
    }

    /**
     * 分类主页数据
     */
    @Override
    public void requestHomeCateList(ResponseCallback callback) {
        String path = "/gamesort/home";
        JsonRequest(path, 0, null, new HomeListCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void onMemoryLow() {

    }


    /**
     * 请求分类搜索列表
     */
    public void requestSearchLabelList(ResultCallback5 callback) {
        String path = "/gamesort/getsearchlist";
        JsonRequest(path, 0, null, new SearchLabelCallback(this, callback.getOwner(), callback));
    }

    class CategoryCache {

        /**
         * saveList and loadList build the same file name from the fixed prefix and both ids, so a
         * list saved for (3, 7) is read back only for (3, 7).
         */
        public void saveList(String content, int gamesortId, int gamelabelId) {
            DiskCacheHelper.put(getCacheFileName("caCTypCate", String.valueOf(gamesortId), String.valueOf(gamelabelId)), content);
        }


        public List<GameInfo> loadList(int gamesortId, int gamelabelId) {
            String content = DiskCacheHelper.getByClass(getCacheFileName("caCTypCate", String.valueOf(gamesortId), String.valueOf(gamelabelId)), String.class);
            return (List<GameInfo>) JsonParser2.getInstance().fromJson(content, new LabelListTypeToken(this).getType());
        }
    }


}
