/*
 * Keeps page and event statistics as log lines only. init stores a context and channel, every page
 * method funnels into page() with an enter flag, and every event method funnels into event().
 * currentPage links the two: page entries set it and each event logs it, so an event is tagged
 * with the last entered page that has not since ended.
 */
package unnamed;

import android.content.Context;

/**
 * Umeng-style page and event statistics (page start/end, resume/pause, counted events). The Umeng
 * analytics SDK is not available here, so this stand-in keeps the current page and writes each
 * record to the log under the tag "PageTracker".
 */
public final class PageTracker {

    public static final String TAG = "PageTracker";

    public static Context context;
    public static String channel;
    /**
     * volatile, so a write made in page() is visible to event() calls running on other threads.
     */
    public static volatile String currentPage;

    private PageTracker() {
    }

    public static void init(Context context) {
        // When the caller gives no channel, it is read through ChannelReaderUtil.
        init(context, ChannelReaderUtil.getChannel());
    }

    public static void init(Context context, String channel) {
        // The application context is kept when there is one, so this static field does not hold an
        // Activity alive.
        PageTracker.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PageTracker.channel = channel;
        Logger2.info(TAG, "init channel %s", channel);
    }

    private static void page(Context context, String page, boolean enter) {
        // An entry always replaces the current page, while an exit clears it only if it names that
        // page. Starting A, then B, then ending A leaves B current; ending B then clears it.
        if (enter) {
            currentPage = page;
        } else if (page != null && page.equals(currentPage)) {
            currentPage = null;
        }
        Logger2.debug(TAG, "%s %s", enter ? "page start" : "page end", page);
    }

    private static void event(String eventId, String label) {
        Logger2.debug(TAG, "event %s %s page %s", eventId, label == null ? "" : label, currentPage);
    }

    /**
     * From here through trackPageLeave each method is a name variant. The start, enter, shown and
     * resume forms pass true, and their paired end, exit, hidden, leave and pause forms pass
     * false.
     */
    public static void onPageStart(Context context, String page) {
        page(context, page, true);
    }

    public static void onPageEnd(Context context, String page) {
        page(context, page, false);
    }

    public static void pageStart(Context context, String page) {
        page(context, page, true);
    }

    public static void pageEnd(Context context, String page) {
        page(context, page, false);
    }

    public static void startPage(Context context, String page) {
        page(context, page, true);
    }

    public static void endPage(Context context, String page) {
        page(context, page, false);
    }

    public static void pageEnter(Context context, String page) {
        page(context, page, true);
    }

    public static void pageExit(Context context, String page) {
        page(context, page, false);
    }

    public static void onPageEnter(Context context, String page) {
        page(context, page, true);
    }

    public static void onPageExit(Context context, String page) {
        page(context, page, false);
    }

    public static void onPageShown(Context context, String page) {
        page(context, page, true);
    }

    public static void onPageHidden(Context context, String page) {
        page(context, page, false);
    }

    public static void onPageResume(Context context, String page) {
        page(context, page, true);
    }

    public static void onPagePause(Context context, String page) {
        page(context, page, false);
    }

    public static void onResume(Context context, String page) {
        page(context, page, true);
    }

    public static void onPause(Context context, String page) {
        page(context, page, false);
    }

    public static void resume(Context context, String page) {
        page(context, page, true);
    }

    public static void pause(Context context, String page) {
        page(context, page, false);
    }

    public static void trackResume(Context context, String page) {
        page(context, page, true);
    }

    public static void trackPause(Context context, String page) {
        page(context, page, false);
    }

    public static void trackPageEnter(Context context, String page) {
        page(context, page, true);
    }

    public static void trackPageLeave(Context context, String page) {
        page(context, page, false);
    }

    /**
     * From here through trackEventWithLabel every overload only calls event(). The one-argument
     * forms pass a null label, which event logs as an empty string, and the value-named forms take
     * a String label, not a number.
     */
    public static void track(String eventId) {
        event(eventId, null);
    }

    public static void track(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackEvent(String eventId) {
        event(eventId, null);
    }

    public static void trackEvent(String eventId, String label) {
        event(eventId, label);
    }

    public static void onEvent(String eventId) {
        event(eventId, null);
    }

    public static void onEvent(String eventId, String label) {
        event(eventId, label);
    }

    public static void onEventValue(String eventId, String label) {
        event(eventId, label);
    }

    public static void logEvent(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackClick(String eventId) {
        event(eventId, null);
    }

    public static void trackEnter(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackWithValue(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackEventWithValue(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackEventWithLabel(String eventId, String label) {
        event(eventId, label);
    }

    public static void trackSearchClick(String keyword, String source) {
        // The label joins keyword and source with '|', so ("rpg", "home") logs "rpg|home". A null
        // part becomes the text "null" through string concatenation.
        event("search_click", keyword + "|" + source);
    }
}
