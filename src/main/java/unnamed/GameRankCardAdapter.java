/*
 * Binds game rows on a ranking card, adding rank marks on top of the rows that GameListAdapter2
 * builds. Ranks 1 to 3 show a badge image chosen by rankType and a coloured ring on the icon.
 * Ranks from 4 up show the rank number and a white ring. The rank text and the badge image are
 * hidden first on each bind, so a recycled row shows only the mark for its new item.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

public class GameRankCardAdapter extends GameListAdapter2 {
    public Context context3;

    /**
     * Chooses the badge set for ranks 1 to 3: 1 gives the "new" images, 2 the "hot" images and 3
     * the "discount" images.
     */
    public int rankType;

    public GameRankCardAdapter(Context context, int rankType) {
        super(context, "排行榜");
        this.rankType = rankType;
        this.context3 = context;
    }

    @NonNull
    @Override
    public GameListAdapter2.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        GameListAdapter2.ViewHolder onCreate = new GameListAdapter2.ViewHolder(inflater.inflate(R.layout.item_game_rank_card, parent, false));
        ((TextView) onCreate.getView(com.fenrelor.ttwj.R.id.game_name)).setMaxWidth(UiUtils.dipToPx(context3, 130));
        return onCreate;
    }

    @Override
    public void onBindViewHolder(@NonNull GameListAdapter2.ViewHolder holder, @NonNull GameInfo item) {
        super.onBindViewHolder(holder, item);
        // The base class binds the common game fields first, and the package count and rank marks
        // are added after it.
        GameCardBinder.bindPackageCount(context3, holder, item);
        TextView text = (TextView) holder.getView(R.id.rank_txt);
        ImageView model = (ImageView) holder.getView(R.id.rank_img);
        text.setVisibility(View.GONE);
        model.setVisibility(View.GONE);
        SimpleDraweeView draw = (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.game_icon);
        // The 5 px corner radius is set, but setRoundAsCircle(true) draws the icon as a circle
        // with a 2 dp border. The border starts white and is recoloured below for ranks 1 to 3.
        RoundingParams props = RoundingParams.fromCornersRadius(5f);
        props.setBorder(ResourceUtil.getColor(R.color.white), UiUtils.dipToPx(context3, 2));
        props.setRoundAsCircle(true);
        // Rank 4 or higher shows the number, for example "7", with the white ring.
        if (item.getRank() >= 4) {
            text.setVisibility(View.VISIBLE);
            text.setText(String.valueOf(item.getRank()));
            ((GenericDraweeHierarchy) draw.getHierarchy()).setRoundingParams(props);
        } else {
            model.setVisibility(View.VISIBLE);
            // Stays 0 for a rank below 1 or a rankType other than 1, 2 or 3. No bitmap is decoded
            // then, and the border keeps its white colour.
            int resSource = 0;
            if (item.getRank() == 1) {
                switch (rankType) {
                    case 1:
                        resSource = R.drawable.rank_new_index_one;
                        break;
                    case 2:
                        resSource = R.drawable.rank_hot_index_one;
                        break;
                    case 3:
                        resSource = R.drawable.rank_discount_index_one;
                        break;
                }
                props.setBorder(ResourceUtil.getColor(R.color.rank_one), UiUtils.dipToPx(context3, 2));
            } else if (item.getRank() == 2) {
                switch (rankType) {
                    case 1:
                        resSource = R.drawable.rank_new_index_two;
                        break;
                    case 2:
                        resSource = R.drawable.rank_hot_index_two;
                        break;
                    case 3:
                        resSource = R.drawable.rank_discount_index_two;
                        break;
                }
                props.setBorder(ResourceUtil.getColor(R.color.rank_two), UiUtils.dipToPx(context3, 2));
            } else if (item.getRank() == 3) {
                switch (rankType) {
                    case 1:
                        resSource = R.drawable.rank_new_index_three;
                        break;
                    case 2:
                        resSource = R.drawable.rank_hot_index_three;
                        break;
                    case 3:
                        resSource = R.drawable.rank_discount_index_three;
                        break;
                }
                props.setBorder(ResourceUtil.getColor(R.color.rank_three), UiUtils.dipToPx(context3, 2));
            }
            ((GenericDraweeHierarchy) draw.getHierarchy()).setRoundingParams(props);
            // Decodes the badge resource into a bitmap on each bind, and only when a badge was
            // chosen.
            if (resSource != 0) {
                model.setImageBitmap(BitmapFactory.decodeResource(ResourceUtil.getResources(), resSource));
            }
        }
    }
}
