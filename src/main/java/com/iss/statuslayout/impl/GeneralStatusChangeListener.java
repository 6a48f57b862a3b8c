/*
 * Leaves onSuccess, onLoading and onError empty, so a subclass need implement only retry().
 */
package com.iss.statuslayout.impl;

import com.iss.statuslayout.IStatusChangeListener;

/**
 * IStatusChangeListener的默认空实现，只需重写需要的方法
 */

public abstract class GeneralStatusChangeListener implements IStatusChangeListener {


    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }
}
