package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolor.shouyoubao.R;
import com.google.gson.Gson;
import com.quavizo.app.audit_ouyang.data.TemplateInitBean;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.game.list.EmptyDataHolder;
import platformserver.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {
    private static final String SEED = "{\"users\":[],\"template\":{\"page_list\":[{\"id\":25,\"title\":\"福利\","
            + "\"icon\":\"\",\"icon_active\":\"\"},{\"id\":27,\"title\":\"我的\",\"icon\":\"\",\"icon_active\":\"\"}],"
            + "\"index_model_type\":1,\"app_type\":2,\"rent_list_flag\":true,\"accelerate_mode\":0}}";

    @Test
    public void theStartKeepsTheMarketTemplateAndItsSettings() {
        startApp(SEED);
        prefs.SpHelper sp = new prefs.SpHelper(activity, MainActivity.SP_MARKET_INIT);
        waitFor(() -> !sp.getString("pageIds").isEmpty());

        TemplateInitBean.DataBean template = new Gson().fromJson(sp.getString("pageIds"), TemplateInitBean.DataBean.class);
        assertEquals(2, template.getPage_list().size());
        assertEquals(27, template.getPage_list().get(1).getId());
        assertEquals(1, sp.getInt("SP_MARKET_INIT_INDEX_MODEL_TYPE"));
        assertEquals(2, AppConfig.appType);
        assertEquals(2, AppConfig.channelType);
        assertEquals(2, AppConfig.auditType);
        assertTrue(AppConfig.rentListFlag);
    }

    @Test
    public void aFailedTemplateLoadSaysSoAndShowsNoPage() {
        server = PlatformServer.start(0, SEED);
        server.stop();
        AppConfig.serverUrl = server.url();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("页面加载失败：网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(top());
    }

    @Test
    public void theListAdapterDrawsEachItemWithItsHolderAndReportsTaps() {
        startApp(SEED);
        BaseFragment<?> host = (BaseFragment<?>) top();
        MultiTypeAdapter adapter = new MultiTypeAdapter.AdapterBuilder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(activity))
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(activity))
                .build()
                .setTag(R.id.tag_fragment, host);
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((view, position, data) -> tapped.add(data));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.<FrameLayout>findViewById(R.id.fl_container).addView(list, new FrameLayout.LayoutParams(1080, 1920));

        NoMoreDataVo end = new NoMoreDataVo();
        adapter.addData(new EmptyDataVo(R.mipmap.img_empty_data_2));
        adapter.addData(end);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        View emptyRow = list.getChildAt(0);
        assertSame(host, emptyRow.getTag(R.id.tag_fragment));
        assertEquals(R.mipmap.img_empty_data_2, shadowOf(emptyRow.<ImageView>findViewById(R.id.iv_empty_data).getDrawable()).getCreatedFromResId());
        list.getChildAt(1).performClick();
        assertEquals(1, tapped.size());
        assertSame(end, tapped.get(0));
    }
}
