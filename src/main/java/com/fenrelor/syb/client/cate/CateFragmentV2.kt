/*
 * Shows game categories as a vertical pager of pages, with a tab strip beside it and a search box
 * in the title bar. After the activity is created, it puts the cached search keyword in the box's
 * hint and asks the home-data service for categories. Request-key 101 callbacks then update the
 * views: success hides the failure tips and hands the data to a sort task and an update coroutine,
 * and completion or failure clears the in-flight flag. `adaptiveData` rebuilds the pager pages
 * from the sorted categories, one page per sort that has labels.
 */
package com.fenrelor.syb.client.cate

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment
import com.fenrelor.syb.model.CateInfo
import com.fenrelor.syb.model.CateSortInfo
import com.fenrelor.syb.model.PagerInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.ClearableEditText
import com.fenrelor.syb.widget.vp.VSlidingTabLayout
import com.fenrelor.syb.widget.vp.VerticalViewPager

import unnamed.CompletedResult
import unnamed.CateHomeView
import unnamed.DiskCacheHelper
import unnamed.FailureResponse
import unnamed.BackClickListener4
import unnamed.CateRefreshClickListener
import unnamed.CollectionUtil
import unnamed.GestureTabListener
import unnamed.LogFacade
import unnamed.PageStatHelper
import unnamed.PagerInfoAdapter2
import unnamed.ScrollToTopable
import unnamed.ServiceLocator
import unnamed.SkinManager
import unnamed.StatusBarUtil
import unnamed.StringUtils2
import unnamed.TitleBar2
import unnamed.ToggleStateHolder
import unnamed.UiUtils
import unnamed.ViewPagerScroller
import unnamed.AdaptiveSortCoroutine
import unnamed.UpdateDataCoroutine
import unnamed.asyncTask
import unnamed.launchTask

class CateFragmentV2 : BaseToolbarFragment<TitleBar2>(), View.OnClickListener, VerticalViewPager.OnGestureScrollListener, GestureTabListener {
    
    var verticalViewPager: VerticalViewPager? = null
    var slidingTabLayout: VSlidingTabLayout? = null
    
    var pagerAdapter: PagerInfoAdapter2? = null
    private var searchEditText: ClearableEditText? = null
    
    private var pageTracker: PageStatHelper? = null
    /**
     * Stops `requestData` from starting a second request while one is running; only key-101
     * completion or failure clears it.
     */
    private var isRequesting = false
    /**
     * Read from the disk cache when the activity is created, and may be null; it fills the hint
     * and is passed on to the search screen.
     */
    private var searchKeyWord: String? = null
    private var loadingView: View? = null
    private var failedTipsView: View? = null
    var cateInfo: CateInfo? = null

    /**
     * Only pages that implement `ScrollToTopable` react when their tab is tapped again; other page
     * types ignore it.
     */
    override fun onTabReselect(position: Int) {
        val fragment = pagerAdapter!!.getItem(position)
        if (fragment is ScrollToTopable) {
            (fragment as ScrollToTopable).scrollToTop()
        }
    }

    override fun onTabSelect(position: Int) {}

    override fun onGestureScrollDown(position: Int) {}

    override fun onGestureScrollUp(position: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(com.fenrelor.ttwj.R.id.loading)
        failedTipsView = view.findViewById(com.fenrelor.ttwj.R.id.failed_tips_container)
        // `findViewById` with `!!` throws if the layout lacks the reload button.
        view.findViewById<View>(com.fenrelor.ttwj.R.id.reload_button)!!.setOnClickListener(CateRefreshClickListener(this))
        slidingTabLayout = view.findViewById(R.id.vtl)
        verticalViewPager = view.findViewById(R.id.vertical_vp)
        // Swipe paging is turned off, so pages change through the tab strip rather than by
        // dragging the pager.
        verticalViewPager!!.setPagingEnabled(false)
        // The custom scroller makes each programmatic page change animate over 1000 ms instead of
        // the default duration.
        val sc = ViewPagerScroller(getContext())
        sc.setDuration(1000)
        sc.installScroller(verticalViewPager)
        // The adapter is created empty here; `adaptiveData` fills it once data arrives.
        pagerAdapter = PagerInfoAdapter2(getChildFragmentManager())
        verticalViewPager!!.setOnGestureScrollListener(this)
        slidingTabLayout!!.setOnTabSelectListener(this)
    }

