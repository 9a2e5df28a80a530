/*
 * Each tap raises the count kept in DialogState2 by one and writes it into the number_content
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.InputItemView;

/**
 * Plus button of InputItemView's number mode (1 to 5).
 */
public class PlusClickListener implements View.OnClickListener {
    public final InputItemView view;
    public final DialogState2 number;

    public PlusClickListener(InputItemView view, DialogState2 number) {
        this.view = view;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        // The count is capped at 5. A count of 4 becomes 5 and shows "5", and later taps change
        // neither the count nor the text.
        if (number.count < 5) {
            number.count = number.count + 1;
            ((TextView) view.findCachedView(R.id.number_content)).setText(String.valueOf(number.count));
        }
    }
}
