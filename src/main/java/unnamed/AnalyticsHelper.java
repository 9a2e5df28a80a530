package unnamed;

import com.fenrelor.syb.model.AuthInfo;

/**
 * Reports the signed-in user to the analytics tracker.
 */
public class AnalyticsHelper {

    public static void profileSignIn(AuthInfo authInfo) {
        if (authInfo == null) {
            return;
        }
        ReportHelper.logEventDetailed("Login_Page", "Login_Success", String.valueOf(authInfo.getUserID()));
    }
}
