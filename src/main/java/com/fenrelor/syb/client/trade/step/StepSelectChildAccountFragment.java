/*
 * Lists a game's child accounts so the user can pick one to sell or to recycle, then moves on to
 * the base-info step. onCreate checks the mode and game bundle id, onActivityCreated shows a
 * loading indicator and requests the list, and the success callback with code 1005 fills the game
 * header and the rows. Pressing next either navigates directly in sell mode or first runs a
 * recycle check, whose 1013 success or failure callback decides between a notice, the next step,
 * or a dialog that finishes the activity. onListRefresh reruns the same list request.
 */
package com.fenrelor.syb.client.trade.step;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.TradeChildAccountInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader;
import unnamed.ResourceUtil;
import unnamed.PageTracker;
import unnamed.StringUtils2;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import unnamed.TitleBarConfig;
import unnamed.ChildAccountSelectAdapter;
import unnamed.FinishActivityClickListener;
import unnamed.UiUtils;
import unnamed.DialogBuilder3;
import unnamed.PropsService;
import unnamed.ServiceLocator;

/**
 * @description 选择要提交的子账户
 */

public class StepSelectChildAccountFragment extends SimpleMultiTypeListFragment<TitleBarConfig> implements View.OnClickListener {
    /**
     * Required argument: an empty value throws in onCreate, and it is the key sent with every list
     * request.
     */
    public String gameBundleId;

    //跳转到哪里
    public int toWhere;
    /**
     * Created in getClassProvider with the mode, then queried for the selected account and its
     * user id.
     */
    public ChildAccountSelectAdapter childAccountAdapter;

    public SimpleDraweeView gameIconView;
    public TextView gameNameView;
    /**
     * Filled only by a 1005 response; the recycle path reads its game name and icon URL when
     * moving on.
     */
    public GameInfo gameInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UiUtils.showLoadingDefault(getContext());
        // The loading indicator shown here is dismissed in onRequestSuccessOnUI.
        requestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        gameBundleId = bundle.getString("extra_game_bundle_id");
        toWhere = bundle.getInt("toWhere");
        if (!(toWhere == 1 || toWhere == 3)) {
            throw new IllegalArgumentException("StepSelectChildAccountFragment：请带入正确类型参数");
        }
        if (StringUtils2.isEmpty(gameBundleId)) {
            throw new IllegalArgumentException("StepSelectChildAccountFragment:请带入bundleId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.next_step).setOnClickListener(this);
        view.findViewById(com.fenrelor.ttwj.R.id.back).setOnClickListener(this);
        gameIconView = (SimpleDraweeView) view.findViewById(com.fenrelor.ttwj.R.id.game_icon);
        gameNameView = (TextView) view.findViewById(com.fenrelor.ttwj.R.id.game_name);
        TextView notification = (TextView) view.findViewById(R.id.notification);
        // Html.fromHtml followed by toString turns the string resource into plain text, dropping
        // any markup styling.
        if (toWhere == 1) {
            notification.setText(Html.fromHtml(ResourceUtil.getString(R.string.sell_account_notification)).toString());
        }
        if (toWhere == 3) {
            notification.setText(Html.fromHtml(ResourceUtil.getString(R.string.recycle_account_notification)).toString());
        }
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_account;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        super.configTitleBar(titleBar);
        if (toWhere == 1) {
            titleBar.setTitleText("选择卖出");
        } else if (toWhere == 3) {
            titleBar.setTitleText("选择要回收的子账户");
        }
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classProvider = new LinkedHashMap<>();
        childAccountAdapter = new ChildAccountSelectAdapter(getContext(), toWhere);
        classProvider.put(TradeChildAccountInfo.ChildAccount.class, childAccountAdapter);
        return classProvider;
    }

    @Override
    public void onListRefresh(List currentList) {
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(getActivity(), this.myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPagePause(getActivity(), this.myTag);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int requestCode) {
        super.onRequestSuccessOnUI(data, requestCode);
        UiUtils.dismissLoading();
        // The response payload is cast by request code: 1005 carries the account list, and 1013
        // answers the recycle check.
        if (requestCode == 1005) {
            updateData((TradeChildAccountInfo) data.getData());
        } else if (requestCode == 1013) {
            // An account whose consume total is below 1 gets a notice naming it instead of moving
            // on; for example 0 shows the notice, while 1 or more proceeds.
            if (childAccountAdapter.getSelectedAccount().getConsumeTotal() < 1) {
                DialogBuilder3.createNotice(getActivity(), getString(R.string.recycle_tip2, childAccountAdapter.getSelectedAccount().getChildUserName())).show();

            } else {
                // This overload passes the game name and icon, unlike the sell path in
                // checkAndGoNext, which passes only the mode value 1.
                NavigationUtil.getInstance().toAccountBaseInfoStep(getActivity(), childAccountAdapter.getSelectedChildUserId(), gameInfo.getGameName(), gameInfo.getIconUrl());
            }
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int requestCode) {
        // A failed 1013 check shows the server's message with a single button that finishes the
        // activity; every other failure goes to the superclass.
        if (requestCode == 1013) {
            //回收校验失败
            DialogBuilder3.createNotice(getActivity(), null, response.getErrorMessage())
                    .setNegativeButton((CharSequence) null, (DialogInterface.OnClickListener) null)
                    .setPositiveButton("知道了", new FinishActivityClickListener(this)).show();
        } else {
            super.onRequestFailureOnUI(response, requestCode);
        }
    }

    private void updateData(TradeChildAccountInfo info) {
        // The game header is set from the response before the rows, so gameInfo is available for
        // the recycle path.
        gameInfo = info.getGameInfos();
        ServiceLocator.get(ImageLoader.class).loadGameIcon(getContext(), info.getGameInfos().getIconUrl(), gameIconView);
        gameNameView.setText(info.getGameInfos().getGameName());
        List<Object> items = getDataList();
        // Clearing first makes each refresh replace the rows instead of appending duplicates.
        items.clear();
        items.addAll(info.getChildAccounts());
        onDataChanged();
    }

    public void requestData() {
        ServiceLocator.get(PropsService.class).requestChildAccountList(getContext(), gameBundleId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_step:
                checkAndGoNext();
                break;
            case com.fenrelor.ttwj.R.id.back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    private void checkAndGoNext() {
        // A selected user id of 0 means nothing is selected, so the user is prompted and nothing
        // else happens.
        if (childAccountAdapter.getSelectedChildUserId() == 0) {
            UiUtils.showToast(getActivity(), "请选择一个子账户");
            return;
        }
        if (toWhere == 1) {
            NavigationUtil.getInstance().toAccountBaseInfoStep(getActivity(), childAccountAdapter.getSelectedChildUserId(), 1);
        } else if (toWhere == 3) {
            // Recycle mode does not navigate here; navigation waits for the 1013 response.
            checkCanRecycle();
        }
    }

    private void checkCanRecycle() {
        // The selected id is sent as a decimal string, for example 42 becomes "42".
        ServiceLocator.get(PropsService.class).recycleCheck(getContext(), childAccountAdapter.getSelectedChildUserId() + "");
    }
}
