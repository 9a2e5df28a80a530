/*
 * Binds game task detail rows. Each bind colours the completion count, loads the background image,
 * loads an optional description page into the WebView, fills name, discount, size and category
 * from a separately set GameInfo, and wires a click listener. setGameInfo and setVisible only
 * store values, which take effect on the next bind. The adapter remembers the last bound holder,
 * so a direct bindGameInfo call writes only into that row, and does nothing before the first bind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameTaskDetailInfo;

/**
 * Description: 游戏任务adapter
 */
public class GameTaskDetailAdapter extends BaseRecyclerAdapter<GameTaskDetailInfo, GameTaskDetailAdapter.ViewHolder> {



    public GameTaskDetailAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_task_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull GameTaskDetailInfo detailInfo) {
        if (detailInfo == null) {
            return;
        }
        // With several rows, only the most recently bound one stays reachable for later
        // bindGameInfo calls.
        viewHolder = holder;
        String taskNumStr = ResourceUtil.getString(R.string.game_task_finish_num, detailInfo.getCompleteNum());
        SpannableStringBuilder builder = new SpannableStringBuilder(taskNumStr);
        ForegroundColorSpan red = new ForegroundColorSpan(context.getResources().getColor(R.color.app_style_color));
        // 末尾4个字符不着色
        builder.setSpan(red, 0, taskNumStr.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.taskNum.setText(builder);
        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.loadGameIcon(context, detailInfo.getBgUrl(), holder.bgIcon);

        // With a blank URL nothing is loaded, so a recycled WebView keeps whatever page it showed
        // before.
        if (!StringUtils2.isBlank(detailInfo.getDescUrl())) {
            loadDescription(detailInfo.getDescUrl(), holder.webView);
        }
        // This uses the shared gameInfo field, not detailInfo. Until setGameInfo is called the
        // field is null, and bindGameInfo returns without touching the views.
        bindGameInfo(gameInfo);
        holder.bgIcon.setOnClickListener(new TaskClickListener(this));
        // noPic stays hidden until setVisible(true), because visible defaults to false.
        holder.noPic.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindGameInfo(GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }

        if (viewHolder != null) {
            viewHolder.gameName.setText(gameInfo.getGameName());
            bindDiscount(viewHolder.gameDiscount, gameInfo);
            ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
            imageLoader.loadGameIcon(context, gameInfo.getIconUrl(), viewHolder.userIcon);

            String sizeText = ResourceUtil.getString(R.string.game_task_detail_size, gameInfo.getGameSize());
            String categoryText = gameInfo.getGameCategory();

            // Size text S and category "RPG" give "S|RPG". A null category appends the text
            // "null".
            viewHolder.taskDesc.setText(sizeText + "|" + categoryText);
        }
    }
    /**
     * A non-empty limit discount wins over the recharge discount. If both are empty, the origin
     * discount is shown, unless it is exactly "10.0", which hides the view. For example, limit ""
     * with recharge "8.5" shows 8.5.
     */
    public final void bindDiscount(TextView gameDiscountView, GameInfo gameInfo) {
        if (!StringUtils2.isEmpty(gameInfo.getLimitDiscount()) || !StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
            gameDiscountView.setVisibility(View.VISIBLE);
            gameDiscountView.setBackgroundResource(R.drawable.discount_time_limit_bg);
            if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
                gameDiscountView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getRechargeDiscount()));
            } else {
                gameDiscountView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getLimitDiscount()));
            }
        } else {
            // This compares strings, so "10" or "10.00" would still be shown.
            if ("10.0".equals(gameInfo.getOriginDiscount())) {
                gameDiscountView.setVisibility(View.GONE);
            } else {
                gameDiscountView.setVisibility(View.VISIBLE);
                gameDiscountView.setBackgroundResource(R.drawable.discount_time_limit_bg);
                gameDiscountView.setText(ResourceUtil.getString(R.string.game_discount, gameInfo.getOriginDiscount()));
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Runs JavaScript, serves cached content before the network, and on API 21 and later blocks
     * insecure scripts in a secure page (compatibility mode).
     */
    public final void loadDescription(String url, WebView webView) {
        // The page load is requested first, and on every call the clients, JavaScript,
        // mixed-content and cache settings are applied after it.
        webView.loadUrl(url);
        webView.setWebViewClient(new DescriptionWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new DescriptionChromeClient(this));
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    public Context context;
    /**
     * One value is shared by every row and set through setGameInfo.
     */
    public GameInfo gameInfo = null;
    public boolean visible = false;
    /**
     * Last holder passed to onBindViewHolder, and null until the first bind.
     */
    public ViewHolder viewHolder;

    /**
     * Looks up each child view once per inflated row. game_name and game_discount are resolved
     * from a different R class than the other ids.
     */
    static class ViewHolder extends BaseViewHolder {
        public SimpleDraweeView userIcon;
        public TextView gameDiscount;
        public TextView gameName;
        public TextView taskDesc;
        public SimpleDraweeView bgIcon;
        public WebView webView;
        public RelativeLayout noPic;
        public TextView taskNum;

        public ViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.user_icon);
            bgIcon = itemView.findViewById(R.id.bg_icon);
            gameName = itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);
            taskDesc = itemView.findViewById(R.id.task_desc);
            taskNum = itemView.findViewById(R.id.task_num);
            gameDiscount = itemView.findViewById(com.fenrelor.ttwj.R.id.game_discount);
            webView = itemView.findViewById(R.id.task_webView);
            noPic = itemView.findViewById(R.id.no_pic);
        }
    }

}
