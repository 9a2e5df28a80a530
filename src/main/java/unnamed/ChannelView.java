/*
 * Rows of games in the first-launch collection dialog are bound by convert. Each row gets a click
 * listener for the whole item and an icon, name and discount from GameCardBinder. The download
 * button reflects the DownloadManager2 record for the game. A tap on the button is routed by the
 * button's current state to pause, install, start or download.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.dialog.FirstLaunchGameCollectionDialog;

import java.util.List;

/**
 * Games of the first-launch collection dialog: icon and name open the game's page, the button
 * downloads, installs or opens the game.
 */
public class ChannelView extends NailAdapterBase<GameInfo> {
    public final FirstLaunchGameCollectionDialog fragment;
    public final Context context;

    public ChannelView(FirstLaunchGameCollectionDialog fragment, Context context, int layoutResId, List<GameInfo> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, final GameInfo item) {
        // ChannelClickListener receives this adapter and the item for the row-wide click.
        holder.itemView.setOnClickListener(new ChannelClickListener(this, item));
        GameCardBinder.bindIconNameDiscount(context, holder, item);
        DownloadProgressBtn button = holder.getView(R.id.download_game);
        // Layouts without a download button stop here with only the row click and card data bound.
        if (button == null) {
            return;
        }
        DownloadManager2 downloads = ServiceLocator.get(DownloadManager2.class);
        GameDownloadInfo info = downloads.getDownloadInfo(item.getGameId());
        // A game with no download record shows the wait-download state.
        button.setState(info != null ? info.state : GameDownloadInfo.STATE_WAIT_DOWNLOAD);
        if (info != null) {
            // The float or double progress is truncated to a whole percent.
            button.setProgress((int) info.progress);
        }
        // The installed check runs after the download state, so an installed game always shows
        // "open" whatever its download record says.
        if (downloads.isGameInstalled(item.getGameBundleId())) {
            button.setState(GameDownloadInfo.STATE_OPEN);
        }
        button.setOnProgressBtnClickListener(new DownloadProgressBtn.ProgressBtnClickListener() {
            @Override
            public void onClick(int state, View container) {
                // The manager is fetched again at tap time rather than captured from binding.
                DownloadManager2 manager = ServiceLocator.get(DownloadManager2.class);
                // State codes 0, 1 and 4 map to pause, install and start. Any other code starts a
                // fresh download.
                switch (state) {
                    case 0:
                        manager.pauseDownloadGame(item.getGameId());
                        break;
                    case 1:
                        manager.installGame(item.getGameId(), new InstallGameCallback(ChannelView.this, context));
                        break;
                    case 4:
                        manager.startGame(item.getGameId(), item.getGameBundleId(), new StartGameCallback(ChannelView.this, context));
                        break;
                    default:
                        // Starting a download needs a FragmentActivity. With any other context the
                        // tap does nothing.
                        if (context instanceof FragmentActivity) {
                            DownloadHelper.startDownload((FragmentActivity) context, item);
                        }
                        break;
                }
            }
        });
    }
}
