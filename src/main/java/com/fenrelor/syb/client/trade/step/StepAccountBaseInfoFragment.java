/*
 * Collects the basic listing details and photos for one child account, then submits them either as
 * a sell listing or as a recycle valuation request. onCreate reads and checks the arguments,
 * getClassProvider builds one adapter per row type, and onViewCreated fills the list with a
 * base-info row, an image row and a tip row keyed by the mode. The submit button calls publish,
 * which hands a callback to the presenter, and getTradeData copies the adapters' current field
 * values back into tradeData. An activity result of -123 sets verified and runs publish again, and
 * verifyCodeSucceed reports that flag.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.BackPressable;
import unnamed.PageTracker;
import unnamed.TradeAccountTipAdapter;
import unnamed.StringUtils2;
import unnamed.TradeBaseInfoAdapter;
import unnamed.TradeImageAdapter;
import unnamed.SellPublishCallback;
import unnamed.TitleBarConfig;
import unnamed.RecycleOrderCallback2;
import unnamed.OpenAlbumCallback;
import unnamed.StepFinishClickListener;
import unnamed.CollectionUtil;
import unnamed.ActivityCleaner2;
import unnamed.UiUtils;
import unnamed.PublishPresenter;
import unnamed.PublishView;
import unnamed.PublishPresenterImpl;
import unnamed.ImageItem;
import unnamed.DialogBuilder3;
import unnamed.ImagePicker;
import unnamed.ImageDescModel;
import unnamed.TradeItem;
import unnamed.DialogHelper;

/**
 * @description 基本信息提交
 */
public class StepAccountBaseInfoFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements PublishView, View.OnClickListener, BackPressable {
    /**
     * Starts empty and is replaced by the parcelled item when one is passed in, so pre-filled
     * fields and images come from that argument.
     */
    public TradeItem tradeData = new TradeItem();

    /**
     * Read from the arguments and must be nonzero; onCreate also writes it into tradeData so the
     * submitted item names the account.
     */
    public int childUserId;

    //跳转到哪里
    public int toWhere;

    /**
     * Created in getClassProvider according to toWhere: the sell variant receives title and price,
     * the recycle variant only description, server name and secondary password.
     */
    public TradeBaseInfoAdapter baseInfoStep;
    /**
     * Assigned only in getClassProvider, so that must have run before onViewCreated or
     * onActivityResult add image paths to it.
     */
    public TradeImageAdapter imageStep;

    public PublishPresenter presenter2;

    /**
     * Stays false until an activity result with code -123 arrives; verifyCodeSucceed returns it.
     */
    public boolean verified = false;
    public String gameName;
    public String gameIconUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter2 = new PublishPresenterImpl();
        Bundle bundle = getArguments();
        TradeItem model = bundle.getParcelable("extra_inventory_model");
        if (model != null) tradeData = model;
        childUserId = bundle.getInt("extra_child_user_id");
        // getInt returns 0 for a missing key, so an absent child user id fails here with an
        // exception instead of later during submission.
        if (childUserId == 0) {
            throw new IllegalArgumentException("StepAccountBaseInfoFragment：请传入childUserId");
        }
        toWhere = bundle.getInt("toWhere");
        // Only 1 (sell) and 3 (recycle) are accepted; a missing value reads as 0 and also throws.
        if (!(toWhere == 1 || toWhere == 3)) {
            throw new IllegalArgumentException("StepSelectChildAccountFragment：请带入正确类型参数");
        }

