/*
 * Declares two IBaseUI callbacks: a request finishing with a flag and a string, and a request
 * error that carries no details.
 */
package com.jd.lib.address.presenter.ui;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public abstract interface IEditOrderSelfAddressUI extends IBaseUI {
	public abstract void onRequestFinish(boolean paramBoolean, String paramString);

	public abstract void onRequestError();
}
