/*
 * Covers OrderActivity, the order list reached from MainActivity's ll_order, and what each row's
 * controls do. Each status gives a different status text and action label, and each action sends a
 * different request; the cancel, trace, navi and detail links open their screens. list() queues
 * one list reply and builds the screen through a controller kept in a field, so a test can cycle
 * its lifecycle. It also consumes the list request, so later request() calls see only what the
 * rows send.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lannofen.fire.activity.CancelActivity;
import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.activity.NaviActivity;
import com.lannofen.fire.activity.OrderActivity;
import com.lannofen.fire.activity.OrderDetailActivity;
import com.lannofen.fire.activity.TraceActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Screens {
    /**
     * Kept so that rowLinksCancelAndRefreshOpenTraceAndNavi can restart the screen and make it
     * reload the list.
     */
    private ActivityController<OrderActivity> controller;

    private OrderActivity list(String... orders) throws Exception {
        // The given orders are joined into one JSON array as the data of a success reply.
        reply(200, "成功", "[" + String.join(",", orders) + "]");
        controller = Robolectric.buildActivity(OrderActivity.class).setup();
        request();
        return controller.get();
    }

    private static void tap(OrderActivity list, int index, int id) {
        row(list, index).findViewById(id).performClick();
        idle();
    }

    @Test
    public void homeOpensOrdersAndRowOpensItsDetail() throws Exception {
        reply(200, "成功", "[" + source(11, 1, 0) + "]");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.ll_order);
        OrderActivity list = follow(main, OrderActivity.class);
        assertTrue(request().getPath().endsWith("/index/index/getOrderList"));
        assertEquals("河北省·唐山市·迁安市·开发区", text(row(list, 0), R.id.tv_addr_from));

        reply(200, "成功", source(11, 1, 0));
        // ll_to_detail opens the detail screen, whose request carries the row's id.
        tap(list, 0, R.id.ll_to_detail);
        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        assertEquals("id=11", request().getBody().readUtf8());
        assertEquals("公司11", text(detail, R.id.tv_company));
    }

    @Test
    public void rowsShowStatusActionAndCancelPerStatus() throws Exception {
        OrderActivity list = list(source(1, 1, 0), source(2, 2, 0), source(3, 3, 0), source(4, 3, 1), source(5, 4, 0));
        // Matched by index with the five orders above: status 1 to 3 have an action label, and
        // status 3 with notice 1 shows the reminded label. Status 4 has no action, and only status
        // 1 shows tv_cancel.
        String[][] want = {{"待装车", "装车"}, {"待卸货", "卸货"}, {"待确认", "提醒公司确认"}, {"待确认", "已提醒公司确认"}, {"已取消", ""}};
        for (int i = 0; i < want.length; i++) {
            View row = row(list, i);
            assertEquals(want[i][0], text(row, R.id.tv_status));
            assertEquals(want[i][1], text(row, R.id.tv_action));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_cancel).getVisibility());
        }
    }

    @Test
    public void rowActionLoadsUnloadsAndRemindsOnce() throws Exception {
        OrderActivity list = list(source(1, 1, 0), source(2, 2, 0), source(3, 3, 0), source(4, 3, 1));
        String[] paths = {"loding", "unloding", "notice"};
        String[] after = {"卸货", "提醒公司确认", "已提醒公司确认"};
        // Rows 1 to 3 post to loding, unloding and notice with their own ids, and each label moves
        // on to the next step.
        for (int i = 0; i < 3; i++) {
            reply(200, "成功", "\"\"");
            tap(list, i, R.id.tv_action);
            RecordedRequest sent = request();
            assertTrue(sent.getPath().endsWith("/index/index/" + paths[i]));
            assertEquals("id=" + (i + 1), sent.getBody().readUtf8());
            assertEquals(after[i], text(row(list, i), R.id.tv_action));
        }
        // After loading, row 0 no longer offers cancel.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_cancel).getVisibility());
        tap(list, 3, R.id.tv_action);
        // The reminded row sends nothing, so four requests arrive: the list plus three actions.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void rowLinksCancelAndRefreshOpenTraceAndNavi() throws Exception {
        OrderActivity list = list(source(7, 1, 0), source(8, 2, 0));
        tap(list, 0, R.id.tv_cancel);
        CancelActivity cancel = follow(list, CancelActivity.class);
        reply(200, "成功", "\"\"");
        click(cancel, R.id.btn_action);
        assertEquals("id=7", request().getBody().readUtf8());
        assertTrue(cancel.isFinishing());
        // This second list reply is used by the reload that the restart cycle below triggers, so
        // row 0 then shows the cancelled status.
        reply(200, "成功", "[" + source(7, 4, 0) + "," + source(8, 2, 0) + "]");
        controller.pause().stop().restart().start().resume();
        assertEquals("已取消", text(row(list, 0), R.id.tv_status));
        tap(list, 1, R.id.tv_trace);
        TraceActivity trace = follow(list, TraceActivity.class);
        assertEquals("您已装车成功", text(row(trace, 1), R.id.tv_msg));

        // Storage permission lets the navi link open NaviActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(list, 0, R.id.tv_navi);
        follow(list, NaviActivity.class);
    }

    @Test
    public void refusalsShowServerMessageAndFailuresNetError() throws Exception {
        reply(401, "请先登录", "null");
        open(OrderActivity.class, new Intent());
        // A 401 code shows the server's message rather than a fixed text.
        assertEquals("请先登录", toast());

        OrderActivity list = list(source(1, 1, 0));
        reply(300, "未到装车时间", "null");
        tap(list, 0, R.id.tv_action);
        assertEquals("未到装车时间", toast());
        // A refused action leaves the row's label unchanged.
        assertEquals("装车", text(row(list, 0), R.id.tv_action));

        server.shutdown();
        tap(list, 0, R.id.tv_action);
        assertEquals(list.getString(R.string.net_error), toast());
        // A network failure toasts net_error and keeps the status text.
        assertEquals("待装车", text(row(list, 0), R.id.tv_status));
    }
}
