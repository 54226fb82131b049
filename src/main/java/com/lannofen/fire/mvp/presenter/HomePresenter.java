package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.mvp.view.IHomeView;

/**
 * 首页界面处理
 */
public class HomePresenter extends BasePresenter<IHomeView> {


}
