/*
 * Hosts the my-tasks screen: a centered title bar and a GameTaskScoredFragment placed into the
 * game_task_content container once the base onActivityCreate has run. The other lifecycle
 * overrides only call through to the base class.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TitleBarConfig;

/**
 * 游戏任务
 */
public class GameTaskActivity extends TextTitleBarActivity {
    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("我的任务");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_task;
    }

    @Override
    public void handleIntent(Intent iten) {
        super.handleIntent(iten);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        GameTaskScoredFragment gameTaskScoredFragment = GameTaskScoredFragment.newInstance();
        // commitAllowingStateLoss avoids an exception if state was already saved, at the risk of
        // the fragment being dropped.
        getSupportFragmentManager().beginTransaction().replace(R.id.game_task_content, gameTaskScoredFragment).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
