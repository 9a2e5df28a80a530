package unnamed;

import android.view.View;

/**
 * Plain row holder for list binders that need no fields of their own.
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
