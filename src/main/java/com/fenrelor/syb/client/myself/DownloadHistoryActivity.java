/*
 * Shows the user's game downloads as one list: onCreate copies every GameDownloadInfo from the
 * download manager's map into downloadItems and collects their game ids. It then hands that list
 * to the adapter and refreshes it. Next it asks the download manager for finished downloads and,
 * when ids were found, for the progress of local downloads, passing this activity to both
 * callbacks. A download event handler bound to this activity is registered with the event center.
 * Page start and end are reported on resume and pause.
 */
package com.fenrelor.syb.client.myself;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DownloadAdapter;
import unnamed.DownloadHistoryDialogListener;
import unnamed.DownloadEventHandler;
import unnamed.DownloadHistoryAdapter;
import unnamed.DownloadListView;
import unnamed.DownloadManager2;
import unnamed.DownloadedGameCallback;
import unnamed.DownloadingGameCallback;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;

/***
 * 下载历史,
 */
public class DownloadHistoryActivity extends TextTitleBarActivity {

    private DownloadListView listView;
    public DownloadAdapter adapter;
    /**
     * The same list object is given to the adapter through setItems, so items added here become
     * the adapter's items once refreshItems is called.
     */
    public List<Object> downloadItems = new ArrayList<>();//自身缓存的元素列表，与adapter中同步
    /**
     * Holds ids only for infos whose gameInfo is non-null, so it can be shorter than
     * downloadItems.
     */
    private List<Integer> gameIds = new ArrayList<>();


    /**
     * Built when the field is initialised, before onCreate runs; it only receives events after it
     * is registered at the end of onCreate.
     */
    private IGameEvent.IGameDownloadEvent downloadEventListener = new DownloadEventHandler(DownloadHistoryActivity.this);

    @Override
    public int getLayoutId() {
        return R.layout.game_download_activity;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleToolbar) {
        titleToolbar.setTitle("我的游戏");
        titleToolbar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView = (DownloadListView) findViewById(R.id.listview_pin_header);
        adapter = new DownloadHistoryAdapter(listView);
        // The list is still empty here; it is filled below and shown by the refreshItems call.
        adapter.setItems(downloadItems);

        Map<Integer, GameDownloadInfo> map = ServiceLocator.getService(DownloadManager2.class).getDownloadInfoMap();
        // 缓存GameDownloadInfo，获取gameId
        if (map != null && !map.isEmpty()) {
            for (GameDownloadInfo info : map.values()) {
                downloadItems.add(info);
                // Infos without a gameInfo are still listed, but no id is requested for them.
                if (info.gameInfo != null) {
                    gameIds.add(info.gameInfo.getGameId());
                }

            }
        }
        adapter.refreshItems(downloadItems);//刷新显示
        // Must follow the loop, because requestData skips the local-downloading request when
        // gameIds is empty.
        requestData();

        EventCenter.addHandlerWithSource(this, downloadEventListener);
    }

    /**
     * 请求数据，分为2部分，服务器返回的已经下载好的游戏，
     * 本地服务中正在下载的游戏状态进度信息
     */
    private void requestData() {
        // 请求已下载完成的游戏
        ServiceLocator.getService(DownloadManager2.class).requestAllDownloadedGame(new DownloadedGameCallback(this, this));
        // 请求本地正在下载的游戏
        if ((!gameIds.isEmpty())) {
            // With no collected ids there is nothing to query, so only the finished-downloads
            // request is sent.
            ServiceLocator.getService(DownloadManager2.class).requestLocalDownloadingGame(gameIds, new DownloadingGameCallback(this, this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(this, "DownloadHistoryActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(this, "DownloadHistoryActivity");
    }

    /**
     * 弹出重新下载/删除/取消的选择对话框
     */
    private void showChangeUrlDownloadDialog(GameInfo gameInfo) {
        // The dialog shows only when the manager has an info for this game and its state is 2.
        // Otherwise the call does nothing.
        GameDownloadInfo info = ServiceLocator.getService(DownloadManager2.class).getDownloadInfo(gameInfo.getGameId());
        if (info != null) {

            if (2 == info.state) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The listener receives the chosen index, in the order re-download, delete,
                // cancel, together with this game.
                builder.setItems(new String[]{"重新下载", "删除", "取消"}, new DownloadHistoryDialogListener(this, gameInfo));
                builder.show();
            }
        }
    }


}
