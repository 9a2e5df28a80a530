/*
 * Binds special-topic header rows. Each row loads the topic's big picture into the cover through
 * the ImageLoader from ServiceLocator, then sets the title, description and divider visibility.
 * Rows without a divider also get a click that opens the topic detail page. The adapter itself is
 * the click listener, and the theme id travels on the clicked view as a tag.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.ttwj.R;

/**
 * 游戏专题头部适配器
 */
public class SpecialTopicAdapter extends BaseRecyclerAdapter<SpecialTopicInfo, BaseViewHolder> implements View.OnClickListener {

    public Context context;
    /**
     * Passed unchanged to the topic detail navigation. It stays null when the one-argument
     * constructor is used.
     */
    public String tag = null;

    public SpecialTopicAdapter(Context context) {
        this.context = context;
    }

    public SpecialTopicAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull SpecialTopicInfo itemInfo) {
        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.loadGameIcon(context, itemInfo.getBigPicture(),
                (SimpleDraweeView) holder.getView(R.id.cover));

        holder.setText(skin.support.R.id.title, itemInfo.getThemeName());
        holder.setText(com.fenrelor.syb.R.id.desc, itemInfo.getThemeIntroduction());
        holder.setVisible(R.id.divider, itemInfo.isShowDivider());

        if(!itemInfo.isShowDivider()) {
            holder.setTag(com.fenrelor.syb.R.id.item, com.fenrelor.syb.R.id.identify, itemInfo.getThemeId());
            holder.setOnClickListener(com.fenrelor.syb.R.id.item, this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == com.fenrelor.syb.R.id.item) {
            // The (int) cast unboxes the identify tag. Bind sets that tag together with the
            // listener, so any view that reaches here has an id to read.
            int id = (int) v.getTag(com.fenrelor.syb.R.id.identify);
            NavigationUtil.getInstance().toSpecialTopicDetail(context, id, tag);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(com.fenrelor.syb.R.layout.item_special_topic_head, parent, false));
    }
}
