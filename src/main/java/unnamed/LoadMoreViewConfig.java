/*
 * Load-more footer configuration that maps the list footer layout and its end, failure and loading
 * child views to app resource ids.
 */
package unnamed;

import com.fenrelor.syb.R;

public class LoadMoreViewConfig extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_d_list_load_more;
    }

    @Override
    public int getEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

}
