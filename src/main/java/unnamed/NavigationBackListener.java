package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.ProductDetailActivity;

/**
 * The title bar's back arrow closes the product detail.
 */
public class NavigationBackListener implements View.OnClickListener {
    public final ProductDetailActivity activity;

    public NavigationBackListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
