/*
 * Adapter that shows exactly one cloud gaming banner. bindItem reads the adapter's CGBanner from
 * getData and loads its image into the cover view through the ImageLoader that ServiceLocator
 * returns. When the image URL is null or blank, a packaged resource image is loaded instead. A
 * BannerClickHandler is bound only when the banner has a non-blank link. reportBannerClick logs a
 * fixed analytics event, and notifyBannerClick is a static entry point that calls it.
 * onBindViewHolder is empty, so all binding happens in bindItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CGBanner;

public final class CloudGamingBannerAdapter extends BaseHolderAdapter<CGBanner, BaseViewHolder> {
    /**
     * Used both to load images and to supply the package name for the fallback resource URI.
     */
    public final Context context;

    public CloudGamingBannerAdapter(Context context) {
        super(createOptions(context));
        this.context = context;
    }

    // Runs before the super constructor: checks the context and builds the item layout options.
    private static AdapterLayoutConfig createOptions(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        AdapterLayoutConfig.Builder builder = new AdapterLayoutConfig.Builder();
        // Every item inflates this one layout; the cover view that bindItem looks up by id is
        // expected to be in it.
        builder.layout(R.layout.item_cg_game_banner);
        return builder.build();
    }

    public static final void notifyBannerClick(CloudGamingBannerAdapter adapter) {
        adapter.reportBannerClick();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void reportBannerClick() {
        // The page and event names are fixed, so nothing about the clicked banner is logged.
        LogFacade.logEvent("CloudGaming_Page", "CloudGaming_Banner_Click");
    }

    @Override
    public int getDataCount() {
        // Always one item, which matches the single CGBanner returned by getData.
        return 1;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        CGBanner data = getData();
        // With no banner data the item stays as inflated: no image is loaded and no click handler
        // is bound.
        if (data != null) {
            String imgUrl = data.getImg_url();
            // A non-blank URL is loaded from the network; otherwise the fallback is used.
            if (imgUrl != null && !StringsKt.isBlank(imgUrl)) {
                ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                View view = baseViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                imageLoader.loadGameIcon(this.context, imgUrl, (SimpleDraweeView) view.findViewById(R.id.cover));
            } else {
                ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("res://");
                stringBuilder.append(this.context.getPackageName());
                stringBuilder.append("/2131165349");
                View view = baseViewHolder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                imageLoader.loadGameIcon(this.context, stringBuilder.toString(), (SimpleDraweeView) view.findViewById(R.id.cover));
            }
            // A blank URL is treated like null; either way no click handler is bound.
            String url = data.getUrl();
            if (url != null) {
                if (StringsKt.isBlank(url)) {
                    url = null;
                }
                if (url != null) {
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                    // The handler receives the link, this adapter and the holder, and is attached
                    // to the whole item view rather than to the cover image.
                    ClickBinder.bind(view, new BannerClickHandler(url, null, this, baseViewHolder));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CGBanner item) {
    }
}
