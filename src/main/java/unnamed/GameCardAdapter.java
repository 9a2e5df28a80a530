/*
 * Recycler adapter that shows game cards with a download button or yunIcon and keeps them in step
 * with download events. Binding stores each holder's game id and click listeners, then picks the
 * button state from DownloadManager2's record and installed status. Holders are tracked in a list
 * while attached to the window. While the adapter itself is attached, a download listener
 * registered under the lock object finds the holder for each event's game id and asks the adapter
 * to redraw that item.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameCardAdapter extends BaseRecyclerAdapter<GameInfo, GameCardAdapter.GameCardHolder> {

	public Context context;
	public String pageSource;

	/**
	 * Serves only as the source key for EventCenter, so onDetachedFromWindow can remove the
	 * listener by this same object.
	 */
	public final Object lock = new Object();
	public DownloadEventListener downloadListener = new DownloadEventListener();
	/**
	 * Holders currently attached to the window; checkedUpdateDownload searches only this list, so
	 * only cards on screen are refreshed.
	 */
	public List<GameCardHolder> holders = new ArrayList<>();

	public GameCardAdapter(Context context, String pageSource) {
		this.context = context;
		this.pageSource = pageSource;
	}

	/**
	 * DownloadEventListener below reaches the adapter's context and refresh through these static
	 * forwarders.
	 */
	public static Context contextOf(GameCardAdapter adapter) {
		return adapter.context;
	}

	public static String pageSourceOf(GameCardAdapter adapter) {
		return adapter.pageSource;
	}

	public static void refreshGameItem(GameCardAdapter adapter, int gameId) {
		adapter.checkedUpdateDownload(gameId);
	}

	public static void logDownloadClick(GameCardAdapter adapter, int gameId) {
		adapter.logDownloadButtonClick(gameId);
	}

	public static void logItemClick(GameCardAdapter adapter, String gameName) {
		adapter.logGameItemClick(gameName);
	}

	@NonNull
	@Override
	public GameCardHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_product_game_card, parent, false);
		return new GameCardHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull GameCardHolder holder, @NonNull GameInfo data) {
		//绑定基本信息
		holder.setGameId(data.getGameId());
		// Listeners capture this GameInfo so clicks act on the bound game; the id stored just
		// above is what checkedUpdateDownload later matches against event ids.
		holder.itemView.setOnClickListener(new GameDetailClickListener(this, data));
		GameCardBinder.bindGameItemWithTags(context, holder, data);

		//绑定Download
		holder.downloadButton.setOnProgressBtnClickListener(new DownloadButtonClickListener(this, data));
		holder.yunIcon.setOnClickListener(new YunButtonListener(this, data));
		//显示
		GameDownloadInfo downloadInfo = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(data.getGameId());
		// STATE_YUN swaps the button for the cloud icon; other states show state and
		// progress; no record shows STATE_WAIT_DOWNLOAD.
		if (downloadInfo != null) {
			if (downloadInfo.state == GameDownloadInfo.STATE_YUN) {
				holder.downloadButton.setVisibility(View.GONE);
				holder.yunIcon.setVisibility(View.VISIBLE);
			} else {
				holder.downloadButton.setVisibility(View.VISIBLE);
				holder.yunIcon.setVisibility(View.GONE);
				holder.downloadButton.setState(downloadInfo.state);
				// The float progress is truncated by the cast, so 42.9 shows as 42.
				holder.downloadButton.setProgress((int) downloadInfo.progress);
			}
		} else {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.yunIcon.setVisibility(View.GONE);
			holder.downloadButton.setState(GameDownloadInfo.STATE_WAIT_DOWNLOAD);
		}
		// Checked last, so an installed game always shows the button in STATE_OPEN whatever the
		// download record says.
		if (ServiceLocator.getService(DownloadManager2.class).isGameInstalled(data.getGameBundleId())) {
			holder.downloadButton.setVisibility(View.VISIBLE);
			holder.yunIcon.setVisibility(View.GONE);
			holder.downloadButton.setState(GameDownloadInfo.STATE_OPEN);
		}
	}

	/**
	 * Scans attached holders for the first whose id matches and notifies its adapter position, so
	 * a download event redraws just that card. A game with no attached card is ignored. If the
	 * same game is shown twice, only the first match found is refreshed.
	 */
	public final void checkedUpdateDownload(int gameId) {
		Iterator iterator = holders.iterator();
		while (iterator.hasNext()) {
			GameCardHolder hold = (GameCardHolder) iterator.next();
			if (hold.getGameId() == gameId) {
				getAdapter().notifyItemChanged(hold.getAdapterPosition());
				break;
			}
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull GameCardHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// The contains checks keep each holder in the list at most once, so repeated attach or
		// detach calls leave the list unchanged.
		if (holders.contains(holder)) {
			holders.remove(holder);
		}
	}

	@Override
	public void onViewAttachedToWindow(@NonNull GameCardHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (!holders.contains(holder)) {
			holders.add(holder);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and removing by the same lock object on detach stops download
		// events from reaching the adapter while it is detached.
		EventCenter.addHandlerWithSource(lock, downloadListener);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventCenter.removeSource(lock);
	}

	/**
	 * Both log methods tag the event with the same page name and pass the clicked game's name or
	 * numeric id as the detail.
	 */
	public final void logGameItemClick(String gameName) {
		LogFacade.logEventDetailed("TradeMerchandise_Detail_Page", "Game_Item_Click", gameName);
	}

	public final void logDownloadButtonClick(int gameId) {
		LogFacade.logEventDetailed("TradeMerchandise_Detail_Page", "Download_Button_Click", String.valueOf(gameId));
	}

	/**
	 * gameId stays 0 until onBindViewHolder sets it, and it is the key checkedUpdateDownload
	 * compares.
	 */
	public static class GameCardHolder extends BaseViewHolder {
		public DownloadProgressBtn downloadButton;
		public ImageView yunIcon;

		public int gameId;

		public GameCardHolder(View view) {
			super(view);
			downloadButton = (DownloadProgressBtn) view.findViewById(com.fenrelor.ttwj.R.id.download_game);
			yunIcon = (ImageView) view.findViewById(R.id.yun_game);
		}

		public int getGameId() {
			return gameId;
		}

		public void setGameId(int gameId) {
			this.gameId = gameId;
		}
	}

	/**
	 * Each download event except restart redraws the card for its game id; failure first toasts
	 * the error code and message using the adapter's context.
	 */
	private class DownloadEventListener implements IGameEvent.IGameDownloadEvent {
		@Override
		public void onGameDownloadStateChange(int gameId) {
			refreshGameItem(GameCardAdapter.this, gameId);
		}

		@Override
		public void onGameDownloadProgress(int gameId, float progress, String fileSize, String downloadSize) {
			refreshGameItem(GameCardAdapter.this, gameId);
		}

		@Override
		public void onGameDownloadPause(int gameId) {
			refreshGameItem(GameCardAdapter.this, gameId);
		}

		@Override
		public void onGameDownloadSuccess(int gameId) {
			refreshGameItem(GameCardAdapter.this, gameId);
		}

		@Override
		public void onGameDownloadFailure(int gameId, int failCode, int errorCode, String errorMsg) {
			UiUtils.toastError(contextOf(GameCardAdapter.this), errorCode, errorMsg);
			refreshGameItem(GameCardAdapter.this, gameId);
		}

		@Override
		public void onGameDownloadRestart(GameDownloadInfo gameDownloadInfo) {
		}
	}
}
