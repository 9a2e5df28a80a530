/*
 * Binds recommended cloud-game entries into item views. Each TcgGameInfo is copied into a
 * GameInfo, which the card binder renders with tags and the row's click listener receives. The
 * icon is loaded separately from the TcgGameInfo's own icon URL. The view holder keeps the bound
 * game id. Two methods report click events, and one of them reports only when the adapter's
 * context is the detail activity.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.client.tcg.TcgGameDetailActivity
import com.fenrelor.syb.model.GameInfo
import com.fenrelor.syb.model.TcgGameInfo

open class TcgRecommendAdapter(
    var context: Context,
    var type: Int?
) : BaseRecyclerAdapter<TcgGameInfo, TcgRecommendAdapter.TcgRecommendViewHolder>() {
    val source: String? = null

    override fun onBindViewHolder(holder: TcgRecommendViewHolder, tcgGameInfo: TcgGameInfo) {
        // Only the name, id, introductions, category and size are copied, and no icon URL is set
        // here, so the icon is loaded from tcgGameInfo below.
        val gameInfo = GameInfo().apply {
            gameName = tcgGameInfo.gameName
            gameId = tcgGameInfo.gameId
            gameShortIntroduction = tcgGameInfo.gameShortIntroduction
            gameIntroduction = tcgGameInfo.gameIntroduction
            gameCategory = tcgGameInfo.gameCategory
            gameSize = tcgGameInfo.gameSize
        }
        holder.gameId = tcgGameInfo.gameId
        // Every bind sets a new listener, so a recycled holder drops the listener and game from
        // its previous row.
        holder.itemView.setOnClickListener(TcgRecommendClickListener(this, gameInfo))
        Logger2.info("qing", "http gameInfo.iconUrl  = " + tcgGameInfo.iconUrl)
        GameCardBinder.bindGameItemWithTags(context, holder, gameInfo)
        // If the view lookup returns null, the nullable cast passes null on to the loader. A view
        // of another type makes the cast throw.
        ServiceLocator.get(ImageLoader::class.java)
            .loadGameIcon(context, tcgGameInfo.iconUrl, holder.getView(com.fenrelor.ttwj.R.id.game_icon) as SimpleDraweeView?)
    }

    class TcgRecommendViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Stays 0 until the first bind copies the id from the bound TcgGameInfo.
         */
        var gameId: Int = 0
    }

    fun reportDetailClick() {
        // Reports only when hosted by the detail activity, under its game id (never null).
        if (context is TcgGameDetailActivity) {
            val tcgGameDetailActivity: TcgGameDetailActivity = context as TcgGameDetailActivity
            tcgGameDetailActivity.getGameId().apply {
                EventTracker.INSTANCE.trackGameLoginClick(this, "YunGame_Detail_Page", "YunGame_Detail_Recommend_Item_Click")
            }
        }
    }

    fun reportTroopsClick() {
        LogFacade.logEvent("YunGame_TroopsDetail_Page", "YunGame_TroopsDetail_Recommend_Item_Click")
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TcgRecommendViewHolder =
        TcgRecommendViewHolder(inflater.inflate(R.layout.tcg_game_detail_recommand, parent, false))
}
