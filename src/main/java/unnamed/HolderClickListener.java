/*
 * Click listener that forwards each click to the static AnnouncementRequest.handleClick with the
 * request it holds.
 */
package unnamed;

import android.view.View;

public class HolderClickListener implements View.OnClickListener {
    public final AnnouncementRequest target;

    public HolderClickListener(AnnouncementRequest target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        AnnouncementRequest.handleClick(this.target);
    }
}
