package unnamed;

import com.fenrelor.syb.util.NavigationUtil;

/** A tap on the cloud-gaming banner: the click is reported and the banner's page opens. */
public final class BannerClickHandler implements ClickBinder.Action {
    public final String url;
    public final Object extra;
    public final CloudGamingBannerAdapter adapter;
    public final BaseViewHolder holder;

    public BannerClickHandler(String url, Object extra, CloudGamingBannerAdapter adapter, BaseViewHolder holder) {
        this.url = url;
        this.extra = extra;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void invokeSuspend() {
        CloudGamingBannerAdapter.notifyBannerClick(adapter);
        NavigationUtil.getInstance().toWebView(adapter.getContext(), url);
    }
}
