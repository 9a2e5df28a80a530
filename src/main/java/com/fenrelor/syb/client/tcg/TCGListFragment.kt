/*
 * Shows the cloud game zone as a section-mode list holding one item. The cloud game list is
 * requested from DownloadManager2 when the view is created and again on every pull-to-refresh. The
 * response with id 903 carries a CGGameList that replaces the whole data list, and
 * CGGameListAdapter draws it. The toolbar is a FragmentEngineAdapter given the zone title and the
 * default style. Back clicks and page start and end are logged.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.CGGameList
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BaseRecyclerAdapter
import unnamed.CGGameListAdapter
import unnamed.DownloadManager2
import unnamed.FragmentEngineAdapter
import unnamed.LogFacade
import unnamed.PageTracker
import unnamed.ServiceLocator
import unnamed.ToggleStateHolder

open class TCGListFragment : SimpleMultiTypeListFragment<FragmentEngineAdapter>() {

    override fun getLayoutResId(): Int =
        com.fenrelor.syb.R.layout.tcg_game_list_layout

    override fun obtainTTDataList(rootView: View?): TTDataListView {
        return rootView!!.findViewById<View>(R.id.recycler_view) as TTDataListView
    }

    /**
     * The objects passed in are ignored. A refresh just sends the request again, and the reply
     * replaces the data.
     */
    override fun onListRefresh(objects: List<*>) {
        //刷光数据,调取数据请求数据接口
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh state starts before the request goes out. The empty text is what shows if
        // the list stays empty.
        this.startRefresh()
        setEmptyView("暂无云游戏")
        requestData()
    }

    override fun configTitleBar(toolbar: FragmentEngineAdapter?) {
        super.configTitleBar(toolbar)
        //初始化基本配置
        toolbar?.setTitle("云游戏专区")
        toolbar?.applyDefaultStyle()
    }

    override fun changeToSectionMode(): Boolean {
        return true
    }

    override fun createToolBar(activity: FragmentActivity): FragmentEngineAdapter {
        return FragmentEngineAdapter(activity)
    }

    override fun willColoredBlackStatusBar(): Boolean {
        return true
    }

    private fun requestData() {
        ServiceLocator.get(DownloadManager2::class.java).requestTcgCloudGameList()
    }

    //新的一页数据结构
    private fun updateData(info: CGGameList) {
        // Clearing first means repeated refreshes still leave exactly one CGGameList item instead
        // of adding more.
        this@TCGListFragment.dataList.clear()
        this@TCGListFragment.dataList.add(info)
        this@TCGListFragment.onDataChanged()
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {

        // Only CGGameList has an adapter, which matches the single item that updateData puts in
        // the list.
        val classProvider = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        //云游戏专区
        classProvider[CGGameList::class.java] = CGGameListAdapter(context)
        return classProvider
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, id: Int) {
        super.onRequestSuccessOnUI(response, id)
        when (id) {
            // 903 is the id of the cloud game list response. Any other id is handled only by the
            // superclass.
            903 -> {
                //获取到数据拼接
                updateData(response.getData() as CGGameList)
            }
        }
    }

    /**
     * Only logs the back-click event. The superclass method is not called here.
     */
    override fun onClickNavBack() {
        //点击返回埋点
        LogFacade.logEvent("YunGame_List", "YunGame_List_Return_Click")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // Page start here pairs with page end in onPause, so each visible period is counted once.
        PageTracker.onPageStart(context, myTag)
        super.onResume()
    }

    override fun onPause() {
        PageTracker.onPageEnd(context, myTag)
        super.onPause()
    }
}
