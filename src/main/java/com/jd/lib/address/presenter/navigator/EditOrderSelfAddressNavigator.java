/*
 * Declares a navigator with no members beyond those of BaseNavigator.
 */
package com.jd.lib.address.presenter.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public class EditOrderSelfAddressNavigator extends BaseNavigator {
}
