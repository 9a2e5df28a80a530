/*
 * Binds the home-page rank card. The rank type names the card's own board: 1 is the new-games
 * board, 2 the popularity board, 3 the discount board. getGamerankType2 then decides which of the
 * other two boards is on the left and which on the right. Up to three top games are shown with a
 * discount badge. The left and right panels take their subtitles and icons from the same attach
 * info, and each clickable area gets a fresh listener on every bind.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RankAttachInfo;
import com.fenrelor.syb.model.RankGameInfo;

public class RankGameAdapter2 extends BaseRecyclerAdapter<RankGameInfo, RankGameAdapter2.RankViewHolder> {
    public Activity activity;

    public RankGameAdapter2(Activity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder rankViewHolder, @NonNull RankGameInfo data) {
        // Returns before any view is reset, so a recycled holder keeps everything from its
        // previous bind when any level of the data is missing.
        if (data == null || data.getGameItemInfo() == null || data.getGameItemInfo().getRankAttachInfo() == null) {
            return;
        }

        int gameRankType = data.getGameItemInfo().getRankType();
        RankAttachInfo rankAttachInfo = data.getGameItemInfo().getRankAttachInfo();
        switch (gameRankType) {
            case 1:
                rankViewHolder.rankNameView.setText("新游榜");
                // Only the exact value 2 puts the popularity board on the left; any other value,
                // such as 0 or 3, puts the discount board there.
                if (rankAttachInfo.getGamerankType2() == 2) {
                    // 左边人气榜，右边折扣榜
                    rankViewHolder.leftGameName.setText("人气榜");
                    rankViewHolder.rightGameName.setText("折扣榜");
                } else {
                    // 左边折扣榜，右边人气榜
                    rankViewHolder.leftGameName.setText("折扣榜");
                    rankViewHolder.rightGameName.setText("人气榜");
                }
                break;
            case 2:
                rankViewHolder.rankNameView.setText("人气榜");
                // For types 2 and 3 the test is for 1, the new-games board; any other value puts
                // the remaining board on the left.
                if (rankAttachInfo.getGamerankType2() == 1) {
                    // 左边新游榜，右边折扣榜
                    rankViewHolder.leftGameName.setText("新游榜");
                    rankViewHolder.rightGameName.setText("折扣榜");
                } else {
                    // 左边折扣榜，右边新游榜
                    rankViewHolder.leftGameName.setText("折扣榜");
                    rankViewHolder.rightGameName.setText("新游榜");
                }
                break;
            case 3:
                rankViewHolder.rankNameView.setText("折扣榜");
                if (rankAttachInfo.getGamerankType2() == 1) {
                    // 左边新游榜，右边人气榜
                    rankViewHolder.leftGameName.setText("新游榜");
                    rankViewHolder.rightGameName.setText("人气榜");
                } else {
                    // 左边人气榜，右边新游榜
                    rankViewHolder.leftGameName.setText("人气榜");
                    rankViewHolder.rightGameName.setText("新游榜");
                }
                break;
            // An unknown rank type leaves the title and side names from the previous bind.
            default:
                break;
        }

        // Only the first three games are bound, and later ones end the loop. Slots with no game in
        // the list are hidden.
        rankViewHolder.hotGame0View.setVisibility(View.INVISIBLE);
        rankViewHolder.hotGame1View.setVisibility(View.INVISIBLE);
        rankViewHolder.hotGame2View.setVisibility(View.INVISIBLE);
        // An empty game list leaves all three slots invisible.
        if (!CollectionUtil.isEmpty(data.getGameItemInfo().getGameRankList())) {
            for (int i = 0; i < data.getGameItemInfo().getGameRankList().size(); i++) {
                GameInfo gameInfo = data.getGameItemInfo().getGameRankList().get(i);
                if (i == 0) {
                    // The board title just set above is read back from the view. The click
                    // listener therefore gets the displayed name, or stale text when the rank type
                    // was unknown.
                    bindHotGame(rankViewHolder.rankNameView.getText().toString(), gameInfo, rankViewHolder.gameName0, rankViewHolder.gameDiscount0
                            , rankViewHolder.gameIcon0, rankViewHolder.hotGame0View);
                } else if (i == 1) {
                    bindHotGame(rankViewHolder.rankNameView.getText().toString(), gameInfo, rankViewHolder.gameName1, rankViewHolder.gameDiscount1
                            , rankViewHolder.gameIcon1, rankViewHolder.hotGame1View);
                } else if (i == 2) {
                    bindHotGame(rankViewHolder.rankNameView.getText().toString(), gameInfo, rankViewHolder.gameName2, rankViewHolder.gameDiscount2
                            , rankViewHolder.gameIcon2, rankViewHolder.hotGame2View);
                } else {
                    break;
                }
            }
        }

        // The more button's listener gets the raw rank type, while the side panels get the whole
        // attach info.
        rankViewHolder.hotMoreView.setOnClickListener(new GameRankMoreClickListener(this, rankViewHolder, gameRankType));
        rankViewHolder.leftLayout.setOnClickListener(new RankClickListener(this, rankViewHolder, rankAttachInfo));
        rankViewHolder.rightLayout.setOnClickListener(new RankRightClickListener(this, rankViewHolder, rankAttachInfo));
        // The left side uses subtitle2 and imageUrl2, and the right side uses subtitle3 and
        // imageUrl3.
        rankViewHolder.leftTotalVolume.setText(rankAttachInfo.getSubtitle2());
        rankViewHolder.rightTotalVolume.setText(rankAttachInfo.getSubtitle3());
        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, rankAttachInfo.getImageUrl3(), rankViewHolder.rightGameIcon);
        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, rankAttachInfo.getImageUrl2(), rankViewHolder.leftGameIcon);
    }

    /**
     * Each of the three methods logs one fixed event name under the Game_Main_Page category.
     */
    public final void reportRank01Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Rank01_Click");
    }

    public final void reportRank02Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Rank02_Click");
    }

    public final void reportRank03Click() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Rank03_Click");
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.home_rank_layout, parent, false);
        return new RankViewHolder(itemView);
    }

     /**
      * Looks up every view once when the holder is created, so binds only set values and
      * listeners.
      */
     class RankViewHolder extends BaseViewHolder{
        //榜单layout
        public View leftLayout;
        public View rightLayout;
        public TextView rankNameView;
        public TextView hotMoreView;

        //游戏图标、游戏名称、游戏折扣
        public View hotGame0View;
        public View hotGame1View;
        public View hotGame2View;
        public SimpleDraweeView gameIcon0;
        public TextView gameName0;
        public TextView gameDiscount0;

        public SimpleDraweeView gameIcon1;
        public TextView gameName1;
        public TextView gameDiscount1;

        public SimpleDraweeView gameIcon2;
        public TextView gameName2;
        public TextView gameDiscount2;

        //左边榜单
        public SimpleDraweeView leftGameIcon;
        public TextView leftGameName;
        public TextView leftTotalVolume;

        //右边榜单
        public SimpleDraweeView rightGameIcon;
        public TextView rightGameName;
        public TextView rightTotalVolume;

        public View gameLayout;

        public RankViewHolder(View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.left_layout);
            rightLayout = itemView.findViewById(R.id.right_layout);
            rankNameView = itemView.findViewById(R.id.rank_name);
            hotMoreView = itemView.findViewById(R.id.hot_more);
            hotGame0View = itemView.findViewById(R.id.hot_game_0);
            hotGame1View = itemView.findViewById(R.id.hot_game_1);
            hotGame2View = itemView.findViewById(R.id.hot_game_2);
            gameIcon0 = itemView.findViewById(R.id.game_icon_0);
            gameName0 = itemView.findViewById(R.id.game_name_0);
            gameDiscount0 = itemView.findViewById(R.id.game_discount_0);
            gameIcon1 = itemView.findViewById(R.id.game_icon_1);
            gameName1 = itemView.findViewById(R.id.game_name_1);
            gameDiscount1 = itemView.findViewById(R.id.game_discount_1);
            gameIcon2 = itemView.findViewById(R.id.game_icon_2);
            gameName2 = itemView.findViewById(R.id.game_name_2);
            gameDiscount2 = itemView.findViewById(R.id.game_discount_2);

            leftGameIcon = itemView.findViewById(R.id.game_icon_left);
            leftGameName = itemView.findViewById(R.id.game_name_left);
            leftTotalVolume = itemView.findViewById(R.id.total_volume_left);
            rightGameIcon = itemView.findViewById(R.id.game_icon_right);
            rightGameName = itemView.findViewById(R.id.game_name_right);
            rightTotalVolume = itemView.findViewById(R.id.total_volume_right);
            gameLayout = itemView.findViewById(R.id.game_layout);

        }

    }

    /**
     * A null game returns before the slot is made visible, so the slot stays hidden from the reset
     * in onBindViewHolder.
     */
    public final void bindHotGame(String gameRank, GameInfo gameInfo, TextView gameNameText, TextView gameDiscountView, SimpleDraweeView gameIcon, View item) {
        if (gameInfo == null) {
            return;
        }

        item.setVisibility(View.VISIBLE);
        gameNameText.setText(gameInfo.getGameName());
        // Badge priority is limit discount, then recharge discount, then origin discount. With
        // limit empty and recharge "8.5", the badge shows 8.5; with limit "7.0" it shows 7.0
        // whatever the recharge value.
        if (StringUtils2.isEmpty(gameInfo.getLimitDiscount()) && StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
            // The comparison is on the exact string, so only "10.0" hides the badge; "10" or
            // "10.00" would still show it.
            if ("10.0".equals(gameInfo.getOriginDiscount())) {
                gameDiscountView.setVisibility(View.GONE);
            } else {
                gameDiscountView.setVisibility(View.VISIBLE);
                gameDiscountView.setBackgroundResource(R.drawable.discount_bg);
                gameDiscountView.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
            }
        } else {
            gameDiscountView.setVisibility(View.VISIBLE);
            gameDiscountView.setBackgroundResource(R.drawable.discount_bg);
            if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
                gameDiscountView.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
            } else {
                gameDiscountView.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
            }
        }

        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, gameInfo.getIconUrl(), gameIcon);
        // The listener gets the game and the board title, both fixed at bind time.
        item.setOnClickListener(new GameRankClickListener(this, gameInfo, gameRank));
    }


}
