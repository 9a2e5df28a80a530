/*
 * Dialog click handler. It records the proceed decision under the error's report key, lets the
 * pending SSL error handler continue and closes the dialog. The decision is recorded before
 * proceed() is called.
 */
package unnamed;

import android.content.DialogInterface;

// SSL 错误对话框中用户选择继续时的处理
public final class SslProceedClickListener implements android.content.DialogInterface.OnClickListener {
    // 存储 SSL 错误处理信息引用
    public final SslErrorInfo handler;


    public SslProceedClickListener(SslErrorInfo errorInfo) {
        this.handler = errorInfo;
    }

    // 处理对话框"继续"按钮点击事件
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 记录用户允许继续访问的决定
        ReleaseHelper.setProceeded(this.handler.reportKey, true);
        // 忽略该 SSL 错误并继续
        this.handler.handler.proceed();
        // 关闭对话框
        dialogInterface.dismiss();
    }
}
