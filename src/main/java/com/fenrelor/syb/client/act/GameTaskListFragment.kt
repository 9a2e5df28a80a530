/*
 * Shows a paged task list fetched by PrizeApi.requestGameTaskList, using the same page flow as
 * ActListFragment but without a type. Lazy creation, load-more and refresh set page and then send
 * a request. A tag-22 reply rebuilds dataList on page 1 with current records, an "end" string and
 * then recordsEnd; on a later page it appends recordsEnd. Failures and short pages move page back
 * by one but never below 1. ActivityInfo rows use GameTaskItemBinder and String rows use
 * StringItemBinder.
 */
package com.fenrelor.syb.client.act

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.ActivitiesInfo
import com.fenrelor.syb.model.ActivityInfo
import com.fenrelor.syb.widget.list.TTDataListView
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder
import unnamed.FailureResponse
import unnamed.GameTaskItemClickListener
import unnamed.ImageLoader
import unnamed.ImageUrlBuilder
import unnamed.PageTracker
import unnamed.PrizeApi
import unnamed.ServiceLocator
import unnamed.StringItemBinder
import unnamed.TimeUtil
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils

/**
 * @className GameTaskListFragment
 * description: 任务中心
 */
class GameTaskListFragment : SimpleMultiTypeListFragment<TitleBarConfig>(){

    private val layoutRes = R.layout.view_full_list

    // 当前页
    private var page = 0
    // 页面大小
    private val pageSize = 10

    // ----------------------------------#ServiceRequests#--------------------------------------------
    private fun requestGameTaskList(){
        // Sends only the page number; the tag-22 branches below handle the reply.
        ServiceLocator.get(PrizeApi::class.java).requestGameTaskList(page)
    }

    // ----------------------------------#MultiTypeListFragment#--------------------------------------------
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        return LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>().apply {
            // context!! throws if the fragment has no context.
            this[ActivityInfo::class.java] = GameTaskItemBinder(context!!)
            this[String::class.java] = StringItemBinder()
        }
    }

    override fun getLayoutResId(): Int {
        return layoutRes
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        // The initial top padding is 18dp. The page-1 success handler later replaces it with 18dp
        // or 0 and adds 20dp at the bottom. The trailing !! throws if view is null or has no
        // recycler_view.
        return view?.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)?.apply {
            setBackgroundColor(this@GameTaskListFragment.resources.getColor(R.color.white))
            recyclerView?.clipToPadding = false
            recyclerView?.setPadding(0, UiUtils.dipToPx(this@GameTaskListFragment.context, 18f), 0, 0)
        }!!
    }

    override fun listDecorationType(): Int {
        return 1
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setEmptyView("暂无任务")
        dataList.clear()
        // Lazy creation starts from page 1 on an empty list, then opens load-more and sends the
        // first request.
        page = 1
        openLoadMore()
        startRefresh()
        requestGameTaskList()
    }

    override fun onListLoadMore(selectDatas: List<*>) {
        super.onListLoadMore(selectDatas)
        // Pull-to-refresh is off while the next page loads, so page cannot be reset mid-request.
        // Success or failure turns it back on.
        setRefreshEnable(false)
        // Example: after page 2 has loaded, page becomes 3 for this request. A failure or a short
        // reply lowers it back to 2.
        page++
        requestGameTaskList()
    }

    override fun onListRefresh(selectDatas: List<*>) {
        // Refresh restarts at page 1, so the success handler clears dataList first.
        page = 1
        requestGameTaskList()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume under the same myTag.
        PageTracker.onPageEnd(context, myTag)
    }

    override fun needLazyLoad(): Boolean {
        return true
    }

    override fun onRequestFailureOnUI(response: FailureResponse, tag: Int) {
        super.onRequestFailureOnUI(response, tag)
        if (tag != 22) {
            return
        }
        setRefreshEnable(true)
        // Undoes the load-more increment so the same page is requested again; page 1 stays at 1.
        page.takeIf { it != 1 }?.run {
            page--
        }
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder?, tag: Int) {
        super.onRequestSuccessOnUI(response, tag)
        if (tag == 22) {
            setRefreshEnable(true)
            // response and its data must be a non-null ActivitiesInfo or this cast throws.
            val info = response?.data as ActivitiesInfo
            // Page 1 replaces the whole list; later pages only append recordsEnd.
            if (page == 1) {
                dataList.clear()
                info.recordsNow?.run { dataList.addAll(this) }
                // The top padding is 18dp only when current records exist; the bottom padding is
                // always 20dp.
                getDataListView()?.recyclerView?.setPadding(0, if(info.recordsNow?.isNotEmpty()==true){UiUtils.dipToPx(context, 18f)}else{0}, 0, UiUtils.dipToPx(context, 20f))
                info.recordsEnd?.takeIf {
                    it.isNotEmpty()
                }?.run {
                    // The "end" string goes in only when ended records exist, and StringItemBinder
                    // renders it ahead of them.
                    dataList.add("end")
                    dataList.addAll(this)
                }
                onDataChanged()
            } else {
                info.recordsEnd?.run { dataList.addAll(this) }
                onDataChanged()
            }
            // A null recordsEnd counts as 0. Example: page 2 returns 7 ended records, 7 < 10, so
            // load-more finishes and page drops back to 1.
            if ((info.recordsEnd?.size ?: 0) < pageSize) {
                getAdapter()!!.finishLoadMore(true)
                page.takeIf { it != 1 }?.run {
                    page--
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageStart(context, myTag)
    }

    // ---------------------------------#FragmentKits#---------------------------------------------
    companion object {
        /**
         * Supplies an empty Bundle; this fragment reads no arguments from it.
         */
        fun newInstance(): GameTaskListFragment {
            val args = Bundle()
            val fragment = GameTaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A nested class, not inner, so it holds no fragment reference. It uses the same item_act
     * layout as ActItemBinder.
     */
    class GameTaskItemBinder(val context: Context) : BaseRecyclerAdapter<ActivityInfo, BaseViewHolder?>() {

        override fun dividerPaint(holder: BaseViewHolder?, position: Int, view: RecyclerView?): Paint? {
            // Draws a transparent 13dp stroke, so items are separated by empty space.
            return Paint().apply {
                strokeWidth = UiUtils.dipToPx(context, 13f).toFloat()
                color = Color.TRANSPARENT
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return BaseViewHolder(inflater.inflate(R.layout.item_act, parent, false))
        }

        override fun onBindViewHolder(holder: BaseViewHolder, item: ActivityInfo){
            holder.apply {
                // Unlike ActItemBinder, the title shows the game name and detail shows the
                // activity title.
                setText(skin.support.R.id.title, item.gameName)
                setText(R.id.detail, item.title)
                setText(R.id.time,TimeUtil.formatTime(item.startTime) + " - " + TimeUtil.formatTime(item.endTime))
                ServiceLocator.get(ImageLoader::class.java).loadGameIcon(
                        context,
                        ImageUrlBuilder.thumbnailUrl420(item.bgUrl),
                        getView(R.id.img_game_task) as SimpleDraweeView
                )
                // The listener receives both this binder and the bound item.
                setOnClickListener(R.id.item_act_container, GameTaskItemClickListener(this@GameTaskItemBinder, item))
            }
        }
    }
}
