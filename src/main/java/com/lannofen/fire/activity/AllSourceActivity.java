/*
 * Lists every cargo source the presenter delivers and opens a detail screen for the one tapped.
 * init builds the adapter over the activity's own list, wires the tap, and only then asks the
 * presenter for data. The presenter answers through setSourceBeans, which refills that list and
 * shows the empty view when nothing came back.
 */
package com.lannofen.fire.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.adapter.AllSourceAdapter;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.SourceBean;
import com.lannofen.fire.mvp.presenter.AllSourcePresenter;
import com.lannofen.fire.mvp.view.IAllSourceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部货源界面
 */
public class AllSourceActivity extends BaseMvpActivity<AllSourcePresenter> implements IAllSourceView {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Final and handed to the adapter in init, so every update must change its contents rather
     * than replace it.
     */
    private final List<SourceBean> sourceBeans = new ArrayList<>();
    private AllSourceAdapter adapter;

    @Override
    protected void init() {
        setTitle("全部货源");
        adapter = new AllSourceAdapter(sourceBeans);
        adapter.setOnItemClickListener((ada, v, position) -> {
            Intent intent = new Intent(this, SourceDetailActivity.class);
            // The position indexes the same list the adapter shows, and the bean goes under the
            // key SourceDetailActivity reads.
            intent.putExtra("sourceBean", sourceBeans.get(position));
            startActivity(intent);
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        presenter.requestAllSource();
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
