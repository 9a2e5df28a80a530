/*
 * Shows an announcement in one of four layouts chosen by announcementType. Type 3 shows a fetched
 * image, the other types load the announcement URL into a web view, and type 4 adds agree and
 * disagree buttons. setAnnouncement must run before show(), because show records the announcement
 * as seen for every type except 4, and the layout and content are chosen from the same fields. The
 * user's choice is reported through AnnouncementResultListener, which the separate click listener
 * classes can reach through getResultListener.
 */
package com.fenrelor.syb.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.model.H5AnnouncementInfo;

import unnamed.AgreeClickListener;
import unnamed.AnnouncementClickListener;
import unnamed.AnnouncementWebCallback;
import unnamed.AppService;
import unnamed.BackClickListener;
import unnamed.BridgeWebView;
import unnamed.H5AnnouncementClickListener;
import unnamed.ImageLoader;
import unnamed.ServiceLocator;
import unnamed.WebParams;
import unnamed.WebViewFactory;

/**
 * H5 公告弹窗
 */
public class H5AnnouncementDialog extends BaseDialogFragment {
    /**
     * Defaults to 1, the small layout, when setAnnouncement is never called.
     */
    public int announcementType = 1;
    public H5AnnouncementInfo announcementInfo;
    public BridgeWebView announcementWebView;
    public AnnouncementResultListener resultListener;

    public interface AnnouncementResultListener{
        void onResult(boolean isAgree);
    }

    public static H5AnnouncementInfo getAnnouncementInfo(H5AnnouncementDialog dialog) {
        return dialog.announcementInfo;
    }

    public static AnnouncementResultListener getResultListener(H5AnnouncementDialog dialog) {
        return dialog.resultListener;
    }

    public void setResultListener(AnnouncementResultListener listener){
        this.resultListener = listener;
    }

    /**
     * 设置公告类型以及相应公告信息
     *
     * @param type 公告类型
     * @param annoucementInfo 公告信息
     */
    public void setAnnouncement(int type, H5AnnouncementInfo annoucementInfo){
        this.announcementType = type;
        this.announcementInfo = annoucementInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = null;
        // default sits before case 1 and falls through into it, so any type outside 1 to 4
        // inflates the small layout.
        switch (announcementType){
            default:
            case 1:
                v = inflater.inflate(R.layout.dialog_h5_annoucement_small, container, false);
                break;
            case 2:
                v = inflater.inflate(R.layout.dialog_h5_annoucement_big, container, false);
                break;
            case 3:
                v = inflater.inflate(R.layout.dialog_h5_annoucement_img, container, false);
                break;
            case 4:
                v = inflater.inflate(R.layout.dialog_app_annoucement_company, container, false);
                break;
        }
        return v;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The record is made as soon as show is requested, before the view is created.
        super.show(manager, tag);
        if (this.announcementType != 4){
            // 不记录公司公告
            ServiceLocator.get(AppService.class).recordAnnounceShowed(announcementInfo);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The back listener is set before the null check, so the dialog can still be closed when
        // no announcement data was given.
        view.findViewById(R.id.back_icon).setOnClickListener(new BackClickListener(this));
       if (null==announcementInfo){
           return;
       }
        ((TextView)view.findViewById(R.id.popup_title)).setText(announcementInfo.getTitle());

        final ImageView image = (ImageView)view.findViewById(R.id.image);
        // The image path needs both type 3 and an image view in the inflated layout; a type-3
        // layout without that view falls through to the web view path.
        if (null != image && 3 == announcementType){
            // 图片公告
            ServiceLocator.get(ImageLoader.class).fetchBitmap(announcementInfo.getContent(), new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    // Fresco recycles its bitmap after this call, so the view gets a copy.
                    final Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
                    // View.post applies the bitmap on the UI thread, whichever thread delivers the
                    // result.
                    image.post(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(copy);
                        }
                    });
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            });
            image.setOnClickListener(new H5AnnouncementClickListener(this));
        }else{
            // 其他类型公告
            WebParams params = new WebParams(announcementInfo.getUrl());
            // The web view is built over the dialog's view with the announcement URL; its callback
            // is attached after startLoad is called.
            announcementWebView = WebViewFactory.create(getActivity(),view,null,params);
            // 去掉webview左右margin
            announcementWebView.setHorizontalMargin(false);
            announcementWebView.applyLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // 设置webview背景
            announcementWebView.setBackgroundColor(0);
            announcementWebView.startLoad();

            announcementWebView.setWebCallback(new AnnouncementWebCallback(this, announcementWebView));

            // Type 4 hides the back icon, so the user has to pick agree or disagree to leave.
            if (announcementType == 4){
                // 底部出现同意与不同意两个按钮
                view.findViewById(R.id.back_icon).setVisibility(View.GONE);
                view.findViewById(R.id.btn_agree).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_disagree).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_disagree).setOnClickListener(new AnnouncementClickListener(this));
                view.findViewById(R.id.btn_agree).setOnClickListener(new AgreeClickListener(this));
            }
        }
    }
}
