/*
 * Checks that the main screen opens on the home tab and that the mine tab shows the signed-out
 * header. It also checks that destroying the activity leaves no receiver registered for
 * App.TOKEN_EXIT_ACTION.
 */
package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lannofen.fire.activity.MainActivity;
import com.lannofen.fire.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnHomeAndSwitchesToMine() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.ll_order).isShown());
        assertTrue(activity.findViewById(R.id.ll_source).isShown());

        activity.findViewById(R.id.tv_mine).performClick();
        // Idling the main looper lets the tab switch finish before visibility is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.btn_unLogin).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_user_icon).getVisibility());
    }

    @Test
    public void closingLeavesNoSignOutReceiver() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the mine tab before destroy means anything it registers is covered by the
        // receiver check below.
        main.get().findViewById(R.id.tv_mine).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        main.pause().stop().destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(App.TOKEN_EXIT_ACTION)).size());
    }
}
