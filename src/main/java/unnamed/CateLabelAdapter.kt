/*
 * Binds each category label row: a gradient title, six game card slots filled from the label's
 * game list in order, and a more button whose click reports the label's sort and label ids to the
 * listener given at construction. The ids travel as view tags set during binding, so onClick reads
 * them from the clicked view rather than from the adapter's data.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrelor.syb.model.CateLabelInfo
import com.fenrelor.syb.widget.CateGameCardItemView
import com.fenrelor.syb.widget.GradientTextView
import com.fenrelor.ttwj.R

class CateLabelAdapter(
    private val mContext: Context,
    private val mOnMoreClickListener: OnMoreClickListener
) : BaseRecyclerAdapter<CateLabelInfo, BaseViewHolder>(), View.OnClickListener {

    interface OnMoreClickListener {
        fun onMoreClick(sortId: Int, labelId: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.item_cate_label_v2, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, cateLabelInfo: CateLabelInfo) {
        // A label with a null game list is bound as one with none: its title and tags, every slot
        // empty.
        val gameInfos = cateLabelInfo.gameInfos ?: emptyList()

        // Both values sit on the same view, each under its own resource-id key, and onClick casts
        // them back to Int.
        holder.setTag(R.id.more, R.id.sort_id, cateLabelInfo.gamesortId)
        holder.setTag(R.id.more, R.id.label_id, cateLabelInfo.gamelabelId)
        // The adapter itself is the click listener, shared by every row.
        holder.setOnClickListener(R.id.more, this)

        (holder.getView(R.id.title) as GradientTextView).let {
            it.nextColorSet()
            it.setVertical(false)
        }

        holder.setText(R.id.title, cateLabelInfo.gamelabelName)
        // This is true for three games or fewer, and only slots 3 to 5 receive it. For example,
        // with size 2 those slots get a null game and true, while with size 5 slots 3 and 4 get
        // games and all three get false.
        val gilddGame = gameInfos.size <= 3
        (holder.getView(R.id.item_0) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 1) gameInfos[0] else null, false)
        (holder.getView(R.id.item_1) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 2) gameInfos[1] else null, false)
        (holder.getView(R.id.item_2) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 3) gameInfos[2] else null, false)
        (holder.getView(R.id.item_3) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 4) gameInfos[3] else null, gilddGame)
        (holder.getView(R.id.item_4) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 5) gameInfos[4] else null, gilddGame)
        (holder.getView(R.id.item_5) as CateGameCardItemView).bindGameInfo(if (gameInfos.size >= 6) gameInfos[5] else null, gilddGame)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.more) {
            val sortId = v.getTag(R.id.sort_id) as Int
            val labelId = v.getTag(R.id.label_id) as Int
            mOnMoreClickListener.onMoreClick(sortId, labelId)
        }
    }
}
