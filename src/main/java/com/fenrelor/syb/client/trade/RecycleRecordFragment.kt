/*
 * Shows one unpaged list of recycle records under a title bar. RecycleRecordAdapter draws the
 * RecycleRecordInfo rows and calls back through RefreshListener. onViewCreated, pull-to-refresh
 * and that callback all go through requestData. The success callback for request code 1011
 * replaces the whole list with the returned recordList.
 */
package com.fenrelor.syb.client.trade

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.RecycleRecordInfo
import com.fenrelor.syb.model.RecycleRecordList
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R
import java.util.LinkedHashMap
import unnamed.BaseRecyclerAdapter
import unnamed.PropsService
import unnamed.RecycleRecordAdapter
import unnamed.RecycleRecordItemDecoration
import unnamed.ServiceLocator
import unnamed.ToggleStateHolder
import unnamed.TitleBarConfig

class RecycleRecordFragment : SimpleMultiTypeListFragment<TitleBarConfig>(), RecycleRecordAdapter.RefreshListener{

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        return LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>().also {
            // activity!! throws if the fragment is not attached when the provider is built.
            // Registering this fragment as the listener lets the adapter start a reload through
            // onRefresh.
            it.put(RecycleRecordInfo::class.java, RecycleRecordAdapter(activity!!).also {
                it.setRefreshListener(this)
            })
        }
    }

    override fun createToolBar(activity: FragmentActivity): TitleBarConfig {
        return TitleBarConfig(activity)
    }

    override fun configTitleBar(se: TitleBarConfig?) {
        super.configTitleBar(se)
        se?.setTitle("回收记录")
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        // Inside apply, this is the TTDataListView, so the labelled this@RecycleRecordFragment is
        // what passes the fragment to the decoration.
        return (view?.findViewById<View>(R.id.recycler_view) as TTDataListView).apply {
            //添加分割线
            getRecyclerView().addItemDecoration(RecycleRecordItemDecoration(this@RecycleRecordFragment))
        }
    }

    override fun onListRefresh(list: List<*>) {
        requestData()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder?, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        // The refresh indicator is ended for every successful response, before the request code is
        // checked.
        notifyRefreshFinish()
        when(requestCode){
            1011 ->{
                // Clearing first makes each response replace the list rather than append to it, so
                // repeated refreshes never duplicate rows.
                dataList.clear()
                val data = response?.data as RecycleRecordList
                dataList.addAll(data.recordList)
                onDataChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataList.clear()
        setEmptyView("暂无数据")
        requestData()
    }

    private fun requestData() {
        ServiceLocator.protocol(PropsService::class.java)
                .recycleOrderRecord(context)
    }

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun onRefresh() {
        requestData()
    }
}
