/*
 * Long-press handler for downloaded game items. It asks the owning DownLoadGameFragment to show
 * its change-download-URL dialog for the pressed GameInfo.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.model.GameInfo;

public class DownLoadGameLongClickListener implements GameDownloadInfoProvider.OnItemLongClickListener {

    public final DownLoadGameFragment fragment;

    public DownLoadGameLongClickListener(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean onLongClick(View view, GameInfo info) {
        fragment.showChangeUrlDownloadDialog(info);
        // Returns true for every item, whatever the dialog does.
        return true;
    }
}
