/*
 * Shows a confirmation screen for a completed order, with up to three recommended trade items and
 * buttons that lead to the order detail or home. onCreate reads the order id from the arguments
 * and closes the activity when it is missing or empty. onActivityCreated turns off
 * pull-to-refresh, starts the recommendation request with this fragment as its callback, and wires
 * the two buttons. A success with code 1022 reveals the title and "more" views and fills the list.
 * Both the back key and goPropsList open the order detail and then finish the activity.
 */
package com.fenrelor.syb.client.trade.props

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.TradeGameInfo
import com.fenrelor.syb.model.TradeInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.list.TTDataListView
import unnamed.BackPressable
import unnamed.BaseRecyclerAdapter
import unnamed.GoHomeClickListener
import unnamed.GoPropsListClickListener
import unnamed.PropsService
import unnamed.ServiceLocator
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.TradeGameAdapter
import unnamed.TradeTab
import unnamed.UiUtils

class PropsConfirmReceiptSuccessFragment : SimpleMultiTypeListFragment<TitleBarConfig>(), BackPressable {
    /**
     * Filled from "extra_order_id" in onCreate; the activity finishes when it is null or empty.
     */
    private var orderId: String? = null
    /**
     * Refresh is switched off in onActivityCreated, so this callback has nothing to do.
     */
    override fun onListRefresh(list: List<*>) {}

    /**
     * 查看订单跳转
     */
    fun goPropsList() {
        NavigationUtil.getInstance().toPropsOrderDetail(context, orderId)
        // Finishing after navigating keeps back navigation from returning to this screen.
        finishActivity()
    }

    /**
     * 用于推荐游戏的列表请求
     */
    private fun requestData() {
        val propsService = ServiceLocator.get(PropsService::class.java)
        // The answer comes back through onRequestSuccessOnUI with code 1022.
        propsService.requestPropsRecommTradeList(this)
    }

    /**
     * 更新用于推荐游戏的列表
     */
    private fun updateData(info: TradeInfo) {
        // Clearing first means a repeated answer replaces the list instead of stacking on it.
        dataList.clear()

        // take(3) caps the list: with five inventories only the first three show. With null
        // inventories the list stays empty, but onDataChanged still runs.
        info.inventories?.let { it -> dataList.addAll(it.take(3)) }

        onDataChanged()
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        return view!!.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setRefreshEnable(false)
        requestData()

        view!!.findViewById<View>(R.id.success_go)!!.setOnClickListener(GoPropsListClickListener(this))

        view!!.findViewById<View>(R.id.more)!!.setOnClickListener(GoHomeClickListener(this))
    }

    override fun onBackPressed(activity: Activity): Boolean {
        // Returning true consumes the back press, so the order detail opens instead of the default
        // pop.
        goPropsList()
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments

        if (arguments == null) {
            UiUtils.showToast(context, getString(R.string.error_argument_hint))
            finishActivity()
            return
        }

        orderId = arguments!!.getString("extra_order_id")

        // An empty id gets the same toast and finish as missing arguments; the return skips any
        // later setup.
        if (TextUtils.isEmpty(orderId)) {
            UiUtils.showToast(context, getString(R.string.error_argument_hint))
            finishActivity()
            return
        }

    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, code: Int) {
        super.onRequestSuccessOnUI(response, code)
        
        when(code) {
            // Only code 1022 is handled, so the title and "more" views stay hidden until
            // recommendations arrive.
            1022 -> {
                view!!.findViewById<View>(R.id.title)!!.visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.more)!!.visibility = View.VISIBLE
                updateData(response.data as TradeInfo)
            }
        }
    }

    override fun configTitleBar(config: TitleBarConfig?) {
        super.configTitleBar(config)
        config?.setTitle("完成订单")
        // With no navigation icon, the back key is the way out, and it leads to the order detail.
        config?.setNavigationIcon(null)
    }

    override fun createToolBar(activity: FragmentActivity): TitleBarConfig {
        return TitleBarConfig(activity);
    }


    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val rv = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        // Rows of class TradeGameInfo are bound by TradeGameAdapter, which is given this screen's
        // TradeTab value.
        rv.put(TradeGameInfo::class.java, TradeGameAdapter(activity, TradeTab.Trade_props_confirm_receipt_success))
        return rv
    }

    override fun getLayoutResId(): Int {
        return R.layout.props_confirm_recepit_success
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
