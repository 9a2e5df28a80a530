package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.home.BlankActivity;

public class DisagreeClickListener implements DialogInterface.OnClickListener {

    public final BlankActivity activity;

    public DisagreeClickListener(BlankActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without consent the app does not start: close the dialog and leave.
        dialog.dismiss();
        activity.finish();
    }
}
