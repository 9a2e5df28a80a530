/*
 * On click, shows a dialog with the upload requirements, read from an HTML string resource and
 * turned into plain text.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.fenrelor.syb.R;

public class UploadTipClickListener implements View.OnClickListener {
    public final StepImageAdapter owner;

    public UploadTipClickListener(StepImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // toString drops the HTML styling, and the two false settings stop the back key and
        // outside taps from closing the dialog.
        DialogBuilder3.create(StepImageAdapter.getActivity(owner),
                "上传要求",
                Html.fromHtml(ResourceUtil.getString(R.string.game_task_upload_pic)).toString(), (CharSequence) null)
                .setCancelable(false).setCanceledOnTouchOutside(false).show();
    }
}
