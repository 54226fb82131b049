/*
 * Shows the settings rows the presenter builds and signs the user out from the row labelled 退出登录.
 * The list is filled by resetLogin both at start and when the account is signed out, so its rows
 * come from presenter.getSettingBeans() for the login state at that moment.
 */
package com.lannofen.fire.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.adapter.SettingAdapter;
import com.lannofen.fire.app.App;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SettingBean;
import com.lannofen.fire.mvp.presenter.SettingPresenter;
import com.lannofen.fire.mvp.view.ISettingView;
import com.lannofen.fire.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置界面
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements ISettingView {

    @BindView(R.id.rv)
    RecyclerView rv;

    private final List<SettingBean> settingBeans = new ArrayList<>();
    private SettingAdapter adapter;

    @Override
    protected void init() {
        setTitle("系统设置");
        adapter = new SettingAdapter(settingBeans);
        adapter.setOnItemClickListener((ada, v, position) -> {
            // Rows are told apart by their text, so renaming this label in the presenter's rows
            // would stop this branch from matching.
            if ("退出登录".equals(settingBeans.get(position).getText())) {
                User.getInstance().exit();
                // The local user is cleared first, then the broadcast tells listening screens the
                // token is gone.
                sendBroadcast(new Intent(App.TOKEN_EXIT_ACTION));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        resetLogin();
    }

    /**
     * Shows the rows afresh for the current login state; BaseActivity's receiver calls it when
     * the account is signed out.
     */
    public void resetLogin() {
        settingBeans.clear();
        settingBeans.addAll(presenter.getSettingBeans());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }
}
