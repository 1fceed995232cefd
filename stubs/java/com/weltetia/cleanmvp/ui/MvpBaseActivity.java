// Stand-in for the host platform's MVP activity base: builds layout, presenter and navigator in
// onCreate and binds the activity to the presenter when it is the presenter's UI.
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

public abstract class MvpBaseActivity<BP extends BasePresenter, BN extends BaseNavigator>
        extends CompactBaseActivity {

    private BP presenter;
    private BN navigator;

    protected abstract BasePresenter createPresenter();

    /** May return null. */
    protected abstract BaseNavigator createNavigator();

    protected abstract int createLayout();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        presenter = (BP) createPresenter();
        navigator = (BN) createNavigator();
        if (presenter != null && this instanceof IBaseUI) {
            presenter.attachUI((IBaseUI) this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDestroy() {
        if (presenter != null && this instanceof IBaseUI) {
            presenter.detachUI((IBaseUI) this);
        }
        super.onDestroy();
    }

    public BP getPresenter() {
        return presenter;
    }

    public BN getNavigator() {
        return navigator;
    }

    public void showToast(String message) {
        ToastUtils.showToastInCenter(this, message);
    }
}
