/*
 * Handles a permission result. If it is granted, it opens the external picture preview for the
 * stored path; otherwise it shows the picture_jurisdiction toast. Subscription, completion and
 * error events are ignored.
 */
package unnamed;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.R;

public class PreviewPermissionObserver implements ResultObserver<Boolean> {
  public final PreviewArgs args;

  public PreviewPermissionObserver(PreviewArgs args) {
    this.args = args;
  }

  @Override public void onSubscribe(SubscriptionHandle d) {
  }

  @Override public void onResult(Boolean permissionGranted) {
    if (permissionGranted) {
      PictureExternalPreviewActivity.a(args.owner.activity,
          args.path);
    } else {
      ToastUtil2.showToast(args.owner.activity.a,
          args.owner.activity.getString(R.string.picture_jurisdiction));
    }
  }

  @Override public void onComplete() {
  }

  @Override public void onError(Throwable e) {
  }
}
