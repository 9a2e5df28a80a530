/*
 * Shows a list of recommended cloud games on the cloud game queue page. The game id, icon URL and
 * name are read from the arguments when the view is created. The id is sent to DownloadManager2 as
 * a type-2 recommendation request. The detail page shares response id 909 but uses type 1, so only
 * type-2 results become the list. Every row is a TcgGameInfo drawn by TcgRecommendAdapter, and
 * pull-to-refresh is off because onListRefresh does nothing.
 */
package com.fenrelor.syb.client.tcg

import android.os.Bundle
import android.view.View

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.TCGGameRecommandList
import com.fenrelor.syb.model.TcgGameInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R

import unnamed.BaseRecyclerAdapter
import unnamed.DownloadManager2
import unnamed.PageTracker
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.TcgRecommendAdapter
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.Logger2

/**
 * desc : 云游戏排队页面
 */
class TCGQueueDetailFragment : SimpleMultiTypeListFragment<TitleBarConfig>() {
    private val TAG = "TCGQueueDetailFragment"

    //排队gameId
    private var gameId: Int = 0
    private var gameIconUrl: String? = null
    private var gameName: String? = null

    override fun getLayoutResId(): Int =
        com.fenrelor.syb.R.layout.view_full_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.d(myTag, "qing tcg detail onViewCreated")

        // Bundle.getInt returns 0 when the key is missing, so a fragment without "extra_game_id"
        // asks for recommendations for gameId 0.
        this.gameId = arguments!!.getInt("extra_game_id")
        this.gameIconUrl = arguments!!.getString("extra_game_icon_url")
        this.gameName = arguments!!.getString("extra_game_name")
        requestData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Refresh is turned off because onListRefresh is empty. The list is loaded only once, from
        // onViewCreated.
        setRefreshEnable(false)
    }

    private fun requestData() {
        // The 2 marks this as the queue page's request, which onRequestSuccessOnUI checks for when
        // the reply comes back.
        ServiceLocator.get(DownloadManager2::class.java).requestTcgGameDetailRecommand(gameId, 2)
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, id: Int) {
        super.onRequestSuccessOnUI(response, id)
        if (id == 909) {
            var gameRecommandList = response.getData() as TCGGameRecommandList
            // Type-1 replies belong to the game detail page, which shares id 909, so they are
            // dropped here.
            if (gameRecommandList.type == 2) {
                updateData(gameRecommandList)
            }
        }
    }

    override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val classProvider = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        // context!! requires the fragment to be attached when the base class asks for the
        // adapters.
        classProvider[TcgGameInfo::class.java] = TcgRecommendAdapter(context!!,2)
        return classProvider
    }

    override fun obtainTTDataList(rootView: View?): TTDataListView {
        val ttDataListView = rootView!!.findViewById<View>(R.id.recycler_view) as TTDataListView
        ttDataListView.setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white))
        return ttDataListView
    }

    private fun updateData(recommandList: TCGGameRecommandList?) {
        val updateData = ArrayList<Any>()
        // A null or empty list still calls setDataListAndRefresh with an empty list, which clears
        // earlier rows. A reply with five games shows five rows.
        if (recommandList != null && recommandList.gameList.size > 0) {
            updateData.addAll(recommandList.gameList)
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
        // Page start here pairs with page end in onPause, so each visible period is counted once.
        PageTracker.onPageStart(context, myTag)
        super.onResume()
    }

    override fun onPause() {
        PageTracker.onPageEnd(context, myTag)
        super.onPause()
    }

    companion object {

        @JvmStatic
        fun newInstance(): TCGQueueDetailFragment {
            return create()
        }

        fun create(): TCGQueueDetailFragment {
            val fragment = TCGQueueDetailFragment()
            // The arguments start as an empty Bundle. The caller must add the game id, icon URL
            // and name that onViewCreated reads.
            fragment.setArguments(Bundle())
            return fragment
        }
    }
}
