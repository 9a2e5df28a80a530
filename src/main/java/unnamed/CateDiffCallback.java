/*
 * Compares labels when the category list is rebuilt, and the result drives the diff dispatch.
 * Items that are not both CateLabelInfo are compared by reference in both checks. So a freshly
 * built non-label object counts as removed and then added.
 */
package unnamed;

import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;

import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.model.CateLabelInfo;

/**
 * Compares the labels of the category list: the same label is the same sort and label id, and it
 * stays unchanged while its name, section and games are equal.
 */
public class CateDiffCallback extends DiffCallback<Object> {

    public final CateFragment fragment;

    public CateDiffCallback(CateFragment cateFragment) {
        fragment = cateFragment;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof CateLabelInfo && newItem instanceof CateLabelInfo) {
            CateLabelInfo oldLabel = (CateLabelInfo) oldItem;
            CateLabelInfo newLabel = (CateLabelInfo) newItem;
            // Old sort 3, label 7 and new sort 3, label 7 match even if renamed. The rename then
            // shows up as a content change below.
            return oldLabel.getGamesortId() == newLabel.getGamesortId()
                    && oldLabel.getGamelabelId() == newLabel.getGamelabelId();
        }
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof CateLabelInfo && newItem instanceof CateLabelInfo) {
            CateLabelInfo oldLabel = (CateLabelInfo) oldItem;
            CateLabelInfo newLabel = (CateLabelInfo) newItem;
            // The games lists are compared with equals, so a refilled list of equal games still
            // counts as unchanged.
            return TextUtils.equals(oldLabel.getGamelabelName(), newLabel.getGamelabelName())
                    && TextUtils.equals(oldLabel.getTitle(), newLabel.getTitle())
                    && ObjectsCompat.equals(oldLabel.getGameInfos(), newLabel.getGameInfos());
        }
        return oldItem == newItem;
    }
}
