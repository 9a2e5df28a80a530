/*
 * Routes in-app link strings to screens. A string is first URL-decoded and then sorted by prefix.
 * Plain web addresses open in a web view, and "tzsyurl:" links open their remainder in a web view.
 * "tzsybm" links go to the link handler. Any other "tzsy" string is parsed as a URI and matched
 * against a static table of navigation paths, each mapped to one NavigationUtil call.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.NavigationUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 内部链接URI对应方法
 */
public class NavigationUriRouter {

    /**
     * Matches paths under the "navigation" authority to the codes below; a "#" segment accepts
     * only digits, and parseId later reads it as the id.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int VALUE_GAME_DETAIL = 1;
    private static final int VALUE_COUPON_LIST = 2;
    private static final int VALUE_REGISTER = 3;
    private static final int VALUE_LOGIN = 4;
    private static final int VALUE_LOGIN_DIRECT = 5;
    private static final int VALUE_SEARCH_GAME = 6;
    private static final int VALUE_NEW_GAME_LIST = 7;
    private static final int VALUE_NEW_GAME_DETAIL = 8;
    private static final int VALUE_FOCUS_MSG_LIST = 9;

    static {
        URI_MATCHER.addURI("navigation", "game_detail/#", VALUE_GAME_DETAIL);
        URI_MATCHER.addURI("navigation", "coupon_list", VALUE_COUPON_LIST);
        URI_MATCHER.addURI("navigation", "register", VALUE_REGISTER);
        // Both login forms are registered: "login/1" sets back-to-main, any other number clears
        // it, and bare "login" always sets it.
        URI_MATCHER.addURI("navigation", "login/#", VALUE_LOGIN);
        URI_MATCHER.addURI("navigation", "login", VALUE_LOGIN_DIRECT);
        URI_MATCHER.addURI("navigation", "search_game", VALUE_SEARCH_GAME);
        URI_MATCHER.addURI("navigation", "new_game_list", VALUE_NEW_GAME_LIST);
        URI_MATCHER.addURI("navigation", "new_game_detail/#", VALUE_NEW_GAME_DETAIL);
        URI_MATCHER.addURI("navigation", "focus_msg_list", VALUE_FOCUS_MSG_LIST);
    }


    /**
     * Same as navigateWithFlags with flags 0.
     */
    public static boolean navigate(@NonNull Context context, String uri, NavigationUtil dest) {
        return navigateWithFlags(context, uri, dest, 0);
    }


    /**
     * Returns false for an empty, badly encoded or unroutable string, and true once a branch has
     * taken the link.
     */
    public static boolean navigateWithFlags(@NonNull Context context, String url, NavigationUtil dest, int flags) {
        if (StringUtils2.isEmpty(url))
            return false;
        try {
            // Decoding first lets percent-encoded links match the prefixes below, e.g. "tzsy%3A"
            // becomes "tzsy:".
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If the charset were unsupported, the string continues undecoded.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // A malformed escape, such as a trailing lone "%", makes the link unusable.
            return false;
        }

        // The app prefixes are compared case-sensitively, while "http" and "www" are compared
        // without regard to case.
        if (!url.startsWith("tzsy")) {
            if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("www")) {
                dest.toWebViewNoCheckInternalLink(context, url);
            } else {
                return false;
            }
        } else if (url.startsWith("tzsyurl:")) {
            // The prefix is removed and the rest is opened in a web view, with the true flag
            // passed along.
            dest.toWebView(context, url.replace("tzsyurl:", ""), true);
        } else if (url.startsWith("tzsybm")) {
            // Only this branch passes the flags on.
            LinkHandler.getInstance().handle(context, url, dest, flags);
        } else {
            Uri uri = Uri.parse(url.trim());
            // A string that matches no table entry shows a long toast, and false is returned.
            boolean result = navigateUri(context, uri, dest);
            if (!result) {
                UiUtils.showToastWithDuration(context, ResourceUtil.getString(R.string.super_link_internal_fail_hint), Toast.LENGTH_LONG);
            }
            return result;
        }

        // The web-view and link-handler branches report true whatever those targets then do.
        return true;
    }


    /**
     * Returns false for a URI the matcher does not know, which lets navigateWithFlags show its
     * warning.
     */
    public static boolean navigateUri(@NonNull Context context, Uri uri, NavigationUtil dest) {

        int match = URI_MATCHER.match(uri);

        switch (match) {
            case VALUE_GAME_DETAIL:
                // parseId reads the last path segment, so "game_detail/123" opens game 123; the
                // long is narrowed to int.
                int gameId = (int) ContentUris.parseId(uri);
                dest.toGameDetailInfo(context, gameId, null, "内链");
                break;
            case VALUE_COUPON_LIST:
                dest.toCouponList(context);
                break;
            case VALUE_REGISTER:
                dest.toRegister(context);
                break;
            case VALUE_LOGIN_DIRECT:
                dest.toLogin(context, true);
                break;
            case VALUE_LOGIN:
                // For example, "login/1" gives true and "login/0" gives false.
                boolean backToMain = (int) ContentUris.parseId(uri) == 1;
                dest.toLogin(context, backToMain);
                break;
            case VALUE_SEARCH_GAME:
                dest.toGameSearch(context);
                break;
            case VALUE_NEW_GAME_LIST:
                dest.toNewGameList(context);
                break;
            case VALUE_NEW_GAME_DETAIL:
                int newGameId = (int) ContentUris.parseId(uri);
                dest.toNewGameDetail(context, newGameId, false);
                break;
            case VALUE_FOCUS_MSG_LIST:
                dest.toFocusMsgList(context);
                break;
            default:
                return false;
        }

        return true;
    }
}
