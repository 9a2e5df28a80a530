package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class FragmentEngineAdapter extends BaseFragmentEngine {

    public FragmentEngineAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Returns the shared IconFactory instance; the context argument is unused.
     */
    @Override
    public IMenuProvider createTabHost(Context context) {
        return IconFactory.getInstance();
    }
}
