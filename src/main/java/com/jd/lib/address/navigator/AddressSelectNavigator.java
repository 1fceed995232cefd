/*
 * Navigator for the address-selection flow; it adds no members to BaseNavigator.
 */
package com.jd.lib.address.navigator;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public final class AddressSelectNavigator extends BaseNavigator {

}
