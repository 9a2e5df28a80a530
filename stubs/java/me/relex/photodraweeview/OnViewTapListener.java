// Stand-in for PhotoDraweeView's OnViewTapListener (library not served).
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
