/*
 * List adapter that shows each string in its row and gives every row the same click listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String> {
    public final View.OnClickListener listener;

    public StringListAdapter(int layoutId, List<String> data, View.OnClickListener listener) {
        super(layoutId, data);
        this.listener = listener;
    }

    @Override
    public void convert(int position, String item, NestItemHolder holder) {
        ((TextView) holder.getView()).setText(item);
        holder.getView().setOnClickListener(listener);
    }
}
