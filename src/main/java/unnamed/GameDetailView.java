/*
 * A game detail screen implements this contract to initialise, report progress, bind game data,
 * and switch between content and empty states.
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailNewInfo;

public interface GameDetailView {
    void init();

    void setProgress(float progress, boolean state);

    void bindGameDetail(GameDetailNewInfo gameInfo);

    void showContent();

    void showEmpty();
}
