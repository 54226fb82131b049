/*
 * Uses the test clock as the IO scheduler so that requests stay pending until the test releases
 * them. It checks a list screen's loading and empty states, and an action screen's loading dialog
 * and network-error toast.
 */
package com.lannofen.fire;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.lannofen.fire.activity.BillActivity;
import com.lannofen.fire.activity.CancelActivity;
import com.lannofen.fire.dialog.CommonLoading;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingStatesTest extends Screens {
    /** Requests wait on the clock until it is moved. */
    void answer() {
        clock.triggerActions();
        idle();
    }

    @Test
    public void listLoadsIntoEmptyViewAndActionShowsDialogThenNetError() throws Exception {
        // Routing IO work to clock means nothing runs until answer() triggers it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        reply(200, "成功", "[]");
        BillActivity bill = open(BillActivity.class, new Intent());
        assertEquals("loading", MineMenuTest.state(bill));
        answer();
        assertEquals("暂无数据", MineMenuTest.state(bill));

        server.enqueue(new MockResponse().setResponseCode(500));
        CancelActivity cancel = open(CancelActivity.class, new Intent().putExtra("orderId", "5"));
        click(cancel, R.id.btn_action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonLoading && dialog.isShowing());
        answer();
        // The first recorded request is the bill list; the second is the cancel post, carrying the
        // orderId from the intent.
        request();
        assertEquals("id=5", request().getBody().readUtf8());
        // On failure the dialog is closed, the toast is shown and the screen stays open.
        assertFalse(dialog.isShowing());
        assertEquals("网络异常，请稍后重试", toast());
        assertFalse(cancel.isFinishing());
    }
}
