/*
 * Shows the user's orders and carries out the per-order actions the adapter triggers through the
 * NaviListener methods this activity implements. The list is fetched in init and again on every
 * return to the screen, and setSourceBeans refills the final list in place. Loading and unloading
 * go to the presenter and finish by redrawing the rows. Trace, cancel, detail and navigation open
 * other screens.
 */
package com.lannofen.fire.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannofen.fire.R;
import com.lannofen.fire.adapter.OrderAdapter;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.mvp.presenter.OrderPresenter;
import com.lannofen.fire.mvp.view.IOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements IOrderView, OrderAdapter.NaviListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    private final List<SourceBean> sourceBeans = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected void init() {
        setTitle("我的订单");
        adapter = new OrderAdapter(sourceBeans);
        adapter.setNaviListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        presenter.requestAllOrder();
    }

    /**
     * Orders may change on the screens opened from here (detail, cancel), so the list is asked
     * for again when it is back in front.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.requestAllOrder();
    }

    @Override
    public void setSourceBeans(List<SourceBean> list) {
        sourceBeans.clear();
        sourceBeans.addAll(list);
        adapter.notifyDataSetChanged();
        if (sourceBeans.isEmpty()) {
            showEmptyView();
        }
    }

    @Override
    public void loadSuccess() {
        // Only redraws from the current list; no new request is made.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unloadSuccess() {
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("CheckResult")
    @Override
    public void startNavi() {
        // The navigation screen opens only if the permission is granted; a refusal leaves the user
        // here with nothing opened.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivity(new Intent(this, NaviActivity.class));
                    }
                });
    }

    @Override
    public void trace(SourceBean item) {
        Intent intent = new Intent(this, TraceActivity.class);
        // Only the status is passed, so the trace screen gets the stage but not which order it is.
        intent.putExtra("status", item.getStatus());
        startActivity(intent);
    }

    @Override
    public void action(SourceBean item) {
        // Status picks the step: 1 loads and 2 unloads. 3 sends a notice only while getNotice() is
        // 0, so a tap after the notice is set does nothing. Any other status is ignored.
        switch (item.getStatus()) {
            case 1://装车
                presenter.load(item);
                break;
            case 2://卸货
                presenter.unload(item);
                break;
            case 3:
                if (item.getNotice() == 0) {
                    presenter.notice(item);
                }
                break;
        }
    }

    @Override
    public void cancel(SourceBean item) {
        Intent intent = new Intent(this, CancelActivity.class);
        // Converted to a String, since CancelActivity reads orderId with getStringExtra, which
        // gives null for an int extra.
        intent.putExtra("orderId", item.getId() + "");
        startActivity(intent);
    }

    @Override
    public void toDetail(String id) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderId", id);
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }
}
