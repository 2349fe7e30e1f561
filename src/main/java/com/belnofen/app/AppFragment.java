/*
 * Base fragment for AppActivity hosts that shows toast messages through ToastHelper, passing the
 * fragment itself.
 */
package com.belnofen.app;

import com.belnofen.base.BaseFragment;

import action.ToastHelper;
import action.ToastAction;

public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A>
        implements ToastAction {

    @Override
    public void toast(String msg) {
        ToastHelper.show(this, msg);
    }
}
