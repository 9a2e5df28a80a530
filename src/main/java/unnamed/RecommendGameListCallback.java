/*
 * Handles the response for the recommended game list of its activity. Both paths end the adapter's
 * refresh and hide the loading indicator. A failure shows an error toast; a success appends each
 * entry's game to the activity's items and hands that list to the adapter.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.model.RecommendGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;

public class RecommendGameListCallback extends ResponseCallback {
    public final RecommendGameListActivity activity;

    public RecommendGameListCallback(RecommendGameListActivity host, Context context) {
        super(context);
        this.activity = host;
    }

    @Override
    public void onSuccess(int iResult, String iInfo, Object... extras) {
        this.activity.adapter.setRefreshFinish();
        UiUtils.dismissLoading();
        // extras[0] is cast without a length check, so the caller must pass the list, possibly
        // null, as the first extra.
        RecommendGameInfoList o = (RecommendGameInfoList) extras[0];
        if (o != null
                && !CollectionUtil.isEmpty(o.getRecommendGameInfoList())) {

            // Entries are appended to the existing items, so each success makes the list longer
            // rather than replacing it.
            for (RecommendGameInfo value : o.getRecommendGameInfoList()) {
                this.activity.items.add(value.gameInfo);
            }

            this.activity.adapter.setDataList(this.activity.items);
        }

    }

    @Override
    public boolean hasSpecialCase(int iResult) {
        return true;
    }

    @Override
    public void onSpecial(int iResult, String iInfo, Object... extras) {
        this.activity.adapter.setRefreshFinish();
        UiUtils.dismissLoading();
        UiUtils.toastError(this.activity, iResult, iInfo);
    }
}
