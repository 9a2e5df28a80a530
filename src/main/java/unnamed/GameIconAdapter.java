/*
 * Fills NailAdapterBase rows from a list of icon strings, loading each one into the row's
 * game_icon view through ImageLoader with the fragment's context.
 */
package unnamed;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.client.myself.accountCancellation.ACGameAccountFragment;
import com.fenrelor.ttwj.R;

import java.util.List;

public final class GameIconAdapter extends NailAdapterBase<String> {
    public final ACGameAccountFragment fragment;

    public GameIconAdapter(
            ACGameAccountFragment fragment,
            Context context,
            int layoutId,
            List<String> list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    /**
     *     在方法中进行扩展或对刚进行实例化的Item布局中的子控件进行一些操作
     * */
    @Override
    public void convert(BaseViewHolder viewHolder, int index, final String gameIcon) {
        // A null holder or a missing view skips the load instead of throwing; the index is not
        // used.
        SimpleDraweeView gameIconView = viewHolder != null ?
                (SimpleDraweeView) viewHolder.getView(R.id.game_icon) : null;

        if (gameIconView != null) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(
                    fragment.getContext(),
                    gameIcon,
                    gameIconView);
        }
    }
}
