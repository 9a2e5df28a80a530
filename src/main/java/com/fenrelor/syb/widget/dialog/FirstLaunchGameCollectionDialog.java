/*
 * Shows up to six games in a three-column grid on first launch, with a cancel button. The caller
 * passes the games through setGames before the view is built, and onViewCreated hands that list to
 * a ChannelView adapter on a grid with 26dp spacing. A download-event handler is registered with
 * EventCenter in onCreate, with this dialog as its source, and is removed in onDestroy, so it
 * lives as long as the fragment.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.List;

import unnamed.ChannelView;
import unnamed.CollectionDialogCancelListener;
import unnamed.GameDownloadEventHandler;
import unnamed.GridSpacingDecoration;
import unnamed.UiUtils;

public class FirstLaunchGameCollectionDialog extends BaseDialogFragment {

    public IGameEvent.IGameDownloadEvent downloadListener = new GameDownloadEventHandler(this);

    public List<GameInfo> games;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
        // Registering with this fragment as the source lets the single removeSource call in
        // onDestroy drop the handler.
        EventCenter.addHandlerWithSource(this, downloadListener);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_first_launch_game_collection, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventCenter.removeSource(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new CollectionDialogCancelListener(this));

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The 26dp gap is converted to pixels for the screen's density; the column count matches
        // the layout manager's 3.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, UiUtils.dipToPx(getActivity(), 26.0f), false));

        // The adapter gets the games reference that is current at this moment; a later setGames
        // replaces the field but not what the adapter holds.
        ChannelView adapter = new ChannelView(this, getActivity(), R.layout.item_game_nail, games);
        recyclerView.setAdapter(adapter);
    }


    public void setGames(List<GameInfo> games) {
        // Keeps at most six games, which is two full rows of three, and expects a non-null list.
        // subList returns a view over the caller's list rather than a copy.
        if (games.size() > 6) {
            this.games = games.subList(0, 6);
        } else {
            this.games = games;
        }
    }
}
