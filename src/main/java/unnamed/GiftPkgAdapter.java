/*
 * RecyclerView adapter that binds one GameDetailPkgList into a card holding a normal package list
 * and a charge package list. Each list is filled through a nested list view and its own item
 * binder. The adapter registers a package event handler with EventCenter while attached to a
 * window and removes it on detach. Its click handler either claims a package, sending guests to
 * login first, or opens the package detail page.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IPkgEvent;
import com.fenrelor.syb.model.GameDetailPkgList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

/**
 * 礼包列表适配器
 */

public class GiftPkgAdapter extends BaseRecyclerAdapter<GameDetailPkgList, BaseViewHolder> implements View.OnClickListener {
    /**
     * Holds the last list passed to onBindViewHolder, read through getPkgList.
     */
    public GameDetailPkgList pkgList;
    public FragmentActivity activity;
    public boolean showTitle;
    public String sourceTag;
    public boolean enableJump;
    /**
     * Filled from the jumpSellPage constructor argument and passed on as a detail page flag.
     */
    public boolean showPrice;
    /**
     * Zero selects the light layout and the app sub style colour. Any other value selects the dark
     * layout and is used as the background colour itself.
     */
    public int darkMode;
    /**
     * One drawable instance is set as the background of both title images in every holder this
     * adapter creates.
     */
    public GradientDrawable cornerBackground;

    /**
     * 礼包事件监听
     */
    public final IPkgEvent pkgEventHandler;

    public GiftPkgAdapter(FragmentActivity activity,
                          boolean showTitle, String sourceTag, boolean enableJump, boolean jumpSellPage, int darkMode) {
        this.activity = activity;
        this.showTitle = showTitle;
        this.sourceTag = sourceTag;
        this.enableJump = enableJump;
        this.showPrice = jumpSellPage;
        this.darkMode = darkMode;

        cornerBackground = new GradientDrawable();
        cornerBackground.setCornerRadius(UiUtils.dipToPx(this.activity, 12.0F));
        // With darkMode 0 the colour comes from R.color.app_sub_style_color. Otherwise the
        // darkMode value itself is used as the colour.
        int themeMode = this.darkMode == 0 ? ResourceUtil.getColor(R.color.app_sub_style_color) : this.darkMode;
        cornerBackground.setColor(themeMode);

        pkgEventHandler = new GiftPkgGainListener(this);
    }

    public static GameDetailPkgList getPkgList(GiftPkgAdapter adapter) {
        return adapter.pkgList;
    }

    /**
     * These four accessors all return the same getAdapter() result.
     */
    public static LifecycleAwareAdapter adapterOf(GiftPkgAdapter adapter) {
        return adapter.getAdapter();
    }

    public static LifecycleAwareAdapter hostAdapterOf(GiftPkgAdapter adapter) {
        return adapter.getAdapter();
    }

    public static LifecycleAwareAdapter ownerAdapterOf(GiftPkgAdapter adapter) {
        return adapter.getAdapter();
    }

    public static LifecycleAwareAdapter parentAdapterOf(GiftPkgAdapter adapter) {
        return adapter.getAdapter();
    }

    public static int getDarkMode(GiftPkgAdapter adapter) {
        return adapter.darkMode;
    }

    public static FragmentActivity getActivity(GiftPkgAdapter adapter) {
        return adapter.activity;
    }

    public static boolean isShowTitle(GiftPkgAdapter adapter) {
        return adapter.showTitle;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventCenter.addHandler(pkgEventHandler);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing both the handler and every source tied to this adapter pairs with the
        // registration made in onAttachedToWindow.
        EventCenter.removeHandler(pkgEventHandler);
        EventCenter.removeSource(this);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameDetailPkgList pkgList) {
        this.pkgList = pkgList;
        NestFullListView normalListView = (NestFullListView) holder.getView(R.id.gift_list);
        // An empty normal list hides the list and both title views and shows the empty hint
        // instead. The same holder is switched back when a later list has items.
        if (!ListUtils.isEmpty(pkgList.getNormalPkgList())) {
            holder.setVisible(R.id.empty_hint, false);
            holder.setVisible(R.id.gift_list, true);
            holder.setVisible(R.id.pkg_title, true);
            holder.setVisible(R.id.pkg_title_img, true);
            normalListView.setAdapter(new GiftPkgItemBinder(this, R.layout.item_game_pkg_v2, pkgList.getNormalPkgList()));
        } else {
            holder.setVisible(R.id.pkg_title, false);
            holder.setVisible(R.id.pkg_title_img, false);
            holder.setVisible(R.id.gift_list, false);
            holder.setVisible(R.id.empty_hint, true);
        }
        NestFullListView chargeListView = (NestFullListView) holder.getView(R.id.gift_list_charge);
        // The charge section is shown only when its list has items. Otherwise its whole container
        // is hidden.
        if (!ListUtils.isEmpty(pkgList.getChargePkgList())) {
            holder.setVisible(R.id.charge_pkg_container, true);
            chargeListView.setAdapter(new ChargePkgItemBinder(this, R.layout.item_game_pkg_v2, pkgList.getChargePkgList()));
        } else {
            holder.setVisible(R.id.charge_pkg_container, false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.game_pkg_get) {
            // The view must carry an Integer under R.id.identify and a String under
            // R.id.bundle_id. The item views set up by the nested binders are expected to provide
            // these tags.
            int pkgId = (int) view.getTag(R.id.identify);
            String bundleId = (String) view.getTag(R.id.bundle_id);
            // Guests are sent to login and no claim request is made. Signed-in users see a loading
            // indicator until GiftPackageCallback handles the reply.
            if (ServiceLocator.get(AccountApi.class).isGuest()) {
                NavigationUtil.getInstance().toLogin(activity, true);
            } else {
                UiUtils.showLoadingDefault(activity);
                ServiceLocator.get(DownloadManager2.class).requestReceiveGiftPackage(activity, String.valueOf(pkgId), new GiftPackageCallback(this, activity, bundleId));
            }
        } else if (id == R.id.item) {
            int pkgId = (int) view.getTag(R.id.identify);
            String bundleId = (String) view.getTag(R.id.bundle_id);
            // Opens the detail page with this adapter's title, jump and price flags, -1 and two
            // empty strings.
            NavigationUtil.getInstance().toGiftPkgDetail(activity, pkgId, bundleId, showTitle, -1, enableJump, showPrice, "", "");
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        int layoutID = (darkMode != 0) ? R.layout.game_detail_welfare_dark : R.layout.game_detail_welfare;
        BaseViewHolder holder = new BaseViewHolder(layoutInflater.inflate(layoutID, viewGroup, false));
        holder.getView(R.id.pkg_title_img_charge).setBackground(cornerBackground);
        holder.getView(R.id.pkg_title_img).setBackground(cornerBackground);
        return holder;
    }
}
