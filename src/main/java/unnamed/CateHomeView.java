/*
 * Declares category access as an interface only. It has a getter and a setter for the home
 * CateInfo, and requests that report through ResultCallback5, ResponseCallback or nothing.
 */
package unnamed;

import com.fenrelor.syb.model.CateInfo;

/**
 * Category service: category home, sorts and labels; implemented by CategoryRepository.
 */
public interface CateHomeView extends Manager {

    CateInfo getHomeData();

    void setHomeData(CateInfo homeData);

    void requestCateHome();

    void requestCateLabelList(int gamesortId, int gamelabelId, ResultCallback5 callback);

    void requestCateMoreByLabel(String labelName);

    void requestHomeCateList(ResponseCallback callback);

    void requestSearchLabelList(ResultCallback5 callback);
}
