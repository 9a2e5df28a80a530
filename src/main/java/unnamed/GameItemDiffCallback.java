/*
 * Compares items for a list that mixes GameInfo, GameBase and CommentListInfo objects. A pair of
 * different types, or of any other type, never matches. Identity is decided by equal toString
 * output. Content is decided by game id, by time, or by comment cid, depending on the type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.model.CommentListInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;

public final class GameItemDiffCallback extends DiffCallback<Object>{
   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      if (oldItem instanceof GameInfo && newItem instanceof GameInfo) {
         // Identity here depends entirely on each model's toString, so two objects with equal
         // strings count as the same item.
         return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
      } else if (oldItem instanceof GameDetailNewInfo.GameBase && newItem instanceof GameDetailNewInfo.GameBase) {
         return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
      } else if (oldItem instanceof CommentListInfo && newItem instanceof CommentListInfo) {
         return Intrinsics.areEqual(oldItem.toString(), newItem.toString());
      }

      // Mixed pairs, such as a GameInfo beside a CommentListInfo, end up here and count as
      // different items.
      return false;
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      if (oldItem instanceof GameInfo && newItem instanceof GameInfo) {
         return ((GameInfo)oldItem).getGameId() == ((GameInfo)newItem).getGameId();
      } else if (oldItem instanceof GameDetailNewInfo.GameBase && newItem instanceof GameDetailNewInfo.GameBase) {
         return ((GameDetailNewInfo.GameBase)oldItem).getTime() == ((GameDetailNewInfo.GameBase)newItem).getTime();
      } else if (oldItem instanceof CommentListInfo && newItem instanceof CommentListInfo) {
         CommentInfo oldComment = ((CommentListInfo)oldItem).getCommentInfo();
         // A missing comment maps to null. Two items that both lack a comment compare as equal,
         // while one with a comment and one without do not.
         Long oldCid = oldComment != null? Long.valueOf(oldComment.getCid()) : null;
         CommentInfo newComment = ((CommentListInfo)newItem).getCommentInfo();
         return Intrinsics.areEqual(oldCid, newComment != null? Long.valueOf(newComment.getCid()) : null);
      } else {
         return false;
      }
   }
}
