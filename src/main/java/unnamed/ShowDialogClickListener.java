/*
 * On each click, opens a dialog built from the stored list and position. The dialog is shown
 * through the adapter's activity's support fragment manager with no tag.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class ShowDialogClickListener implements View.OnClickListener {
    public final FeedResponseAdapter owner;
    public final ArrayList list;
    public final int position;

    public ShowDialogClickListener(FeedResponseAdapter owner, ArrayList list, int position) {
        super();
        this.owner = owner;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DialogBuilder3.newInstance(list, position).show(FeedResponseAdapter.getActivity(owner).getSupportFragmentManager(), null);
    }
}
