/*
 * Builds the rows of a settings list from login state alone, with no network call. A logged-in
 * user gets two rows, the current-version row followed by the log-out row. A logged-out user gets
 * only the version row.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.bean.SettingBean;
import com.lannofen.fire.mvp.view.ISettingView;
import com.lannofen.fire.user.User;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BasePresenter<ISettingView> {

    public List<SettingBean> getSettingBeans() {
        List<SettingBean> settingBeans = new ArrayList<>();
        if (User.getInstance().isLogin()) {
            SettingBean settingBean = new SettingBean();
            settingBean.setText("当前版本");
            settingBeans.add(settingBean);

            settingBean = new SettingBean();
            settingBean.setText("退出登录");
            settingBeans.add(settingBean);
        } else {
            SettingBean settingBean = new SettingBean();
            settingBean.setText("当前版本");
            settingBeans.add(settingBean);
        }
        return settingBeans;
    }

}
