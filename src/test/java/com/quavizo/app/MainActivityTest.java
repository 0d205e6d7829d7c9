/*
 * Checks what MainActivity does with the market template at start. A loaded template is stored and
 * its settings copied into AppConfig; an unreachable server gives an error toast and no page.
 */
package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavizo.app.audit_ouyang.data.TemplateInitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import platformserver.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {
    private static final String SEED = "{\"users\":[],\"template\":{\"page_list\":[{\"id\":25,\"title\":\"福利\","
            + "\"icon\":\"\",\"icon_active\":\"\"},{\"id\":27,\"title\":\"我的\",\"icon\":\"\",\"icon_active\":\"\"}],"
            + "\"index_model_type\":1,\"app_type\":2,\"rent_list_flag\":true,\"accelerate_mode\":0}}";

    @Test
    public void theStartKeepsTheMarketTemplateAndItsSettings() {
        startApp(SEED);
        prefs.SpHelper sp = new prefs.SpHelper(activity, MainActivity.SP_MARKET_INIT);
        // The template is stored after the reply arrives, so the test waits for pageIds to be
        // filled before reading it.
        waitFor(() -> !sp.getString("pageIds").isEmpty());

        TemplateInitBean.DataBean template = new Gson().fromJson(sp.getString("pageIds"), TemplateInitBean.DataBean.class);
        assertEquals(2, template.getPage_list().size());
        assertEquals(27, template.getPage_list().get(1).getId());
        assertEquals(1, sp.getInt("SP_MARKET_INIT_INDEX_MODEL_TYPE"));
        // The seed's app_type is 2, and appType, channelType and auditType all end up as 2.
        assertEquals(2, AppConfig.appType);
        assertEquals(2, AppConfig.channelType);
        assertEquals(2, AppConfig.auditType);
        assertTrue(AppConfig.rentListFlag);
    }

    @Test
    public void aFailedTemplateLoadSaysSoAndShowsNoPage() {
        server = PlatformServer.start(0, SEED);
        // Stopped before the app starts, so the url points at a port with nothing listening and
        // the template request fails.
        server.stop();
        AppConfig.serverUrl = server.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("页面加载失败：网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // No fragment is added to fl_container when the template fails.
        assertNull(top());
    }
}
