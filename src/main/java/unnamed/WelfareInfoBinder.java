/*
 * List item binder for activity welfare entries. For each entry it loads the cover image through
 * the shared image loader, sets the title, and attaches a cover click listener bound to that
 * entry.
 */
package unnamed;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.ActWelfareInfo;
import com.fenrelor.syb.model.ActWelfareList;
import com.fenrelor.ttwj.R;

import java.util.List;

public final class WelfareInfoBinder extends ListAdapterBase<ActWelfareInfo> {
    public final ActWelfareProvider provider;
    public final ActWelfareList welfareList;

    public WelfareInfoBinder(ActWelfareProvider provider, ActWelfareList welfareList, int layoutResId, List list) {
        super(layoutResId, list);
        this.provider = provider;
        this.welfareList = welfareList;
    }

    @Override
    public void bindItem(int position, ActWelfareInfo actWelfareInfo, BaseViewHolder viewHolderHelper) {
        // The cover, title and click view IDs come from three different R classes, and all three
        // must exist in the item layout.
        ServiceLocator.get(ImageLoader.class).loadGameIcon(provider.getContext(), actWelfareInfo.getImgUrl(), (SimpleDraweeView) viewHolderHelper.getView(R.id.cover));
        viewHolderHelper.setText(skin.support.R.id.title, actWelfareInfo.getTitle());
        viewHolderHelper.setOnClickListener(com.fenrelor.syb.R.id.cover_click, new WelfareCoverClickListener(this, actWelfareInfo));
    }
}
