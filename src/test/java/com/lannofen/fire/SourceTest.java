package com.lannofen.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannofen.fire.activity.AllSourceActivity;
import com.lannofen.fire.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceTest extends Screens {
    @Test
    public void homeOpensAllSourcesListedFromServer() throws Exception {
        reply(200, "成功", "[" + source(1, 0, 0) + "," + source(2, 0, 0) + "]");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.ll_source);
        AllSourceActivity list = follow(main, AllSourceActivity.class);

        assertTrue(request().getPath().endsWith("/index/index/alllist"));
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("剩(3)单", text(row(list, 0), R.id.tv_remain));
    }
}
