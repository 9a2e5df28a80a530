/*
 * Click listener that hands each click on its view to the static
 * LoadingController.callDiscountClick, passing the controller it was built with.
 */
package unnamed;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
    public final LoadingController target;

    public ActionClickListener2(LoadingController target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        LoadingController.callDiscountClick(target);
    }
}
