/*
 * A full-screen queue detail page for a cloud game. handleIntent copies the game id, name, image
 * URLs and queue counts out of the launching intent; onCreate builds the screen from them, embeds
 * TCGQueueDetailFragment and starts the queue through the TCG helper. The helper's float window is
 * hidden while the page is resumed and shown again when leaving by the back button, the back key
 * or request code 111. A progress listener keyed on eventSource and an EventBus registration for
 * message 105 last until onDestroy removes both. Message 105 finishes the page.
 */
package com.fenrelor.syb.client.tcg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.ttwj.R;

import java.util.HashMap;

import unnamed.AppService;
import unnamed.DialogBuilder3;
import unnamed.DismissClickListener8;
import unnamed.EventBus;
import unnamed.FloatPermissionManager;
import unnamed.ImageLoader;
import unnamed.LogFacade;
import unnamed.Logger2;
import unnamed.MessageCallback;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.StringUtils2;
import unnamed.TcgQueueProgressListener;
import unnamed.TcgQuitDialogListener;

public final class TcgQueueDetailActivity extends BaseActivity implements View.OnClickListener, MessageCallback {
    public HashMap _$_findViewCache;
    public final String TAG = TcgQueueDetailActivity.class.getSimpleName();
    public View backView;
    public View btnExitView;
    /**
     * Boxed counts default to 0 and are overwritten in handleIntent.
     */
    public Integer curQueue = 0;
    public int gameId;
    /**
     * getStringExtra in handleIntent can replace these with null when an extra is absent, hence
     * the null checks in initView.
     */
    public String gameMajorUrl = "";
    public String gameIconUrl = "";
    public String gameName = "";
    public String gameBundleId = "";
    public View gameBgView;
    public View gameIconView;
    public View coverView;
    public TextView gameNameView;
    public TextView gameIntroView;
    public TextView gameCurQueueView;
    public TextView gameTotalQueueView;
    public Integer totalQueue = 0;
    public FloatPermissionManager permissionHelper;
    /**
     * Private key object: the progress handler is added under it and removeSource with the same
     * object in onDestroy drops it.
     */
    public final Object eventSource = new Object();

    private final void initView() {
        // Uses the fields handleIntent fills; if it had not run, the empty defaults and 0 would be
        // shown.
        ViewGroup contentContainer = this.contentContainer;
        this.backView = contentContainer.findViewById(R.id.back);
        this.btnExitView = contentContainer.findViewById(R.id.btn_exit);
        this.gameBgView = contentContainer.findViewById(com.fenrelor.syb.R.id.game_bg);
        this.gameIconView = contentContainer.findViewById(R.id.game_icon);
        this.coverView = contentContainer.findViewById(com.fenrelor.syb.R.id.detail_cover2);
        this.gameNameView = (TextView) contentContainer.findViewById(R.id.game_name);
        this.gameIntroView = (TextView) contentContainer.findViewById(com.fenrelor.syb.R.id.game_queue_intro);
        this.gameCurQueueView = (TextView) contentContainer.findViewById(com.fenrelor.syb.R.id.queue_num);
        this.gameTotalQueueView = (TextView) contentContainer.findViewById(com.fenrelor.syb.R.id.queue_total);
        ((ImageView) _$_findCachedViewById(com.fenrelor.syb.R.id.back)).setOnClickListener(this);
        ((ImageView) _$_findCachedViewById(com.fenrelor.syb.R.id.btn_exit)).setOnClickListener(this);
        // the words beside the pictures tap as them
        contentContainer.findViewById(R.id.back_word).setOnClickListener(v -> backView.performClick());
        // Both text labels forward to the image views, so onClick only ever sees the back or
        // btn_exit id.
        contentContainer.findViewById(R.id.exit_word).setOnClickListener(v -> btnExitView.performClick());
        Logger2.log(this.TAG, "http gameMajorBg = " + this.gameMajorUrl);
        // Images load only for non-null, non-blank URLs; otherwise the views keep what the layout
        // gave them.
        if (this.gameMajorUrl != null && !StringUtils2.isBlank(this.gameMajorUrl)) {
            ServiceLocator.getService(ImageLoader.class).loadGameIcon(this, this.gameMajorUrl, (SimpleDraweeView) this.coverView);
        }
        if (this.gameIconUrl != null && !StringUtils2.isBlank(this.gameIconUrl)) {
            ServiceLocator.getService(ImageLoader.class).loadGameIcon(this, this.gameIconUrl, (SimpleDraweeView) this.gameIconView);
        }
        if (this.gameName != null && !StringUtils2.isBlank(this.gameName)) {
            this.gameNameView.setText(this.gameName);
        }
        Logger2.log(this.TAG, "http curQueue = " + this.curQueue);
        try {
            Integer num = this.curQueue;
            // A position of 0, the extra's default, leaves the text untouched; 5 is shown as "5位".
            if (num == null || num.intValue() != 0) {
                this.gameCurQueueView.setText(this.curQueue + "位");
            }
        } catch (NumberFormatException e) {
            // the queue position is left unset
        }
        this.gameTotalQueueView.setText(String.valueOf(this.totalQueue));
        // The total appears twice: as a bare number and formatted into the intro string.
        this.gameIntroView.setText(ResourceUtil.formatString(com.fenrelor.syb.R.string.tcg_game_queue_detail_num, this.totalQueue));
        EventCenter.addHandlerWithSource(this.eventSource, new TcgQueueProgressListener(this));
        Bundle bundle = new Bundle();
        bundle.putInt("extra_game_id", this.gameId);
        bundle.putString("extra_game_icon_url", this.gameIconUrl);
        bundle.putString("extra_game_name", this.gameName);
        // The fragment receives the id, icon and name under the same keys the activity read them
        // from; commitAllowingStateLoss lets the replace go through even after state was saved.
        Fragment fragment = TCGQueueDetailFragment.Companion.newInstance();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(com.fenrelor.syb.R.id.queue_detail_content, fragment).commitAllowingStateLoss();
        // String.valueOf turns a missing icon URL into the text "null" rather than passing null.
        ServiceLocator.getService(AppService.class).checkTCGHelper().startQueue(this.gameId, String.valueOf(this.gameIconUrl));
    }

