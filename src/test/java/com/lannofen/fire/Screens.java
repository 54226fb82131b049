package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannofen.fire.http.HttpConfig;
import com.lannofen.fire.http.HttpManager;
import com.lannofen.fire.user.User;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the screen tests: a local API server (MockWebServer) that the app is pointed
 * at, requests and results on the test thread, timers on a clock the test moves, nobody signed in.
 */
public abstract class Screens {
    protected final MockWebServer server = new MockWebServer();
    protected final TestScheduler clock = new TestScheduler();

    @Before
    public void setUpServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start();
        HttpConfig.BASE_URL = server.url("/").toString();
        // HttpManager keeps the API it built on the first call; each test has a server of its own.
        Field httpApi = HttpManager.class.getDeclaredField("httpApi");
        httpApi.setAccessible(true);
        httpApi.set(HttpManager.getInstance(), null);
        User.getInstance().exit();
    }

    @After
    public void tearDownServer() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Queues the server's next reply: {"code":code,"message":message,"data":data}. */
    protected void reply(int code, String message, String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":" + data + "}"));
    }

    protected RecordedRequest request() throws InterruptedException {
        return server.takeRequest(1, TimeUnit.SECONDS);
    }

    /** A SourceBean as the server sends it. */
    protected static String source(int id, int status, int notice) {
        return "{\"id\":" + id + ",\"status\":" + status + ",\"notice\":" + notice + ",\"com\":\"公司" + id
                + "\",\"start_province\":\"河北省\",\"start_city\":\"唐山市\",\"start_county\":\"迁安市\",\"start_area\":\"开发区\""
                + ",\"end_province\":\"天津市\",\"end_city\":\"天津市\",\"end_county\":\"滨海新区\",\"end_area\":\"东疆港\""
                + ",\"trans_price\":\"85\",\"loading_price\":\"30\",\"goods_price\":\"4200\",\"total\":\"3\",\"lodingDate\":\"2025-06-10\"}";
    }

    protected static void login() {
        User.getInstance().setToken("token");
        User.getInstance().setUserId("user");
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, checking that it is {@code screen}. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The row at {@code index} of the screen's list (R.id.rv), laid out. */
    protected static View row(Activity activity, int index) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.getChildAt(index);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
