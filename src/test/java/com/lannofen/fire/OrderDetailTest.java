/*
 * Exercises OrderDetailActivity and the screens it opens: UnloadActivity with its photo pick,
 * capture and crop flow, CancelActivity, TraceActivity and NaviActivity. Each test queues server
 * replies, opens a screen or clicks, then reads the recorded request and the views. The detail
 * screen's buttons follow the order's status and notice fields, and it reacts to UNLOAD_ACTION and
 * CANCEL_ACTION broadcasts only for its own orderId. Two tests move the I/O scheduler onto the
 * test clock, so the detail request stays pending until triggerActions runs it.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.lannofen.fire.activity.CancelActivity;
import com.lannofen.fire.activity.NaviActivity;
import com.lannofen.fire.activity.OrderDetailActivity;
import com.lannofen.fire.activity.TraceActivity;
import com.lannofen.fire.activity.UnloadActivity;
import com.lannofen.fire.bean.TraceBean;
import com.lannofen.fire.mvp.presenter.TracePresenter;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends Screens {
    /**
     * Opens a detail screen whose data has been loaded. The request body must carry the id, and
     * the rendered freight price (trans_price 85 in source) shows that the reply was applied.
     */
    private OrderDetailActivity detail(int id, int status, int notice) throws Exception {
        reply(200, "成功", source(id, status, notice));
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", id + ""));
        assertEquals("id=" + id, request().getBody().readUtf8());
        assertEquals("运费单价：85", text(detail, R.id.tv_friget_price));
        return detail;
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Grants the permissions on the application's shadow, so later permission checks pass and the
     * screen launches its intent instead of a permission request.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Tapping iv_bond shows a dialog of choices. The chosen view is clicked, and the intent the
     * screen then started is returned.
     */
    private static Intent choose(UnloadActivity unload, int action) {
        click(unload, R.id.iv_bond);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
        return shadowOf(unload).getNextStartedActivity();
    }

    /**
     * Writes a square JPEG through the ContentResolver to the same uri the app will read back.
     */
    private static void jpeg(UnloadActivity unload, Uri uri, int side) throws Exception {
        try (OutputStream file = unload.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
    }

    private void sent(String path, String id) throws Exception {
        RecordedRequest sent = request();
        assertTrue(sent.getPath().endsWith("/index/index/" + path));
        assertEquals("id=" + id, sent.getBody().readUtf8());
    }

    @Test
    public void buttonsFollowStatusAndNotice() throws Exception {
        // Each pair is {status, notice}, matched by index with the expected btn_action label. Only
        // status 1 shows btn_cancel. Status 4 hides btn_action, although the label "装车" is still
        // checked.
        int[][] cases = {{1, 0}, {2, 0}, {3, 0}, {3, 1}, {4, 0}};
        String[] action = {"装车", "卸货", "提醒公司确认", "已提醒公司确认", "装车"};
        for (int i = 0; i < cases.length; i++) {
            OrderDetailActivity detail = detail(9, cases[i][0], cases[i][1]);
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, shown(detail, R.id.btn_cancel));
            assertEquals(i < 4 ? View.VISIBLE : View.GONE, shown(detail, R.id.btn_action));
            assertEquals(action[i], text(detail, R.id.btn_action));
        }
        reply(200, "成功", source(9, 3, 1));
        // With the extra finish set to true, the whole bottom bar is hidden even for an order that
        // still has an action.
        OrderDetailActivity done = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "9").putExtra("finish", true));
        assertEquals(View.GONE, shown(done, R.id.ll_bottom));
    }

    @Test
    public void actionLoadsThenUnloadsAndRemindsOnce() throws Exception {
        OrderDetailActivity detail = detail(9, 1, 0);
        // A success reply whose data is the JSON string "".
        reply(200, "成功", "\"\"");
        click(detail, R.id.btn_action);
        // For status 1 the action posts to loding, and the screen then moves to the status 2 label
        // and hides cancel.
        sent("loding", "9");
        assertEquals("卸货", text(detail, R.id.btn_action));
        assertEquals(View.GONE, shown(detail, R.id.btn_cancel));
        // For status 2 the action opens UnloadActivity without a request, passing the order id as
        // a string.
        click(detail, R.id.btn_action);
        assertEquals("9", follow(detail, UnloadActivity.class).getIntent().getStringExtra("orderId"));

        detail = detail(10, 3, 0);
        reply(200, "成功", "\"\"");
        click(detail, R.id.btn_action);
        sent("notice", "10");
        assertEquals("已提醒公司确认", text(detail, R.id.btn_action));
        click(detail, R.id.btn_action);
        // Four requests arrive: detail 9, loding, detail 10 and notice. The second tap after
        // reminding sends nothing.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void receiverIgnoresOtherOrders() throws Exception {
        OrderDetailActivity detail = detail(9, 1, 0);
        // Ids 19 and 90 both contain the digit 9, so only an exact id comparison leaves the screen
        // unchanged.
        detail.sendBroadcast(new Intent(UnloadActivity.UNLOAD_ACTION).putExtra("orderId", "19"));
        detail.sendBroadcast(new Intent(CancelActivity.CANCEL_ACTION).putExtra("orderId", "90"));
        idle();
        assertEquals("装车", text(detail, R.id.btn_action));
        assertEquals(View.VISIBLE, shown(detail, R.id.btn_cancel));
        assertEquals(View.VISIBLE, shown(detail, R.id.btn_action));
    }

    @Test
    public void unloadWithWeighBillPhotoUpdatesDetail() throws Exception {
        OrderDetailActivity detail = detail(12, 2, 0);
        click(detail, R.id.btn_action);
        UnloadActivity unload = follow(detail, UnloadActivity.class);
        // Both permissions are granted up front, so the dialog choices start the picker and the
        // camera directly.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent pick = choose(unload, R.id.tv_action_1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // With invalid image data disallowed, decoding bytes that are not an image gives no
        // bitmap, and the unreadable crop result is rejected.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ImageView bond = unload.findViewById(R.id.iv_bond);
        // The placeholder is kept so that a replaced drawable can be detected.
        Drawable holder = bond.getDrawable();
        for (boolean readable : new boolean[] {false, true}) {
            shadowOf(unload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
            Intent crop = shadowOf(unload).getNextStartedActivity();
            // The crop output is a file uri, so the test writes the "cropped" image straight to
            // its path.
            Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream file = new FileOutputStream(out.getPath())) {
                if (readable) {
                    Bitmap.createBitmap(34, 34, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
                } else {
                    file.write("not an image".getBytes());
                }
            }
            shadowOf(unload).receiveResult(crop, Activity.RESULT_OK, null);
            // The drawable changes only on the pass where a real PNG was written.
            assertEquals(readable, bond.getDrawable() != holder);
        }
        Intent capture = choose(unload, R.id.tv_action_0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        // An 800-pixel photo is written to the capture uri before the camera result comes back.
        jpeg(unload, photo, 800);
        shadowOf(unload).receiveResult(capture, Activity.RESULT_OK, null);
        Intent cameraCrop = shadowOf(unload).getNextStartedActivity();
        // The crop after a capture reads from and writes to the same content uri.
        assertEquals(photo, cameraCrop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Overwriting with a 340-pixel image stands for the crop output; width 340 below proves
        // the cropped file, not the 800-pixel photo, was shown.
        jpeg(unload, photo, 340);
        shadowOf(unload).receiveResult(cameraCrop, Activity.RESULT_OK, null);
        assertEquals(340, ((BitmapDrawable) bond.getDrawable()).getBitmap().getWidth());

        reply(200, "成功", "\"\"");
        click(unload, R.id.btn_action);
        sent("unloding", "12");
        assertTrue(unload.isFinishing());
        // After the unloding request succeeds, the open detail screen moves on to the status 3
        // label.
        assertEquals("提醒公司确认", text(detail, R.id.btn_action));
    }

    @Test
    public void tapsAndCancelBeforeTheDetailArrive() throws Exception {
        // I/O work now waits on the clock, so the detail request is still pending during the taps
        // and the broadcast below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        reply(200, "成功", source(17, 1, 0));
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "17"));
        click(detail, R.id.btn_trace);
        click(detail, R.id.btn_action);
        detail.sendBroadcast(new Intent(CancelActivity.CANCEL_ACTION).putExtra("orderId", "17"));
        idle();
        // Trace, action and the cancel broadcast do nothing before the detail arrives; no activity
        // is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        clock.triggerActions();
        click(detail, R.id.btn_trace);
        // Status 1 reaches TraceActivity, so the early cancel broadcast did not change the order.
        assertEquals(1, follow(detail, TraceActivity.class).getIntent().getIntExtra("status", 0));
    }

    @Test
    public void leavingDropsTheRequestStillPending() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        reply(200, "成功", source(16, 1, 0));
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderId", "16")).setup();
        detail.get().onBackPressed();
        // The screen is destroyed while its request is still queued on the clock.
        detail.pause().stop().destroy();
        clock.triggerActions();
        // No request reaches the server, so leaving the screen drops the pending call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void cancelFromDetailHidesItsButtons() throws Exception {
        OrderDetailActivity detail = detail(13, 1, 0);
        click(detail, R.id.btn_cancel);
        CancelActivity cancel = follow(detail, CancelActivity.class);
        reply(200, "成功", "\"\"");
        click(cancel, R.id.btn_action);
        sent("cancel", "13");
        assertTrue(cancel.isFinishing());
        // The cancel result reaches the detail screen, which hides both of its buttons.
        assertEquals(View.GONE, shown(detail, R.id.btn_cancel));
        assertEquals(View.GONE, shown(detail, R.id.btn_action));
    }

    @Test
    public void traceListsTheStepsOfTheStatus() throws Exception {
        OrderDetailActivity detail = detail(14, 3, 0);
        click(detail, R.id.btn_trace);
        TraceActivity trace = follow(detail, TraceActivity.class);
        assertEquals("您已卸货成功", text(row(trace, 2), R.id.tv_msg));
        assertEquals("操作：本人", text(row(trace, 2), R.id.tv_person));

        // For status 0 to 3 the steps are cumulative, while status 4 gives only the cancel step.
        String[] want = {"[]", "[您已抢单成功]", "[您已抢单成功, 您已装车成功]", "[您已抢单成功, 您已装车成功, 您已卸货成功]", "[您已取消成功]"};
        for (int status = 0; status <= 4; status++) {
            List<String> msgs = new ArrayList<>();
            for (TraceBean bean : new TracePresenter().getTraces(status)) {
                msgs.add(bean.getMsg());
            }
            assertEquals(want[status], msgs.toString());
        }
    }

    @Test
    public void naviOpensOnlyOnceStorageIsAllowed() throws Exception {
        OrderDetailActivity detail = detail(15, 1, 0);
        click(detail, R.id.btn_navi);
        // Without storage permission, the navi tap only starts a permission request; the null on
        // the next line shows NaviActivity was not started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(shadowOf(detail).getNextStartedActivity());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.btn_navi);
        assertEquals("导航", follow(detail, NaviActivity.class).getTitle().toString());
    }

    @Test
    public void refusalsShowServerMessageAndFailuresNetError() throws Exception {
        // A non-200 code shows the server's message as a toast.
        reply(404, "订单不存在", "null");
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("orderId", "1"));
        assertEquals("订单不存在", toast());
        // Consumes the detail request so that the next sent() call reads the cancel request.
        request();

        CancelActivity cancel = open(CancelActivity.class, new Intent().putExtra("orderId", "1"));
        reply(300, "已装车不能取消", "null");
        click(cancel, R.id.btn_action);
        assertEquals("已装车不能取消", toast());
        sent("cancel", "1");
        UnloadActivity unload = open(UnloadActivity.class, new Intent().putExtra("orderId", "1"));
        reply(300, "请上传磅单", "null");
        click(unload, R.id.btn_action);
        assertEquals("请上传磅单", toast());
        sent("unloding", "1");
        // Refused requests leave both screens open.
        assertFalse(cancel.isFinishing() || unload.isFinishing());

        detail = detail(2, 1, 0);
        // With the server down, the call fails: the toast shows net_error and the label keeps its
        // status 1 value.
        server.shutdown();
        click(detail, R.id.btn_action);
        assertEquals(detail.getString(R.string.net_error), toast());
        assertEquals("装车", text(detail, R.id.btn_action));
    }
}
