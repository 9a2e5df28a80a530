/*
 * Runs a full-screen cloud game session. onCreate first builds the GameView and the SDK that
 * renders into it, then stacks a virtual control layer, a floating panel and a hidden countdown
 * bar in the same container, in that order so later views draw above the game. Ids and the
 * keyboard layout come from intent extras read in handleIntent. Event-bus messages 107 and 106
 * drive the exit request and the remaining-time tip, which rebuilds a CountDownManager. Exiting
 * either calls the exit service at once or first shows recommended games loaded under request code
 * 909.
 */
package com.fenrelor.syb.client.home.gameyun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.TCGGameRecommandList;
import com.fenrelor.syb.model.TcgGameInfo;
import com.fenrelor.syb.widget.dialog.TcgGameRecommandDialog;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.GameView;
import com.tencent.tcgsdk.api.IGameStatusListener;
import com.tencent.tcgsdk.api.IStatsListener;
import com.tencent.tcgsdk.api.ITcgListener;
import com.tencent.tcgsdk.api.ITcgSdk;
import com.tencent.tcgsdk.api.LogLevel;
import com.tencent.tcgsdk.api.TcgSdk2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AccountApi;
import unnamed.AppService;
import unnamed.CountDownManager;
import unnamed.DialogBuilder3;
import unnamed.DownloadManager2;
import unnamed.EventBus;
import unnamed.FloatingSettingBar;
import unnamed.GameYunControlListener;
import unnamed.GameYunExitCallback;
import unnamed.GameYunGameStatusListener;
import unnamed.GameYunCloseClickListener;
import unnamed.GameYunListener;
import unnamed.GameYunPanelListener;
import unnamed.GameYunResultCallback;
import unnamed.GameYunStatsListener;
import unnamed.GameYunTimerCallback;
import unnamed.GameYunTimerListener;
import unnamed.LogFacade;
import unnamed.MessageCallback;
import unnamed.RecommendDialogListener;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;

/**
 * 云游戏
 */

public class GameYunActivity extends BaseActivity implements MessageCallback {


    private static final String TAG="GameYunActivity";

    /**
     * Passed to TcgSdk2.Builder in initSdk; static, so every instance builds its SDK with this id.
     */
    public static long sdkAppId = 1303140856L;

    public GameView gameView;
    public ITcgSdk tcgSdk;
    public boolean isPaused = false;

    public boolean isResumed = false;
    public boolean isGameStarted = false;

    public FrameLayout rootContainer;

    public ControlView controlView;

    public FloatingSettingBar apiTestPanel;

    /**
     * Starts empty and changes only when the intent carries extra_gameyun_id; ControlView receives
     * it when built.
     */
    public String keyboardJson="";
    public TextView timerText;
    public ImageView closeImage;

    public View timeDownView;
    /**
     * Compared with incoming seconds: the countdown is rebuilt only when the new value exceeds
     * this by more than 5.
     */
    public long lastTimerTip;
    public  long  countDownInterval=0;
    public String gameId;
    public String gameYunId;

