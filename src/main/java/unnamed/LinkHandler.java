package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Opens the app's own "tzsybm" links (tzsybm://navigation/...; a push or an H5 page may add
 * user_id/user_name) through NavigationUriRouter's table; an unknown link is reported to the user.
 */
public final class LinkHandler {

    private static final LinkHandler instance = new LinkHandler();

    public static LinkHandler getInstance() {
        return instance;
    }

    public boolean handle(Context context, String url, NavigationUtil dest, int flags) {
        Logger2.info("LinkHandler", "handle %s flags %d", url, flags);
        boolean handled = NavigationUriRouter.navigateUri(context, Uri.parse(url.trim()), dest);
        if (!handled) {
            UiUtils.showToastWithDuration(context, ResourceUtil.getString(R.string.super_link_internal_fail_hint),
                    Toast.LENGTH_LONG);
        }
        return handled;
    }
}
