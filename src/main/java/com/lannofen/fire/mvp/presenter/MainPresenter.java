package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.mvp.view.IMainView;

/**
 * 主界面处理
 */
public class MainPresenter extends BasePresenter<IMainView> {


}
