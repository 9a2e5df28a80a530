/*
 * Exercises the app's request layer end to end against the ReplacementServer returned by
 * AppDriver.server(). Each test gets its answer through a Got callback that polls AppDriver.runFor
 * until onResult has run. For RequestManager2 requests owned by a screen, the answer comes instead
 * through a Screen registered with EventCenter. The syb.server system property decides where
 * request URLs are routed, and several tests change it or the server's token lifetimes. tearDown
 * puts the lifetimes back and calls AppDriver.server() again. Requests that need an access token
 * must come after logIn.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.dc.entity.EventPageInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.volley1.request.RequestManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.base.EventCenter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.ReplacementServer;

/**
 * The request layer as the managers use it, against the replacement server: the server setting, the
 * JsonRequest / SDKJsonRequest helpers, RequestManager2 with ApiRequest / ApiRequest2 / TypedApiRequest,
 * and the envelope's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /** What a ResultCallback5 received: code, message, payload. */
    static final class Got extends ResultCallback5 {
        /**
         * Code, message and payload stored as one array in a single volatile write, so a reader on
         * another thread sees all three or none; null until onResult runs.
         */
        volatile Object[] result;

        Got() {
            super(null);
        }

        @Override
        public void onResult(int code, String msg, Object... objs) {
            result = new Object[] {code, msg, objs};
        }

        /**
         * Up to 150 rounds of 100 ms; unlike Ended.await in the download test, it fails the test
         * with "no answer" on timeout.
         */
        Got await() throws InterruptedException {
            for (int i = 0; i < 150 && result == null; i++) {
                AppDriver.runFor(100);
            }
            assertNotNull("no answer", result);
            return this;
        }

        int code() {
            return (Integer) result[0];
        }

        String msg() {
            return (String) result[1];
        }

        /**
         * Indexes the payload varargs; an answer that came with no payload gives an
         * ArrayIndexOutOfBoundsException here.
         */
        Object data(int i) {
            return ((Object[]) result[2])[i];
        }
    }

    ReplacementServer server;
    LoginManager login;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        login = (LoginManager) ServiceLocator.get(AccountApi.class);
    }

    @After
    public void tearDown() throws Exception {
        // Puts back 2 hours and 30 days, in milliseconds, after tests that set either lifetime to
        // -1.
        server.accessTtl = 2 * 3600_000L;
        server.refreshTtl = 30 * 24 * 3600_000L;
        AppDriver.server();
    }

    /**
     * Logs in as tester and checks both code 0 and that the account is no longer a guest; tests
     * needing a token call this first.
     */
    void logIn() throws InterruptedException {
        Got got = new Got();
        login.login("tester", "123456", got);
        assertEquals(0, got.await().code());
        assertFalse(login.isGuest());
    }

    @Test
    public void serverSettingRoutesEveryHostAndUnsetLeavesUrls() {
        String base = server.url();
        assertEquals(base + "/user/token_v2?a=1", RequestManager.route("https://api.gamehub.example/user/token_v2?a=1"));
        assertEquals(base + "/account-manage/account-delete/status",
                RequestManager.route("http://203.0.113.10:8006/account-manage/account-delete/status"));
        // Without the property, route returns every URL unchanged, as the next two lines check for
        // both hosts.
        System.clearProperty("syb.server");
        assertEquals("https://api.gamehub.example/user/token_v2", RequestManager.route("https://api.gamehub.example/user/token_v2"));
        assertEquals("http://203.0.113.10:9000/v2/x", RequestManager.route("http://203.0.113.10:9000/v2/x"));
    }

    @Test
    public void jsonRequestReachesCallbackWithParsedModel() throws Exception {
        logIn();
        Got balance = new Got();
        login.requestUserDeposit(balance);
        assertEquals(0, balance.await().code());
        // The parsed deposit model's first payload item is 0 for the freshly logged-in tester.
        assertEquals(0, balance.data(0));
    }

    @Test
    public void sdkJsonRequestReachesCallbackWithParsedBody() throws Exception {
        logIn();
        Got got = new Got();
        ((CouponManager) ServiceLocator.get(CouponService.class)).requestUserCouponCount(got);
        assertEquals(0, got.await().code());
        // the count read from the SDK envelope's body (-1 when it could not be read)
        assertTrue((Integer) got.data(0) >= 0);
    }

    @Test
    public void apiRequestThroughRequestManager2GivesTypedModel() throws Exception {
        Got got = new Got();
        ((GameManager) ServiceLocator.get(DownloadManager2.class)).requestGameDetailNoCache(this, 1, "test", got);
        assertEquals(0, got.await().code());
        GameDetailNewInfo info = (GameDetailNewInfo) got.data(0);
        // The answer parsed into GameDetailNewInfo carries game 1's name as the server holds it.
        assertEquals("星辰战纪", info.getGameBasicInfo().getGameName());
    }

    /** A screen that hears its requests' results through EventCenter, as the screens do. */
    public static final class Screen implements IRequestResultEvent {
        /**
         * Written by the result callbacks and read by await and the asserts; a copy-on-write list
         * lets those reads run during an add.
         */
        final List<ToggleStateHolder> ok = new CopyOnWriteArrayList<>();
        final List<FailureResponse> failed = new CopyOnWriteArrayList<>();

        @Override
        public void onRequestSuccess(ToggleStateHolder result) {
            ok.add(result);
        }

        @Override
        public void onRequestFailure(FailureResponse failure) {
            failed.add(failure);
        }

        @Override
        public void onRequestCompleted(CompletedResult result) {
        }

        /**
         * Counts are totals since the Screen was made, so the later calls pass the running sums
         * (3, then 3 and 1); it never fails itself, and the asserts after it do.
         */
        void await(int successes, int failures) throws InterruptedException {
            for (int i = 0; i < 150 && (ok.size() < successes || failed.size() < failures); i++) {
                AppDriver.runFor(100);
            }
        }
    }

    @Test
    public void requestManager2NotifiesOwnerScreenAndReplaysCache() throws Exception {
        Screen screen = new Screen();
        EventCenter.addHandler(screen);
        try {
            GameManager games = (GameManager) ServiceLocator.get(DownloadManager2.class);
            games.requestGameDetail(screen, 2, "test");
            screen.await(1, 0);
            assertEquals(301, screen.ok.get(0).getSource().getApiId());
            // enabled is false on this first answer, which came from the server with nothing
            // cached yet.
            assertFalse(screen.ok.get(0).enabled);
            assertEquals(2, ((GameDetailNewInfo) screen.ok.get(0).getData()).getGameBasicInfo().getGameId());

            // the same request again (a second later, so the answer's serverTime differs): the cached
            // answer comes first, then the new one
            Thread.sleep(1100);
            games.requestGameDetail(screen, 2, "test");
            screen.await(3, 0);
            // Of the three results so far, index 1 is the cached replay (enabled true) and index 2
            // the fresh answer (enabled false).
            assertTrue(screen.ok.get(1).enabled);
            assertFalse(screen.ok.get(2).enabled);

            // A game id the server does not have; the answer goes to onRequestFailure with the
            // server's code and message instead of onRequestSuccess.
            games.requestGameDetail(screen, 99999, "test");
            screen.await(3, 1);
            assertEquals(1005, screen.failed.get(0).getCode());
            assertEquals("游戏不存在", screen.failed.get(0).getMessage());
        } finally {
            // In finally, so this screen stops hearing results even when an assert above fails.
            EventCenter.removeHandler(screen);
        }
    }

    @Test
    public void apiRequest2CarriesTokenAndParsesSdkEnvelope() throws Exception {
        logIn();
        Got got = new Got();
        // Sent through ApiRequest2 with the token from logIn; the 42 passed in comes back as
        // onlineTime in the parsed envelope.
        ServiceLocator.get(AppService.class).antiAdditionOnline("1", System.currentTimeMillis() / 1000, 42, got);
        assertEquals(0, got.await().code());
        H5gCertificationInfo info = (H5gCertificationInfo) got.data(0);
        assertEquals(42, info.onlineTime);
        assertTrue(info.antiAddiction);
    }

    @Test
    public void typedApiRequestReportKeepsEventsOnlyOnFailure() throws Exception {
        List<EventPageInfo> sent = new ArrayList<>();
        sent.add(new EventPageInfo("start", "home", System.currentTimeMillis(), null, null));
        // the list is emptied as the report is sent: wait for the report's end, before the server setting changes below
        java.util.concurrent.atomic.AtomicBoolean reported = new java.util.concurrent.atomic.AtomicBoolean();
        // compareAndSet from false means the flag turns true at the first finished request whose
        // URL contains page-data and stays true after that.
        RequestManager.getRequestManager().queue.addRequestFinishedListener(r -> reported.compareAndSet(false, r.getUrl().contains("page-data")));
        EventTracker.reporter.reportPages(sent);
        assertTrue("no report", AppDriver.until(reported::get, 15000));
        // A report that got through empties the list it was handed.
        assertTrue(sent.isEmpty());

        // Port 1 on this machine refuses connections, so the second report cannot reach the
        // server.
        System.setProperty("syb.server", "http://127.0.0.1:1");
        sent.add(new EventPageInfo("start", "home", System.currentTimeMillis(), null, null));
        EventTracker.reporter.reportPages(sent);
        // The loop ends early only if the list empties; with the failed report it runs all 50
        // rounds, about 5 s, and the one event must still be there.
        for (int i = 0; i < 50 && sent.isEmpty(); i++) {
            AppDriver.runFor(100);
        }
        assertEquals(1, sent.size());
    }

    @Test
    public void expiredAccessTokenIsRefreshed() throws Exception {
        // With accessTtl -1 the access token issued at login is already expired when the next
        // request uses it.
        server.accessTtl = -1;
        logIn();
        String old = login.getAuthInfo().getAccessToken();
        // Tokens issued from here on, including the refreshed one, live 2 hours.
        server.accessTtl = 2 * 3600_000L;
        Got got = new Got();
        login.requestUserDeposit(got);
        // The request with the expired token answers -11; the loop below then waits up to about 5
        // s while the login manager reports a refresh in progress.
        assertEquals(-11, got.await().code());
        for (int i = 0; i < 50 && login.inRefreshingAccessToken(); i++) {
            AppDriver.runFor(100);
        }
        // A different access token shows the refresh ran; a second deposit request with it then
        // succeeds with code 0.
        assertNotEquals(old, login.getAuthInfo().getAccessToken());
        Got again = new Got();
        login.requestUserDeposit(again);
        assertEquals(0, again.await().code());
    }

    @Test
    public void expiredRefreshTokenClearsLogin() throws Exception {
        // Both lifetimes at -1 make the refresh fail too, so the login is cleared, the account
        // turns guest and a toast asks the user to log in again.
        server.accessTtl = -1;
        server.refreshTtl = -1;
        logIn();
        Got got = new Got();
        login.requestUserDeposit(got);
        assertEquals(-11, got.await().code());
        for (int i = 0; i < 50 && !login.isGuest(); i++) {
            AppDriver.runFor(100);
        }
        assertTrue(login.isGuest());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestWithoutTokenIsAskedToLogIn() throws Exception {
        // With the login state cleared there is no token, so the request is answered with -11 and
        // the log-in message without reaching the server.
        login.clearLoginState();
        Got got = new Got();
        login.requestUserDeposit(got);
        assertEquals(-11, got.await().code());
        assertEquals("请登录后再操作", got.msg());
    }

    @Test
    public void httpAndNetworkFailuresReachErrorPath() throws Exception {
        // a server that answers HTTP 404 to everything
        System.setProperty("syb.server", server.url() + "/files");
        // Both a plain request and a RequestManager2 request report the HTTP status, 404, as their
        // code; the plain one also gives a network error message.
        Got notFound = new Got();
        login.getMesOption(notFound);
        assertEquals(404, notFound.await().code());
        assertEquals("网络错误", notFound.msg());
        Got detail = new Got();
        ((GameManager) ServiceLocator.get(DownloadManager2.class)).requestGameDetailNoCache(this, 1, "test", detail);
        assertEquals(404, detail.await().code());

        // The .invalid domain never resolves, so this fails at name lookup and reports a code
        // different from the refused connection below.
        System.setProperty("syb.server", "http://no-such-host.invalid");
        Got noHost = new Got();
        login.getMesOption(noHost);
        assertEquals(-20006, noHost.await().code());

        System.setProperty("syb.server", "http://127.0.0.1:1");
        Got refused = new Got();
        login.getMesOption(refused);
        assertEquals(-20005, refused.await().code());
    }
}
