package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's persistent flags and times (preferences file "CouponTimeStore"): privacy-policy and
 * agreement version, one-time guides, coupon red-point times, the web engine switch, the
 * anti-addiction (adult) state per user and the props-trade rule.
 */
public final class CouponTimeStore {

    public static final String PREFS = "CouponTimeStore";

    private CouponTimeStore() {
    }

    private static ResourceUtil.Prefs prefs() {
        return ResourceUtil.getPreferences(PREFS);
    }

    private static boolean firstTime(String key) {
        if (prefs().getBoolean(key, false)) {
            return false;
        }
        prefs().putBoolean(key, true);
        return true;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    // privacy policy and agreement

    public static boolean hasAgreedPolicy() {
        return prefs().getBoolean("agreed_policy", false);
    }

    /** The privacy policy was agreed (true) or must be asked again (false). */
    public static void setReset(boolean agreed) {
        prefs().putBoolean("agreed_policy", agreed);
    }

    public static void setAgreementAccepted(boolean accepted) {
        prefs().putBoolean("agreed_policy", accepted);
    }

    /** A version seen for the first time is the one agreed on the launcher: recorded, not new. */
    public static boolean isNewAgreementVersion(String version) {
        String seen = prefs().getString("agreement_version", null);
        if (seen == null && version != null) {
            saveAgreementVersion(version);
            return false;
        }
        return version != null && !version.equals(seen);
    }

    public static void saveAgreementVersion(String version) {
        prefs().putString("agreement_version", version);
    }

    // account service

    public static boolean canLogin() {
        return prefs().getBoolean("account_check", true);
    }

    public static void setAccountCheck(boolean enabled) {
        prefs().putBoolean("account_check", enabled);
    }

    // guides shown once

    public static void markIntroShown() {
        prefs().putBoolean("intro_shown", true);
    }

    public static void markHeadGuideShown() {
        prefs().putBoolean("head_guide_shown", true);
    }

    public static void markFabGuideShown() {
        prefs().putBoolean("fab_guide_shown", true);
    }

    public static void markGameStartGuideShown() {
        prefs().putBoolean("game_start_guide_shown", true);
    }

    public static void markRecyclerGuideShown() {
        prefs().putBoolean("recycler_guide_shown", true);
    }

    public static void markDiscountGuideShown() {
        prefs().putBoolean("discount_guide_shown", true);
    }

    public static boolean shouldShowDiscountGuide() {
        return !prefs().getBoolean("discount_guide_shown", false);
    }

    public static void markTitleRightGuideShown() {
        prefs().putBoolean("title_right_guide_shown", true);
    }

    public static boolean shouldShowGuide() {
        return !prefs().getBoolean("title_right_guide_shown", false);
    }

    /** The game-detail discount guide: true the first time only. */
    public static boolean shouldShowBgGuide() {
        return firstTime("bg_guide_shown");
    }

    /** The trade-tab cover guide: true the first time only. */
    public static boolean isReady() {
        return firstTime("cover_guide_shown");
    }

    // props trade rule

    /** The props-trade rule has not been agreed yet. */
    public static boolean isExpired() {
        return !prefs().getBoolean("props_rule_agreed", false);
    }

    public static void markPropsRuleAgreed() {
        prefs().putBoolean("props_rule_agreed", true);
    }

    // coupon red point and coupon list times

    public static long getCouponTimeOne() {
        return prefs().getLong("coupon_time_one", 0L);
    }

    public static void saveCouponTimeOne(long time) {
        prefs().putLong("coupon_time_one", time);
    }

    public static long getCouponTimeTwo() {
        return prefs().getLong("coupon_time_two", 0L);
    }

    public static void saveCouponTimeTwo(long time) {
        prefs().putLong("coupon_time_two", time);
    }

    public static long getNewestTime() {
        return prefs().getLong("coupon_newest_time", 0L);
    }

    public static void setNewestTime(long time) {
        prefs().putLong("coupon_newest_time", time);
    }

    public static long getOldestTime() {
        return prefs().getLong("coupon_oldest_time", 0L);
    }

    public static void setOldestTime(long time) {
        prefs().putLong("coupon_oldest_time", time);
    }

    /** The download tip is due: true at most once a day. */
    public static boolean isWithinCouponTime() {
        String day = today();
        if (day.equals(prefs().getString("download_tip_day", null))) {
            return false;
        }
        prefs().putString("download_tip_day", day);
        return true;
    }

    /** When the storage permission was granted, in seconds. */
    public static void saveTime(long seconds) {
        prefs().putLong("permission_time", seconds);
    }

    // web engine

    public static boolean isUseX5() {
        return prefs().getBoolean("use_x5", false);
    }

    public static void setUseX5(boolean useX5) {
        prefs().putBoolean("use_x5", useX5);
    }

    public static boolean isEnabled() {
        return isUseX5();
    }

    public static boolean isX5WebView() {
        return isUseX5();
    }

    // anti-addiction

    public static boolean isAdult(String userId) {
        return prefs().getBoolean("adult_" + userId, false);
    }

    public static void setAdult(String userId, boolean adult) {
        prefs().putBoolean("adult_" + userId, adult);
    }

    /** How many certification reminders the user has had. */
    public static int getRemindInterval(String userId) {
        return prefs().getInt("remind_count_" + userId, 0);
    }

    public static void saveRemindTime(String userId) {
        prefs().putInt("remind_count_" + userId, getRemindInterval(userId) + 1);
    }
}
