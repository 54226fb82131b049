/*
 * Shows the user's bills as a list and opens the order behind one in read-only form. The list and
 * adapter are set up before presenter.requestAllOrder. Its answer arrives through setSourceBeans,
 * which refills the activity's final list in place and shows the empty view when the result is
 * empty.
 */
package com.lannofen.fire.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.adapter.BillAdapter;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.mvp.presenter.BillPresenter;
import com.lannofen.fire.mvp.view.IBillView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单界面
 */
public class BillActivity extends BaseMvpActivity<BillPresenter> implements IBillView {

    @BindView(R.id.rv)
    RecyclerView rv;

    private final List<SourceBean> sourceBeans = new ArrayList<>();
    private BillAdapter adapter;

    @Override
    protected void init() {
        setTitle("我的账单");
        adapter = new BillAdapter(sourceBeans);
        // A bill opens its order read-only: "finish" hides the detail screen's buttons.
        adapter.setNaviListener(item -> {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // getId() + "" sends the id as a String under orderId, the same form the other screens
            // here use for that key.
            intent.putExtra("orderId", item.getId() + "");
            intent.putExtra("finish", true);
            startActivity(intent);
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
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
    protected int getLayout() {
        return R.layout.activity_list;
    }
}
