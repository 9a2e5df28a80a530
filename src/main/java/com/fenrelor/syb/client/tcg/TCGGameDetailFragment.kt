/*
 * Shows one cloud game's detail image followed by a list of recommended cloud games. When the view
 * is created, the fragment reads the GameInfo from its arguments and asks DownloadManager2 for
 * type-1 recommendations. The answer arrives in onRequestSuccessOnUI, which keeps it and calls
 * updateData to build a single list: the game first, then the recommendations. getClassProvider
 * picks the adapter for each item class. onPause and onResume record page visits and pause or
 * restart auto-played video, using wasPlayingVideo to remember what to restart.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.view.View

import cn.jzvd.JZVideoPlayer

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.TCGGameRecommandList
import com.fenrelor.syb.model.TcgGameInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BaseRecyclerAdapter
import unnamed.DownloadManager2
import unnamed.GameImageAdapter
import unnamed.PageTracker
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.TcgRecommendAdapter
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.Logger2
import unnamed.VideoAutoPlayHelper

/**
 * desc : 云游戏列表页的游戏详情
 */
class TCGGameDetailFragment : SimpleMultiTypeListFragment<TitleBarConfig>() {
    private var gameInfo: GameInfo? = null
    private val TAG = "TCGGameDetailFragment"
    private var gameId: Int = 0
    private var listTitle = "云游戏列表"
    /**
     * Stays null until a type-1 response with id 909 arrives, and updateData does nothing while it
     * is null.
     */
    private var recommandList: TCGGameRecommandList? = null

    /**
     * updateData sets this to false when there are no recommendations, and nothing in this class
     * sets it back to true.
     */
    var isGameRecommandExist = true
    /**
     * 记录是否正在播放视频
     */
    private var wasPlayingVideo: Boolean = false

    override fun getLayoutResId(): Int =
        com.fenrelor.syb.R.layout.view_full_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.d(myTag, "qing tcg detail onViewCreated")
        // The caller must put a GameInfo under "extra_game_info". Its gameId is what gets sent in
        // the recommendation request.
        this.gameInfo = arguments!!.getSerializable("extra_game_info") as GameInfo
        this.gameId = gameInfo!!.gameId
        requestData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh is turned off because onListRefresh is empty, so a refresh would load
        // nothing.
        setRefreshEnable(false)
    }

    private fun requestData() {
        var manager = ServiceLocator.get(DownloadManager2::class.java)
        // The 1 marks the request as coming from this detail page. The queue page sends 2 and gets
        // back the same response id.
        manager.requestTcgGameDetailRecommand(gameId, 1)

    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, id: Int) {
        super.onRequestSuccessOnUI(response, id)
        if (id == 909) {
            var gameRecommandList = response.getData() as TCGGameRecommandList
            // Both pages get response id 909, so this check keeps the queue page's type-2 results
            // out of this list.
            if (gameRecommandList.type == 1) {
                this.recommandList = gameRecommandList
                updateData()
            }
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val classProvider = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        // The key class decides which adapter draws each item: GameInfo gets the image adapter and
        // TcgGameInfo gets the recommendation adapter.
        classProvider[GameInfo::class.java] = GameImageAdapter(activity!!, this, listTitle,0)
        classProvider[TcgGameInfo::class.java] = TcgRecommendAdapter(activity!!,1)
        return classProvider
    }

    override fun obtainTTDataList(rootView: View?): TTDataListView {
        val ttDataListView = rootView!!.findViewById<View>(R.id.recycler_view) as TTDataListView
        ttDataListView.setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white))
        return ttDataListView
    }

    private fun updateData() {
        if (gameInfo == null || recommandList == null) {
            return
        }
        // For example, a game with three recommendations gives a four-item list with the game at
        // index 0.
        val updateData = ArrayList<Any>()
        if (gameInfo != null) {
            updateData.add(gameInfo!!)
        }

        if (recommandList != null) {
            if (recommandList!!.gameList.size > 0) {
                updateData.addAll(recommandList!!.gameList)
            } else {
                // With no recommendations, the list holds only the game itself.
                isGameRecommandExist = false
            }
        } else {
            isGameRecommandExist = false
        }
        this.setDataListAndRefresh(updateData)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onListRefresh(objects: List<*>) {
        // empty
    }

    override fun onResume() {
        PageTracker.onPageStart(context, myTag)
        super.onResume()
        //重写此方法,根据状态判断是否重新播放
        if (VideoAutoPlayHelper.isAutoPlayEnabled() && wasPlayingVideo && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            // Cleared before resuming so that a later resume does not restart a video this page
            // did not pause.
            wasPlayingVideo = false
            VideoAutoPlayHelper.resume()
        }
    }

    override fun onPause() {
        PageTracker.onPageEnd(context, myTag)
        super.onPause()
        // Records the flag only when a video is really playing, so onResume never starts one the
        // user had stopped.
        if (!VideoAutoPlayHelper.isAutoPlayEnabled() || !VideoAutoPlayHelper.isPlaying()) {
            return
        }
        wasPlayingVideo = true
        VideoAutoPlayHelper.pause()
    }

    companion object {

        @JvmStatic
        fun newInstance(): TCGGameDetailFragment {
            return create()
        }

        fun create(): TCGGameDetailFragment {
            val fragment = TCGGameDetailFragment()
            // The arguments start as an empty Bundle. onViewCreated needs "extra_game_info" in it,
            // so the caller must add that before the fragment is shown.
            fragment.setArguments(Bundle())
            return fragment
        }
    }
}
