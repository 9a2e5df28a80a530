/*
 * Shows one game comment and its replies as a paged list, with a reply box under it. The intent
 * supplies the game id, comment id and game info. requestData asks DownloadManager2 for 10 replies
 * at offset page*10, and the result comes back through onRequestSuccessOnUI or
 * onRequestFailureOnUI. Page 0 rebuilds the list as a CommentDetailProviderInfo header followed by
 * replies, and later pages append to it. Refresh, load-more, new-intent and the result handlers
 * all share the page counter: they reset it, advance it or roll it back. A global layout listener
 * on the decor view watches the soft keyboard from onCreate until onDestroy.
 */
package com.fenrelor.syb.client.game.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.CommentDetailProviderInfo;
import com.fenrelor.syb.model.CommentDetailReplyInfo;
import com.fenrelor.syb.model.CommentReplyInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.CommentBackClickListener;
import unnamed.CommentKeyboardListener;
import unnamed.CommentReplyAdapter;
import unnamed.DetailReplyListener;
import unnamed.DialogBuilder3;
import unnamed.DownloadManager2;
import unnamed.FailureResponse;
import unnamed.Logger2;
import unnamed.PageTracker;
import unnamed.ProviderInfoItemProvider;
import unnamed.ResponseButtonListener;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

/**
 * 评论二级页面
 */
public class CommentDetailActivity extends MultiTypeListActivity<TitleBarConfig> {

    // 游戏id
    public int gameId;
    // 评论id
    public long commentId;

    public boolean isStared = false;
    public long agreeNum = 0;
    /**
     * Header item of the list, rebuilt only when page 0 loads.
     */
    public CommentDetailProviderInfo providerInfo;

    /**
     * Zero-based page index. The request offset is page*10, so page 2 asks for replies 20 to 29.
     */
    public int page;

    public EditText editContent;
    public TextView responseButton;
    public RelativeLayout editLayout;

    public GameInfo gameInfo;

    public int keyboardHeight;
    public int replyFloor;
    public boolean keyboardShown;
    /**
     * User the reply being written answers (0: the comment itself).
     */
    public long replyUserId;

    /**
     * Implemented by DetailReplyListener. The same instance is handed to both row adapters, so
     * header and reply rows report the replied-to user, floor and name through one object.
     */
    public interface ReplyCallback {
        void onReply(long replyUserId, int floor, String replyUserName);
    }

    // 回复的回调接口
    public ReplyCallback replyCallback = new DetailReplyListener(this);

    /**
     * 软键盘显示/隐藏监听器
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Bundle defaults apply when a key is absent: 0 for the ids and null for gameInfo. getExtras()
     * must not be null, because it is dereferenced directly.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameId = intent.getExtras().getInt("extra_comment_detail_gameId");
        commentId = intent.getExtras().getLong("extra_comment_detail_id");
        gameInfo = (GameInfo) intent.getExtras().getSerializable("extra_game_info");
    }

    @Override
    public boolean willHideStatusBar() {
        return true;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        getToolbar().setBackClickListener(new CommentBackClickListener(this));
        getToolbar().setTitle("评论详情");
        getToolbar().setTitleGravity(Gravity.CENTER);
        // Top padding equal to the status bar height keeps the title clear of the status bar area.
        getToolbar().setContentPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }


    /**
     * Binds the reply input views and wires the send button before handing back the recycler list
     * that the base class drives.
     */
    @Override
    public TTDataListView obtainTTDataList(View root) {
        editLayout = (RelativeLayout) root.findViewById(R.id.edit_layout);
        editContent = (EditText) root.findViewById(com.fenrelor.ttwj.R.id.edit_content);
        responseButton = (TextView) root.findViewById(R.id.btn_response);
        responseButton.setOnClickListener(new ResponseButtonListener(this));
        return (TTDataListView) root.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
    }


