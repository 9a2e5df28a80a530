package unnamed;

import android.view.View;

/**
 * The grid's "add" cell: asks the screen to pick more images.
 */
public class AddImageClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;

    public AddImageClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onImagesChanged();
        }
    }
}
