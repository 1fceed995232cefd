/*
 * A view callback that carries a success flag and a message string.
 */
package com.jd.lib.address.view2;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface MessageView extends IBaseUI {

    void onStringResult(boolean isSuccess, String message);
}
