/*
 * Shows a vertical RecyclerView list of the TraceBean items the presenter returns for the order
 * status passed in the launching Intent.
 */
package com.lannofen.fire.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannofen.fire.R;
import com.lannofen.fire.adapter.TraceAdapter;
import com.lannofen.fire.base.BaseMvpActivity;
import com.lannofen.fire.bean.TraceBean;
import com.lannofen.fire.mvp.presenter.TracePresenter;
import com.lannofen.fire.mvp.view.ITraceView;

import java.util.List;

public class TraceActivity extends BaseMvpActivity<TracePresenter> implements ITraceView{

	@BindView(R.id.rv)
	RecyclerView rv;

	private List<TraceBean> traceBeans;
	private TraceAdapter adapter;

	@Override
	protected void init(){
		setTitle("运单跟踪");

		// A launch without a "status" extra is treated as status 1.
		int status = getIntent().getIntExtra("status",1);
		traceBeans = presenter.getTraces(status);

		// The adapter gets the presenter's list as returned, and rv must already be bound here, or
		// setLayoutManager would hit a null field.
		adapter = new TraceAdapter(traceBeans);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rv.setLayoutManager(layoutManager);
		rv.setAdapter(adapter);
	}

	@Override
	protected int getLayout(){
		return R.layout.activity_list;
	}
}