        gameName = bundle.getString("extra_game_name");
        gameIconUrl = bundle.getString("extra_game_icon_url");
        tradeData.setChildUserId(childUserId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Object> items = getDataList();
        // The three items are matched by class to the adapters registered in getClassProvider, and
        // the Integer toWhere is the item the tip adapter receives for its row.
        items.add(new TradeInfo.StepFillBaseInfo());
        items.add(new TradeInfo.StepFillImage());
        items.add(toWhere);
        TextView button = (TextView) view.findViewById(com.fenrelor.syb.R.id.next_step);
        // The button text follows the mode, and the click always goes through publish, so the same
        // branch decides which presenter call runs.
        if (toWhere == 1) {
            button.setText("提交审核");
        } else if (toWhere == 3) {
            button.setText("提交估价");
        }
        button.setOnClickListener(v -> this.publish());
        onDataChanged();
        List<ImageDescModel> imageModels = tradeData.getImageDescModels();
        // When the passed-in item already carries images, their stored paths are preloaded into
        // the image row and the adapter is refreshed so the row redraws.
        if (!CollectionUtil.isEmpty(imageModels)) {
            ArrayList<String> localImage = new ArrayList<>();
            for (ImageDescModel model : imageModels) {
                localImage.add(model.getImagePath());
            }
            imageStep.addImagePaths(localImage);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnable(false);
        // The presenter receives this fragment as its view only here, after it was constructed in
        // onCreate.
        presenter2.setView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Every successful result, whatever its request code, is first offered to the
            // base-info adapter; picked images are then handled by the request-code check below.
            baseInfoStep.onEditResult(requestCode, resultCode, data);
            // 选择图片返回
            if (requestCode == 188) {
                // Compressed paths, not the originals, are appended to the image row; an empty
                // pick leaves the row unchanged.
                List<ImageItem> items = ImagePicker.obtainResult(data);
                if (!CollectionUtil.isEmpty(items)) {
                    ArrayList<String> localImage = new ArrayList<>();
                    for (ImageItem item : items) {
                        localImage.add(item.getCompressPath());
                    }
                    imageStep.addImagePaths(localImage);
                    getAdapter().notifyDataSetChanged();
                }
            }
        } else if (resultCode == -123) {
            // 验证码校验通过后重新发布
            verified = true;
            // Rerunning publish sends the same mode's request again, now with verified set to
            // true.
            publish();
        }
    }

    /**
     * 1 (sell) goes to publishTrade and 3 (recycle) to publishQuick. Other values do nothing, and onCreate
     * already rejects them.
     */
    public final void publish() {
        if (toWhere == 1) {
            presenter2.publishTrade(new SellPublishCallback(this));
        } else if (toWhere == 3) {
            presenter2.publishQuick(new RecycleOrderCallback2(this));
        }
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // A LinkedHashMap keeps insertion order, so the base-info, image and tip adapters are
        // registered in that order.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classProvider = new LinkedHashMap<>();
        if (toWhere == 1) {
            baseInfoStep = new TradeBaseInfoAdapter(getActivity(), tradeData.getTitle(), tradeData.getDesc(), tradeData.getServerName(), tradeData.getPrice(), tradeData.getSecondaryPsw());
        } else if (toWhere == 3) {
            baseInfoStep = new TradeBaseInfoAdapter(getActivity(), tradeData.getDesc(), tradeData.getServerName(), tradeData.getSecondaryPsw());
        }
        classProvider.put(TradeInfo.StepFillBaseInfo.class, baseInfoStep);
        imageStep = new TradeImageAdapter(getActivity(), this);
        classProvider.put(TradeInfo.StepFillImage.class, imageStep);
        classProvider.put(Integer.class, new TradeAccountTipAdapter());
        return classProvider;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitleText("填写基本资料");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @Override
    public TradeItem getTradeData() {
        // Reads the adapters' live field values at the moment of the call, so each call reflects
        // the latest edits; the price string is passed through yuanToPenny before it is stored.
        tradeData.setTitle(baseInfoStep.title);
        tradeData.setDesc(baseInfoStep.desc);
        tradeData.setServerName(baseInfoStep.server);
        tradeData.setPrice(StringUtils2.yuanToPenny(baseInfoStep.price));
        tradeData.setSecondaryPsw(baseInfoStep.secondaryPsw);

        tradeData.setImageDescModels(imageStep.toItems());
        return tradeData;
    }

    @Override
    public void goVerifyCode() {
        // A -123 result handled in onActivityResult is what later sets verified.
        NavigationUtil.getInstance().toTradeVerifyCode(getActivity(), 0);
    }

    @Override
    public boolean verifyCodeSucceed() {
        return verified;
    }

    @Override
    public void notifyError(String errorMessage) {
        UiUtils.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onListRefresh(List currentList) {

    }

    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list_white_next_step;
    }

    /**
     * Returns true so the back press is consumed; the screen is left only through the confirm
     * dialog's positive button.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        DialogBuilder3.createConfirm(getActivity(), "返回将重新填写信息，确定要返回吗")
                .setPositiveButton("确定", new StepFinishClickListener(this)).show();
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter2.onDestroy();
        ActivityCleaner2.clean(getContext());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPagePause(getActivity(), this.myTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(getActivity(), this.myTag);
    }

    @Override
    public void onClick(View v) {
        // Only the add view is handled here; it opens the album dialog, whose callback receives
        // this fragment.
        if (v.getId() == com.fenrelor.syb.R.id.add) {
            openAlbum();
        }
    }

    public void openAlbum() {
        DialogHelper.open(getActivity(), DialogHelper.DialogType.ALBUM, new OpenAlbumCallback(this));
    }
}
