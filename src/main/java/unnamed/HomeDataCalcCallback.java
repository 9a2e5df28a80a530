package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;

/**
 * The home feed rows are ready (CalcHomeDataTask): show them.
 */
public class HomeDataCalcCallback extends ResultCallback5 {

    public final GameListFragment fragment;
    /**
     * True when the rows came from the cached first page, false for a fresh answer.
     */
    public final boolean isChange;

    public HomeDataCalcCallback(GameListFragment fragment, Object owner, boolean isChange) {
        super(owner);
        this.fragment = fragment;
        this.isChange = isChange;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        // A fragment whose view is gone has nothing to show the rows in.
        if (code == 0 && fragment.adapter != null && fragment.getView() != null) {
            fragment.handleAfterCharge();
        }
    }
}
