/*
 * Click handler for the multi-cutting screen that forwards the clicked view's id to the activity,
 * unless that view is already selected.
 */
package unnamed;

import android.view.View;

import com.yalantis.ucrop.PictureMultiCuttingActivity;

public class MultiCuttingClickListener implements View.OnClickListener
{
    public final PictureMultiCuttingActivity context;

    public MultiCuttingClickListener(PictureMultiCuttingActivity context)
    {
        this.context = context;
    }

    @Override
    public void onClick(View v)
    {
        // Re-clicking the selected view does nothing.
        if (v.isSelected())
        {
            return;
        }
        PictureMultiCuttingActivity.b(context, v.getId());
    }
}
