package com.lannofen.fire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.http.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test (surefire runs it only when asked: -Dtest=StartApp): Robolectric, the
 * app's host here, creates App and then the launcher MainActivity, with the API at the address
 * of -Dapi.base, and prints the texts the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        HttpConfig.BASE_URL = System.getProperty("api.base", "http://127.0.0.1:9121");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("API: " + HttpConfig.BASE_URL);
        System.out.println("Screen: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
