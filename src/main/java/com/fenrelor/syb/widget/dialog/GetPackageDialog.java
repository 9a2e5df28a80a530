/*
 * Shows a gift package code with copy and confirm actions; every input comes from the fragment
 * arguments read in onCreate. The game id, bundle id, code and both flags must be in the arguments
 * before the fragment is created. A missing boolean reads as false and a missing game id as 0. The
 * actions themselves live in separate listener classes that receive this dialog and can reach its
 * values through the static getters.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DialogBottomBtnLayout;

import unnamed.CopyH5Listener;
import unnamed.CopyListener;
import unnamed.GetPackageClickListener;
import unnamed.KnewListener;
import unnamed.PackageCancelListener;

public class GetPackageDialog extends BaseDialogFragment {

    public String packageCode, gameBundleId;
    public int gameId;

    public boolean isH5GameType, isHideOpenGameView;

    public static String getGameBundleId(GetPackageDialog dialog) {
        return dialog.gameBundleId;
    }

    public static int getGameId(GetPackageDialog dialog) {
        return dialog.gameId;
    }

    public static String getPackageCode(GetPackageDialog dialog) {
        return dialog.packageCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TTNoTitleDialogStyle);
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        gameId = getArguments().getInt("extra_game_id");
        gameBundleId = getArguments().getString("extra_game_bundle_id");
        packageCode = getArguments().getString("extra_package_code");
        isH5GameType = getArguments().getBoolean("extra_is_h5_game_type", false);
        isHideOpenGameView = getArguments().getBoolean("extra_is_hide_open_game_view",false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_get_package, container, false);

        DialogBottomBtnLayout dbb = (DialogBottomBtnLayout) v.findViewById(R.id.dbb);

        // This local view shadows the packageCode field; the code text itself is read from
        // this.packageCode further down.
        TextView packageCode = (TextView) v.findViewById(com.fenrelor.ttwj.R.id.package_code);
        TextView copy = (TextView) v.findViewById(R.id.copy);
        dbb.getCancelButton().setOnClickListener(new PackageCancelListener(this));
        // For app games, confirm runs GetPackageClickListener. For H5 games, confirm is relabelled
        // to copy and copies the code itself, so the separate copy link is hidden and the code is
        // centred.
        if (!isH5GameType) {
            // app-game only
            dbb.getConfirmButton().setOnClickListener(new GetPackageClickListener(this));
        } else {
            // h5-game only
            dbb.getConfirmButton().setText("复制");
            dbb.getConfirmButton().setOnClickListener(new CopyH5Listener(this));
            copy.setVisibility(View.GONE);
            packageCode.setGravity(Gravity.CENTER);
        }
        packageCode.setText(this.packageCode);
        // The copy link gets its listener in both cases, even when it is hidden for H5 games.
        copy.setOnClickListener(new CopyListener(this));
        // Changes the bottom bar to its knew type and wires that button; the cancel and confirm
        // listeners set above stay attached.
        if (isHideOpenGameView) {
            dbb.setShowTypeKnew();
            dbb.getKnewButton().setOnClickListener(new KnewListener(this));
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only the width is forced to the full display; the height keeps the window's current
            // height attribute.
            dialog.getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        }
    }
}
