/*
 * Shows a paged list of activity records chosen by a type read from the fragment arguments, and
 * renders each item class with its own binder. Lazy view creation, pull-to-refresh and load-more
 * all set page and then call requestActList. Tag-23 replies reach onRequestSuccessOnUI or
 * onRequestFailureOnUI, which rebuild or extend dataList and adjust page. Page 1 holds the current
 * records, then an "end" string, then recordsEnd; each later page appends only recordsEnd. Type 1
 * also gets its own title bar and a hidden status bar.
 */
package com.fenrelor.syb.client.act

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.support.v4.app.FragmentActivity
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
import unnamed.ActItemClickListener
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder
import unnamed.FailureResponse
import unnamed.FinishActivityClickListener2
import unnamed.ImageLoader
import unnamed.ImageUrlBuilder
import unnamed.PageTracker
import unnamed.PrizeApi
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.StatusBarUtil
import unnamed.StringItemBinder
import unnamed.TimeUtil
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils

/**
 * @className ActListFragment
 * description: 周末活动、新游福利
 */
class ActListFragment : SimpleMultiTypeListFragment<TitleBarConfig>() {

    private val layoutRes = R.layout.view_full_list

    // 当前页
    private var page = 0
    // 页面大小
    private val pageSize = 10
    // 当前页面类型
    private var mType = 2

    /**
     * Returns the current type, which stays 2 until onCreate replaces it with the argument value.
     */
    fun getType(): Int = mType

    // ----------------------------------#PageTracker#--------------------------------------------
    private fun getPageName() : String {

        // Types 1 and 2 map to fixed tracker names. Any other value falls back to
        // ActivitiesFragment, including the 0 that Bundle.getInt returns when key_type is absent.
        return when (mType) {
            1 -> "WeekendActivitiesFragment"
            2 -> "NewGameWelfareFragment"
            else -> "ActivitiesFragment"
        }
    }

