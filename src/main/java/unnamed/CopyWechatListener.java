/*
 * A click on the dialog button it is attached to copies a fixed contact string to the clipboard,
 * shows a toast and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;

/**
 * 复制企业微信客服号
 */
public class CopyWechatListener implements DialogInterface.OnClickListener {
    public final MySelfFragment fragment;

    public CopyWechatListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.copyToClipboard(fragment.getContext(), "13800000000");
        UiUtils.showToast(fragment.getContext(), "已复制");
        dialog.dismiss();
    }
}