    /**
     * Starts empty, so exitGame exits directly until a 909 response with a non-empty list replaces
     * it.
     */
    public List<TcgGameInfo> recommendGames=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_gameyun;
    }

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before content is added, so title removal and
        // full-screen flags come ahead of the base call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.beforeOnCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Looked up here because every init method in onCreate adds its view to this container.
        rootContainer = findViewById(R.id.container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"qing onCreate initSdk");
        // Order matters: initSdk creates tcgSdk, which initControlView hands to ControlView, and
        // the game view is added first so the overlays sit above it.
        initSdk();
        initControlView();
        initAPITestView();
        initTimeDownView();

        // Parses gameId, so a missing or non-numeric id throws NumberFormatException here.
        requestReconmmandGame();
        // 107 leads to the exit request and 106 carries remaining seconds; both are handled in
        // call.
        EventBus.getInstance().register(107, this,EventBus.MODE_QUEUED);
        EventBus.getInstance().register(106, this,EventBus.MODE_QUEUED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until a time tip has started, and again after checkShowTimerTip clears it.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        EventBus.getInstance().unregister(this);
    }

    /**
     * Detaches the view and renderer, then after 5 seconds adds a fresh GameView at the old index
     * so the overlays stay above it; the SDK has no renderer during the gap. If the view was child
     * 0, the new one goes back to 0.
     */
    public void newGameView(View view) {
        int indexOf = rootContainer.indexOfChild(gameView);
        rootContainer.removeView(gameView);
        tcgSdk.replaceRenderer(null);
        rootContainer.postDelayed(() -> {
            gameView = createGameView();
            rootContainer.addView(gameView, indexOf);
            gameView.setSDK(tcgSdk);
            tcgSdk.replaceRenderer(gameView);
        }, 5 * 1000);
    }

    public void pause(View view) {
        tcgSdk.pause(null);
    }

    public void resume(View view) {
        tcgSdk.resume(null);
    }

    private void initSdk() {
        gameView = createGameView();
        gameView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootContainer.addView(gameView);
        // The SDK draws into the surface renderer of the view just created until replaceRenderer
        // swaps it.
        TcgSdk2.Builder builder =
                new TcgSdk2.Builder(getApplicationContext(), sdkAppId, tcgListener, gameView.getSurfaceRenderer());
        builder.logLevel(LogLevel.VERBOSE);
        tcgSdk = builder.build();
        tcgSdk.registerStatsListener(statsListener);
        tcgSdk.registerGameStatusListener(gameStatusListener);
        gameView.setSDK(tcgSdk);
    }

    private GameView createGameView() {
        GameView gameView = new GameView(this);
        // Taps on the game view act as left mouse clicks.
        gameView.setTouchClickKey(CursorType.TouchClickKey.MOUSE_LEFT);
        return gameView;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The three extras are read only when the cloud game id is present; otherwise the fields
        // keep their previous values.
        if (intent.hasExtra("extra_gameyun_id")) {
            gameId=intent.getStringExtra("extra_game_id");
            gameYunId = intent.getStringExtra("extra_gameyun_id");
            keyboardJson = intent.getStringExtra("extra_keyboard_json");
            Log.d(TAG,"qing mGameCfg = "+keyboardJson);
        }
    }

    private void initControlView() {
        controlView = new ControlView(this,tcgSdk,keyboardJson);
        controlView.setOnVirtualControlListener(new GameYunControlListener(this));
        // Touches on the gamepad layer go to the game view as motion events, and returning true
        // consumes them.
        controlView.setGamePadTouchDelegate(((layer, event) -> {
            gameView.handleMotion(event);
            return true;
        }));
        rootContainer.addView(controlView);
    }

    private void initAPITestView() {
        // Inflated with no parent, so layout_ attributes on the layout's root are ignored.
        View apiTestView = LayoutInflater.from(this).inflate(R.layout.api_entries,null);
        apiTestPanel = new FloatingSettingBar(apiTestView);
        apiTestPanel.setListener(new GameYunPanelListener(this));
        rootContainer.addView(apiTestView);
    }

    private void initTimeDownView(){
        // inflated against the container so that the layout's own size and place (a bar at the top) stand
        timeDownView = LayoutInflater.from(this).inflate(R.layout.tcg_game_time_down_layout, rootContainer, false);
        timerText = timeDownView.findViewById(R.id.timer_down);
        timeDownView.setVisibility(View.INVISIBLE);
        closeImage = timeDownView.findViewById(R.id.img_close);
        closeImage.setOnClickListener(new GameYunCloseClickListener(this));
        // the close button's word taps as the button
        timeDownView.findViewById(R.id.close_word).setOnClickListener(v -> closeImage.performClick());
        rootContainer.addView(timeDownView);

    }

    /**
     * Configures the object from getInstance but does not start it; checkShowTimerTip calls start.
     */
    private void countDown(long initialTime, long interval) {

        countDownTimer =  CountDownManager.getInstance();
        countDownTimer.setMillisInFuture(initialTime);
        countDownTimer.setCountDownInterval(interval);
        countDownTimer.setTickListener(new GameYunTimerCallback(this));
        countDownTimer.setFinishListener(new GameYunTimerListener(this));
    }


    /**
     * @param leftSeconds 剩余秒数
     */
    private void checkShowTimerTip(int leftSeconds) {
        // 180 seconds counts as inside the window. With lastTimerTip 0, 170 seconds passes 170 >
        // 5, so the old timer is cancelled and a 170000 ms countdown starts; 200 seconds hides the
        // bar and drops the timer.
        if (leftSeconds <=3*60){
            // check 3min timer tip
            if (leftSeconds>lastTimerTip+5){
                // refresh tip
                if (countDownTimer!=null){
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The cast comes before the multiplication, so the milliseconds are computed in
                // long and cannot overflow int.
                initCountDown((long)leftSeconds*1000);
                countDownTimer.start();
            }
        } else {
            timeDownView.setVisibility(View.INVISIBLE);
            if (countDownTimer!=null){
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }



    /**
     * Field initializers run before onCreate, so these listeners already exist when initSdk
     * registers them.
     */
    public final IGameStatusListener gameStatusListener = new GameYunGameStatusListener(this);
    public final IStatsListener statsListener = new GameYunStatsListener(this);

    public final ITcgListener tcgListener = new GameYunListener(this);

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void stop() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends the current access token; GameYunExitCallback handles the reply.
     */
    public final void requestExitGameSDK(){
        ServiceLocator.get(AppService.class).
               tencentGameExitReq(ServiceLocator.get(AccountApi.class).getAuthInfo().getAccessToken(),
                        new GameYunExitCallback(this, this));
    }

    private void requestReconmmandGame() {
        // Asks for recommendations of type 3, the only type the 909 handler keeps.
        ServiceLocator.get(DownloadManager2.class).
                requestTcgGameDetailRecommand(Integer.parseInt(gameId),3);
    }

    public static String formatDoubleToStringTwo(double leftDuration) {
        // Locale.CHINA fixes the decimal point as '.', so 2.5 becomes "2.50".
        return String.format(Locale.CHINA,"%.2f", leftDuration);
    }

    @Override
    public void call(Message msg) {
        int msgId = msg.what;
        switch (msgId) {
            case 107:
                onPlayExit();
                break;
            case 106:
                // msg.obj must be an Integer: a null obj throws NullPointerException and another
                // type throws ClassCastException.
                checkShowTimerTip((int)msg.obj);
                break;
        }

    }

    private void onPlayExit(){
        Log.d(TAG,"onPlayExit ");
        requestExitGameSDK();
    }

    public void exitGame(){
        // With no recommendations the exit request goes out at once; otherwise the dialog's
        // listener decides what follows.
        if (recommendGames==null||recommendGames.size()==0){
            requestExitGameSDK();
        }else {
            TcgGameRecommandDialog dialog = new TcgGameRecommandDialog();
            dialog.setData(recommendGames, new RecommendDialogListener(this));
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Opens a server session with the ids from the intent and the given ad id;
     * GameYunResultCallback receives the result.
     */
    public final void startYunGame(String googleAdid){
        Log.d(TAG,"http  startYunGame req");
        ServiceLocator.get(AppService.class).
                tencentGameServersessionReq(ServiceLocator.get(AccountApi.class).getAuthInfo().getAccessToken(),
                        gameId, gameYunId, googleAdid,
                        new GameYunResultCallback(this,this));
    }

    public final void timeImgClick(){
        LogFacade.logEvent("YunGame_Detail_Page", "YunGame_Detail_Warning_Close_Click");
    }



    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 909://推荐游戏列表
                TCGGameRecommandList gameDetailrecommandlist5 =
                        (TCGGameRecommandList) response.getData();
                // A response of another type, or with an empty list, leaves the earlier
                // recommendations in place.
                if (gameDetailrecommandlist5!=null&&
                        gameDetailrecommandlist5.getType() == 3){

                    if (gameDetailrecommandlist5.getGameList().size()>0){
                        recommendGames=gameDetailrecommandlist5.getGameList();
                    }
                }

                break;
            default:
                break;
        }


    }

    public void initCountDown(long initialTime){
        // In GMT, a millisecond count formatted as a date reads as plain elapsed time with no
        // local offset, e.g. 170000 gives 00:02:50.
        TimeZone timeZone = TimeZone.getTimeZone("GMT+00:00");
        timeFormat = new SimpleDateFormat("HH:mm:ss");//小时：分钟：秒
        timeFormat.setTimeZone(timeZone);
        // One tick per second.
        countDownInterval=1000;
        countDown(initialTime, countDownInterval);
    }

    public  SimpleDateFormat timeFormat;

    /**
     * Null before the first time tip and after checkShowTimerTip clears it, so every use first
     * checks for null.
     */
    public CountDownManager countDownTimer;

}
