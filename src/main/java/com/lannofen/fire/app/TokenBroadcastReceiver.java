/*
 * On the token-invalid broadcast, shows a dialog on the top tracked activity. Its callback logs
 * the user out and broadcasts the exit action, which BaseActivity receivers act on.
 */
package com.lannofen.fire.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lannofen.fire.dialog.CommonDialog;
import com.lannofen.fire.user.User;

class TokenBroadcastReceiver extends BroadcastReceiver {

    final App app;

    TokenBroadcastReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (App.TOKEN_INVALID_ACTION.equals(intent.getAction())) {
            // With no live activity there is nothing to show the dialog on, so the broadcast is
            // ignored.
            if (!app.activities.empty()) {
                new CommonDialog(app.activities.peek(), "账号已在其它设备登录", () -> {
                    User.getInstance().exit();
                    app.sendBroadcast(new Intent(App.TOKEN_EXIT_ACTION));
                }).show();
            }
        }
    }
}
