/*
 * Shows a paged list of tradable props for one game, headed by that game's info, with keyword
 * search and sort options. requestData sends the keyword, sort and page to PropsService. A
 * first-page answer (code 1015) is cached in goodListInfo and triggers a game detail request (code
 * 301); only then does updateData rebuild the list as header plus goods. Load-more answers go
 * straight to updateData, which appends. Keyword search, sort change, refresh and event 40 all
 * reset page to 0 and drop the cache before asking again. The shared state is page, which
 * updateData advances per shown page, and mIsMore, which records what the request in flight was.
 */
package com.fenrelor.syb.client.trade.props

import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.support.v4.app.FragmentActivity
import android.view.View
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.PropGoodListInfo
import com.fenrelor.syb.widget.list.TTDataListView
import unnamed.BaseRecyclerAdapter
import unnamed.DownloadManager2
import unnamed.FailureResponse
import unnamed.GameItemAdapter
import unnamed.GuideCheckTask
import unnamed.LogFacade
import unnamed.MessageCallback
import unnamed.NetworkStatus
import unnamed.PageTracker
import unnamed.PropGoodListAdapter
import unnamed.PropsService
import unnamed.ServiceLocator
import unnamed.SortLoadingListener
import unnamed.StatusBarUtil
import unnamed.StringUtils2
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils
import unnamed.EventBus
import unnamed.launchTaskBackground

/**
 * 道具交易首页
 */
