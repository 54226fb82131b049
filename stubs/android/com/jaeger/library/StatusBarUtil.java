package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;

/**
 * Stand-in for StatusBarUtil (com.jaeger.library), which no registry serves: colours the status
 * bar, darkened by statusBarAlpha (0 keeps the colour as it is).
 */
public class StatusBarUtil {
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float keep = 1 - statusBarAlpha / 255f;
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
