/*
 * Holds what every screen presenter shares: the view, a CoreModel for requests and a
 * CompositeDisposable for their subscriptions.
 */
package com.lannofen.fire.mvp.presenter;

import com.lannofen.fire.mvp.model.CoreModel;
import com.lannofen.fire.mvp.view.IView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends IView> {

    protected CompositeDisposable disposables;
    protected CoreModel coreModel;
    protected V view;

    /**
     * Must run before any request method, since it creates coreModel and disposables; calling it
     * again replaces both.
     */
    public void setVM(V view) {
        this.view = view;
        coreModel = new CoreModel();
        disposables = new CompositeDisposable();
    }

    public void clear() {
        // Disposes every pending request while leaving the composite usable for new ones.
        disposables.clear();
    }

}