    /**
     * First load: empty list, page 0, load-more enabled and a refresh indicator while the first
     * request runs.
     */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        compatTopStatusBar();
        setEmptyView("暂无评论");
        getDataList().clear();
        page = 0;
        openLoadMore();
        startRefresh();
        requestData();
    }

    @Override
    public TitleBarConfig createToolBar() {
        return new TitleBarConfig(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the listener in keyboardLayoutListener, so onDestroy can remove the exact same
        // instance.
        addOnSoftKeyBoardVisibleListener(this);
    }

    /**
     * Maps each list item class to the adapter that renders it. The header class and the reply
     * class therefore decide how each entry in getDataList() is drawn.
     */
    @Override
    @NonNull
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providerList = new LinkedHashMap<Class, BaseRecyclerAdapter>();
        ProviderInfoItemProvider providerItem = new ProviderInfoItemProvider(this, gameId, gameInfo, replyCallback);
        CommentReplyAdapter replyItem = new CommentReplyAdapter(this, gameId, replyCallback);
        providerList.put(CommentDetailProviderInfo.class, providerItem);
        providerList.put(CommentReplyInfo.class, replyItem);
        return providerList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_detail_full_view;
    }

    @Override
    public void onDestroy() {
        Logger2.info(logTag, logTag + " onDestroy");
        // 对于这种Activity的listener必须反注册
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        super.onDestroy();
    }

    /**
     * The page is advanced before the request. An empty or failed response moves it back, so the
     * next load-more retries the same page.
     */
    @Override
    public void onListLoadMore(List dataHolder) {
        super.onListLoadMore(dataHolder);
        page++;
        requestData();
    }

    /**
     * Restarts at page 0. Old items stay on screen until a successful response clears them.
     */
    @Override
    public void onListRefresh(List dataHolder) {
        page = 0;
        requestData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        page = 0;
        requestData();
    }

    /**
     * Fixed page size of 10. For example, page 3 requests offset 30 with count 10.
     */
    public void requestData() {
        ServiceLocator.get(DownloadManager2.class).requestCommentDetail(gameId, page * 10, 10, commentId);
    }


    @Override
    public void onRequestFailureOnUI(FailureResponse response, int method) {
        super.onRequestFailureOnUI(response, method);
        // 703: 评论详情请求, 704: 提交回复请求
        if (method == 703) {
            // Undoes the increment made by load-more. Page 0 is never decremented, so the index
            // cannot go negative.
            if (page != 0) {
                page--;
            }
        } else if (method == 704) {
            // The server message is shown in a dialog that neither the back key nor an outside tap
            // can dismiss.
            DialogBuilder3.create((FragmentActivity) this, (CharSequence) null, response.getMessage(), (CharSequence) null).
                    setCancelable(false).setCanceledOnTouchOutside(false).setGravity(Gravity.CENTER).show();
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        if (requestCode == 703) {
            CommentDetailReplyInfo commentDetailReplyInfo = (CommentDetailReplyInfo) response.getData();
            // A response without comment info counts as no more data. The page is rolled back and
            // load-more is closed with false.
            if (commentDetailReplyInfo.getDetailContentInfo().getCommentInfo() == null) {
                if (page != 0) {
                    page--;
                }
                onDataChanged();
                getAdapter().loadMoreEnd(false);
            } else {
                // Only the first page replaces the list and recreates the header from the
                // response's comment and game info. Later pages leave the header in place and
                // append.
                if (page == 0) {
                    getDataList().clear();
                    providerInfo = new CommentDetailProviderInfo(commentDetailReplyInfo.getDetailContentInfo().
                            getCommentInfo(), commentDetailReplyInfo.getGameInfo());
                    getDataList().add(providerInfo);
                }
                List<CommentReplyInfo> newList = new ArrayList<CommentReplyInfo>();
                if (!CollectionUtil.isEmpty(commentDetailReplyInfo.getDetailContentInfo().
                        getReplyInfos())) {
                    newList.addAll(commentDetailReplyInfo.getDetailContentInfo().
                            getReplyInfos());
                    getDataList().addAll(newList);
                }
                onDataChanged();
                if (!CollectionUtil.isEmpty(newList)) {
                    getAdapter().setLoadMoreEnabled(true);
                }
                // A short page means the end. For example, 7 replies closes load-more with false.
                if (newList.size() < 10) {
                    getAdapter().loadMoreEnd(false);
                }
                // If the first page brings no replies, the list holds only the header. Load-more
                // is then closed again, this time with true, after the short-page call above.
                if (page == 0 && newList.size() == 0) {
                    getAdapter().loadMoreEnd(true);
                }
            }
        } else if (requestCode == 704) {
            // Only a toast confirms a submitted reply; the list is not reloaded here.
            UiUtils.showToast(MobSDK.getContext(), "提交成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same logTag, so each visible stretch is
        // tracked once.
        PageTracker.onPageStart(MobSDK.getContext(), logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(MobSDK.getContext(), logTag);
    }

    /*************软键盘相关*************/
    public void addOnSoftKeyBoardVisibleListener(Activity activity) {
        // activity的根View
        final View rootView = activity.getWindow().getDecorView();
        // The listener gets this activity and the decor view, and measures keyboard changes from
        // that view.
        keyboardLayoutListener = new CommentKeyboardListener(this, rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

    }

    /**
     * If no target is given, the view that currently has focus is used. With neither, it returns
     * without asking for the keyboard.
     */
    public void showIME(Activity activity, View target) {
        if (target == null && (target = activity.getCurrentFocus()) == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED asks the input method to open even when the request is not
            // user-initiated.
            imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Returns whether the keyboard was hidden for v's window, and false when no InputMethodManager
     * is available. v must not be null.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean result = false;
        if (imm != null) {
            result = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return Boolean.valueOf(result);
    }

    /**
     * Makes the field focusable and focuses it first, so the keyboard request targets a focused
     * editor.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        showIME(activity, editText);
    }


}
