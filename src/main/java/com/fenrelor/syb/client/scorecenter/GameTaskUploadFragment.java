/*
 * Screen for uploading up to three proof images for a game task. onCreate reads the message,
 * mission id and child accounts from the arguments. The list shows a child-account picker when
 * there are accounts, then one image step row. Images come from the album picker in
 * onActivityResult. The toolbar menu publishes once: it checks network and login, then starts
 * UploadImageService with the message, mission id, selected account and image paths. A success
 * reply on tag 413 closes the activity, and a result code of -123 runs publish again.
 */
package com.fenrelor.syb.client.scorecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.client.trade.service.UploadImageService;
import com.fenrelor.syb.model.ChildAccountInfoList;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccountApi;
import unnamed.ActivityCleaner2;
import unnamed.BaseRecyclerAdapter;
import unnamed.ChildAccountListAdapter;
import unnamed.CollectionUtil;
import unnamed.DialogHelper;
import unnamed.FailureResponse;
import unnamed.GameTaskPhotoPicker;
import unnamed.GrayPlaceholderStyle;
import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.MenuEntry;
import unnamed.NetworkStatus;
import unnamed.PageTracker;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StepImageAddListener;
import unnamed.StepImageAdapter;
import unnamed.ToggleStateHolder;
import unnamed.TradePublishNotifier;
import unnamed.UiUtils;

public class GameTaskUploadFragment extends SimpleMultiTypeListFragment<GrayPlaceholderStyle> {

    /**
     * Defaults to 0 when the argument is missing.
     */
    public int missionId;
    public String message;
    public List<GameTaskChildAccountInfo> childAccounts;
    public ChildAccountListAdapter accountAdapter;
    public StepImageAdapter imageAdapter;
    /**
     * Set when a publish starts. Within this class it is cleared only when publish fails its
     * network or login check, so a publish that gets started blocks later menu taps.
     */
    public boolean publishing = false;
    /**
     * Created at field setup, so it is never null; it only wraps childAccounts.
     */
    public ChildAccountInfoList accountInfoList = new ChildAccountInfoList();
    /**
     * Passed to the image adapter, which calls it when the add-image slot is used.
     */
    public StepImageAdapter.OnAddImageListener callback = new StepImageAddListener(this);

