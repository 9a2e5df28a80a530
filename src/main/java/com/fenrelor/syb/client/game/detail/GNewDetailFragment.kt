/*
 * Shows the game tab of a game detail screen, built from fragment arguments with no network
 * request. onCreate reads the game, its detail info and the style options. onCreateViewLazy then
 * runs chargeData in a background task, which refills the fragment's own data list with three
 * rows: a free gift package row, the game row and a version row. getClassProvider supplies one
 * adapter per row class, and onActivityResult rebuilds the list from re-read arguments.
 */
package com.fenrelor.syb.client.game.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameDetailInfo
import com.fenrelor.syb.model.GameDetailNewInfo
import com.fenrelor.syb.model.GameDetailPkgList
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.GiftPkgInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BookingPkgAdapter
import unnamed.DiffCallback
import unnamed.BaseRecyclerAdapter
import unnamed.GameDetailDescAdapter
import unnamed.GameImageAdapter
import unnamed.NewDetailDiffCallback
import unnamed.PageTracker
import unnamed.StringUtils2
import unnamed.TitleBarConfig
import unnamed.launchTaskBackground

/**
 * 游戏详情> 游戏
 */
class GNewDetailFragment : SimpleMultiTypeListFragment<TitleBarConfig>() {
    internal var gameInfo: GameInfo? = null
    /**
     * Parcelable detail info that holds the gift packages. When it is null, chargeData leaves the
     * list empty.
     */
    private var gameDetailInfo: GameDetailInfo? = null
    private var h5Game = false
    private var fromWhere: String? = null
    private var gameStyleColor = 0

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    override fun needLazyLoad(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bundle = arguments
        h5Game = bundle!!.getBoolean("extra_is_h5_game_type")
        // Here the casts allow null, unlike in onCreate. Missing extras therefore make chargeData
        // empty the list instead of throwing.
        gameInfo = bundle.getSerializable("extra_game_info") as GameInfo?
        gameDetailInfo =
            bundle.getParcelable<Parcelable>("extra_new_game_detail_info") as GameDetailInfo?
        gameStyleColor = bundle.getInt("extra_game_style_color")
        chargeData(gameInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        h5Game = bundle!!.getBoolean("extra_is_h5_game_type")
        // This non-null cast throws if the game info extra is absent, while the detail info may be
        // null.
        gameInfo = bundle.getSerializable("extra_game_info") as GameInfo
        gameDetailInfo =
            bundle.getParcelable<Parcelable>("extra_new_game_detail_info") as GameDetailInfo?
        fromWhere = bundle.getString("extra_from_where")
        gameStyleColor = bundle.getInt("extra_game_style_color")
    }

    override fun onGetDiffCallback(): DiffCallback<Any> {
        return NewDetailDiffCallback()
    }

    override fun obtainTTDataList(view: View?): TTDataListView {
        val recyclerView =
            view!!.findViewById<View>(R.id.recycler_view) as TTDataListView
        recyclerView.recyclerView.setNestHVComfortEnable(false)
        if (gameStyleColor != 0) {
            recyclerView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white, the same as Color.WHITE in
            // the other tabs.
            recyclerView.setBackgroundColor(-0x1)
        }
        return recyclerView
    }

    public override fun onListRefresh(o: List<*>) {

    }

    @SuppressLint("CheckResult")
    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setRefreshEnable(false)
        // chargeData runs inside launchTaskBackground rather than directly.
        launchTaskBackground {
            chargeData(gameInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears and refills the existing dataList, so the list ends up empty whenever the argument or
     * gameDetailInfo is null. Rows are a GameDetailPkgList of free packages only (its charge list
     * is null), then the GameInfo, then a GameBase. For example, packages [free A, charge B, free
     * C] give a row holding [A, C]. With no free packages, the row is still added with an empty
     * list.
     */
    fun chargeData(gameInfo: GameInfo?) {
        val objects = dataList
        objects.clear()
        val gameDetailInfo = gameDetailInfo
        if (gameInfo != null && gameDetailInfo != null) {
            var versionTime: Long = 0
            try {
                // Reads the field, not the argument. A non-numeric updateTime keeps 0.
                versionTime = this.gameInfo!!.updateTime.toLong()
            } catch (ignored: NumberFormatException) {
            }

            //礼包
            val giftPkgInfos = gameDetailInfo.giftPkgInfoList
            val freeGiftPkgInfos: MutableList<GiftPkgInfo> = ArrayList()
            for (giftPkgInfo in giftPkgInfos) {
                if (!giftPkgInfo.isChargePkg) {
                    freeGiftPkgInfos.add(giftPkgInfo)
                }
            }
            objects.add(GameDetailPkgList(freeGiftPkgInfos, null))
            //游戏的主页的介绍图片
            objects.add(gameInfo)
            objects.add(
                GameDetailNewInfo.GameBase(
                    this.gameInfo!!.gameVersion,
                    versionTime,
                    this.gameInfo!!.gameSize,
                    this.gameInfo!!.isH5Game,
                    this.gameInfo!!.isAttentionGameType
                )
            )
        }

        setDataListAndRefresh(objects)
    }

    override fun onVisibleNotFirst() {
        super.onVisibleNotFirst()
        checkStat()
    }

    private fun checkStat() {
        // Unlike the V2 tab, any non-empty source tag fires the event, not only
        // fromNormalBookDetail.
        if (gameInfo == null || StringUtils2.isEmpty(fromWhere)) return
        //点击详情
        PageTracker.trackEvent(
            "click_bgame_tab_detail"
        )
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val classLinkedHashMap = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        // The GameDetailPkgList row is drawn by BookingPkgAdapter with fixed flags, and only
        // gameStyleColor varies.
        classLinkedHashMap[GameDetailPkgList::class.java] =
            BookingPkgAdapter(activity!!, false, "", false, false, gameStyleColor)
        classLinkedHashMap[GameInfo::class.java] =
            GameImageAdapter(activity!!, this, fromWhere, gameStyleColor)
        classLinkedHashMap[GameDetailNewInfo.GameBase::class.java] = GameDetailDescAdapter(h5Game, gameStyleColor)
        return classLinkedHashMap
    }
}
