/*
 * Shows the welfare tab of a game detail screen: one row listing a game's gift packages, split
 * into free and charge groups. onCreate reads the game id, name and booking flags from the
 * arguments. Lazy view creation starts the refresh state and requests welfare data by game id. A
 * success with code 302 produces either one GameDetailPkgList row or an empty list, and completion
 * with that code turns refresh off. Setters can replace the id, name and H5 flag before the
 * request is sent or the adapter is built.
 */
package com.fenrelor.syb.client.game.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameDetailPkgList
import com.fenrelor.syb.model.GameWelfareInfo
import com.fenrelor.syb.model.GiftPkgInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BaseRecyclerAdapter
import unnamed.CompletedResult
import unnamed.DownloadManager2
import unnamed.GiftPkgAdapter
import unnamed.PageTracker
import unnamed.ServiceLocator
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils

/**
 * 游戏详情> 福利
 */
class GWelfareFragment : SimpleMultiTypeListFragment<TitleBarConfig>() {
    /**
     * Passed, together with bookingGame, to GiftPkgAdapter when getClassProvider runs, and read
     * nowhere else in this class.
     */
    private var booked = false
    private var gameStyleColor = 0
    private var h5Game = false
    /**
     * Read when the request is sent, so setGameId affects only requests made after it.
     */
    private var gameId = 0
    private var gameName: String? = null
    private var bookingGame = false  // 预约游戏
    private var fromWhere: String? = null

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun needLazyLoad(): Boolean {
        return true
    }

    fun isH5(): Boolean {
        return h5Game
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bookingGame = bundle!!.getBoolean("extra_is_booking_game_type")
        booked = bundle.getBoolean("extra_is_booked_game")
        h5Game = bundle.getBoolean("extra_is_h5_game_type")
        gameName = bundle.getString("extra_game_name")
        gameId = bundle.getInt("extra_game_id")
        fromWhere = bundle.getString("extra_from_where")
        gameStyleColor = bundle.getInt("extra_game_style_color")
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setEmptyView("暂无礼包")
        // Starts the refresh state and sends the welfare request. Results arrive through
        // onRequestSuccessOnUI and onRequestCompletedOnUI.
        startRefresh()
        requestData()
    }

    override fun generateDefaultParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Leaves a 250dp gap below the list, converted to pixels for the current screen density.
        layoutParams.bottomMargin = UiUtils.dipToPx(
            context, 250f
        )
        return layoutParams
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        val recyclerView =
            view!!.findViewById<View>(R.id.recycler_view) as TTDataListView
        recyclerView.recyclerView.setNestHVComfortEnable(false)
        if (gameStyleColor != 0) {
            // Fully transparent, so the themed background shows through.
            recyclerView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            recyclerView.setBackgroundColor(Color.WHITE)
        }
        return recyclerView
    }

    public override fun onListRefresh(o: List<*>) {

    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, code: Int) {
        super.onRequestSuccessOnUI(response, code)
        // Each package goes into exactly one of the two lists, decided by isChargePkg. Both lists
        // stay null when the response has no package list. For example, 3 packages with one charge
        // package give a free list of 2 and a charge list of 1.
        if (code == 302) {
            val welfareInfo = response.data as GameWelfareInfo
            val giftPkgInfoList = welfareInfo.giftPkgInfos
            //礼包
            var freeGiftPkgInfos: ArrayList<GiftPkgInfo>? = null
            if (giftPkgInfoList != null) {
                freeGiftPkgInfos = ArrayList()
                for (giftPkgInfo in giftPkgInfoList) {
                    if (!giftPkgInfo.isChargePkg) {
                        freeGiftPkgInfos.add(giftPkgInfo)
                    }
                }
            }

            val giftPkgInfos = welfareInfo.giftPkgInfos
            var chargePkgInfos: ArrayList<GiftPkgInfo>? = null
            if (giftPkgInfos != null) {
                chargePkgInfos = ArrayList()
                for (giftPkgInfo in giftPkgInfos) {
                    if (giftPkgInfo.isChargePkg) {
                        chargePkgInfos.add(giftPkgInfo)
                    }
                }
            }

            // The list is replaced with null only when both groups are null or empty. One
            // non-empty group is enough to produce a row.
            if ((freeGiftPkgInfos == null || freeGiftPkgInfos.isEmpty())
                && (chargePkgInfos == null || chargePkgInfos.isEmpty())
            ) {
                setDataListAndRefresh(null)
            } else {
                // dataList is cleared and refilled in place, so after a 302 success it holds at
                // most this one row.
                dataList.clear()
                dataList.add(GameDetailPkgList(freeGiftPkgInfos, chargePkgInfos))
                onDataChanged()
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        checkStat()
    }

    override fun onRequestCompletedOnUI(response: CompletedResult, code: Int) {
        super.onRequestCompletedOnUI(response, code)
        // Refresh is turned off once the 302 request completes, and other codes leave it
        // unchanged.
        if (code == 302) {
            setRefreshEnable(false)
        }
    }

    /**
     * Runs on every visibility, including the first, and fires only for the fromNormalBookDetail
     * source tag.
     */
    private fun checkStat() {
        if (GDetailFragmentV2.fromNormalBookDetail != fromWhere) return
        PageTracker.trackEvent(
            "click_bgame_tab_welfare"
        )
    }

    fun requestData() {
        ServiceLocator.locate(DownloadManager2::class.java).requestGameWelfare(gameId)
    }

    /**
     * GiftPkgAdapter receives gameId, gameName and h5Game as values when getClassProvider builds
     * it.
     */
    fun setGameId(gameId: Int) {
        this.gameId = gameId
    }

    fun setGameName(gameName: String) {
        this.gameName = gameName
    }

    fun setH5(h5: Boolean) {
        this.h5Game = h5
    }

    /**
     * Holds a single mapping, because the only row this tab builds is a GameDetailPkgList.
     */
    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val classLinkedHashMap = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        classLinkedHashMap[GameDetailPkgList::class.java] = GiftPkgAdapter(
            activity,
            h5Game,
            gameName,
            bookingGame,
            booked,
            gameStyleColor
        )
        return classLinkedHashMap
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
