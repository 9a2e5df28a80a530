package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;

import java.util.ArrayList;

public final class ImagePickerCallback implements ConfirmHelper.DownloadConfirmListener {
    public final PropsOrderAppealFragment fragment;

    public ImagePickerCallback(PropsOrderAppealFragment propsOrderAppealFragment) {
        this.fragment = propsOrderAppealFragment;
    }

    @Override
    public final void onConfirm(boolean b) {
        // Nothing happens when the confirmation is declined.
        if (b) {
            hB configBuilder = iB.a(fragment)
                    .a(PB.c());
            configBuilder.g(R.style.picture_default_style);
            PropsOrderAppealFragment.ImageAdapter imageAdapter = fragment.mAdapter;
            ArrayList<String> list = null;
            int currSize = 0;
            // A missing adapter or a missing path list counts as no images chosen.
            if (imageAdapter != null) {
                list = imageAdapter.getImagePaths();
                if (list != null) currSize = list.size();
            }
            // 最多 6 张，减去已选数量
            configBuilder.c(6 - currSize);
            configBuilder.d(0);
            configBuilder.b(4);
            configBuilder.f(2);
            configBuilder.h(true);
            configBuilder.i(false);
            configBuilder.d(false);
            configBuilder.f(false);
            StoragePathManager config = AppConfig.getFileConfig();
            // Pictures go to the picture directory from the app's file config.
            configBuilder.a(config.getPictureDir());
            configBuilder.b(true);
            configBuilder.g(false);
            configBuilder.a(188);
        }
    }

}
