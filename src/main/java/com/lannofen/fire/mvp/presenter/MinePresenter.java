/*
 * Backs the "mine" screen. It builds the fixed menu rows and refreshes the profile:
 * requestUserInfo copies the mobile, avatar and nickname from the server into the shared User,
 * then asks the view to redraw with resetLogin.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.MineBean;
import com.lannofen.fire.bean.UserInfoBean;
import com.lannofen.fire.http.HttpObserver;
import com.lannofen.fire.http.HttpResponse;
import com.lannofen.fire.http.R_CODE;
import com.lannofen.fire.mvp.view.IMineView;
import com.lannofen.fire.user.User;
import com.lannofen.fire.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面处理
 */
public class MinePresenter extends BasePresenter<IMineView> {


    /**
     * Three rows in fixed order: bill at 0, settings at 1, about at 2; callers that act by
     * position depend on this order.
     */
    public List<MineBean> getMineBeans() {
        List<MineBean> beans = new ArrayList<>();

        MineBean bill = new MineBean();
        bill.setText("我的账单");

        MineBean setting = new MineBean();
        setting.setText("系统设置");
        MineBean about = new MineBean();
        about.setText("关于我们");

        beans.add(bill);
        beans.add(setting);
        beans.add(about);

        return beans;
    }

    public void requestUserInfo() {
        // No loading indicator is shown, and failures give the user no message.
        disposables.add(coreModel.requestUserInfo().compose(RxUtil.io_main()).subscribeWith(
                new HttpObserver<HttpResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(HttpResponse<UserInfoBean> response) {
                        if (response.getCode() == R_CODE.R_CODE_SUCCESS) {
                            String headIcon = response.getData().getHeadIcon();
                            String nickname = response.getData().getNickname();
                            String mobile = response.getData().getMobile();

                            // All three fields are written to User before resetLogin, so the view
                            // reads the refreshed values.
                            User.getInstance().setMobile(mobile);
                            User.getInstance().setHeadIcon(headIcon);
                            User.getInstance().setNickname(nickname);

                            view.resetLogin();
                        } else {
                            System.out.println();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }
                })
        );
    }
}
