/*
 * Shows a "more results" page for one search title. handleIntent reads the title from
 * "extra_title" into searchTitle; configTitleBar shows it centered, and onActivityCreate passes it
 * to SearchMoreNameFragment, placed in search_more_content. Both of those methods read
 * searchTitle, so they see null unless handleIntent has already run.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TitleBarConfig;

public class GameSearchMoreActivity extends TextTitleBarActivity {
    public String searchTitle;

    @Override
    public void configTitleBar(TitleBarConfig toolbar) {
        toolbar.setTitle(searchTitle);
        toolbar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        if (intent != null) {
            // A null intent leaves searchTitle null, which gives an empty title and a fragment
            // with no search name.
            searchTitle = intent.getStringExtra("extra_title");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // 游戏列表
        getSupportFragmentManager().beginTransaction().
                replace(R.id.search_more_content, SearchMoreNameFragment.newInstance(searchTitle))
                .commitAllowingStateLoss();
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
