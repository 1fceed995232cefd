/*
 * Implements MessageView with every method empty and isRetain returning false, so string results
 * and progress or toast calls are ignored.
 */
package com.jd.lib.address.view2;

public final class NullMessageView implements MessageView {


    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showToast(String msg) {

    }

    @Override
    public final boolean isRetain() {
        return false;
    }

    @Override
    public final void onStringResult(boolean success, String message) {

    }
}
