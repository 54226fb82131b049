/*
 * Runs the "mine" page: a vertical list of menu entries from the presenter, under a header that
 * shows either the user's avatar and name or a login prompt, depending on User's login state. The
 * header is inflated by hand, and its views are found by id instead of by binding. Taps on list
 * items choose a screen by the entry's text, while taps in the header open login or profile
 * editing. The header is refreshed in onResume, which also asks the presenter for user info when
 * logged in, and again whenever a token-exit broadcast arrives. The receiver is registered in init
 * and removed in onDestroyView.
 */
package com.lannofen.fire.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannofen.fire.R;
import com.lannofen.fire.activity.BillActivity;
import com.lannofen.fire.activity.EditActivity;
import com.lannofen.fire.activity.LoginActivity;
import com.lannofen.fire.activity.SettingActivity;
import com.lannofen.fire.activity.WebActivity;
import com.lannofen.fire.adapter.MineAdapter;
import com.lannofen.fire.app.App;
import com.lannofen.fire.base.BaseMvpFragment;
import com.lannofen.fire.bean.MineBean;
import com.lannofen.fire.mvp.presenter.MinePresenter;
import com.lannofen.fire.mvp.view.IMineView;
import com.lannofen.fire.user.User;

import java.util.List;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements IMineView, View.OnClickListener {
    /**
     * Menu entries from the presenter, shared by the adapter and the item click listener, which
     * reads the tapped entry's text.
     */
    List<MineBean> mineBeans;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MineAdapter adapter;
    private TextView tvUnLoginTip;
    private Button btnUnLogin;
    private ImageView iv_user_icon;
    private TextView tv_username;
    private BroadcastReceiver mExitBroadcastReceiver;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        mineBeans = presenter.getMineBeans();
        adapter = new MineAdapter(mineBeans);
        // With a null parent, the header is inflated without attaching it to the list, which the
        // adapter then does.
        View header = getLayoutInflater().inflate(R.layout.item_mine_header, null);
        tvUnLoginTip = header.findViewById(R.id.tv_unLogin_tip);
        btnUnLogin = header.findViewById(R.id.btn_unLogin);
        // The fragment's onClick handles both the login button and the avatar.
        btnUnLogin.setOnClickListener(this);

        iv_user_icon = header.findViewById(R.id.iv_user_icon);
        iv_user_icon.setOnClickListener(this);
        tv_username = header.findViewById(R.id.tv_username);
        adapter.addHeaderView(header);
        adapter.setOnItemClickListener((ada, v, position) -> {
            // Entries are matched by display text, so these labels must equal the texts
            // getMineBeans returns exactly; an entry with any other text does nothing.
            switch (mineBeans.get(position).getText()){
                case "我的账单":
                    startActivity(new Intent(getContext(), BillActivity.class));
                    break;
                case "系统设置":
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case "关于我们":
                    // WebActivity gets the bundled about page through the "url" extra.
                    startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", "file:///android_asset/about.html"));
                    break;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // Registered only after the header views exist, because the receiver calls resetLogin,
        // which uses them.
        registerExitReceiver();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_unLogin:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.iv_user_icon:
                startActivity(new Intent(getContext(), EditActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is reset on every resume so a login or logout on another screen shows up
        // here, and user info is fetched only for a logged-in user.
        resetLogin();
        if (User.getInstance().isLogin()){
            presenter.requestUserInfo();
        }
    }

    @Override
    public void resetLogin() {
        // When logged in, avatar and name are shown and the prompt is hidden; otherwise it is the
        // reverse, so exactly one of the two groups is visible.
        if (User.getInstance().isLogin()){
            tv_username.setText("测试用户");
            // The default user icon shows while the head icon loads and stays if loading fails.
            Glide.with(getContext())
                    .load(User.getInstance().getHeadIcon())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_user_default)
                            .error(R.drawable.icon_user_default)
                            .dontAnimate()
                            .centerCrop())
                    .into(iv_user_icon);
            iv_user_icon.setVisibility(View.VISIBLE);
            tv_username.setVisibility(View.VISIBLE);
            tvUnLoginTip.setVisibility(View.GONE);
            btnUnLogin.setVisibility(View.GONE);
        }else {
            iv_user_icon.setVisibility(View.GONE);
            tv_username.setVisibility(View.GONE);
            tvUnLoginTip.setVisibility(View.VISIBLE);
            btnUnLogin.setVisibility(View.VISIBLE);
        }
    }

    private void registerExitReceiver() {
        mExitBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the token-exit action resets the header, and it is the only action the
                // filter below lets through.
                if (App.TOKEN_EXIT_ACTION.equals(intent.getAction())){
                    resetLogin();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(App.TOKEN_EXIT_ACTION);
        // Registered on the context rather than on the fragment, so it stays active until
        // onDestroyView unregisters it.
        getContext().registerReceiver(mExitBroadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        // init() registers a new receiver with each view, so each view's goes with it.
        getContext().unregisterReceiver(mExitBroadcastReceiver);
        super.onDestroyView();
    }
}
