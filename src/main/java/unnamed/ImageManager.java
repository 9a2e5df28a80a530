/*
 * Loads images into SimpleDraweeView through Fresco, downloads or fetches decoded bitmaps, opens a
 * full-size image pager dialog and uploads local images to Qiniu. Every view load runs the same
 * path: an empty URL only sets a placeholder; otherwise the path becomes a Uri, the old controller
 * is cleared, the placeholder is set and a new controller with a small-cache request is attached.
 * An upload first signs request parameters with a seconds timestamp and asks for an upload token,
 * handing the user id, type, paths and callback to CouponActRequestListener. upLoadImageToQN goes
 * through BusinessAspect's around advice, while upLoadImageToQN_SKIP_LOGIN builds its token
 * request directly.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiniu.android.storage.UploadManager;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.QiNiuTokenInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageManager extends ManagerContainer implements ImageLoader {
    /**
     * Static description of the upLoadImageToQN execution, built once in the static initializer
     * and reused for each JoinPoint that upLoadImageToQN creates.
     */
    public static JoinPoint.StaticPart uploadStaticPart;
    public String tag2 = ImageManager.class.getSimpleName();

    static {
        ajc$preClinit();
    }

    // Builds the join point static part used by the aspect around upLoadImageToQN
    public static void ajc$preClinit() {
        Factory factory = new Factory("ImageManager.java", ImageManager.class);
        uploadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "upLoadImageToQN", "com.fenrelor.syb.manager.ImageManager",
                        "android.content.Context:int:java.util.List:com.fenrelor.syb.manager.base.IOperateCallback",
                        "context:uploadType:imagePath:callback", "", "void"), 204);
    }

    /**
     * Does nothing: this manager keeps no memory it could release here.
     */
    @Override
    public void onMemoryLow() {
    }

    @Override
    public void loadAvaterIcon(Context context, String url, SimpleDraweeView imageView) {
        // The placeholder id 0 makes setDefaultIcon a no-op, so an empty avatar URL leaves
        // whatever placeholder the view already has.
        if (StringUtils2.isEmpty(url)) {
            Logger2.warn(tag2, "loadAvaterIcon url null");
            setDefaultIcon(imageView, 0);
        } else {
            loadImageLowMemory(context, url, imageView, 0, null);
        }
    }

    @Override
    public void loadGameIcon(Context context, String url, SimpleDraweeView imageView) {
        loadGameIcon(context, url, imageView, null);
    }

    @Override
    public void loadGameIcon(Context context, String url, SimpleDraweeView imageView, ControllerListener oldController) {
        loadGameIcon(context, url, imageView, oldController, null);
    }

    /**
     * Only game icons get img_icon_placeholder. The listener and resize options go on to the
     * Fresco controller and request; either may be null.
     */
    public void loadGameIcon(Context context, String url, SimpleDraweeView imageView, ControllerListener oldController, ResizeOptions imageSource) {
        if (StringUtils2.isEmpty(url)) {
            Logger2.warn(tag2, "loadGameIcon url null");
            setDefaultIcon(imageView, 0);
        } else {
            loadImageLowMemory(context, url, imageView, R.drawable.img_icon_placeholder, oldController, imageSource);
        }
    }

    @Override
    public void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView imageView) {
        // Same behaviour as loadAvaterIcon: an empty URL changes nothing, and a load runs without
        // a placeholder.
        if (StringUtils2.isEmpty(url)) {
            Logger2.warn(tag2, "loadIconWithoutPlaceHolder url null");
            setDefaultIcon(imageView, 0);
        } else {
            loadImageLowMemory(context, url, imageView, 0, null);
        }
    }

    /**
     * @param context    上下文
     * @param path       加载路径
     * @param imageView  ImageView
     * @param holderIcon 默认图
     */
    private void loadImageLowMemory(Context context, String path, SimpleDraweeView imageView, int holderIcon, ControllerListener oldController) {
        loadImageLowMemory(context, path, imageView, holderIcon, oldController, null);
    }

    /**
     * The empty-path check runs before the null checks, so setDefaultIcon must guard against a
     * null view itself. A null context or view only logs and returns, leaving the view untouched.
     */
    private void loadImageLowMemory(Context context, String path, SimpleDraweeView imageView, int holderIcon, ControllerListener oldController, ResizeOptions imageSource) {
        if (StringUtils2.isEmpty(path)) {
            Logger2.warn(tag2, "path is null");
            setDefaultIcon(imageView, holderIcon);
            return;
        }
        if (context == null || imageView == null) {
            Logger2.error(tag2, "loadImage param error, ctx = null or imageView = null");
            Logger2.warn(tag2, "path = %s", path);
            return;
        }

        Uri uri;
        if (path.startsWith("/")) {
            File file = new File(path);
            uri = Uri.fromFile(file);
            // A file Uri is loaded whether or not the file exists; the branch only decides where
            // the call is made.
            if (file.exists()) {
                loadUriLowMemory(uri, imageView, holderIcon, oldController, imageSource);
                return;
            }
        } else {
            uri = Uri.parse(path);
        }
        loadUriLowMemory(uri, imageView, holderIcon, oldController, imageSource);
    }

    private void loadUriLowMemory(Uri uri, SimpleDraweeView imageView, int holderIcon, ControllerListener oldController, ResizeOptions imageSource) {
        // The earlier controller is detached before the placeholder and the new controller are
        // set, so the view ends up bound only to the new request.
        cleanController(imageView);
        setDefaultIcon(imageView, holderIcon);
        setSmallCacheIcon(imageView, uri, oldController, imageSource);
    }

    private void cleanController(SimpleDraweeView imageView) {
        imageView.setController(null);
    }

    private void setDefaultIcon(SimpleDraweeView imageView, int holderResId) {
        // Ids of 0 or below mean no placeholder and leave the hierarchy unchanged. A null view is
        // ignored.
        if (imageView != null && holderResId > 0) {
            imageView.getHierarchy().setPlaceholderImage(holderResId, ScalingUtils.ScaleType.CENTER_CROP);
        }
    }

    /**
     * The request renders progressively and may use local thumbnail previews. A null imageSource
     * means no resizing, and the listener may also be null.
     */
    private void setSmallCacheIcon(SimpleDraweeView imageView, Uri uri, ControllerListener oldController, ResizeOptions imageSource) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        builder.setProgressiveRenderingEnabled(true);
        builder.setResizeOptions(imageSource);
        // SMALL sends the image to Fresco's small-image disk cache, which is separate from the
        // default cache used by downloadPic and fetchBitmap.
        builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        builder.setLocalThumbnailPreviewsEnabled(true);
        ImageRequest request = builder.build();
        PipelineDraweeControllerBuilder build = Fresco.newDraweeControllerBuilder();
        build.setAutoPlayAnimations(true);
        build.setControllerListener(oldController);
        build.setImageRequest(request);
        imageView.setController(build.build());
    }

    @Override
    public void downloadPic(final Context context, final String url, final String desFileName) {
        downloadPic(context, url, desFileName, null);
    }

    @Override
    public void downloadPic(final Context context, String url, String desFileName, ResultCallback5 callback) {
        // The URL goes straight to Uri.parse with no empty check. BitmapSaveCallback runs on
        // whichever thread delivers the result, because of CallerThreadExecutor, and the
        // three-argument overload passes a null callback.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        builder.setAutoRotateEnabled(true);
        ImageRequest request = builder.build();
        Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(
                new BitmapSaveCallback(this, desFileName, callback), CallerThreadExecutor.getInstance());
    }

    @Override
    public void fetchBitmap(String url, BaseBitmapDataSubscriber target) {
        // Unlike downloadPic, the result is delivered on the UI thread, and no caller context is
        // given.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        Fresco.getImagePipeline().fetchDecodedImage(request, null).subscribe(target,
                UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * @param activity    Activity
     * @param picFileName 图片名
     */
    @Override
    public void openBigImgPager(FragmentActivity activity, String picFileName) {
        // A single file name becomes a one-element list opened at position 0.
        ArrayList<String> list = new ArrayList<>();
        list.add(picFileName);
        openBigImgPager(activity, list, 0);
    }

    @Override
    public void openBigImgPager(FragmentActivity activity, List<String> list, int position) {
        // A null activity shows nothing and throws no error.
        if (null != activity) {
            DialogBuilder3.newInstance(list, position).show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void upLoadImageToQN(Context context, int type, final List<String> imagePath, final ResultCallback5 callback) {
        try {
            // The int argument is boxed for the join point, and this serves as both the executing
            // object and the target. The state array passes this, the four arguments and the join
            // point to the closure that BusinessAspect.around receives.
            JoinPoint joinPoint = Factory.makeJP(uploadStaticPart, this, this, new Object[]{context, Conversions.intObject(type), imagePath, callback});
            BusinessAspect businessAspect = BusinessAspect.getInstance();
            Object[] objects = new Object[]{this, context, Conversions.intObject(type), imagePath, callback, joinPoint};
            businessAspect.around(
                    new UploadJoinPointInvocation(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked ones included, leave this
            // method, which declares no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Upload body that the closure state above is built for. It requests a Qiniu upload token for
     * the current user.
     */
    public static final void upLoadImageToQN_aroundBody0(ImageManager ajc$this, Context context, int type, final List<String> imagePath, final ResultCallback5 callback, JoinPoint joinPoint) {
        Map<String, String> params = ManagerContainer.getReqUrlParams(false);
        // The timestamp is in whole seconds: for example, 12345678 ms becomes "12345".
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        params.put("timestamp", timestamp);
        // The timestamp is put into params before signing, so it is present when ParamSigner runs.
        ParamSigner.INSTANCE.sign(params, "accessToken", "timestamp");

        AuthInfo info = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // With no auth info the user id stays an empty string rather than null.
        String userId = "";
        if (null != info) {
            userId = info.getUserID();
        }

        String url = ServerUrls.getQiniuTokenUrl();
        // The response is parsed into QiNiuTokenInfo. The listener keeps the user id, upload type,
        // paths and callback for the upload that uses the token.
        RequestParams request = new ApiRequest(0, url, QiNiuTokenInfo.class, params, new CouponActRequestListener(ajc$this, null, userId, type, imagePath, callback));
        // Keeps this token response out of the request cache.
        request.setShouldCache(false);
        RequestManager2.getInstance().request(request);
    }

    @Override
    public void upLoadImageToQN_SKIP_LOGIN(Context context, int type, final List<String> imagePath, final ResultCallback5 callback) {
        Map<String, String> params = ManagerContainer.getReqUrlParams(false);
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        params.put("timestamp", timestamp);
        params.put("ia", "1");
        ParamSigner.INSTANCE.sign(params, "accessToken", "timestamp");

        AuthInfo info = ServiceLocator.get(AccountApi.class).getAuthInfo();
        String userId = "";
        if (null != info) {
            userId = info.getUserID();
        }

        String url = ServerUrls.getQiniuTokenUrl();
        RequestParams request = new ApiRequest(0, url, QiNiuTokenInfo.class, params, new CouponActRequestListener(this, null, userId, type, imagePath, callback));
        request.setShouldCache(false);
        RequestManager2.getInstance().request(request);
    }

    // Uploads the image at index; once index is out of range all images are reported as uploaded
    final void upLoadImage(final int index, final UploadManager uploadManager, final String curUserId, final int uploadType, final String uploadToken, final String deviceId,
                           final List<String> imagesPath, final ResultCallback5 imageCallback) {

        // Any index outside the list, including 0 on an empty list, ends here: the callback gets
        // code 0, an empty message and the full path list.
        if (index < 0 || index >= imagesPath.size()) {
            Logger2.debug(tag, "上传图片成功 " + imagesPath.toString());
            imageCallback.onResult(0, "", imagesPath);
            return;
        }

        String path = imagesPath.get(index);
        // The storage key is derived from the upload type, the user id and the local path.
        String key = ImageUrlBuilder.buildUploadPath(uploadType, curUserId, path);
        Logger2.debug(tag, "upLoadImage path = %s, fileName = %s", path, key);
        // The handler receives the whole list, the current index and every upload setting, so it
        // has all it needs to report on this image or upload another.
        uploadManager.put(path, key, uploadToken, new ImageUploadHandler(this, imagesPath, index, deviceId, key, uploadManager, curUserId, uploadType, uploadToken, imageCallback), null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