class PropsListFragment : SimpleMultiTypeListFragment<TitleBarConfig>(), SortLoadingListener,
    PropGoodListAdapter.OnKeySearchListener, MessageCallback {
    /**
     * 当前页码
     */
    private var page: Int = 0

    /**
     * 游戏id
     */
    val mGameId: Int

    private var loading: Boolean = false

    /**
     * 关键字
     */
    private var keyword: String? = null

    /**
     * 筛选方式
     */
    var mPropsSort: Int = 1

    init {
        val networkStatus = ServiceLocator.get(NetworkStatus::class.java)
        // The debug-service flag selects 10000, otherwise 11041; this id is what requestGameDetail
        // receives.
        mGameId = if (networkStatus.isDebugService) 10000 else 11041
    }

    /**
     * Holds the first page from the last non-more 1015 answer. Load-more pages are merged into it.
     * It is null after any reset.
     */
    private var goodListInfo: PropGoodListInfo? = null
    /**
     * Set by each requestData call and read when a 1015 answer arrives to choose between caching
     * and appending.
     */
    var mIsMore: Boolean = false
    var mGameInfo: GameDetailNewInfo? = null

    /**
     * 列表数据请求
     */
    fun requestData(isMore: Boolean) {
        this.mIsMore = isMore
        // The empty-search hint is hidden before every request and shown again only by updateData.
        view!!.findViewById<View>(R.id.search_empty)!!.visibility = View.GONE
        val propsService = ServiceLocator.get(PropsService::class.java)
        // The page sent is the current value: the first request sends 0, and after it is shown the
        // next load-more sends 1.
        propsService.requestPropsList(keyword, mPropsSort, page)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * 更新数据
     * @param propGoodListInfo 道具列表信息
     * @param gameDetailNewInfo 游戏信息
     */
    private fun updateData(propGoodListInfo: PropGoodListInfo, gameDetailNewInfo: GameDetailNewInfo?) {
        // page advances for first pages and appended pages alike, e.g. 0 → 1 after the first page,
        // then 1 → 2 after the next load-more.
        page++
        if (mIsMore) {
            // goodListInfo is the same object added to dataList on the first page, so merging into
            // it and calling onDataChanged redraws the goods section.
            goodListInfo?.addGoodsList(propGoodListInfo.goodsList)
            onDataChanged()
            // A page of 10 or more re-arms load-more; fewer counts as the end of the list.
            if (propGoodListInfo.goodsList.size >= 10) {
                getPresenter()?.let { it.getAdapter()?.let { it.resetLoadMore() } }
            } else {
                var isEmptyList = goodListInfo?.goodsList?.isEmpty()
                // An absent or empty cached list with a non-empty keyword shows the empty-search
                // hint and finishes load-more with true. Every other short page hides the hint and
                // finishes with false.
                if (isEmptyList == null || isEmptyList == true) {
                    if (null != keyword && !StringUtils2.isEmpty(keyword!!)) {
                        view!!.findViewById<View>(R.id.search_empty)!!.visibility = View.VISIBLE

                        getPresenter()?.let { it.getAdapter()?.let { it.finishLoadMore(true) } }
                        return
                    }

                }
                view!!.findViewById<View>(R.id.search_empty)!!.visibility = View.GONE

                getPresenter()?.let { it.getAdapter()?.let { it.finishLoadMore(false) } }
            }
        } else {
            // The first page rebuilds from scratch. The game header must be added before the goods
            // section to keep that order on screen.
            dataList.clear()
            // 添加游戏信息，之前先后有序
            gameDetailNewInfo?.let { dataList.add(it.getGameBasicInfo()) }
            dataList.add(propGoodListInfo)
            onDataChanged()
            // The guide check runs only after a first-page rebuild, not after appends.
            checkGuide()
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val rv = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        rv[GameInfo::class.java] = GameItemAdapter(context)
        val propListAdapter = PropGoodListAdapter(context)
        // Registers this fragment as the adapter's status listener and key-search listener;
        // searches arrive in onKeySearch.
        propListAdapter.setStatusChangeListener(this)
        propListAdapter.setOnKeySearchListener(this)
        rv[PropGoodListInfo::class.java] = propListAdapter
        return rv
    }

    override fun getLoading(): Boolean {
        return mLoading
    }

    override fun changeToSectionMode(): Boolean {
        return true
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        val ttDataList = view!!.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)!!
        ttDataList!!.recyclerView.setBackgroundColor(Color.WHITE)
        ttDataList!!.recyclerView.setClipToPadding(false)
        ttDataList!!.recyclerView.setPadding(0, 0, 0, UiUtils.dipToPx(context, 10f))
        return ttDataList
    }

    override fun onKeySearch(keyWord: String?) {
        // A search drops the cache and page before asking for page 0 with the new keyword; the
        // sort is kept.
        mLoading = true
        goodListInfo = null
        page = 0
        this.keyword = keyWord
        startRefresh()
        requestData(false)
    }

    override fun onListLoadMore(list: List<*>) {
        // Load-more keeps page and goodListInfo so the next page is appended.
        requestData(true)
    }

    override fun onListRefresh(list: List<*>) {
        // Refresh keeps the keyword and sort, so it repeats the current search from page 0.
        goodListInfo = null
        page = 0
        requestData(false)
    }

    override fun willColoredBlackStatusBar(): Boolean {
        return true
    }

    override fun willHideStatusBar(): Boolean {
        return true
    }

    override fun onPause() {
        PageTracker.onPause(context  , myTag)
        super.onPause()

    }

    override fun onRequestFailureOnUI(response: FailureResponse, code: Int) {
        super.onRequestFailureOnUI(response, code)
        // A 1015 failure marks load-more as failed only while a first page is cached; otherwise
        // only super handles it.
        if (code == 1015 && goodListInfo != null) {
            loadMoreFail()
        }
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, code: Int) {
        super.onRequestSuccessOnUI(response, code)
        when (code) {
            301 -> {
                mGameInfo = response.data as GameDetailNewInfo
                // If a reset cleared the cached page meanwhile, the game detail is only stored; so is
                // a second answer (the cached one comes first, then the server's) once page 0 shows.
                if (goodListInfo != null && page == 0) {
                    updateData(goodListInfo!!, mGameInfo)
                }
            }
            1015 -> {
                val propGoodListInfo = response.data as PropGoodListInfo
                // A first-page answer is held until the game detail arrives, so the header and
                // goods are drawn together.
                if (!mIsMore) {
                    goodListInfo = propGoodListInfo
                    val downloadManager = ServiceLocator.get(DownloadManager2::class.java)
                    downloadManager.requestGameDetail(this, mGameId, null)
                } else {
                    // A load-more answer needs no header and is appended at once.
                    updateData(propGoodListInfo, null)
                }
            }

        }
    }

    override fun onResume() {
        PageTracker.onResume(context, myTag)
        super.onResume()

    }


    override fun createToolBar(activity: FragmentActivity): TitleBarConfig {
        return TitleBarConfig(activity)
    }

    override fun configTitleBar(config: TitleBarConfig?) {
        super.configTitleBar(config)
        config?.setTitle("王者荣耀专区")
        config?.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_props_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load-more listener is attached before the first request, so later load-more
        // callbacks reach this fragment.
        getPresenter()?.let { it.getAdapter()?.let { it.setLoadMoreListener(this) } }
        startRefresh()
        requestData(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribes to event 40, which call turns into a refresh; onDestroy unsubscribes.
        EventBus.getInstance().register(40, this, EventBus.MODE_QUEUED)
    }

    private fun checkGuide() {
        val ttDataList = view?.findViewById<TTDataListView>(com.fenrelor.ttwj.R.id.recycler_view)
        val isTagged: Any? = ttDataList?.getTag(R.id.page_guide)

        // Only a Boolean true tag on the list view counts as the guide having started; a missing
        // or other tag schedules GuideCheckTask with a delay of 500.
        val firstInGuide = isTagged is Boolean && isTagged //判断是否已经启动过
        if (!firstInGuide) {
            launchTaskBackground(500, GuideCheckTask(this, null))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun call(msg: Message) {
        when (msg.what) {
            40 -> {
                // A null message object becomes an empty list; onListRefresh ignores its argument
                // either way.
                onListRefresh(msg.obj as List<*>? ?: emptyList<Any>())
            }
        }
    }

    private fun onSortWayVolumeStat() {
        LogFacade.logEvent("InGameItem_List_Page", "InGameItem_Deal_Amount_Click")
    }

    private fun onSortWayAddStat() {
        LogFacade.logEvent("InGameItem_List_Page", "InGameItem_Newest_Order_Click")

    }

    private fun onSortWayPrice() {
        LogFacade.logEvent("InGameItem_List_Page", "InGameItem_Cost_Click")
    }

    private fun onSortWayStat(sortWay: Int) {
        when (sortWay) {
            1 -> onSortWayVolumeStat()
            2 -> onSortWayAddStat()
            // Sort values 3 and 4 log the same price event; other values log nothing.
            3 -> onSortWayPrice()
            4 -> onSortWayPrice()
        }
    }

    override fun onSortChange(sortWay: Int) {
        // A sort change resets paging like a search, logs the chosen sort, keeps the keyword and
        // reloads page 0.
        mLoading = true
        goodListInfo = null
        page = 0
        this.mPropsSort = sortWay
        onSortWayStat(sortWay)
        startRefresh()
        requestData(false)
    }
}
