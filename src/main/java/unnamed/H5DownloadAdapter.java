/*
 * Binds each H5 download item to a horizontal nested list of games. For every bound model, the
 * outer adapter drops null games and builds a fresh inner GameListAdapter over the rest. It then
 * installs that adapter with a new horizontal LinearLayoutManager on the item's scroll list, or
 * clears the list's adapter when nothing remains. The inner adapter inflates one card per game,
 * binds icon, name and discount through the outer activity, and attaches a click listener per
 * game.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5DownloadGameInfo;
import com.fenrelor.syb.widget.recycler.TTScrollRecylerView;

import java.util.ArrayList;
import java.util.List;

public class H5DownloadAdapter extends BaseRecyclerAdapter<H5DownloadGameInfo, H5DownloadAdapter.H5GameHolder> {
  public Activity activity;
  /**
   * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
   * it.
   */
  public H5GameHolder viewHolder;

  public H5DownloadAdapter(Activity activity) {
    this.activity = activity;
  }

  /**
   * Static accessor the inner adapter uses, through the outer instance, to reach the activity for
   * card binding.
   */
  public static Activity getActivity(H5DownloadAdapter adapter) {
    return adapter.activity;
  }

  @Override public void onBindViewHolder(@NonNull H5GameHolder holder, @NonNull H5DownloadGameInfo model) {
    // Clears the list view's adapter and returns when there is no game or every entry is null, so a
    // recycled holder does not keep its previous list.
    if (model == null || CollectionUtil.isEmpty(model.getH5GameList())) {
      ((TTScrollRecylerView) holder.getView(R.id.h5_game_list)).setAdapter(null);
      return;
    }
    // A new inner adapter and list copy are built on every bind, so no inner state carries over
    // between models that share a recycled holder.
    GameListAdapter gameListAdapter = new GameListAdapter();
    List<GameInfo> data = new ArrayList<>();
    // Null games are skipped. For example, [A, null, B] becomes [A, B], so inner positions stay
    // dense.
    for (GameInfo gameInfo : model.getH5GameList()) {
      if (gameInfo != null) {
        data.add(gameInfo);
      }
    }
    if (CollectionUtil.isEmpty(data)) {
      ((TTScrollRecylerView) holder.getView(R.id.h5_game_list)).setAdapter(null);
      return;
    }
    gameListAdapter.setData(data);
    TTScrollRecylerView gameListView = (TTScrollRecylerView) holder.getView(R.id.h5_game_list);
    // The layout manager uses the adapter's activity as its context and lays the games out in one
    // left-to-right row.
    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    gameListView.setLayoutManager(layoutManager);
    // The over-scroll effect appears only when the row is wider than the view and can actually
    // scroll.
    gameListView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
    gameListView.setAdapter(gameListAdapter);
  }

  @Override @NonNull public H5GameHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View view = LayoutInflater.from(activity).inflate(getLayoutId(), null, false);
    this.viewHolder = new H5GameHolder(view);
    return viewHolder;
  }

  public int getLayoutId() {
    return R.layout.h5_game_download_item;
  }

  public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    /**
     * Must be set through setData before the adapter is attached, because getItemCount reads its
     * size.
     */
    public List<GameInfo> games;
    @Override public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_hot_search_nail, parent, false);
      return new GameViewHolder(view);
    }

    @Override public void onBindViewHolder(GameViewHolder holder, int position) {
      // The position indexes the filtered list, which holds no nulls when the outer bind filled
      // it.
      this.bindGame(holder, games.get(position));
    }

    @Override public int getItemCount() {
      return games.size();
    }

    public void setData(@NonNull List<GameInfo> gameList) {
      this.games = gameList;
    }

    public void bindGame(GameViewHolder holder, GameInfo gameInfo) {
      // Guards a list passed to setData that still contains nulls. The outer bind filters them out
      // first.
      if (gameInfo == null) {
        return;
      }

      // The listener is replaced on each bind, so a recycled card's click carries the game it now
      // shows.
      holder.itemView.setOnClickListener(new GameItemClickListener(this, gameInfo));
      GameCardBinder.bindIconNameDiscount(getActivity(H5DownloadAdapter.this), holder, gameInfo);
    }

    class GameViewHolder extends BaseViewHolder {
      public GameViewHolder(View itemView) {
        super(itemView);
      }
    }
  }

  static class H5GameHolder extends BaseViewHolder {
    public H5GameHolder(View itemView) {
      super(itemView);
    }
  }

}
