/*
 * Shows the text of one compensation package under a centred "补偿礼包" title, with a contact-service
 * button. The text travels in the fragment's arguments under "content": newInstance stores it,
 * onCreate reads it and onViewCreated shows it, so the fragment must be created through
 * newInstance.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import unnamed.CompensationClickListener2;
import unnamed.TitleBarConfig;

public class CompensationPkgFragment extends TextTitleBarFragment {

    /**
     * Empty until onCreate copies it from the arguments.
     */
    public String content = "";

    /**
     * Storing the text in the arguments lets it survive when the framework re-creates the
     * fragment.
     */
    public static CompensationPkgFragment newInstance(String content){
        CompensationPkgFragment fragment = new CompensationPkgFragment();
        Bundle args = new Bundle();
        args.putString("content",content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBarConfig) {
        titleBarConfig.setTitle("补偿礼包");
        titleBarConfig.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments without a null check, which newInstance always supplies.
        content = getArguments().getString("content");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compensation_pkg,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView)view.findViewById(R.id.tv_content)).setText(content);
        // The contact button's listener holds this fragment.
        view.findViewById(R.id.contact_service).setOnClickListener(new CompensationClickListener2(this));
    }
}
