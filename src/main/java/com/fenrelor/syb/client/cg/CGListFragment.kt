/*
 * Shows cloud-game trial entries in a two-column grid, with a banner item first and the game list
 * after it. Creating the view starts a refresh, sets the empty-list text and requests the list
 * from a service; pull-to-refresh repeats that request. A request-key 808 success replaces the
 * list contents, notifies the list and may schedule a guide check. `getClassProvider` maps each
 * model class to the adapter that draws it.
 */
package com.fenrelor.syb.client.cg

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.CGBanner
import com.fenrelor.syb.model.CGGameList
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BaseRecyclerAdapter
import unnamed.CloudGamingBannerAdapter
import unnamed.DownloadManager2
import unnamed.FragmentEngineAdapter
import unnamed.GameListItemProvider
import unnamed.GridSpacingDecoration2
import unnamed.HeaderSpanSizeLookup
import unnamed.MenuEntry
import unnamed.PageTracker
import unnamed.PermissionCheckRunnable
import unnamed.ResourceUtil
import unnamed.ServerUrls
import unnamed.ServiceLocator
import unnamed.ToggleStateHolder
import unnamed.UiUtils

class CGListFragment : SimpleMultiTypeListFragment<FragmentEngineAdapter>() {
    
    /**
     * Exposed as a plain Java field; while it is false, each data update schedules the guide
     * runnable again.
     */
    @JvmField var isGuideShown = false
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startRefresh()
        setEmptyView("暂无云游戏试玩")
        requestData()
    }
    
    override fun configTitleBar(titleBar: FragmentEngineAdapter?) {
        super.configTitleBar(titleBar)
        titleBar?.setTitle("云游试玩")
        titleBar?.setRightIcon(com.fenrelor.syb.R.drawable.ic_faq)
        titleBar?.setRightButtonText("常见问题")
    }
    
    override fun createToolBar(activity: FragmentActivity): FragmentEngineAdapter {
        return FragmentEngineAdapter(activity)
    }
    
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        // A `LinkedHashMap` keeps the banner adapter registered before the game-list adapter.
        val map = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        val context = context
        map[CGBanner::class.java] = CloudGamingBannerAdapter(context)
        map[CGGameList::class.java] = GameListItemProvider(context)
        return map
    }
    
    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }
    
    override fun obtainTTDataList(view: View?): TTDataListView {
        val ttDataListView = view!!.findViewById<TTDataListView>(R.id.recycler_view)!!
        val layoutManager = GridLayoutManager(context, 2)
        // The same span lookup is given to both the layout manager and the spacing decoration, so
        // the 10 dp gaps follow each item's actual span width.
        val spanSizeLookup = HeaderSpanSizeLookup()
        layoutManager.spanSizeLookup = spanSizeLookup
        ttDataListView.recyclerView.layoutManager = layoutManager
        val space = UiUtils.dipToPx(context, 10f)
        ttDataListView.recyclerView.addItemDecoration(GridSpacingDecoration2(spanSizeLookup, space))
        // With clipping off, items scroll through the 15 dp bottom padding instead of being cut at
        // it.
        ttDataListView.recyclerView.setClipToPadding(false)
        ttDataListView.recyclerView
                .setPadding(0, 0, 0, UiUtils.dipToPx(context, 15f))
        ttDataListView.recyclerView
                .setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white))
        return ttDataListView
    }
    
    override fun willColoredBlackStatusBar(): Boolean {
        return true
    }
    
    override fun changeToSectionMode(): Boolean {
        return true
    }
    
    public override fun onMenuItemClick(position: Int, menuEntry: MenuEntry?, v: View?) {
        super.onMenuItemClick(position, menuEntry, v)
        // Any menu entry opens the FAQ web page; the position and entry are not checked.
        NavigationUtil.getInstance().toWebView(context, ServerUrls.getDdyFaqUrl())
    }
    
    public override fun onRequestSuccessOnUI(response: ToggleStateHolder, requestKey: Int) {
        super.onRequestSuccessOnUI(response, requestKey)
        if (requestKey == 808) {
            updateData(response.data as CGGameList)
        }
    }
    
    public override fun onResume() {
        // The page-shown event is logged before `super.onResume`, and the page-hidden event before
        // `super.onPause`.
        PageTracker.onPageShown(getContext(), myTag)
        super.onResume()
    }
    
    public override fun onPause() {
        PageTracker.onPageHidden(getContext(), myTag)
        super.onPause()
    }
    
    override fun onListRefresh(lastPageData: List<*>) {
        // The previous page's data is ignored; each refresh reloads the whole list.
        requestData()
    }
    
    private fun checkGuide() {
        if (!isGuideShown) {
            // The check runs 600 ms later on the main thread and holds a reference to this
            // fragment.
            UiUtils.postDelayedToMainThread(PermissionCheckRunnable(this), 600)
        }
    }
    
    private fun requestData() {
        ServiceLocator.get(DownloadManager2::class.java).requestCloudGameList()
    }
    
    private fun updateData(cgGameList: CGGameList) {
        // Clearing first makes each success replace the list rather than append to it.
        dataList.clear()
        val banner = cgGameList.banner
        if (banner != null) {
            dataList.add(banner)
        } else {
            // An empty `CGBanner` stands in when none is returned, so the list always holds
            // exactly two entries: the banner first, then the game list.
            dataList.add(CGBanner())
        }
        dataList.add(cgGameList)
        onDataChanged()
        checkGuide()
    }
}
