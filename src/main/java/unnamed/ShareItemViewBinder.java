/*
 * Binds the share row of a list and shares the bound item to a social platform when one of its
 * four buttons is tapped. Binding stores the item in one shared field and registers this object as
 * the click listener for the WeChat, Moments, QQ and QZone buttons. A click logs a tracking event
 * and maps the button id to the ShareSDK platform name. It then passes the item's inventory, game,
 * price, server and account details to the share utility.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ShareInfo;

public class ShareItemViewBinder extends BaseRecyclerAdapter<ShareInfo, BaseViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Holds only the most recently bound item; if several rows are bound, every button shares that
     * last item.
     */
    public ShareInfo shareInfo;

    public ShareItemViewBinder(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, @NonNull ShareInfo item) {
        shareInfo = item;
        viewHolder.setOnClickListener(R.id.share_wechat, this);
        viewHolder.setOnClickListener(R.id.share_wechat_moment, this);
        viewHolder.setOnClickListener(R.id.share_qq, this);
        viewHolder.setOnClickListener(R.id.share_qq_zone, this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before any bind do nothing.
        if (shareInfo == null) return;
        trackShareClick();

        // Stays null for any other view id, and the share call still runs with that null target.
        String shareTo = null;
        switch (v.getId()) {
            case R.id.share_wechat:
                shareTo = Wechat.NAME;
                break;
            case R.id.share_wechat_moment:
                shareTo = WechatMoments.NAME;
                break;
            case R.id.share_qq:
                shareTo = QQ.NAME;
                break;
            case R.id.share_qq_zone:
                shareTo = QZone.NAME;
                break;
        }
        ShareUtils.shareInventoryToPlatform(context,  // context
                shareTo, // shareTo
                shareInfo.getInventoryId(), // inventoryId
                shareInfo.getGameName(), // gameName
                shareInfo.getPrice(), // price
                shareInfo.getGameId(), // gameId
                shareInfo.getIconUrl(), // iconUrl
                shareInfo.getServerName(), // server name
                shareInfo.getChildAccountCreateTime()); // child account create time
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_share, parent, false);
        return new BaseViewHolder(itemView);
    }

    public final void trackShareClick() {
        LogFacade.logEvent("TradeMerchandise_Detail_Page", "TradeMerchandise_Detail_Share_Button_Click");
    }
}
