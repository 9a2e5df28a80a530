/*
 * Lists several search topics. handleIntent reads them from the parcelable extra
 * "extra_search_theme_list" into themeList, and onActivityCreate passes them to
 * SearchTopicListFragment in search_more_content. The title bar shows a fixed, centered title, and
 * the activity_search_more layout is shared with the more-results screen.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.ArrayList;

import unnamed.TitleBarConfig;

public class GameSearchTopicListActivity extends TextTitleBarActivity {
    public ArrayList<SpecialTopicInfo> themeList;

    @Override
    public void configTitleBar(TitleBarConfig toolbar) {
        toolbar.setTitle("游戏专题");
        toolbar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        if (intent != null) {
            // A null intent leaves themeList null, so the fragment is created with no topics.
            themeList = intent.getParcelableArrayListExtra("extra_search_theme_list");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The fragment is built with themeList, so handleIntent must have run first.
        // commitAllowingStateLoss commits even after state is saved, at the cost of possibly
        // losing the fragment on restore.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.search_more_content, SearchTopicListFragment.newInstance(themeList))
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
