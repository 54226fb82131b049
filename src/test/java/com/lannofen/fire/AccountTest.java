/*
 * Runs the login, register and forgot-password screens under Robolectric against a mock web
 * server. The tests check the exact path and form body each action posts, the toasts shown for bad
 * input or server refusals, and what the screen does afterwards. A reply has to be queued before
 * the click that sends the request it answers. The last tests run RxUtil timers on the test clock
 * and check the Regex input rules at their edges. They also check that User's login state and
 * stored keys are cleared on exit.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lannofen.fire.activity.ForgetActivity;
import com.lannofen.fire.activity.LoginActivity;
import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.activity.RegisterActivity;
import com.lannofen.fire.dialog.CommonDialog;
import com.lannofen.fire.user.User;
import com.lannofen.fire.util.Regex;
import com.lannofen.fire.util.RxUtil;
import com.lannofen.fire.util.ShareUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Screens {
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private void fill(Activity a, String mobile, String code, String password) {
        type(a, R.id.et_mobile, mobile);
        type(a, R.id.et_code, code);
        type(a, R.id.et_password, password);
    }

    /**
     * Each call takes the next recorded request through request(), so checks must follow the order
     * in which requests reached the server.
     */
    private void sent(String path, String body) throws Exception {
        RecordedRequest r = request();
        assertEquals(path, r.getPath());
        assertEquals(body, r.getBody().readUtf8());
    }

    /**
     * Opens login and follows its link, so the screen under test is started from login just as in
     * the app.
     */
    private static Activity codeScreen(Class<? extends Activity> screen, int link) {
        Activity login = open(LoginActivity.class, new Intent());
        click(login, link);
        return follow(login, screen);
    }

    @Test
    public void logInFromMineTabShowsSignedInHeader() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main, R.id.tv_mine);
        // Row 0 of the mine list is the user header, and while signed out its sign-in button leads
        // to the login screen.
        row(main, 0).findViewById(R.id.btn_unLogin).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.et_account, "driver");
        type(login, R.id.et_password, "pw123");
        // The login reply's data is a bare string token.
        reply(200, "成功", "\"t\"");
        click(login, R.id.btn_login);

        sent("/index/login/doLogin", "username=driver&password=pw123");
        assertTrue(login.isFinishing());
        assertTrue(User.getInstance().isLogin());
        reply(200, "成功", "{\"nickname\":\"n\"}");
        // Cycling the main activity through stop and restart makes it request user info, which the
        // reply queued just above answers, and redraw the header.
        mc.pause().stop().restart().start().resume();
        idle();
        View header = row(main, 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.iv_user_icon).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_username).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.btn_unLogin).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.tv_unLogin_tip).getVisibility());
        // Even this parameterless request posts the form field empty=empty.
        sent("/fire/user/userInfo.do", "empty=empty");
    }

    @Test
    public void loginRejectsBlanksAndServerRefusals() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", toast());
        type(login, R.id.et_account, "driver");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        // Blank fields are caught before any request is made.
        assertEquals(0, server.getRequestCount());

        type(login, R.id.et_password, "bad");
        reply(2001, "密码错误", "null");
        click(login, R.id.btn_login);
        assertEquals("密码错误", toast());
        // Even after a second passes, code 5000 on the login screen neither shows a CommonDialog,
        // nor finishes the screen, nor signs in.
        reply(5000, "账号已在其它设备登录", "null");
        click(login, R.id.btn_login);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertFalse(login.isFinishing());
        assertFalse(User.getInstance().isLogin());
    }

    @Test
    public void registerCountsDownAndCommits() throws Exception {
        Activity reg = codeScreen(RegisterActivity.class, R.id.tv_register);
        View btn = reg.findViewById(R.id.btn_code);
        fill(reg, "13812345678", "123456", "abc123");
        reply(200, "成功", "null");
        click(reg, R.id.btn_code);
        // Only the mobile is sent here; the code and password go out on commit.
        sent("/fire/user/sendVCode.do", "mobile=13812345678");
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // One second in, the button reads 58s. After 57 more seconds it reads 1s and stays
        // disabled, and the next second restores the text and enables it.
        assertEquals("58s", text(reg, R.id.btn_code));
        clock.advanceTimeBy(57, TimeUnit.SECONDS);
        assertEquals("1s", text(reg, R.id.btn_code));
        assertFalse(btn.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(reg, R.id.btn_code));
        assertTrue(btn.isEnabled());

        reply(200, "成功", "null");
        click(reg, R.id.btn_commit);
        sent("/fire/user/register.do", "mobile=13812345678&vCode=123456&password=abc123");
        assertTrue(reg.isFinishing());
    }

    @Test
    public void forgetSendsCodeAndCommits() throws Exception {
        Activity forget = codeScreen(ForgetActivity.class, R.id.tv_forget);
        fill(forget, "15900001111", "654321", "Pass88");
        reply(200, "成功", "null");
        click(forget, R.id.btn_code);
        sent("/fire/user/sendVCode.do", "mobile=15900001111");
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertFalse(forget.findViewById(R.id.btn_code).isEnabled());

        reply(200, "成功", "null");
        click(forget, R.id.btn_commit);
        sent("/fire/user/forget.do", "mobile=15900001111&vCode=654321&password=Pass88");
        assertTrue(forget.isFinishing());
    }

    @Test
    public void codeScreensCheckInOrderAndStopAtFirstFault() {
        // Each row holds a mobile, a code, a password and the expected toast. Later fields may
        // also be invalid, which shows that checking stops at the first fault: in row two, 120 is
        // a rejected prefix, so the blank code is never reported.
        String[][] cases = {
            {"", "12", "x", "手机号不能为空"},
            {"12345678901", "", "", "请输入正确的手机号"},
            {"13812345678", "", "x", "验证码不能为空"},
            {"13812345678", "12345a", "", "请输入正确的验证码"},
            {"13812345678", "123456", "", "密码不能为空"},
            {"13812345678", "123456", "abc!12", "请输入6-8位字母或数据密码"}};
        // One activity instance serves every case, so each fill overwrites the one before it.
        for (Class<? extends Activity> screen : new Class[] {RegisterActivity.class, ForgetActivity.class}) {
            Activity a = open(screen, new Intent());
            for (String[] c : cases) {
                fill(a, c[0], c[1], c[2]);
                click(a, R.id.btn_commit);
                assertEquals(screen.getSimpleName() + " " + c[0] + "/" + c[1] + "/" + c[2], c[3], toast());
            }
            assertFalse(a.isFinishing());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void sendCodeFailuresFreeTheButtonWithoutCountdown() throws Exception {
        for (Class<? extends Activity> screen : new Class[] {RegisterActivity.class, ForgetActivity.class}) {
            Activity a = open(screen, new Intent());
            View btn = a.findViewById(R.id.btn_code);
            // Ten digits fail the mobile check before any request, and the button ends up enabled
            // although the click had disabled it.
            type(a, R.id.et_mobile, "1381234567");
            click(a, R.id.btn_code);
            assertEquals("请输入正确的手机号", toast());
            assertTrue(btn.isEnabled());

            type(a, R.id.et_mobile, "13812345678");
            reply(2003, "发送过于频繁", "null");
            click(a, R.id.btn_code);
            assertEquals("发送过于频繁", toast());
            assertTrue(btn.isEnabled());

            // An HTTP 500 shows the generic network toast, and five seconds later the unchanged
            // button text shows that no countdown started.
            server.enqueue(new MockResponse().setResponseCode(500));
            click(a, R.id.btn_code);
            assertEquals("网络异常，请稍后重试", toast());
            assertTrue(btn.isEnabled());
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            assertEquals(screen.getSimpleName(), "获取验证码", text(a, R.id.btn_code));
        }
        // Two requests per screen reach the server, the 2003 refusal and the 500; the ten-digit
        // mobile never does.
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void timersLongerThanTheRequestTimeoutStillTick() {
        List<Long> ticks = new ArrayList<>();
        // Over 60 s the 30 s interval fires twice, with 0 and 1, and the 20 s timer fires once,
        // with 0. The list keeps firing order: 0 at 20 s, 0 at 30 s and 1 at 60 s.
        Disposable poll = RxUtil.interval(30000, ticks::add);
        RxUtil.timer(20000, ticks::add);
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        poll.dispose();
        assertEquals("[0, 0, 1]", ticks.toString());
    }

    @Test
    public void regexBounds() {
        // The accepted prefixes 130, 144, 166, 178 and 199 sit right next to the rejected 120,
        // 143, 164, 179 and 197. Lengths of 10 and 12 fail too.
        for (String m : new String[] {"13012345678", "14412345678", "16612345678", "17812345678", "19912345678"}) {
            assertTrue(m, Regex.isMobile(m));
        }
        for (String m : new String[] {"12012345678", "14312345678", "16412345678", "17912345678", "19712345678", "1381234567", "138123456789", "2381234567a"}) {
            assertFalse(m, Regex.isMobile(m));
        }
        // A code is exactly six digits and may start with zero. A password is 6 to 8 letters or
        // digits, with no spaces.
        assertTrue(Regex.isVCode("012345"));
        assertFalse(Regex.isVCode("12345"));
        assertFalse(Regex.isVCode("1234567"));
        assertTrue(Regex.isPassword("abc123"));
        assertTrue(Regex.isPassword("ABCdef78"));
        assertFalse(Regex.isPassword("abc12"));
        assertFalse(Regex.isPassword("abcdef789"));
        assertFalse(Regex.isPassword("abc 123"));
    }

    @Test
    public void loginNeedsTokenAndUserIdAndExitClearsAll() {
        User u = User.getInstance();
        u.setToken("t");
        // A token alone, or a user id alone, does not count as logged in.
        assertFalse(u.isLogin());
        u.setToken("");
        u.setUserId("u");
        assertFalse(u.isLogin());
        login();
        u.setNickname("n");
        u.setMobile("m");
        u.setHeadIcon("h");
        // A key that does not belong to the user must survive exit.
        ShareUtil.putString("OTHER", "kept");
        assertTrue(u.isLogin());
        u.exit();
        assertFalse(u.isLogin());
        assertNull(u.getNickname());
        assertNull(u.getMobile());
        assertNull(u.getHeadIcon());
        for (String k : new String[] {"KEY_USERID", "KEY_TOKEN", "KEY_MOBILE", "KEY_HEADICON", "KEY_NICKNAME"}) {
            assertNull(k, ShareUtil.getString(k, null));
        }
        assertEquals("kept", ShareUtil.getString("OTHER", null));
    }
}
