/*
 * Click listener for the home theme adapter that deliberately does nothing when clicked.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public final HomeThemeAdapter adapter;

    public NoOpClickListener(HomeThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
