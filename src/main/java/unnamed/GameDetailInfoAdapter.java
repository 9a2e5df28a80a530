/*
 * Binds the information card of a game detail page: one view holder with four sections for
 * notices, server openings, top-ups and strategy articles. Each section shows at most four items
 * in a nested list and stores its full list as the tag of its go-all view, whose clicks come back
 * to this adapter. onClick reads that tag and opens a DetailListDialog titled with gameName. A
 * nonzero darkTheme selects the dark layouts. During a bind, the data's lists are swapped for
 * trimmed views and then swapped back.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.model.GameTopUpInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

import java.util.List;

public class GameDetailInfoAdapter extends BaseRecyclerAdapter<GInformationInfo, BaseViewHolder>
        implements View.OnClickListener {

    public FragmentActivity activity;
    public String gameName;    // 显示在弹窗标题上
    /**
     * 是否换肤
     */
    public int darkTheme;
    /**
     * Passed unchanged to every DetailListDialog this adapter opens.
     */
    public int sourceType;

    public GameDetailInfoAdapter(FragmentActivity activity, String gameName, int darkTheme, int sourceType) {
        this.activity = activity;
        this.gameName = gameName;
        this.darkTheme = darkTheme;
        this.sourceType = sourceType;
    }

    public static int getDarkTheme(GameDetailInfoAdapter adapter) {
        return adapter.darkTheme;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Zero selects the light layout; any other value selects the dark one.
        int layoutRes = darkTheme == 0 ? R.layout.game_detail_announce : R.layout.game_detail_announce_dark;
        View view = inflater.inflate(layoutRes, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GInformationInfo data) {
        applyTextColors(holder);

        bindAnnounceList(holder, data);
        bindServiceList(holder, data);
        bindTopUpList(holder, data);
        bindStrategyList(holder, data);
    }

    public final void applyTextColors(BaseViewHolder holder) {
        // A nonzero darkTheme is passed as the color itself, so the four go-all labels take that
        // value as their text color. With zero they keep the layout's color.
        if (darkTheme != 0) {
            // 更多
            holder.setTextColor(R.id.announce_go_all, darkTheme);
            holder.setTextColor(R.id.service_go_all, darkTheme);
            holder.setTextColor(R.id.top_up_go_all, darkTheme);
            holder.setTextColor(R.id.strategy_go_all, darkTheme);
        }
    }

    // 公告列表
    public final void bindAnnounceList(@NonNull BaseViewHolder holder, @NonNull GInformationInfo data) {
        NestFullListView gridView = holder.getView(R.id.announce_list);

        if (!CollectionUtil.isEmpty(data.getMeterialNoticeList())) {
            // The tag holds the full notice list, which onClick reads back for the all-notices
            // dialog.
            holder.setTag(R.id.announce_go_all, data.getMeterialNoticeList());
            holder.setOnClickListener(R.id.announce_go_all, this);
            holder.setVisible(R.id.announce_go_all, true);
            holder.setVisible(com.fenrelor.ttwj.R.id.announce_container, true);
            holder.setVisible(R.id.announce_empty_hint, false);
            holder.setVisible(R.id.announce_list, true);

            // The list on data is replaced by a view of its first four items while the card is
            // bound, then given back; the list in the tag is not changed.
            List notices = data.getMeterialNoticeList();
            // For example, with 7 notices the nested list gets items 0 to 3, while the tag still
            // holds all 7.
            if (data.getMeterialNoticeList().size() > 4) {
                data.setMeterialNoticeList(data.getMeterialNoticeList().subList(0, 4));
            }

            int layoutRes = darkTheme == 0 ? R.layout.game_detail_all_announce : R.layout.game_detail_all_announce_dark;
            // The adapter is built while data holds the trimmed view, and it keeps that view after
            // data gets its full list back.
            GameStrategyListAdapter adapter = new GameStrategyListAdapter(this, layoutRes, data.getMeterialNoticeList(), data);
            gridView.setAdapter(adapter);
            data.setMeterialNoticeList(notices);
        } else {

            // 若公告为空且所有相应资料为空
            boolean showAnnounceContainer = (!CollectionUtil.isEmpty(data.getGameTopUpInfo ())
                    || !CollectionUtil.isEmpty(data.getMeterialMsgList())
                    || !CollectionUtil.isEmpty(data.getServiceList()));

            // showAnnounceContainer is true when any of the other three lists has items; the whole
            // notice section is then hidden instead of showing an empty hint. Only when all four
            // lists are empty does the section appear, with just its empty hint.
            if (showAnnounceContainer) {
                holder.setVisible(com.fenrelor.ttwj.R.id.announce_container, false);
            } else {
                holder.setVisible(com.fenrelor.ttwj.R.id.announce_container, true);
                holder.setVisible(R.id.announce_go_all, false);
                holder.setVisible(R.id.announce_list, false);
                holder.setVisible(R.id.announce_empty_hint, true);
            }
        }
    }

    // 开服信息列表
    public final void bindServiceList(BaseViewHolder holder, GInformationInfo data) {
        NestFullListView gridView = holder.getView(R.id.service_list);

        if (!CollectionUtil.isEmpty(data.getServiceList())) {
            // The served list, given back to the data once bound: the trim and the header below stay out of the next bind
            List<GameServiceInfo> served = new java.util.ArrayList<>(data.getServiceList());
            // The view with id service_empty_hint is shown when servers exist and hidden
            // otherwise. The top-up and strategy sections treat their hints the same way.
            holder.setVisible(R.id.service_empty_hint, true);
            // The tag takes the data's own list, not the copy, so the blank header inserted below
            // also ends up in it.
            holder.setTag(R.id.service_go_all, data.getServiceList());
            holder.setOnClickListener(R.id.service_go_all, this);

            // Adding through a subList inserts into its backing list. With 6 servers, the nested
            // list shows 5 rows (blank plus 4), the tag list grows to 7, and data gets back the
            // 6-item copy. With 3 servers there is no trim, so the nested list and the tag share
            // one 4-item list.
            if (data.getServiceList().size() > 4) {
                data.setServiceList(data.getServiceList().subList(0, 4));
            }

            // 在首位添加一个空item
            data.getServiceList().add(0, new GameServiceInfo());

            int resLayout = darkTheme == 0 ? R.layout.item_game_detail_service : R.layout.item_game_detail_service_dark;
            // The nested adapter keeps the list with the blank first entry after data is given the
            // copy.
            ServiceListAdapter2 serviceListAdapter = new ServiceListAdapter2(this, resLayout, data.getServiceList());
            gridView.setAdapter(serviceListAdapter);
            data.setServiceList(served);
        } else {
            holder.setVisible(R.id.service_empty_hint, false);
        }
    }

    // 充值信息列表
    public final void bindTopUpList(BaseViewHolder holder, GInformationInfo data) {
        NestFullListView gridView = holder.getView(R.id.top_up_list);

        if (!CollectionUtil.isEmpty(data.getGameTopUpInfo())) {
            holder.setVisible(R.id.top_up_empty_hint, true);
            List<GameTopUpInfo> topUps = new java.util.ArrayList<>(data.getGameTopUpInfo());
            holder.setTag(R.id.top_up_go_all, data.getGameTopUpInfo());
            holder.setOnClickListener(R.id.top_up_go_all, this);

            // As with servers: 5 top-ups give 5 rows in the nested list (blank plus 4) and 6
            // entries in the tag list.
            if (data.getGameTopUpInfo().size() > 4) {
                data.setGameTopUpInfo(data.getGameTopUpInfo().subList(0, 4));
            }

            // 在首位添加一个空item
            data.getGameTopUpInfo().add(0, new GameTopUpInfo());

            // As with servers, the blank first entry also reaches the list in the tag, whose dialog
            // shows its header there; the data gets the copy back below.
            int resLayout = darkTheme == 0 ? R.layout.game_detail_all_top_up : R.layout.game_detail_all_top_up_dark;
            TopUpListAdapter adapter = new TopUpListAdapter(this, resLayout, data.getGameTopUpInfo());
            gridView.setAdapter(adapter);
            data.setGameTopUpInfo(topUps);
        } else {
            holder.setVisible(R.id.top_up_empty_hint, false);
        }

    }

    // 攻略信息列表
    public final void bindStrategyList(BaseViewHolder holder, GInformationInfo data) {
        NestFullListView gridView = holder.getView(R.id.strategy_list);

        if (!CollectionUtil.isEmpty(data.getMeterialMsgList())) {
            holder.setVisible(R.id.strategy_empty_hint, true);
            holder.setTag(R.id.strategy_go_all, data.getMeterialMsgList());
            holder.setOnClickListener(R.id.strategy_go_all, this);

            // Unlike the server and top-up sections, no blank item is added, so the tag list stays
            // as it was. The original list object, not a copy, is put back on data.
            List strategies = data.getMeterialMsgList();
            if (data.getMeterialMsgList().size() > 4) {
                data.setMeterialMsgList(data.getMeterialMsgList().subList(0, 4));
            }

            // Strategy items reuse the notice item layouts.
            int layoutRes = darkTheme == 0 ? R.layout.game_detail_all_announce : R.layout.game_detail_all_announce_dark;
            GameStrategyAdapter adapter = new GameStrategyAdapter(this, layoutRes, data.getMeterialMsgList(), data);
            gridView.setAdapter(adapter);
            data.setMeterialMsgList(strategies);
        } else {
            holder.setVisible(R.id.strategy_empty_hint, false);
        }

    }

    @Override
    public void onClick(View v) {

        // Each case casts the view's tag to what it expects: a URL string for announce_item, a
        // list for the go-all views. A view with any other id does nothing.
        switch (v.getId()) {

            case R.id.announce_item:

                String url = (String) v.getTag();
                NavigationUtil.getInstance().toWebView(activity, url);

                break;
            case R.id.service_go_all:

                List<GameServiceInfo> serviceInfos = (List<GameServiceInfo>) v.getTag();

                // The title is gameName plus a section suffix. Any nonzero darkTheme reaches the
                // provider as 1.
                DetailListDialog.create(gameName + "开服", serviceInfos, GameServiceInfo.class,
                        new ServiceDetailProvider(darkTheme == 0 ? 0 : 1), sourceType)
                        .show(activity.getSupportFragmentManager(), null);

                break;
            case R.id.top_up_go_all:

                List<GameTopUpInfo> infoList = (List<GameTopUpInfo>) v.getTag();

                DetailListDialog.create(gameName + "指南", infoList, GameTopUpInfo.class,
                        new GameTopUpAdapter(darkTheme == 0 ? 0 : 1), sourceType)
                        .show(activity.getSupportFragmentManager(), null);

                break;
            case R.id.announce_go_all:

                List listBeans = (List) v.getTag();

                // Notices and strategies both open as GameStrategyInfo lists with a
                // StrategyDetailProvider, which also gets the raw darkTheme value.
                DetailListDialog.create(gameName + "公告", listBeans, GameStrategyInfo.class,
                        new StrategyDetailProvider(activity, darkTheme == 0 ? 0 : 1, darkTheme), sourceType)
                        .show(activity.getSupportFragmentManager(), null);

                break;
            case R.id.strategy_go_all:

                List meterialMsgListBeans = (List) v.getTag();

                DetailListDialog.create(gameName + "攻略", meterialMsgListBeans, GameStrategyInfo.class,
                        new StrategyDetailProvider(activity, darkTheme == 0 ? 0 : 1, darkTheme), sourceType)
                        .show(activity.getSupportFragmentManager(), null);

                break;
        }

    }
}