    @NonNull @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        accountAdapter = new ChildAccountListAdapter(getActivity());
        imageAdapter = new StepImageAdapter(getActivity(), callback);
        map.put(ChildAccountInfoList.class, accountAdapter);
        map.put(TradeInfo.StepFillImage.class, imageAdapter);
        return map;
    }

    @Override
    public TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.recycler_view);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off, which is why onListRefresh can stay empty.
        setRefreshEnable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of -123 runs publish again without the publishing check in
        // onMenuItemClick; other non-OK results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == -123) {
                publish();
            }
        } else {
            switch (requestCode) {
                case 188:
                    // The menu text colour changes as soon as the picker returns, even when
                    // nothing was picked.
                    getToolbar().setMenuTextColor(getResources().getColor(com.fenrelor.syb.R.color.d_gray_1));
                    List<ImageItem> images = ImagePicker.obtainResult(data);
                    if (CollectionUtil.isEmpty(images)) {
                        return;
                    }

                    // Takes only as many picks as fit under a total of three. For example, with 1
                    // image already added and 4 picked, the limit is 3 - 1 = 2, so the first two
                    // compressed paths are added. The size does not change inside the loop, so the
                    // limit stays fixed, and with 3 already added nothing is taken.
                    ArrayList<String> list = new ArrayList<>();
                    int i = 0;
                    for (ImageItem imageItem : images) {
                        if (i < 3 - imageAdapter.getImages().size()) {
                            list.add(imageItem.getCompressPath());
                            i++;
                        }
                    }
                    imageAdapter.addImages(list);
                    getAdapter().notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        message = bundle.getString("extra_game_task_message");
        missionId = bundle.getInt("extra_game_task_misson_id", 0);
        // May be null when the key is missing; onViewCreated then skips the account row.
        childAccounts = (ArrayList<GameTaskChildAccountInfo>) bundle
            .getSerializable("extra_game_task_child_list");

        accountInfoList.setAccountInfos(childAccounts);
    }

    @Override public void onDestroy() {
        // Both cleanups run before super.onDestroy.
        ActivityCleaner2.clear(getContext());
        TradePublishNotifier.unregister((Context) getActivity());
        super.onDestroy();
    }

    @Override
    public void onMenuItemClick(int viewId, MenuEntry item, View targetView) {
        // publishing blocks repeat taps, and publish resets it when the network or login check
        // fails. With no images, the tap does nothing.
        if (publishing || CollectionUtil.isEmpty(imageAdapter.getImages())) {
            return;
        }
        publishing = true;
        // Greys the menu text while the publish runs.
        getToolbar().setMenuTextColor(getResources().getColor(com.fenrelor.syb.R.color.d_gray_2));
        publish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same tag.
        PageTracker.onPageEnd(getActivity(), myTag);
    }

    @Override public void onRequestFailureOnUI(FailureResponse failure, int tag) {
        super.onRequestFailureOnUI(failure, tag);
        if (tag == 413) {
            UiUtils.showToast(getContext(), "上传图片失败，请重试");
        }
    }

    @Override public void onRequestSuccessOnUI(ToggleStateHolder response, int tag) {
        super.onRequestSuccessOnUI(response, tag);
        // Success closes the whole activity rather than just this fragment.
        if (tag == 413) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), myTag);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account picker row appears only when there are child accounts. The image step row is
        // always added after it, so the image row is last.
        if (accountInfoList != null && !CollectionUtil.isEmpty(accountInfoList.getAccountInfos())) {
            getDataList().add(accountInfoList);
        }
        getDataList().add(new TradeInfo.StepFillImage());
        onDataChanged();
    }

    @Override
    public void onListRefresh(List adapterData) {

    }

    public void openAlbum(int maxNumber) {
        // maxNumber is handed to the picker in the album dialog.
        DialogHelper.show(getActivity(), DialogHelper.DialogType.ALBUM,
                new GameTaskPhotoPicker(this, maxNumber));
    }

    public void publish() {
        if (getContext() == null) {
            return;
        }
        // A network or login failure clears publishing so the menu can be tapped again.
        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()) {
            UiUtils.showToast(getActivity(), ResourceUtil.getString(com.fenrelor.syb.R.string.tip_no_net));
            publishing = false;
            return;
        }

        // 未登录不能发布
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            UiUtils.showToast(getActivity(), "请登录后再操作");
            publishing = false;
            return;
        }

        // The notifier is shown before the service starts; onDestroy unregisters it.
        TradePublishNotifier.show(getActivity());
        startImagePublish(getActivity(), imageAdapter.getImages());
    }

    public void startImagePublish(Context context, ArrayList<String> images
    ) {
        // The extra keys reuse the argument names. The selected account comes from the account
        // adapter at send time, and the images are sent as a list of path strings.
        Intent intent = new Intent(context, UploadImageService.class);
        intent.putExtra("extra_game_task_message", message);
        intent.putExtra("extra_game_task_misson_id", missionId);
        intent.putExtra("extra_game_task_select_account",
                accountAdapter.getSelectedAccount());
        intent.putStringArrayListExtra("extra_game_task_pic_list", images);
        context.startService(intent);
    }

    @Override
    public void configTitleBar(GrayPlaceholderStyle toolbar) {
        super.configTitleBar(toolbar);
        toolbar.setTitle("上传图片");
        toolbar.setMenuText(" 上传 ");
        // The menu text starts greyed with d_gray_2; picking images switches it to d_gray_1.
        toolbar.setMenuTextColor(getResources().getColor(com.fenrelor.syb.R.color.d_gray_2));
        toolbar.setGravity(Gravity.CENTER);
    }

    @Override
    public GrayPlaceholderStyle createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }

    @Override public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

}
