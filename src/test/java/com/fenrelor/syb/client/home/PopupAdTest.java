package com.fenrelor.syb.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.dialog.AdPopupDialog;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubserver.ReplacementServer;
import unnamed.ChannelReaderUtil;

/**
 * H6's popup ad: home's launch checks fetch the popups of /app/display_imgs, save their pictures and show one.
 * Its own class: the popup is given to this server only (stubs/data/popups.json stays empty for the other launch
 * tests, whose later dialogs need the picture download that the JVM's default Fresco memory never finishes).
 */
@RunWith(RobolectricTestRunner.class)
public class PopupAdTest {

    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePopupAdShowsOnLaunchAndItsTapOpensItsLink() throws Exception {
        ReplacementServer server = AppDriver.server();
        Method list = ReplacementServer.class.getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        Map<String, Object> popup = new HashMap<>();
        popup.put("ID", 7);
        popup.put("picUrl", server.url() + "/img/popup-7.png");
        popup.put("hyperlink", server.url() + "/files/h5/5.html");
        popup.put("title", "新游福利");
        popup.put("priority", 1);
        popup.put("endTime", 4102444800L);
        popup.put("displayCount", 1);
        ((List<Map<String, Object>>) list.invoke(server, "popups")).add(popup);

        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        ChannelReaderUtil.updateChannelInfo("");
        AppDriver.hostLimits(); // the JVM lacks Fresco's native memory library: the host gives the pipeline Java memory
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtil.getInstance().toHome(plain);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(plain).getNextStartedActivity()).setup().get();
        AdPopupDialog ad = null;
        for (int i = 0; i < 50 && ad == null; i++) {
            AppDriver.runFor(100);
            for (Object f : home.getSupportFragmentManager().getFragments()) {
                ad = f instanceof AdPopupDialog ? (AdPopupDialog) f : ad;
            }
        }
        assertNotNull(ad);
        assertNotNull(((ImageView) ad.getDialog().findViewById(R.id.img_ad)).getDrawable());

        ad.getDialog().findViewById(R.id.img_ad).performClick();
        Intent web = null;
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            web = i.hasExtra("url") ? i : web;
        }
        assertEquals(RAWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/files/h5/5.html"));

        // The ad closed: home's launch checks go on to their next prompt.
        Object next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            AppDriver.runFor(100);
            for (Object f : home.getSupportFragmentManager().getFragments()) {
                next = f instanceof DialogFragment && !(f instanceof AdPopupDialog) ? f : next;
            }
        }
        assertNotNull(next);
    }
}
