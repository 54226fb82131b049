package com.lannofen.fire.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseActivity;

/**
 * 导航界面。Stand-in: the map and navigation SDK this screen hosts can't be had and is not
 * rebuilt; the screen shows a plain placeholder where the map goes.
 */
public class NaviActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("导航");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_navi;
    }
}
