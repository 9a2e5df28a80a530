package unnamed;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.widget.WrapHeightXBanner;

public class BannerAdapter3 extends BaseRecyclerAdapter<BannerInfoList,BannerAdapter3.BannerViewHolder> {


    public BannerInfoList bannerInfo;

    public BaseActivity activity;

    public BannerAdapter3(BaseActivity activity){
        this.activity = activity;
    }

    public static BaseActivity getActivity(BannerAdapter3 adapter) {
        return adapter.activity;
    }

    public View cachedItemView;
    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull BannerInfoList item) {
        BannerInfoList info = bannerInfo;
        // Identity check only: binding the same list object again to the same item view returns
        // early, so the banner keeps its current page and autoplay state. An equal but different
        // list, or another holder's view, still rebinds.
        if (info != null && info == item && holder.itemView == cachedItemView) {
            return;
        }
        this.bannerInfo = item;
        cachedItemView = holder.itemView;
        holder.banner = (WrapHeightXBanner) holder.getView(R.id.banner);
        WrapHeightXBanner banner = holder.banner;
        banner.setAutoPlayAble(true);
        banner.startAutoPlay();

        // Autoplay is turned on and then switched off only when the list has exactly one entry. An
        // empty list keeps autoplay on.
        if(item.getBannerInfoList().size() == 1) {
            banner.setAutoPlayAble(false);
        }
        banner.setBannerData(R.layout.banner_item_layout, bannerInfo.getBannerInfoList()); //为轮播添加布局、数据
        banner.setOnItemClickListener(new BannerClickListener(this));
        banner.loadImage(new BannerAdapter2(this));

    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Each holder this adapter creates gets its own inflated item view.
        View itemView = inflater.inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    class BannerViewHolder extends BaseViewHolder {
        public WrapHeightXBanner banner;

        public BannerViewHolder(View view) {
            super(view);
            this.banner = view.findViewById(R.id.banner);
        }
    }

}
