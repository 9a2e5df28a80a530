/*
 * Applies a comment response: if the fragment's comment list is empty, it adds at most two
 * comments, flagging the first as header, then stores the total and recharges the data.
 */
package unnamed

import com.fenrelor.syb.client.game.detail.GDetailFragmentV2
import com.fenrelor.syb.model.CommentDataList

internal operator fun GDetailFragmentV2.invoke(holder:ToggleStateHolder) {

    val res = holder.getData() as CommentDataList
    if (!CollectionUtil.isEmpty(res.listInfos) && CollectionUtil.isEmpty(commentList)) {
        res.listInfos[0].isHeader = true
        commentList.add(res.listInfos[0])
        if (res.listInfos.size >= 2) {
            commentList.add(res.listInfos[1])
        }
    }
    commentNum = res.totalCount
    chargeData(gameInfo, commentList)
}
