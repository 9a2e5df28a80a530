package unnamed;

import android.view.View;

/**
 * Click on one row of a menu list.
 */
public interface OnItemClickListener {
    void onItemClick(Object item, View view, int position);
}
