// Stand-in for the host platform's MVP view interface.
package com.weltetia.cleanmvp.presenter;

public interface IBaseUI {
    void showProgress();

    void hideProgress();

    boolean isRetain();

    void showToast(String message);
}
