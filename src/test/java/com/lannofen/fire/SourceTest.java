/*
 * Drives the goods-source screens under Robolectric. Each test queues canned server replies, opens
 * or follows activities and clicks views, then checks the requests the app sent (taken in order as
 * OkHttp RecordedRequests) and what the screens show. The tests cover listing sources from the
 * home screen, grabbing a source and then fetching the new order by the id the server returned,
 * and a refused grab and an unreachable server.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannofen.fire.activity.AllSourceActivity;
import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.activity.OrderDetailActivity;
import com.lannofen.fire.activity.SourceDetailActivity;
import com.lannofen.fire.bean.SourceBean;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceTest extends Screens {
    @Test
    public void homeOpensAllSourcesListedFromServer() throws Exception {
        reply(200, "成功", "[" + source(1, 0, 0) + "," + source(2, 0, 0) + "]");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.ll_source);
        AllSourceActivity list = follow(main, AllSourceActivity.class);

        assertTrue(request().getPath().endsWith("/index/index/alllist"));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("剩(3)单", text(row(list, 0), R.id.tv_remain));
    }

    @Test
    public void grabbingASourceOpensItsOrder() throws Exception {
        reply(200, "成功", "[" + source(1, 0, 0) + "," + source(5, 0, 0) + "]");
        AllSourceActivity list = open(AllSourceActivity.class, new Intent());
        // Takes the list screen's own load request off the queue, so the request() after the click
        // is the grab.
        request();
        // Row 1 is the second item, the source built with 5, so the detail screen and the grab
        // body both carry 5.
        row(list, 1).performClick();
        idle();
        SourceDetailActivity source = follow(list, SourceDetailActivity.class);
        assertEquals("公司5", text(source, R.id.tv_company));
        assertEquals("发货地址：河北省·唐山市·迁安市", text(source, R.id.tv_addr_from));
        assertEquals("运费单价：85", text(source, R.id.tv_friget_price));

        // Replies are queued in call order: first the grab's answer, which is the new order id as
        // a JSON string, then the details the order screen loads for it.
        reply(200, "成功", "\"905\"");
        reply(200, "成功", source(905, 1, 0));
        click(source, R.id.btn_receive);
        RecordedRequest grab = request();
        assertTrue(grab.getPath().endsWith("/index/index/addOrder"));
        assertEquals("id=5", grab.getBody().readUtf8());
        assertTrue(source.isFinishing());
        OrderDetailActivity order = follow(source, OrderDetailActivity.class);
        // The order screen asks for the id the grab returned, not the source id.
        assertEquals("id=905", request().getBody().readUtf8());
        assertEquals("公司905", text(order, R.id.tv_company));
    }

    @Test
    public void grabRefusedShowsServerMessageAndFailedNetError() throws Exception {
        SourceBean bean = new Gson().fromJson(source(5, 0, 0), SourceBean.class);
        SourceDetailActivity source = open(SourceDetailActivity.class, new Intent().putExtra("sourceBean", bean));
        reply(300, "已被抢完", "null");
        click(source, R.id.btn_receive);
        assertEquals("已被抢完", toast());
        // With the server shut down the second grab cannot connect, so the generic net_error text
        // replaces a server message, the screen stays open and nothing is started.
        server.shutdown();
        click(source, R.id.btn_receive);
        assertEquals(source.getString(R.string.net_error), toast());
        assertFalse(source.isFinishing());
        assertNull(shadowOf(source).getNextStartedActivity());
    }
}
