/*
 * Response callback whose first result says whether the install package still exists. When it is
 * false a re-download toast is shown on the listener's activity; when it is true nothing happens.
 */
package unnamed;

import android.content.Context;

/**
 * 安装包检查回调，安装包不存在时提示重新下载
 */
public class InstallPackageCallback extends ResponseCallback {
  public final CompensationDownloadListener listener;

  public InstallPackageCallback(CompensationDownloadListener listener, Context context) {
    super(context);
    this.listener = listener;
  }

  @Override
  public void onSuccess(int code, String msg, Object... result) {
    // Unboxing throws unless result[0] is a non-null Boolean.
    boolean exists = (boolean) result[0];
    if (!exists) {
      UiUtils.showToast(listener.activity, "安装包已被删除，请重新下载。");
    }
  }
}
