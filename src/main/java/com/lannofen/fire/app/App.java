/*
 * Sets up process-wide state when the application starts. It keeps the application context in a
 * static field for getContext and installs the logger adapter and the crash handler. It tracks
 * every live activity in a stack and registers TokenBroadcastReceiver for the token-invalid
 * action. The receiver reads that stack to find an activity to show its dialog on, so the
 * lifecycle callbacks must be registered before the receiver can do anything useful.
 */
package com.lannofen.fire.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannofen.fire.log.LogCrashHandler;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.Stack;

public class App extends Application {
    /**
     * Set once in onCreate, so getContext returns null if called before the application has been
     * created.
     */
    private static Context context;
    /**
     * TokenBroadcastReceiver listens for the invalid action; after logging out it sends the exit
     * action, which each BaseActivity listens for.
     */
    public static final String TOKEN_INVALID_ACTION = "com.lannofen.fire.token.invalid.action";
    public static final String TOKEN_EXIT_ACTION = "com.lannofen.fire.token.exit.action";
    private BroadcastReceiver mTokenBroadcastReceiver;

    /**
     * Activities are pushed when created and removed when destroyed, so peek returns the most
     * recently created activity that is still alive.
     */
    public Stack<Activity> activities = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        Logger.addLogAdapter(new AndroidLogAdapter());
        // Registered before any activity exists, so the stack misses none of them.
        registerActivity();
        registerTokenReceiver();
        LogCrashHandler.getInstance().init();
    }

    private void registerActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private void registerTokenReceiver() {
        mTokenBroadcastReceiver = new TokenBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Only the invalid action is filtered here; the exit action is handled by the activity
        // receivers instead.
        intentFilter.addAction(TOKEN_INVALID_ACTION);
        registerReceiver(mTokenBroadcastReceiver, intentFilter);
    }

    public static Context getContext() {
        return context;
    }
}
