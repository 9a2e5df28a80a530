/*
 * Image service contract built on Fresco: it loads avatar and game icons into SimpleDraweeViews,
 * fetches raw bitmaps, uploads local images, saves remote pictures and opens a full-screen image
 * pager. Upload and download outcomes are reported through ResultCallback5.
 */
package unnamed;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public interface ImageLoader extends Manager {

    void loadAvaterIcon(Context context, String url, SimpleDraweeView networkImageView);

    /**
     * 加载游戏Icon
     */
    void loadGameIcon(Context context,String url,SimpleDraweeView view);

    /**
     * Same as the three-argument form, with a Fresco ControllerListener that observes the load.
     */
    void loadGameIcon(Context context,String url,SimpleDraweeView view,ControllerListener listener);

    void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView networkImageView);

    /**
     * Hands the decoded bitmap to the Fresco subscriber instead of binding it to a view.
     */
    void fetchBitmap(String url, BaseBitmapDataSubscriber callback);

    void upLoadImageToQN(Context context, int ossType, List<String> imgPaths, ResultCallback5 resultCallback);
    void upLoadImageToQN_SKIP_LOGIN(Context context, int ossType, List<String> imgPaths, ResultCallback5 resultCallback);

    void downloadPic(Context context, String url, String fileName);

    void downloadPic(Context context, String url, String fileName, ResultCallback5 resultCallback);

    /**
     * Opens the pager over the URL list, starting at startIndex; the overload below takes a single
     * URL.
     */
    void openBigImgPager(FragmentActivity activity, List<String> imageUrls, int startIndex);

    void openBigImgPager(FragmentActivity activity, String imageUrl);
}
