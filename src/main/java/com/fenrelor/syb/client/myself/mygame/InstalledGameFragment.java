/*
 * Shows the installed tab of My Games. displayList holds up to two blocks: an H5DownloadGameInfo
 * that wraps cached quick-play games, added only for signed-in users, followed by one
 * InstalledGameInfo that wraps installedList. installedList keeps download entries in STATE_OPEN.
 * On resume, entries whose package is no longer found by PackageManager are dropped and
 * downloadEvent is registered. updateInstalledGame adds or removes one game when its state
 * changes. Guests skip both the disk cache and the server request.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInstallInfoProvider;
import com.fenrelor.syb.model.H5DownloadGameInfo;
import com.fenrelor.syb.model.InstalledGameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountApi;
import unnamed.BaseRecyclerAdapter;
import unnamed.CacheGameListType;
import unnamed.CollectionUtil;
import unnamed.DiskCacheHelper;
import unnamed.DownloadManager2;
import unnamed.H5DownloadAdapter;
import unnamed.InstalledGameDeleteListener;
import unnamed.InstalledGameDownloadListener;
import unnamed.InstalledGameProviderSelector;
import unnamed.InstalledGameRequestCallback;
import unnamed.InstalledGameTypeResolver;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;

/**
 * 我的游戏-已安装游戏列表
 */
public class InstalledGameFragment extends SimpleMultiTypeListFragment {

    /**
     * Null until initCacheGame runs. It is then loaded from the disk cache under the key "h5game",
     * or replaced with an empty list when the cache has nothing.
     */
    public List<GameInfo> cacheGameList; // 缓存游戏列表
    /**
     * Mixed list of H5DownloadGameInfo and InstalledGameInfo; each type has its own row registered
     * in getClassProvider.
     */
    public List<Object> displayList; // 显示列表
    /**
     * A single wrapper that initInstalledGame points at installedList and adds to displayList.
     */
    public InstalledGameInfo installedGameInfo; // 已安装的游戏
    /**
     * Only entries in STATE_OPEN are put here, by initInstalledGame and updateInstalledGame.
     */
    public List<GameDownloadInfo> installedList; // 已安装游戏列表
    public IGameEvent.IGameDownloadEvent downloadEvent; // 游戏下载事件

