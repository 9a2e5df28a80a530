/*
 * Handles the result of a request for the about screen: it hides the loading indicator, then runs
 * the fragment's upgrade-info handling on code 0 or shows an error toast for any other code.
 */
package unnamed;

import com.fenrelor.syb.client.myself.AboutFragment;

public final class AboutResultCallback extends ResultCallback5 {
  public final AboutFragment fragment;

  public AboutResultCallback(AboutFragment fragment, Object allow) {
    super(allow);
    this.fragment = fragment;
  }

  @Override
  public void onResult(int code, String msg, Object... objs) {
    UiUtils.dismissLoading();
    if (code == 0) {
      fragment.handleUpgradeInfo();
    } else {
      UiUtils.toastError(fragment.getActivity(), code, msg);
    }
  }
}
