/*
 * Builds a local list of trace entries for an order status without any request. The entries are
 * cumulative: status 1 yields one entry, 2 yields that entry plus a second, and 3 adds a third, so
 * for 1 to 3 the list length equals the status.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.TraceBean;
import com.lannofen.fire.mvp.view.ITraceView;

import java.util.ArrayList;
import java.util.List;

public class TracePresenter extends BasePresenter<ITraceView> {

    /**
     * Status 4 yields a single entry of its own, and any other value, including 0 or a negative
     * number, returns an empty list rather than null.
     */
    public List<TraceBean> getTraces(int status) {
        List<TraceBean> traces = new ArrayList<>();
        if (status == 1) {
            TraceBean trace = new TraceBean();
            trace.setMsg("您已抢单成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);
        } else if (status == 2) {
            TraceBean trace = new TraceBean();
            trace.setMsg("您已抢单成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);

            // The local reference is reused, but each add receives a freshly constructed
            // TraceBean, so the entries in the list are distinct objects.
            trace = new TraceBean();
            trace.setMsg("您已装车成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);
        } else if (status == 3) {
            TraceBean trace = new TraceBean();
            trace.setMsg("您已抢单成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);

            trace = new TraceBean();
            trace.setMsg("您已装车成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);

            trace = new TraceBean();
            trace.setMsg("您已卸货成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);
        } else if (status == 4) {
            TraceBean trace = new TraceBean();
            trace.setMsg("您已取消成功");
            trace.setPerson("操作：本人");
            trace.setTime("2019-01-23 11:23:45");
            traces.add(trace);
        }
        return traces;
    }

}
