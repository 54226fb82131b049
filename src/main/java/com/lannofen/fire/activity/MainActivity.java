/*
 * Hosts the two tabs of the main screen in one container. Both fragments are added once, with the
 * mine tab hidden. A tap on a tab label shows its fragment, hides the other and marks only that
 * label selected.
 */
package com.lannofen.fire.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannofen.fire.R;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.fragment.HomeFragment;
import com.lannofen.fire.fragment.MineFragment;
import com.lannofen.fire.mvp.presenter.MainPresenter;
import com.lannofen.fire.mvp.view.IMainView;

/**
 * 主界面：首页和我的两个标签
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements IMainView {

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_mine)
    TextView tv_mine;

    private final Fragment homeFragment = new HomeFragment();
    private final Fragment mineFragment = new MineFragment();

    @Override
    protected void init() {
        // Both are added up front, so switching tabs later only shows and hides them and keeps
        // each fragment's state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, homeFragment)
                .add(R.id.fl_content, mineFragment)
                .hide(mineFragment)
                .commit();
        tv_home.setSelected(true);
    }

    @OnClick({R.id.tv_home, R.id.tv_mine})
    void onClick(View v) {
        // Tapping mine gives home false: tv_home is unselected, tv_mine is selected, mineFragment
        // is shown and homeFragment is hidden.
        boolean home = v.getId() == R.id.tv_home;
        tv_home.setSelected(home);
        tv_mine.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : mineFragment)
                .hide(home ? mineFragment : homeFragment)
                .commit();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
