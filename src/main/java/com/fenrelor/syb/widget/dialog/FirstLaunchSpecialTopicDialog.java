/*
 * Shows one special topic (cover, title and introduction) in a full-screen dialog whose cover and
 * detail button open the topic detail page. setSpecialTopicInfo only stores the topic, and
 * onViewCreated fills the views from it. The setter therefore has to run before the view is
 * created, and a later call does not change what is shown. Click listeners are attached only after
 * the null check in onViewCreated, so onClick always sees a non-null topic.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.ttwj.R;

import unnamed.ImageLoader;
import unnamed.PageTracker;
import unnamed.ServiceLocator;

public class FirstLaunchSpecialTopicDialog extends BaseDialogFragment implements View.OnClickListener{

    public SpecialTopicInfo specialTopicInfo;

    public void setSpecialTopicInfo(SpecialTopicInfo specialTopicInfo) {
        this.specialTopicInfo = specialTopicInfo;
    }

    /**
     * 关闭这个Dialog
     */
    public final void dismissDialog(){
        if (getDialog()!=null && getDialog().isShowing()){
            getDialog().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cover:
            case com.fenrelor.syb.R.id.go_detail:
                // A theme id of 0 is treated as having no detail page: the tap is ignored and the
                // dialog stays open.
                if (specialTopicInfo.getThemeId() != 0) {
                    PageTracker.onEventValue("event_channel_topic_detail","themeId="+specialTopicInfo.getThemeId());
                    NavigationUtil.getInstance().toSpecialTopicDetail(getActivity(), specialTopicInfo.getThemeId());
                    dismissDialog();
                }
                break;
            // The close button is handled in this same listener, unlike the dialogs that use
            // separate cancel listener objects.
            case com.fenrelor.syb.R.id.dialog_cancel:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.fenrelor.syb.R.style.TTNoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; all lookups and binding wait until onViewCreated.
        View v = inflater.inflate(com.fenrelor.syb.R.layout.dialog_first_launch_special_topic, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // Resizes the window to the full display in pixels each time the fragment starts, if a
        // dialog exists.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, setSpecialTopicInfo is not called again: with no topic the
        // dialog closes.
        if (specialTopicInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // These ids come from two different R classes, and each one must exist in the inflated
        // layout, or the lookup returns null.
        SimpleDraweeView cover = (SimpleDraweeView) view.findViewById(R.id.cover);
        TextView title = (TextView) view.findViewById(skin.support.R.id.title);
        TextView content = (TextView)view.findViewById(com.fenrelor.syb.R.id.content);
        view.findViewById(com.fenrelor.syb.R.id.go_detail).setOnClickListener(this);
        view.findViewById(R.id.cover).setOnClickListener(this);
        view.findViewById(com.fenrelor.syb.R.id.dialog_cancel).setOnClickListener(this);

        // The cover URL comes from getBigPicture with the fixed arguments shown and goes through
        // the shared ImageLoader.
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(getActivity(),
                specialTopicInfo.getBigPicture(420, 60), cover);
        title.setText(specialTopicInfo.getThemeName());
        content.setText(specialTopicInfo.getThemeIntroduction());
    }
}