    public final void onQueueDetailExit() {
        Logger2.log(this.TAG, "onQueueDetailExit ");
        finish();
    }

    public final void onBackClick() {
        LogFacade.logEvent("YunGame_TroopsDetail_Page", "YunGame_TroopsDetail_Return_Click");
    }

    public final void exitQueueClick() {
        LogFacade.logEvent("YunGame_TroopsDetail_Page", "YunGame_TroopsDetail_Quit_Click");
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        // A null result is stored too, but get returns null for it, so the next call searches the
        // tree again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    public boolean willHideStatusBar() {
        return true;
    }

    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.gameId = intent.getIntExtra("extra_game_id", 0);
        this.gameIconUrl = intent.getStringExtra("extra_game_icon_url");
        this.gameMajorUrl = intent.getStringExtra("extra_game_major_url");
        this.gameBundleId = intent.getStringExtra("extra_game_bundle_id");
        this.gameName = intent.getStringExtra("extra_game_name");
        this.curQueue = Integer.valueOf(intent.getIntExtra("extra_tcg_game_cur_queue", 0));
        this.totalQueue = Integer.valueOf(intent.getIntExtra("extra_tcg_game_total_queue", 0));
        // Created only here, so onClick and onKeyDown would meet a null helper if handleIntent had
        // not run.
        this.permissionHelper = new FloatPermissionManager();
    }

    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.item_tcg_game_queue_detail;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        // Message 105 then reaches call(), which finishes the page.
        EventBus.getInstance().register(105, this, EventBus.MODE_QUEUED);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(this.eventSource);
        EventBus.getInstance().unregister(this);
    }

    public void onResume() {
        super.onResume();
        // Paired with the showFloatWindow calls on the ways out, so the float window is hidden
        // whenever this page is in front.
        ServiceLocator.getService(AppService.class).checkTCGHelper().hideFloatWindow();
    }

    public void call(Message message) {
        if (message.what == 105) {
            onQueueDetailExit();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.log(this.TAG, "http onActivityResult  requestCode == " + requestCode);
        // Only request code 111 is acted on: the float window is shown and the page goes back.
        if (requestCode == 111) {
            ServiceLocator.getService(AppService.class).checkTCGHelper().showFloatWindow();
            onBackPressed();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With float permission the window is shown and super handles the key. Without it,
        // permission is requested, the window is still asked to show, and returning false skips
        // super's handling.
        if (this.permissionHelper.checkPermissionForDevice(this)) {
            ServiceLocator.getService(AppService.class).checkTCGHelper().showFloatWindow();
            return super.onKeyDown(keyCode, event);
        }
        this.permissionHelper.requestPermissionForDevice(this);
        ServiceLocator.getService(AppService.class).checkTCGHelper().showFloatWindow();
        return false;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            // Without permission the page stays and only a request is made; onBackClick logs the
            // tap either way.
            if (this.permissionHelper.checkPermissionForDevice(this)) {
                ServiceLocator.getService(AppService.class).checkTCGHelper().showFloatWindow();
                onBackPressed();
            } else {
                Logger2.log(this.TAG, "http checkPermission false ");
                this.permissionHelper.requestPermissionForDevice(this);
            }
            onBackClick();
        } else if (id == R.id.btn_exit) {
            String string = ResourceUtil.getString(com.fenrelor.syb.R.string.tcg_exit_queue_tip);
            // The positive button hands the page to TcgQuitDialogListener; the negative one only
            // dismisses.
            DialogBuilder3.create(this, "退出提醒", string).setPositiveButton("退出排队", new TcgQuitDialogListener(this)).setNegativeButton("再等一会", DismissClickListener8.INSTANCE).show();
        }
    }
}
