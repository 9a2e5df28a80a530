package unnamed;

import com.fenrelor.syb.manager.event.IGameSearchPromoteMsgEvent;

/**
 * When the "换一批" promote list comes back empty, the page counter starts over, so the next tap
 * asks for the first page again.
 */
public class SearchOtherEventHandler implements IGameSearchPromoteMsgEvent {
    public final SearchOtherGameAdapter owner;

    public SearchOtherEventHandler(SearchOtherGameAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchPromoteDataEmpty() {
        SearchOtherGameAdapter.setCount(owner, 0);
    }
}
