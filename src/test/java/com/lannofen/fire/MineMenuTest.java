/*
 * Drives the Mine tab of MainActivity through the rows of its list and checks where each row
 * leads. Row 1 opens the bill list fetched from getOrderList. Row 2 opens the settings screen,
 * whose log-out row signs out and updates both the settings list and the Mine header. Row 3 opens
 * a web screen showing a bundled asset page. Replies are queued with reply before a screen is
 * opened, because the base class runs I/O and main-thread work on a trampoline, so each request is
 * sent and answered inside the call that triggers it.
 */
package com.lannofen.fire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannofen.fire.activity.*;
import com.lannofen.fire.user.User;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineMenuTest extends Screens {
    /** The Mine tab of a new MainActivity, with the row {@code index} of its list tapped. */
    static MainActivity mine(int index) {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tv_mine);
        // Index 0 is the profile header, and 1, 2 and 3 are the bills, settings and about rows, as
        // ProfileTest also asserts.
        row(main, index).performClick();
        // Flushes the main looper so that whatever the click posted has run before the caller
        // looks at the result.
        idle();
        return main;
    }

    /** What LoadingLayout shows over the content: "loading", the empty/error text, or "". */
    static String state(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.loading_layout);
        String shown = "";
        // Only direct children are read, and their texts are concatenated, so "" means no progress
        // bar and no message is visible over the content.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE && v instanceof ProgressBar) shown += "loading";
            if (v.getVisibility() == View.VISIBLE && v instanceof TextView) shown += ((TextView) v).getText();
        }
        return shown;
    }

    @Test
    public void billsOpenTheirOrderReadOnly() throws Exception {
        // The reply is queued first because BillActivity asks for its list as soon as it opens;
        // here the list holds one order with id 7, status 4 and notice 1.
        reply(200, "成功", "[" + source(7, 4, 1) + "]");
        BillActivity bill = follow(mine(1), BillActivity.class);
        assertTrue(request().getPath().endsWith("/index/index/getOrderList"));
        assertEquals(1, ((RecyclerView) bill.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The row joins source's four start_* fields with "·".
        assertEquals("河北省·唐山市·迁安市·开发区", text(row(bill, 0), R.id.tv_addr_from));
        assertEquals("", state(bill));

        // This reply answers the detail request made by OrderDetailActivity, which the row's
        // tv_action opens.
        reply(200, "成功", source(7, 4, 1));
        row(bill, 0).findViewById(R.id.tv_action).performClick();
        OrderDetailActivity detail = follow(bill, OrderDetailActivity.class);
        assertEquals("id=7", request().getBody().readUtf8());
        // When the detail is reached from the bill list, its bottom action bar stays hidden
        // whatever the status.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void logOutResetsSettingsRowsAndMineHeader() throws Exception {
        login();
        // Answers the profile request that the signed-in Mine tab makes; even with code 400 the
        // header still counts the user as signed in.
        reply(400, "", "null");
        MainActivity main = mine(2);
        assertEquals(View.GONE, main.findViewById(R.id.btn_unLogin).getVisibility());
        SettingActivity settings = follow(main, SettingActivity.class);
        assertEquals("当前版本", text(row(settings, 0), R.id.tv_title));
        assertEquals("1.0.0", text(row(settings, 0), R.id.tv_content));
        assertEquals("退出登录", text(row(settings, 1), R.id.tv_title));

        // The log-out row signs out with this one tap; no confirmation step is needed before the
        // assertions below.
        row(settings, 1).performClick();
        idle();
        assertFalse(User.getInstance().isLogin());
        assertEquals(1, ((RecyclerView) settings.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("当前版本", text(row(settings, 0), R.id.tv_title));
        // The header of the MainActivity that was opened earlier is updated as well, so the
        // sign-out reaches screens other than SettingActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_user_icon).getVisibility());
    }

    @Test
    public void aboutShowsShippedPageAndErrorView() throws Exception {
        // The about row makes no request, so no reply is queued.
        WebActivity web = follow(mine(3), WebActivity.class);
        WebView view = web.findViewById(R.id.webView);
        String url = "file:///android_asset/about.html";
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(new String(web.getAssets().open("about.html").readAllBytes(), "UTF-8").contains("关于我们"));
        assertEquals("", state(web));

        // The first pass reports a sub-resource error and the second a main-frame error; only the
        // main-frame error may show the error text.
        for (boolean page : new boolean[] {false, true}) {
            // A dynamic proxy answers only getUrl and isForMainFrame; every other method returns
            // null.
            WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {WebResourceRequest.class},
                    (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : m.getName().equals("isForMainFrame") ? page : null);
            view.getWebViewClient().onReceivedError(view, request, new WebResourceError() {
                public int getErrorCode() {
                    return -2;
                }

                public CharSequence getDescription() {
                    return "net::ERR";
                }
            });
            assertEquals(page ? "网络异常，请稍后重试" : "", state(web));
        }
    }
}
