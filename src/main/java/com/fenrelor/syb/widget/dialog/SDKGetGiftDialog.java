/*
 * Shows a gift code taken from the fragment arguments, with three buttons: copy the code, stay, or
 * go back to a game. onCreate reads the game id, bundle id and code from the arguments.
 * onCreateView puts the code into the layout and sends each button's clicks to onClick, which acts
 * on the clicked view's id. The arguments must be set before the fragment is created, because
 * onCreate reads them without a null check.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.widget.roundview.RoundTextView;
import com.fenrelor.ttwj.R;

import java.util.HashMap;

import unnamed.ResourceUtil;
import unnamed.UiUtils;

public final class SDKGetGiftDialog extends BaseDialogFragment implements View.OnClickListener {
    public int gameId;
    public String bundleId;
    public String giftCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives 0 for gameId and null for the two strings, but getArguments itself
        // must not return null here.
        this.gameId = this.getArguments().getInt("extra_game_id");
        this.bundleId = this.getArguments().getString("extra_game_bundle_id");
        this.giftCode = this.getArguments().getString("extra_package_code");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getDialog().setCancelable(true);
        View view = inflater.inflate(com.fenrelor.syb.R.layout.dialog_sdk_get_gift, container, false);
        TextView txtGiftCode = (TextView)view.findViewById(com.fenrelor.syb.R.id.txt_gift_code);
        // onCreate runs before onCreateView, so giftCode is already filled when the text is set.
        txtGiftCode.setText(this.giftCode);
        RoundTextView btnCopy = (RoundTextView)view.findViewById(com.fenrelor.syb.R.id.btn_copy);
        btnCopy.setOnClickListener(this);
        TextView btnBack = (TextView)view.findViewById(com.fenrelor.syb.R.id.btn_back);
        btnBack.setOnClickListener(this);
        TextView btnStay = (TextView)view.findViewById(com.fenrelor.syb.R.id.btn_stay);
        btnStay.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy: {
                // The code is copied first, then a short toast confirms it; the dialog stays open
                // so the user can still pick back or stay.
                UiUtils.copyToClipboard(this.getContext(), this.giftCode);
                UiUtils.showToast(this.getContext(), "已复制");
            } break;
            case R.id.btn_stay: {
                this.dismiss();
            } break;
            case R.id.btn_back: {
                // getLaunchIntentForPackage returns null when no launchable activity exists for
                // bundleId. In that case the dialog just closes without switching apps.
                Intent intent = ResourceUtil.getPackageManager().getLaunchIntentForPackage(this.bundleId);
                if (intent != null) {
                    this.startActivity(intent);
                }
                this.dismiss();
            } break;
        }
    }

    public HashMap _$_findViewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache may be null, and _$_clearFindViewByIdCache skips clearing it then.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }
}
