/*
 * Checks the signed-in profile flow. The Mine tab fetches userInfo and fills User and the header.
 * EditActivity uploads a picked avatar, and NicknameEditActivity saves a nickname; some input
 * checks stop a request from being sent. A code 5000 reply signs the user out and, 500 ms later on
 * the test clock, shows a CommonDialog whose OK button closes the edit screens. signedInMine and
 * edit build the shared chain from MainActivity to EditActivity, and User is the state the tests
 * read.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lannofen.fire.activity.EditActivity;
import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.activity.NicknameEditActivity;
import com.lannofen.fire.activity.SettingActivity;
import com.lannofen.fire.dialog.CommonDialog;
import com.lannofen.fire.user.User;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Screens {
    private MainActivity signedInMine() throws Exception {
        login();
        reply(200, "成功", "{\"mobile\":\"13812345678\",\"headIcon\":\"h.png\",\"nickname\":\"老王\"}");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tv_mine);
        RecordedRequest r = request();
        assertEquals("/fire/user/userInfo.do", r.getPath());
        // With no fields to send, the profile request still carries the form body empty=empty.
        assertEquals("empty=empty", r.getBody().readUtf8());
        return main;
    }

    private static ActivityController<EditActivity> edit(MainActivity main) {
        // The header avatar starts EditActivity. It is built from that intent through a
        // controller, so a test can later cycle its lifecycle.
        row(main, 0).findViewById(R.id.iv_user_icon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditActivity.class, intent).setup();
    }

    @Test
    public void mineTabRefreshesProfileWhenSignedIn() throws Exception {
        MainActivity main = signedInMine();
        User u = User.getInstance();
        assertEquals("13812345678", u.getMobile());
        assertEquals("h.png", u.getHeadIcon());
        assertEquals("老王", u.getNickname());
        View header = row(main, 0);
        assertTrue(header.findViewById(R.id.iv_user_icon).isShown());
        assertEquals(View.GONE, header.findViewById(R.id.btn_unLogin).getVisibility());
        assertEquals("我的账单", text(row(main, 1), R.id.tv_title));
        assertEquals("系统设置", text(row(main, 2), R.id.tv_title));
        assertEquals("关于我们", text(row(main, 3), R.id.tv_title));
    }

    @Test
    public void editUploadsAvatarAndRenames() throws Exception {
        ActivityController<EditActivity> ec = edit(signedInMine());
        EditActivity edit = ec.get();
        assertEquals("头像", text(row(edit, 0), R.id.tv_title));
        assertEquals("老王", text(row(edit, 1), R.id.tv_content));

        row(edit, 0).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file holds bytes that are not an image; the upload sends them unchanged as a
        // multipart part named file.
        File img = File.createTempFile("pic", ".jpg");
        Files.write(img.toPath(), "PIXELS".getBytes());
        // A one-element array lets the observer count onChanged calls.
        int[] redrawn = {0};
        ((RecyclerView) edit.findViewById(R.id.rv)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0]++;
            }
        });
        reply(200, "成功", "{\"url\":\"new.png\"}");
        // The picked uri's result starts the upload at once; the returned url becomes the new head
        // icon.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        idle();
        RecordedRequest up = request();
        assertEquals("/fire/file/uploadFile.do", up.getPath());
        String body = up.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"") && body.contains("PIXELS"));
        assertEquals("new.png", User.getInstance().getHeadIcon());
        // Exactly one full refresh of the list follows the upload.
        assertEquals(1, redrawn[0]);

        row(edit, 1).performClick();
        NicknameEditActivity nick = follow(edit, NicknameEditActivity.class);
        assertEquals("老王", text(nick, R.id.et_nickname));
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Lee");
        reply(200, "成功", "null");
        click(nick, R.id.btn_save);
        RecordedRequest r = request();
        assertEquals("/fire/user/modifyNickname.do", r.getPath());
        // The nickname is sent as a form field.
        assertEquals("nickname=Lee", r.getBody().readUtf8());
        assertTrue(nick.isFinishing());
        // After coming back to the front, EditActivity shows the saved nickname.
        ec.pause().stop().restart().start().resume();
        assertEquals("Lee", text(row(edit, 1), R.id.tv_content));
    }

    @Test
    public void unreadablePickOrEmptyNicknameSendsNothing() throws Exception {
        login();
        Activity edit = open(EditActivity.class, new Intent());
        row(edit, 0).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // A file that does not exist gives a failure toast, and nothing is uploaded.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/no/such.jpg"))));
        idle();
        assertEquals("头像上传失败", toast());
        Activity nick = open(NicknameEditActivity.class, new Intent());
        // An empty nickname is refused by a toast, and the screen stays open.
        click(nick, R.id.btn_save);
        assertEquals("请输入有效昵称", toast());
        assertFalse(nick.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void signedInElsewhereClearsUserAndClosesEditScreens() throws Exception {
        MainActivity main = signedInMine();
        Activity setting = open(SettingActivity.class, new Intent());
        RecyclerView rows = setting.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        EditActivity edit = edit(main).get();
        row(edit, 1).performClick();
        NicknameEditActivity nick = follow(edit, NicknameEditActivity.class);

        // Code 5000 clears the user at once and shows no toast.
        reply(5000, "账号已在其它设备登录", "null");
        click(nick, R.id.btn_save);
        assertFalse(User.getInstance().isLogin());
        assertNull(User.getInstance().getNickname());
        assertNull(toast());
        // The dialog is delayed on the computation clock: at 499 ms it is not showing, and it
        // appears at 500 ms.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号已在其它设备登录", text(dialog.findViewById(R.id.content), R.id.content));
        // The edit screens stay open until the dialog is confirmed.
        assertFalse(edit.isFinishing());

        // OK closes EditActivity and NicknameEditActivity but not MainActivity. The settings list
        // drops to its single version row, and the header offers btn_unLogin.
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(edit.isFinishing());
        assertTrue(nick.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(row(main, 0).findViewById(R.id.btn_unLogin).isShown());
    }
}