    override fun configTitleBar(titleBar: TitleBar2) {
        titleBar.setOnBackClickListener(BackClickListener4(this))
        titleBar.setOnRightClickListener(null)
        titleBar.setRightIcon(null)
        titleBar.setBackIcon(0)
        val searchContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_search, null, false)
        searchContainer.setOnClickListener(this)
        searchEditText = searchContainer.findViewById<View>(R.id.search_edit_text) as ClearableEditText
        searchEditText!!.setOnClickListener(this)
        // When a skin is active, the hint is white so it shows over the skinned toolbar; otherwise
        // it is dark gray.
        if (ServiceLocator.get(SkinManager::class.java).getCurrentSkin() != null) {
            searchEditText!!.setHintTextColor(getContext()!!.getResources().getColor(R.color.white))
        } else {
            searchEditText!!.setHintTextColor(getContext()!!.getResources().getColor(R.color.gray_4d4d4d))
        }
        // Full width and height, with a 16dp left margin and 9dp top and
        // bottom margins.
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val margin = UiUtils.dipToPx(getContext(), 9.0f)
        lp.setMargins(UiUtils.dipToPx(getContext(), 16.0f), margin, 0, margin)
        titleBar.addContent(searchContainer, lp)
        // Top padding equal to the status bar height pushes the title bar content below the status
        // bar.
        titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0)
        titleBar.setBackgroundResource(R.drawable.toolbar_bg)
    }

    public override fun createToolBar(activity: FragmentActivity): TitleBar2 {
        return TitleBar2(activity)
    }

    public override fun onRequestCompletedOnUI(result: CompletedResult, requestKey: Int) {
        super.onRequestCompletedOnUI(result, requestKey)
        if (requestKey == 101) {
            isRequesting = false //请求完成
            loadingView?.setVisibility(View.GONE)
        }
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // `pageTracker` is assigned in `onActivityCreated`, so this call and those in `onPause`
        // and `onResume` assume that method has already run.
        pageTracker!!.setVisible(!hidden)
    }

    private fun updateData(cateInfo: CateInfo) {
        // The sort task is created first and handed to the update coroutine.
        val adaptiveTask = asyncTask(0, AdaptiveSortCoroutine(this, cateInfo))
        // On the main thread, since it sets the pager's adapter and binds the tab strip.
        launchTask(0, UpdateDataCoroutine(this, adaptiveTask))
    }

    /**
     * Rebuilds the pager from scratch, so pages from an earlier load never remain. Sorts with an
     * empty label list are removed through the iterator, which also drops them from the caller's
     * collection. For example, sorts A, B (no labels) and C give two pages, A and C, and the
     * collection shrinks to two entries.
     */
    fun adaptiveData(typeInfo: CateInfo.TypeInfo, it: MutableIterator<CateSortInfo>) {
        pagerAdapter!!.clearPagers()
        while (it.hasNext()) {
            val cateSortInfo = it.next()
            if (CollectionUtil.isEmpty(cateSortInfo.getGamelabelInfoList())) {
                it.remove()
                continue
            }
            for (labelInfo in cateSortInfo.getGamelabelInfoList()) {
                // Every label is stamped with its parent sort's id and name, so a page only needs
                // the label list to know its sort.
                labelInfo.setGamesortId(cateSortInfo.getGamesortId())
                labelInfo.setTitle(cateSortInfo.getGamesortName())
            }
            val cateRightFragment = CateRightFragment.newInstance(cateSortInfo.getGamelabelInfoList())
            // Each page gets the shared vertical pager.
            cateRightFragment.setViewPager(verticalViewPager)
            pagerAdapter!!.addPager(PagerInfo(cateRightFragment, cateSortInfo.getGamesortName()))
            // Runs after the page is added, so the page title stays the sort name while the sort
            // itself takes the type's title.
            cateSortInfo.setTitle(typeInfo.getTypeTitle())
        }
    }

    /**
     * search埋点
     */
    private fun onTopSearchClick() {
        LogFacade.logEvent("Classify_Main_Page", "Classify_Main_Search_Click") //点击顶部搜索栏
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_cate_v2, container, false)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        pageTracker = PageStatHelper(this, myTag)
        // A null or empty cached value leaves the default hint in place, because `setSearchKey`
        // skips it.
        searchKeyWord = DiskCacheHelper.getByClass("search_key_word", String::class.java)
        setSearchKey(searchKeyWord)
        requestData()
    }

    private fun setSearchKey(searchKey: String?) {
        // With keyword `abc`, the hint becomes the fixed prefix followed by `abc` in curly quotes.
        if (!StringUtils2.isEmpty(searchKey)) {
            val hint = StringBuilder("大家都在搜")
                    .append("“").append(searchKey).append("”")
            searchEditText!!.setHint(hint)
        }
    }

    public override fun onPause() {
        super.onPause()
        pageTracker!!.onPause()
    }

    public override fun onResume() {
        super.onResume()
        pageTracker!!.onResume()
    }

    override fun onRequestFailureOnUI(result: FailureResponse, requestKey: Int) {
        super.onRequestFailureOnUI(result, requestKey)
        if (requestKey == 101) {
            failedTipsView?.setVisibility(View.VISIBLE)
            isRequesting = false //请求完成
        }
    }

    public override fun onRequestSuccessOnUI(result: ToggleStateHolder, requestKey: Int) {
        super.onRequestSuccessOnUI(result, requestKey)
        if (requestKey == 101) {
            failedTipsView?.setVisibility(View.GONE)
            // The cast throws if the response data for key 101 is not a `CateInfo`.
            updateData(result.getData() as CateInfo)
        }
    }

    fun requestData() {
        // A repeat call while a request is in flight returns without showing the loading view
        // again.
        if (isRequesting) {
            return
        }
        isRequesting = true
        loadingView?.setVisibility(View.VISIBLE)
        // The outcome arrives through the OnUI callbacks above, each filtered on request key 101.
        ServiceLocator.get(CateHomeView::class.java).requestCateHome()
    }

    public override fun onClick(v: View) {
        val vId = v.getId()
        // Tapping either the search container or the edit text logs the click and opens the search
        // screen with the cached keyword, which may be null.
        if (vId == R.id.search || vId == R.id.search_edit_text) {
            // 启动
            onTopSearchClick()
            NavigationUtil.getInstance().toGameSearch(getActivity(), searchKeyWord)
        }
    }

    companion object {
        fun newInstance(): CateFragmentV2 {
            return CateFragmentV2()
        }
    }
}
