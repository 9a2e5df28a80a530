/*
 * Shows the coupon activities as a single unpaged list fetched through
 * PrizeApi.requestActCouponList. The first request and every pull-to-refresh call requestData. A
 * tag-25 success passes the ActInfo to updateData, which replaces dataList with its couponActInfos
 * and notifies the list. CouponAdapter2 renders the CouponActInfo rows, and the screen always uses
 * a GrayPlaceholderStyle title bar with a white status bar.
 */
package com.fenrelor.syb.client.act

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.ActInfo
import com.fenrelor.syb.model.CouponActInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R
import unnamed.BaseRecyclerAdapter
import unnamed.CouponAdapter2
import unnamed.GrayPlaceholderStyle
import unnamed.PageTracker
import unnamed.PrizeApi
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.StatusBarUtil
import unnamed.ToggleStateHolder

/**
 * @className CouponActListFragment
 * description: 优惠券
 */
class CouponActListFragment : SimpleMultiTypeListFragment<GrayPlaceholderStyle>() {

    // ---------------------------------#UserMethods#---------------------------------------------
    private fun updateData(actInfo : ActInfo?){
        // A null ActInfo shows the empty view and leaves dataList as it was.
        actInfo ?: run {
            showEmptyView()
            return
        }

        // The list is cleared before anything is added. A null or empty couponActInfos therefore
        // ends as an empty list once onDataChanged runs.
        dataList.clear()
        actInfo.couponActInfos?.takeIf { it.isNotEmpty() }?.run {
            dataList.addAll(this)
        }

        onDataChanged()
    }
    // ----------------------------------#ServiceRequests#--------------------------------------------
    fun requestData(){
        // Takes no page parameter, so each call fetches the whole coupon list.
        ServiceLocator.get(PrizeApi::class.java).requestActCouponList()
    }

    // ----------------------------------#MultiTypeListFragment#--------------------------------------------
    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        // Both !! throw if view is null or has no recycler_view.
        return view!!.findViewById<TTDataListView>(R.id.recycler_view)!!.apply {
            setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white))
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        return LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>().apply {
            // CouponActInfo is the only class given a binder.
            this[CouponActInfo::class.java] = CouponAdapter2(context)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Once the activity exists, this shows the refresh indicator and sends the first request.
        startRefresh()
        requestData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyView("暂无优惠券")
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPageEnd in onPause under the same myTag.
        PageTracker.onPageStart(context, myTag)
    }

    override fun onPause() {
        super.onPause()
        PageTracker.onPageEnd(context, myTag)
    }

    override fun onListRefresh(selectDatas: List<*>) {
        // Refresh fetches the whole list again, and updateData clears the old rows on success.
        requestData()
    }

    override fun createToolBar(activity: FragmentActivity): GrayPlaceholderStyle {
        return GrayPlaceholderStyle(activity)
    }

    override fun configTitleBar(titleBar: GrayPlaceholderStyle?) {
        super.configTitleBar(titleBar)
        StatusBarUtil.setStatusBarColor2(activity, com.fenrelor.syb.R.color.title_bar_white)
        titleBar?.setTitle("优惠券")
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, tag: Int) {
        super.onRequestSuccessOnUI(response, tag)

        // Tag 25 carries the coupon list as an ActInfo.
        if (tag == 25){
            // The cast to the non-null ActInfo throws if data is null or of another type.
            updateData(response.data as ActInfo)
        }
    }

}
