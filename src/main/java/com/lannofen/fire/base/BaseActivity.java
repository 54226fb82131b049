/*
 * Base screen for the app. It sets the layout from getLayout, binds views, colors the status bar
 * and installs the toolbar as the action bar. The toolbar's navigation click is routed to onBack.
 * Each screen also listens for the exit broadcast so that screens needing a logged-in user can
 * close or reset themselves. Every layout must contain R.id.toolbar, because the toolbar is used
 * unconditionally.
 */
package com.lannofen.fire.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lannofen.fire.R;
import com.lannofen.fire.activity.SettingActivity;
import com.lannofen.fire.app.App;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private BroadcastReceiver mExitBroadcastReceiver;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, because binding looks the views up in it.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getColor(R.color.colorPrimary), 0);
        setSupportActionBar(toolbar);

        // Matched by simple class name, so renaming MainActivity would give it an up arrow.
        if (!getClass().getSimpleName().equals("MainActivity")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        registerExitReceiver();
    }

    protected abstract int getLayout();

    /**
     * Only the toolbar navigation click calls this; subclasses override it to change what going
     * back from the toolbar does.
     */
    protected void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Paired with the registration in onCreate, so every created screen unregisters its own
        // receiver.
        unregisterReceiver(mExitBroadcastReceiver);
    }

    private void registerExitReceiver() {
        mExitBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (App.TOKEN_EXIT_ACTION.equals(intent.getAction())) {
                    // Screens that need a logged-in user close or reset when the account is signed out
                    switch (BaseActivity.this.getClass().getSimpleName()) {
                        case "EditActivity":
                        case "NicknameEditActivity":
                            finish();
                            break;
                        // The cast holds only while the class named SettingActivity is the
                        // imported one; another class with that simple name would throw
                        // ClassCastException here.
                        case "SettingActivity":
                            ((SettingActivity) BaseActivity.this).resetLogin();
                            break;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(App.TOKEN_EXIT_ACTION);
        registerReceiver(mExitBroadcastReceiver, intentFilter);
    }
}
