package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Base class for RecyclerView scroll listeners.
 */

public abstract class AbstractScrollListener extends RecyclerView.OnScrollListener {

}
