/*
 * Click handler that lowers the count held in a DialogState2 by one and shows the new value in the
 * number_content text view, never below 1.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.InputItemView;

/**
 * Minus button of InputItemView's number mode (1 to 5).
 */
public class MinusClickListener implements View.OnClickListener {
    public final InputItemView view;
    public final DialogState2 number;

    public MinusClickListener(InputItemView view, DialogState2 number) {
        this.view = view;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        // At 1 the click does nothing, so the count and the text stay as they are.
        if (number.count > 1) {
            number.count = number.count - 1;
            ((TextView) view.findCachedView(R.id.number_content)).setText(String.valueOf(number.count));
        }
    }
}
