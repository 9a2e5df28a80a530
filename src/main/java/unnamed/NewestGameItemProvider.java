package unnamed;

import android.content.Context;

/**
 * Card row of a newly listed game that can be booked (attention type) in the new-games and
 * category lists: the booking card, whose item clicks also reach onItemClick for the page's own
 * logging.
 */
public class NewestGameItemProvider extends GameCardAdapter3 {

    public NewestGameItemProvider(Context context) {
        super(context);
    }

    public NewestGameItemProvider(Context context, String source) {
        super(context, source);
    }

    @Override
    public void reportItemClick(int gameId) {
        super.reportItemClick(gameId);
        onItemClick(gameId);
    }

    /**
     * An item was clicked (the game's id); pages that log their own events override this.
     */
    public void onItemClick(int position) {
        PageTracker.trackEvent("newest_game_item_click", String.valueOf(position));
    }
}
