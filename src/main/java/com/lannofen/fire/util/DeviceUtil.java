/*
 * Small device helpers that convert dp to pixels and read the app's own version name.
 */
package com.lannofen.fire.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which casts to 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The manifest's versionName, or an empty string when it can't be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
