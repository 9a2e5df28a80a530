/*
 * Binds a game's base details into one row: version, update time, size, platform and a fixed
 * feedback label. It chooses a light or dark layout by theme mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailNewInfo;

public class GameDetailDescAdapter extends BaseRecyclerAdapter<GameDetailNewInfo.GameBase, BaseViewHolder> {
  /**
   * When true, the size row is hidden for every item, not just for booked ones.
   */
  public boolean hideSize;
  /**
   * A value of 0 selects the light layout; any other value selects the dark one.
   */
  public int themeMode;

  public GameDetailDescAdapter(boolean hideSize, int themeMode) {
    this.hideSize = hideSize;
    this.themeMode = themeMode;
  }

  @Override
  public void onBindViewHolder(@android.support.annotation.NonNull BaseViewHolder holder, @android.support.annotation.NonNull GameDetailNewInfo.GameBase item) {
    if (item.isBook()) { // 预约游戏不显示版本号
      holder.setVisible(R.id.game_version_container, false);
    } else {
      holder.setText(R.id.game_version, item.getVersion());
      holder.setVisible(R.id.game_version_container, true);
    }
    holder.setText(R.id.game_update_time, TimeUtil.formatTime(item.getTime()));
    // Either the adapter-wide flag or the per-item booked state hides the size; for example,
    // hideSize=false with a released game shows the size.
    if (hideSize || item.isBook()) { // 预约游戏不显示游戏大小
      holder.setVisible(R.id.size_container, false);
    } else {
      holder.setVisible(R.id.size_container, true);
      holder.setText(R.id.game_size,
          ResourceUtil.getString(R.string.game_size, item.getSize()));
    }

    // Any game that is not H5 is labelled Android.
    holder.setText(R.id.game_system, item.isH5() ? "H5" : "Android");
    holder.setText(R.id.game_feedback, "联系平台客服反馈");
  }

  @android.support.annotation.NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.NonNull ViewGroup parent) {
    // themeMode is read only when a holder is created, so changing it later affects only newly
    // created holders.
    int layoutId = themeMode == 0 ? R.layout.game_detail_desc_image_base : R.layout.game_detail_desc_image_base_dark;
    View view = inflater.inflate(layoutId, parent, false);
    return new BaseViewHolder(view);
  }
}
