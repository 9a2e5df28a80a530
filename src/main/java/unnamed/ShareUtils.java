/*
 * Builds OnekeyShare share dialogs whose title link, page URL and site URL are all the same link,
 * and shows one for a trade listing. The listing flow picks a channel, builds the trade URL from
 * game id, channel and trade type, fills localized title and body strings from resources, then
 * opens the share UI, optionally fixed to one platform.
 */
package unnamed;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fenrelor.syb.R;

import java.util.Locale;

/**
 * share utils.
 * 
 *
 */
public class ShareUtils {
    public static final String TAG = "Qma";

    public static OnekeyShare buildShare(final String title, final String desc, final String link) {
        return buildShareWithImage(title, desc, link, null);
    }

    public static OnekeyShare buildShareWithImage(final String title, final String desc,
                                                   final String link, final String image) {
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(link);

        oks.setText(desc);

        oks.setUrl(link);
        // When StringUtils2.isEmpty(image) holds, the logo URL from ServerUrls is sent instead;
        // buildShare passes null for the image.
        oks.setImageUrl(StringUtils2.isEmpty(image) ? ServerUrls.getLogoUrl() : image);
        oks.setSite("示例游戏");
        oks.setSiteUrl(link);
        return oks;
    }


    public static void shareInventory(final Context context, int gameId,
                                      final String gameName, final int price, int tradeType,
                                      String image, String subject, long validityTime) {
        shareInventoryToPlatform(context, null,gameId, gameName,price,tradeType,image, subject, validityTime);
    }

    public static void shareInventoryToPlatform(final Context context, final String shareTo,int gameId,
                                                final String gameName, final int price, int tradeType,
                                                String gameIcon, String subject, long validityTime) {

        String channel;
        // The channel embedded in the link comes from ChannelReaderUtil when there is no auth
        // info, otherwise from the signed-in account.
        if(ServiceLocator.of(AccountApi.class).getAuthInfo()==null){//判断用户在未登录的情况下分享
            channel=ChannelReaderUtil.getChannel();
        }else {
            channel  = ServiceLocator.of(AccountApi.class).getAuthInfo().getChannel();
        }
        String link = ServerUrls.getTradeUrl(gameId,channel, tradeType);

        Logger2.log((Object) TAG,"inventory share url = %s",new Object[]{link});

        // Both strings use Locale.CHINESE; the title takes the game name and the price formatted
        // as money, the body takes the subject and validityTime converted to days by TimeUtil.
        String title = String.format(Locale.CHINESE, context.getString(R.string.inventory_share_title),
                gameName, StringUtils2.formatMoney((long) price));
        String content = String.format(Locale.CHINESE,
                context.getString(R.string.inventory_share_content),
                subject, TimeUtil.toDays(validityTime));

        OnekeyShare oks = buildShareWithImage(title, content, link, gameIcon);
        // shareInventory passes null here, and only a non-empty shareTo fixes the platform;
        // otherwise it stays unset.
        if (!StringUtils2.isEmpty(shareTo)) {
            oks.setPlatform(shareTo);
        }
        oks.show(context);
    }

}
