/*
 * Purchase-success screen: handleIntent reads the game id and bundle id from the intent, onCreate
 * broadcasts the current login state and checks whether the package has a launch intent, and the
 * first button reads "打开游戏" when it does and "去下载" when it does not. Clicking it logs an event and
 * then starts the game or opens its detail page; the back button logs an event and goes to the
 * home screen.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.TitleBarConfig;
import unnamed.LogFacade;
import unnamed.AccountApi;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

public class TradeResultActivity extends TextTitleBarActivity implements View.OnClickListener {
    public static final String EXTRA_GAME_BUNDLE_ID = "extra_game_bundle_id";
    /**
     * Private, so only this class reads the game id; the bundle id key is public.
     */
    private static final String EXTRA_GAME_ID = "extra_game_id";

    public int gameId;
    public String gameBundleId;
    public boolean gameInstalled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells login-state listeners the user is logged in exactly when the account is not a
        // guest.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", !ServiceLocator.get(AccountApi.class).isGuest(), false);

        // gameBundleId must already have been set by handleIntent; any exception from the lookup
        // is printed and leaves gameInstalled false.
        try {
            Intent appIntent = getPackageManager().getLaunchIntentForPackage(gameBundleId);
            if (appIntent != null) {
                gameInstalled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        Button tvBtnToGame;
        Button tvBtnBack;
        tvBtnToGame = (Button) findViewById(R.id.btn_to_game);
        tvBtnBack = (Button) findViewById(com.fenrelor.ttwj.R.id.btn_back);
        // The button label follows gameInstalled, so it must be computed after the package check
        // in onCreate.
        tvBtnToGame.setText(gameInstalled ? "打开游戏" : "去下载");
        tvBtnToGame.setOnClickListener(this);
        tvBtnBack.setOnClickListener(this);
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("购买成功");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
        // A null drawable leaves the title bar with no left icon on this screen.
        titleBarConfig.setLeftDrawable((Drawable) null);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing game id reads as 0.
        gameId = intent.getIntExtra(EXTRA_GAME_ID, 0);
        gameBundleId = intent.getStringExtra(EXTRA_GAME_BUNDLE_ID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_game) {
            onClickStart();
            // An installed game is started through the download manager; otherwise the game detail
            // page opens, tagged with the purchase-complete source text.
            if (gameInstalled) {
                ServiceLocator.get(DownloadManager2.class).startGame(gameId, gameBundleId, null);
            } else {
                NavigationUtil.getInstance().toGameDetailInfo(TradeResultActivity.this, gameId, null, "购买账号完成");
            }
        } else if (id == com.fenrelor.ttwj.R.id.btn_back) {
            onClickBack();
            NavigationUtil.getInstance().toHome(this, 3);
        }
    }

    private void onClickStart() {
        LogFacade.logEvent("TradeMerchandise_Pay_Success_Page", "TradeMerchandish_Pay_Go_Button_Click");
    }

    private void onClickBack() {
        LogFacade.logEvent("TradeMerchandise_Pay_Success_Page", "TradeMerchandise_Pay_Return_Click");
    }
}