    public InstalledGameFragment() {
        displayList = new ArrayList<>();
        installedGameInfo = new InstalledGameInfo();
        installedList = new ArrayList<>();
        downloadEvent = new InstalledGameDownloadListener(this);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Two row types are registered: the quick-play block and the installed block, each with
        // its own linker.
        getAdapter()
                .register(H5DownloadGameInfo.class)
                .to(new H5DownloadAdapter(getActivity())) // 秒玩游戏
                .withLinker(new InstalledGameTypeResolver(this));

        GameInstallInfoProvider provider = new GameInstallInfoProvider(getActivity());
        // Delete clicks on installed rows go to InstalledGameDeleteListener.
        provider.setDeleteClickListener(new InstalledGameDeleteListener(this));
        getAdapter()
                .register(InstalledGameInfo.class)
                .to(provider) // 已安装游戏
                .withLinker(new InstalledGameProviderSelector(this));

        return null;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setRefreshEnable(false);
        setDataListAndRefresh(displayList);
        // Both lists are emptied here before they are refilled below.
        if (!CollectionUtil.isEmpty(installedList)) {
            installedList.clear();
        }
        if (!CollectionUtil.isEmpty(cacheGameList)) {
            cacheGameList.clear();
        }

        // Guests see only the installed block; signed-in users get the cached block first, then
        // the installed block and a server request.
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            initInstalledGame();
        } else {
            initCacheGame();
            requestData();
        }
    }

    @Override
    public void onListRefresh(@NonNull List dataList) {
    }

    @Override
    public void onListLoadMore(@NonNull List dataList) {
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    private void initCacheGame() {

        // A reflective Type is passed because the element type of List<GameInfo> is erased at
        // runtime and cannot come from a class literal.
        Type type = new CacheGameListType(this).getType();
        cacheGameList = (List<GameInfo>) DiskCacheHelper.getByType("h5game", type);
        if (!CollectionUtil.isEmpty(cacheGameList)) {
            H5DownloadGameInfo h5DownloadGameInfo = new H5DownloadGameInfo();
            h5DownloadGameInfo.setH5GameList(cacheGameList);
            // The cached block is added before initInstalledGame runs, so it sits above the
            // installed block.
            displayList.add(h5DownloadGameInfo);
        } else {
            cacheGameList = new ArrayList<>();
        }
        initInstalledGame();
    }

    // 初始化安装列表并显示
    public void initInstalledGame() {

        Map<Integer, GameDownloadInfo> map = ServiceLocator.get(DownloadManager2.class).getDownloadInfoMap();
        if (map != null && !map.isEmpty()) {
            for (GameDownloadInfo gameDownloadInfo : map.values()) {
                // STATE_OPEN counts as installed. The contains check stops the same entry being added
                // twice.
                if (gameDownloadInfo != null && gameDownloadInfo.state == GameDownloadInfo.STATE_OPEN) {
                    // The contains check keeps an entry from being added twice when this runs more
                    // than once.
                    if (!installedList.contains(gameDownloadInfo)) {
                        installedList.add(gameDownloadInfo);
                    }
                }
            }
        }
        if (installedGameInfo != null) {
            installedGameInfo.setGameList(installedList);
            displayList.add(installedGameInfo);
        }

        onDataChanged();
    }

    // 判断apk是否存在
    private boolean isApkInstalled(String pkgName) {
        // Stays null when NameNotFoundException is thrown, which makes the method return false.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = ResourceUtil.getPackageManager();
            packageInfo = packageManager
                    .getPackageInfo(pkgName, 0);

        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo != null;
    }

    // 判断本地apk是否存在
    private void checkApkIsInstalled() {
        // An Iterator is used so that entries can be removed safely while walking the list.
        Iterator<GameDownloadInfo> iterator = installedList.iterator();
        while (iterator.hasNext()){
            GameDownloadInfo gameDinfo = iterator.next();
            if (gameDinfo != null) {

                if (gameDinfo.gameInfo != null) {
                    // The bundle id is used as the Android package name for the lookup.
                    String packageName = gameDinfo.gameInfo.getGameBundleId(); // bundleid
                    if (!isApkInstalled(packageName)) {
                        iterator.remove();
                    }
                }
            }
        }
        if (!CollectionUtil.isEmpty(getDataList())) {
            onDataChanged();
        }
    }

    /**
     * 请求数据内容
     */
    private void requestData() {
        // The result is handled by InstalledGameRequestCallback, which gets this fragment twice.
        ServiceLocator.get(DownloadManager2.class)
                .requestAllDownloadedGame(new InstalledGameRequestCallback(this,this));

    }

    // 游戏下载中，游戏状态修改
    public final void updateInstalledGame(int gameId) {
        // Any exception during the update is printed and swallowed, so one bad event does not stop
        // the screen.
        try {
            GameDownloadInfo gameDownloadInfo = ServiceLocator.get(DownloadManager2.class).getDownloadInfo(gameId);
            if (gameDownloadInfo != null && gameDownloadInfo.gameInfo != null) {
                if (gameDownloadInfo.state == GameDownloadInfo.STATE_OPEN) { // 下载完成，已安装中
                    // A newly finished game goes to the top of the installed list, unless it is already listed.
                    boolean exists = false;
                    for (GameDownloadInfo info : installedList) {
                        if (info != null && info.gameInfo != null && info.gameInfo.getGameId() == gameId) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        installedList.add(0, gameDownloadInfo);
                    }
                } else if (gameDownloadInfo.state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
                    for (GameDownloadInfo info : installedList) {
                        if (info.gameInfo != null && gameDownloadInfo.gameInfo != null && info.gameInfo.getGameId() == gameId) {
                            installedList.remove(info);
                            break;
                        }
                    }
                }
                // The rows are redrawn only when the base data list already has items.
                if (!CollectionUtil.isEmpty(getDataList())) {
                    onDataChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageStart(getContext(), myTag);
        // Runs on every resume, so apps removed while the screen was hidden drop out before the
        // listener is registered.
        checkApkIsInstalled();
        if (isAdded()) {
            EventCenter.addHandlerWithSource(getActivity(), downloadEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(getContext(), myTag);
    }
}
