/*
 * Opens a full-size image browser dialog over the given list, starting at the captured index. The
 * dialog is shown through the support fragment manager of the adapter's context.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

import java.util.ArrayList;

public class ShowDialogClickListener2 implements View.OnClickListener {

    public final TaskRecordAdapter owner;

    public final int index;

    public final ArrayList list;

    public ShowDialogClickListener2(TaskRecordAdapter adapter, ArrayList list, int index) {
        this.owner = adapter;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        BigImageBrowserDialog dialog = new BigImageBrowserDialog();
        dialog.setData(this.list, this.index);
        // The cast throws a ClassCastException unless the adapter's context is a FragmentActivity;
        // the dialog is shown with a null tag.
        dialog.show(
                ((FragmentActivity) TaskRecordAdapter.getContext(owner)).getSupportFragmentManager(),
                null);
    }
}
