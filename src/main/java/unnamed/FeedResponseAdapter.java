/*
 * Binds feedback entries to a recycler list. Each row shows the entry's text and related games, up
 * to three picture thumbnails, and a marker and footer click target taken from the first reply.
 * Thumbnails load through the ImageLoader service with the adapter's activity, and tapping one
 * opens a dialog over the entry's full picture list. The footer listener receives the adapter,
 * holder and first reply. Views are looked up once in FeedViewHolder and read back through its
 * static getters.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.FeedResInfo;
import com.fenrelor.syb.model.FeedResponseInfo;

import java.util.ArrayList;

public class FeedResponseAdapter extends BaseRecyclerAdapter<FeedResponseInfo, FeedResponseAdapter.FeedViewHolder> {

    /**
     * Context handed to the image loader for each thumbnail; getActivity returns it for code that
     * holds only the adapter.
     */
    public FragmentActivity activity;

    public FeedResponseAdapter(FragmentActivity activity) {
        super();
        this.activity = activity;
    }

    public static FragmentActivity getActivity(FeedResponseAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, @NonNull FeedResponseInfo item) {
        // An item without responses still binds its own text, games and pictures below.
        if (item == null) {
            return;
        }
        // Each optional field is shown only when not blank and set to GONE otherwise, because a
        // recycled holder may still show the previous row's text.
        if (!StringUtils2.isBlank(item.getFeedBackReq().getContent())) {
            FeedViewHolder.getContent(holder).setVisibility(View.VISIBLE);
            FeedViewHolder.getContent(holder).setText(item.getFeedBackReq().getContent());
        } else {
            FeedViewHolder.getContent(holder).setVisibility(View.GONE);
        }
        if(!StringUtils2.isBlank(item.getFeedBackReq().getGames())){
            StringBuilder builder = new StringBuilder("相关游戏:");
            builder.append(item.getFeedBackReq().getGames());
            FeedViewHolder.getGameDesc(holder).setVisibility(View.VISIBLE);
            FeedViewHolder.getGameDesc(holder).setText(builder);
        }else{
            FeedViewHolder.getGameDesc(holder).setVisibility(View.GONE);
        }
        // The picture row is made visible first and hidden again only when there is no picture
        // URL, so a holder last used for a picture-less row shows pictures again.
        FeedViewHolder.getImgLayout(holder).setVisibility(View.VISIBLE);
        if (!StringUtils2.isBlank(item.getFeedBackReq().getPictureUrl())) {
            // All three icons start invisible and loadPictureIcon reveals only those it fills, so
            // one URL leaves icons 2 and 3 blank but still taking their space.
            FeedViewHolder.getIcon1(holder).setVisibility(View.INVISIBLE);
            FeedViewHolder.getIcon2(holder).setVisibility(View.INVISIBLE);
            FeedViewHolder.getIcon3(holder).setVisibility(View.INVISIBLE);
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two URLs. A list
            // of more than three URLs matches no branch and leaves every icon invisible.
            String[] picUrls = item.getFeedBackReq().getPictureUrl().split(",");
            ArrayList<String> picUrlList = new ArrayList<>();
            for (String picUrl : picUrls) {
                picUrlList.add(picUrl);
            }
            if (picUrlList.size() == 1) {
                loadPictureIcon(0, FeedViewHolder.getIcon1(holder), picUrlList);
            } else if (picUrlList.size() == 2) {
                loadPictureIcon(0, FeedViewHolder.getIcon1(holder), picUrlList);
                loadPictureIcon(1, FeedViewHolder.getIcon2(holder), picUrlList);
            } else if (picUrlList.size() == 3) {
                loadPictureIcon(0, FeedViewHolder.getIcon1(holder), picUrlList);
                loadPictureIcon(1, FeedViewHolder.getIcon2(holder), picUrlList);
                loadPictureIcon(2, FeedViewHolder.getIcon3(holder), picUrlList);
            }
        }else{
            FeedViewHolder.getImgLayout(holder).setVisibility(View.GONE);
        }
        // Without responses the marker is hidden and the footer has no click target. Only the
        // first response decides the marker (status 1 shows it) and the footer's click target.
        if (CollectionUtil.isEmpty(item.getFeedResInfos())) {
            holder.getView(R.id.tv_newest).setVisibility(View.GONE);
            FeedViewHolder.getFooter(holder).setOnClickListener(null);
            return;
        }
        FeedResInfo feedResInfo = item.getFeedResInfos().get(0);
        holder.getView(R.id.tv_newest).setVisibility(feedResInfo.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // A new listener per bind ties the footer to this row's holder and first reply, replacing
        // the one from the row the holder showed before.
        FeedViewHolder.getFooter(holder).setOnClickListener(new FeedItemClickListener(this, holder, feedResInfo));
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FeedViewHolder(inflater.inflate(R.layout.item_feed_response, parent, false));
    }

    /**
     * pictureId is both the index into picUrls to load and the index passed to the dialog
     * listener, which gets the whole list so it can show every picture of the entry.
     */
    public void loadPictureIcon(final int pictureId, final SimpleDraweeView imgView, final ArrayList<String> picUrls) {
        imgView.setVisibility(View.VISIBLE);
        // The thumbnail URL is derived from the original with the fixed arguments 720 and 70.
        final String iconUrl = ImageUrlBuilder.buildThumbnailUrl(720, 70, picUrls.get(pictureId));
        ServiceLocator.get(ImageLoader.class).loadGameIcon(activity, iconUrl, imgView);
        imgView.setOnClickListener(new ShowDialogClickListener(this, picUrls, pictureId));
    }

    /**
     * Holds the row views found once in the constructor; the adapter reaches them through the
     * static getters rather than the fields.
     */
    static class FeedViewHolder extends BaseViewHolder {

        public SimpleDraweeView icon1;
        public SimpleDraweeView icon2;
        public SimpleDraweeView icon3;
        public TextView content;
        public View footer;
        public LinearLayout imgLayout;
        public TextView gameDesc;

        public FeedViewHolder(View itemView) {
            super(itemView);
            icon1 = itemView.findViewById(R.id.icon_1);
            icon2 = itemView.findViewById(R.id.icon_2);
            icon3 = itemView.findViewById(R.id.icon_3);
            footer = itemView.findViewById(R.id.footer);
            content = itemView.findViewById(R.id.content);
            gameDesc = itemView.findViewById(R.id.game_desc);
            imgLayout = itemView.findViewById(R.id.img_layout);
        }

        public static TextView getContent(FeedViewHolder holder) {
            return holder.content;
        }

        public static TextView getGameDesc(FeedViewHolder holder){return holder.gameDesc;}

        public static LinearLayout getImgLayout(FeedViewHolder holder) {
            return holder.imgLayout;
        }

        public static SimpleDraweeView getIcon1(FeedViewHolder holder) {
            return holder.icon1;
        }

        public static SimpleDraweeView getIcon2(FeedViewHolder holder) {
            return holder.icon2;
        }

        public static SimpleDraweeView getIcon3(FeedViewHolder holder) {
            return holder.icon3;
        }

        public static View getFooter(FeedViewHolder holder) {
            return holder.footer;
        }
    }
}
