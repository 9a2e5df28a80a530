/*
 * Shows the user's prop orders page by page, filtered by the status string in mCurPropsStatus.
 * Every load goes through requestData, which sends that status and pageNo. Results for request
 * code 1019 reach updateData, which replaces the list when mInfo is null and otherwise appends a
 * page. A refresh, from pull-down or from an EventBus message with what 40, resets mInfo and
 * pageNo, so the next response is treated as the first page. The fragment registers on the bus in
 * onActivityCreated and unregisters in onDestroy.
 */
package com.fenrelor.syb.client.trade.props

import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import android.widget.TextView
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.PropOrderListInfo
import com.fenrelor.syb.model.PropsOrderInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R
import java.util.LinkedHashMap
import unnamed.BaseRecyclerAdapter
import unnamed.EventBus
import unnamed.FailureResponse
import unnamed.MessageCallback
import unnamed.PropsOrderAdapter
import unnamed.PropsService
import unnamed.PropsStatusChangeListener
import unnamed.RecyclerUtil
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.ToggleStateHolder
import unnamed.TitleBarConfig
import unnamed.UiUtils

class MyPropsFragment : SimpleMultiTypeListFragment<TitleBarConfig>(), MessageCallback {
    /**
     * Page index sent with the next request. It starts at 0 and goes up by one on every successful
     * 1019 response, including an empty one.
     */
    @JvmField var pageNo: Int = 0
    var mCurPropsStatus: String = "ALL"
    /**
     * First page of the current query. Null means the next response starts a fresh list; non-null
     * means pages are being appended.
     */
    var mInfo: PropOrderListInfo? = null

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {

        return LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>().apply {
            put(PropsOrderInfo::class.java, PropsOrderAdapter(activity))
        }
    }

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.my_props_view
    }

    /**
     * Returning true asks the base class for lazy loading, and the view setup of this fragment
     * lives in onCreateViewLazy.
     */
    override fun needLazyLoad(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getInstance().register(40, this, EventBus.MODE_QUEUED)
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        return (view!!.findViewById<View>(R.id.recycler_view)!! as TTDataListView).apply {
            recyclerView.clipToPadding = false
            // With clipToPadding off, the 20dp bottom padding adds space after the last item while
            // rows still scroll through the padded area.
            recyclerView.setPadding(0, 0, 0, UiUtils.dipToPx(this@MyPropsFragment.context, 20f))
        }
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        val rootView = rootView ?: return
        val viewGroup = rootView as ViewGroup
        val statusScroll = rootView.findViewById<HorizontalScrollView>(com.fenrelor.syb.R.id.status_group_container)
        val statusGroup = rootView.findViewById<RadioGroup>(com.fenrelor.syb.R.id.status_group)
        RecyclerUtil.setupScrollView(statusScroll)
        val emptyView = TextView(context).apply {
            setText("暂无道具订单")
            gravity = Gravity.CENTER
            setTextColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.d_gray_2))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(com.fenrelor.syb.R.dimen.text_size_t5))
        }
        setEmptyView(emptyView, false)
        // The first page is requested before the status listener is attached, so it uses the
        // default status ALL.
        startRefresh()
        requestData()
        statusGroup!!.setOnCheckedChangeListener(PropsStatusChangeListener(this, emptyView))
    }

    override fun onListLoadMore(dataList: List<*>) {
        requestData()
    }

    override fun onListRefresh(dataList: List<*>) {
        mInfo = null
        pageNo = 0
        requestData()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        when (requestCode) {
            1019 -> {
                val listInfo = response.data as PropOrderListInfo
                updateData(listInfo)
            }
        }
    }

    override fun onRequestFailureOnUI(response: FailureResponse, requestCode: Int) {
        super.onRequestFailureOnUI(response, requestCode)
        when (requestCode) {
            1019 -> {
                // A failure counts as a failed load-more only once a first page exists; a failed
                // first load leaves the load-more state untouched.
                if (mInfo != null) {
                    loadMoreFail()
                }
            }
        }
    }

    private fun updateData(orderListInfo: PropOrderListInfo) {
        // Example: after a refresh pageNo is 0. The first response sets it to 1, so the next
        // load-more asks for page 1. An empty page still raises it and then ends load-more.
        pageNo++
        if (this.mInfo == null) {
            openLoadMore()
            dataList.clear()
            this.mInfo = orderListInfo
            dataList.addAll(orderListInfo.goodsList)

            onDataChanged()
            getDataListView()?.scrollToPositionWithOffset(0, 0)
        } else {
            if (orderListInfo.goodsList.size != 0) {
                this.mInfo?.addGoodsList(orderListInfo.goodsList)
                dataList.addAll(orderListInfo.goodsList)
                onDataChanged()
                loadMoreCompleted()
            } else {
                loadMoreEnd(false)
            }
        }
    }

    fun requestData() {
        ServiceLocator.protocol(PropsService::class.java)
                .requestMyProps(mCurPropsStatus, pageNo)
    }

    override fun call(message: Message) {
        if (message.what == 40) {
            // The payload is passed on, but onListRefresh does not read it, so any what-40 message
            // restarts from page 0.
            val tabName = message.obj as MutableList<*>?
            onListRefresh(tabName ?: mutableListOf<Any>())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }
}