    // ----------------------------------#ServiceRequests#--------------------------------------------
    private fun requestActList() {
        // Sends the current page and type and returns nothing. The tag-23 branches of the request
        // handlers below read the reply and adjust page.
        ServiceLocator.get(PrizeApi::class.java).requestActList(page, mType)
    }
    // ----------------------------------#MultiTypeListFragment#--------------------------------------------
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        // ActivityInfo entries use ActItemBinder, and String entries such as the "end" marker use
        // StringItemBinder. context!! throws if the fragment has no context.
        val map = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        map[ActivityInfo::class.java] = ActItemBinder(context!!)
        map[String::class.java] = StringItemBinder()
        return map
    }

    override fun getLayoutResId(): Int = layoutRes

    override fun needLazyLoad(): Boolean = true

    override fun listDecorationType(): Int = 1
    
    override fun obtainTTDataList(view: View?): TTDataListView {
        // With clipToPadding false, rows can draw into the top and bottom padding that the page-1
        // success handler sets.
        view?.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)?.apply {
            setBackgroundColor(ResourceUtil.getColor(R.color.white))
            recyclerView?.clipToPadding = false
        }
        // The !! throws if view is null or has no recycler_view.
        return view?.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws when the fragment has no arguments; newInstance always supplies
        // key_type 2.
        mType = arguments!!.getInt("key_type")
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setEmptyView("暂无数据")
        dataList.clear()
        // Lazy creation starts from page 1 on an empty list, then opens load-more, shows the
        // refresh indicator and sends the first request.
        page = 1
        openLoadMore()
        startRefresh()
        requestActList()
    }

    override fun onListLoadMore(selectDatas: List<*>) {
        super.onListLoadMore(selectDatas)
        // Pull-to-refresh is off while the next page loads, so a refresh cannot reset page
        // mid-request. The success and failure handlers turn it back on.
        setRefreshEnable(false)
        // Example: after page 2 has loaded, page becomes 3 for this request. A failure or a short
        // reply lowers it back to 2.
        page++
        requestActList()
    }

    override fun onListRefresh(selectDatas: List<*>) {
        // Refresh restarts at page 1, so the success handler clears dataList before refilling it.
        page = 1
        requestActList()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onPageStart in onResume, under the same name from getPageName.
        PageTracker.onPageEnd(context, getPageName())
    }

    override fun onRequestFailureOnUI(response: FailureResponse, tag: Int) {
        super.onRequestFailureOnUI(response, tag)
        if (tag == 23) {
            setRefreshEnable(true)
            // Undoes the increment from onListLoadMore so that the next load-more asks for the
            // same page again; page 1 is never lowered. Example: a request for page 3 fails, page
            // returns to 2, and the next load-more requests 3 again.
            page.takeIf { it != 1 }?.run {
                page--
            }
        }
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder?, tag: Int) {
        super.onRequestSuccessOnUI(response, tag)
        if (tag == 23) {
            setRefreshEnable(true)
            // response and its data must be a non-null ActivitiesInfo or this cast throws.
            val info = response?.data as ActivitiesInfo
            // Page 1 replaces the whole list; any later page only appends.
            if (page == 1) {
                dataList.clear()
                info.recordsNow?.run { dataList.addAll(this) }
                // The top padding is 18dp only when current records exist; the bottom padding is
                // always 20dp.
                getDataListView()?.recyclerView?.setPadding(
                    0,
                    if (info.recordsNow?.isNotEmpty() == true) UiUtils.dipToPx(
                        context,
                        18f
                    ) else 0, 0,
                    UiUtils.dipToPx(context, 20f)
                )
                // The "end" string is added only when ended records exist, and StringItemBinder
                // renders it as a row ahead of them.
                info.recordsEnd?.takeIf { it.isNotEmpty() }?.run {
                    dataList.add("end")
                    dataList.addAll(this)
                }
                onDataChanged()
            } else {
                info.recordsEnd?.run { dataList.addAll(this) }
                onDataChanged()
            }
            // A short page finishes load-more. Only recordsEnd counts here, because recordsNow is
            // added on page 1 only, and a null recordsEnd counts as 0. Example: page 3 returns 4
            // ended records, 4 < 10, so load-more finishes and page drops to 2.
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
        PageTracker.onPageStart(context, getPageName())
    }

    override fun willHideStatusBar(): Boolean {
        // Only type 1 hides the status bar; every other type defers to the superclass.
        return if (mType == 1) {
            true
        } else {
            super.willHideStatusBar()
        }
    }

    override fun configTitleBar(titleBar: TitleBarConfig?) {
        super.configTitleBar(titleBar)
        if (mType == 1) {
            // For type 1 this sets the title text, a top padding equal to the status bar height,
            // and a left-click listener built from this fragment.
            StatusBarUtil.setStatusBarColor2(activity, R.color.title_bar_white)
            titleBar?.apply {
                setTitle("周末活动")
                setPadding(0, StatusBarUtil.getStatusBarHeight(this@ActListFragment.context), 0, 0)
                setLeftClickListener(FinishActivityClickListener2(this@ActListFragment))
            }
        }
    }

    override fun createToolBar(activity: FragmentActivity): TitleBarConfig? {
        return if (mType == 1) {
            // Only type 1 builds a TitleBarConfig here, and configTitleBar above styles it.
            TitleBarConfig(activity)
        } else super.createToolBar(activity)
    }

    companion object {
        /**
         * Always sets key_type 2, so fragments from this factory use the NewGameWelfareFragment
         * tracker name and the superclass title bar.
         */
        fun newInstance(): ActListFragment {
            val args = Bundle()
            args.putInt("key_type", 2)
            val fragment = ActListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Declared inner, so it holds a reference to the enclosing fragment. It binds each
     * ActivityInfo into the item_act layout.
     */
    inner class ActItemBinder(val context: Context) : BaseRecyclerAdapter<ActivityInfo, BaseViewHolder?>() {
        override fun dividerPaint(holder: BaseViewHolder?, position: Int, view: RecyclerView?): Paint? {
            // Draws a transparent 13dp stroke, so items are separated by empty space.
            return Paint().apply {
                strokeWidth = UiUtils.dipToPx(context, 13f).toFloat()
                color = Color.TRANSPARENT
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            return BaseViewHolder(
                inflater.inflate(
                    R.layout.item_act,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder, item: ActivityInfo) {
            holder.apply {
                setText(skin.support.R.id.title, item.title)
                // detail stays hidden in this list, while GameTaskItemBinder fills it.
                setVisible(R.id.detail, false)
                setText(R.id.time, TimeUtil.formatTime(item.startTime) + " - " + TimeUtil.formatTime(
                    item.endTime
                ))
                ServiceLocator.get(ImageLoader::class.java).loadGameIcon(
                    context,
                    ImageUrlBuilder.thumbnailUrl420(item.bgUrl),
                    getView(R.id.img_game_task) as SimpleDraweeView
                )
                // The listener receives both this binder and the bound item.
                setOnClickListener(R.id.item_act_container, ActItemClickListener(this@ActItemBinder, item))
            }
        }

    }
}
