package com.zalrezo.ddysdk.device.record;

import static org.junit.Assert.assertTrue;

import com.fenrelor.syb.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud phone's voice socket goes where the server setting points (this machine), not to its fixed address. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSocketClientTest {
    @Test
    public void voiceGoesToTheConfiguredServer() throws Exception {
        AppDriver.server();
        VoiceSocketClient client = VoiceSocketClient.getInstance();
        client.send(new byte[320]);
        for (int i = 0; i < 30 && !client.connected; i++) {
            AppDriver.runFor(100);
        }
        assertTrue(client.connected);
        client.send(new byte[320]);
        client.disconnect();
    }
}
