package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The managers' request helpers (JsonRequest, RequestManager2) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /** The result a ResultCallback5 received: code, message, payload. */
    static final class Got extends ResultCallback5 {
        volatile Object[] result;

        Got() {
            super(null);
        }

        @Override
        public void onResult(int code, String msg, Object... objs) {
            result = new Object[] {code, msg, objs};
        }

        Got await() throws InterruptedException {
            for (int i = 0; i < 100 && result == null; i++) {
                AppDriver.runFor(100);
            }
            assertNotNull("no answer", result);
            return this;
        }

        int code() {
            return (Integer) result[0];
        }

        Object data(int i) {
            return ((Object[]) result[2])[i];
        }
    }

    LoginManager login;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        App.initMainProcess();
        login = (LoginManager) ServiceLocator.get(AccountApi.class);
    }

    void logIn() throws InterruptedException {
        Got got = new Got();
        login.login("tester", "123456", got);
        assertEquals(0, got.await().code());
    }

    @Test
    public void jsonRequestReachesCallbackWithParsedModel() throws Exception {
        logIn();
        assertTrue(!login.isGuest());
        Got balance = new Got();
        login.requestUserDeposit(balance);
        assertEquals(0, balance.await().code());
        assertEquals(0, balance.data(0));
    }
}
