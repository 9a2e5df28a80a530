/*
 * Gives the item at position 0 a span size of 2 and every other item a span size of 1, so the
 * first item spans two columns of the grid.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	@Override
	public int getSpanSize(int position) {
		return position == 0 ? 2 : 1;
	}
}
