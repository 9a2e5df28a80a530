/*
 * Fills each banner page view. It loads the cover image, then shows either a title and subtitle or
 * a game info panel, depending on whether the banner carries game info. The activity used for
 * image loading and for binding the panel comes from the host adapter.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.BannerInfo;
import com.fenrelor.syb.widget.BannerGameInfoView;
import com.fenrelor.ttwj.R;
import com.stx.xhb.xbanner.XBanner;

public class BannerAdapter2 implements XBanner.XBannerAdapter {
    public final BannerAdapter3 host;

    public BannerAdapter2(BannerAdapter3 host) {
        this.host = host;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The model must be a BannerInfo; any other type fails here with a ClassCastException.
        BannerInfo info = (BannerInfo) model;
        SimpleDraweeView cover = view.findViewById(R.id.cover);
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(BannerAdapter3.getActivity(host),info.getImageUrl(),cover);
        // Plain banners hide the game panel with INVISIBLE rather than GONE, so it keeps its
        // layout space while the title and subtitle texts are shown instead.
        if (info.getGameInfo() == null) {
            view.findViewById(com.fenrelor.syb.R.id.game_info).setVisibility(View.INVISIBLE);
            view.findViewById(com.fenrelor.syb.R.id.banner_title).setVisibility(View.VISIBLE);
            view.findViewById(com.fenrelor.syb.R.id.banner_content).setVisibility(View.VISIBLE);
            TextView title = view.findViewById(com.fenrelor.syb.R.id.banner_title);
            title.setText(info.getTitle());
            TextView content = view.findViewById(com.fenrelor.syb.R.id.banner_content);
            content.setText(info.getSubTitle());
        } else {
            // With game info, the reverse holds: the panel is shown, and the title and subtitle
            // stay invisible but keep their space.
            view.findViewById(com.fenrelor.syb.R.id.game_info).setVisibility(View.VISIBLE);
            view.findViewById(com.fenrelor.syb.R.id.banner_title).setVisibility(View.INVISIBLE);
            view.findViewById(com.fenrelor.syb.R.id.banner_content).setVisibility(View.INVISIBLE);
            BannerGameInfoView gameInfoView = view.findViewById(com.fenrelor.syb.R.id.game_info);
            gameInfoView.bind(info.getGameInfo(),BannerAdapter3.getActivity(host),"首页Banner");
        }
    }

}
