/*
 * Maps the three address callbacks of AddressRequestBase onto queued server calls: a loaded
 * address is sent with addAddress, a changed one with updateAddress, and an error triggers
 * delAddress. Each call goes through the inherited httpGroup with effect 1, fast JSON parsing on
 * and user notification off. Its reply is handled by a matching listener that posts to the bus
 * keyed by activityKey.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.entity.AddressInfo3;
import com.weltetia.common.utils.OrderQueueHttpSetting;

public final class OrderAddressQueue extends AddressRequestBase {

    public OrderAddressQueue(String activityKey) {
        super(activityKey);
    }

    @Override
    public final void onAddressLoaded(AddressInfo3 address) {
        // A null address queues nothing.
        if (address != null) {
            OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
            setting.setFunctionId("addAddress");
            setting.setEffect(1);
            setting.setJsonParams(address.toJsonObject());
            setting.setUseFastJsonParser(true);
            setting.setListener(new AddOrderAddressListener(this));
            setting.setNotifyUser(false);
            httpGroup.add(setting);
        }
    }

    @Override
    public final void onAddressChanged(AddressInfo3 address) {
        // address must be non-null here, because toJsonObject is called on it without a check.
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("updateAddress");
        setting.setEffect(1);
        setting.setJsonParams(address.toJsonObject());
        setting.setUseFastJsonParser(true);
        setting.setListener(new UpdateOrderAddressListener(this));
        setting.setNotifyUser(false);
        httpGroup.add(setting);
    }

    @Override
    public final void onAddressError(String message) {
        DeleteOrderAddressListener listener = new DeleteOrderAddressListener(this);
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("delAddress");
        // The message argument is sent as the addressId parameter of the delete call.
        setting.putJsonParam("addressId", message);
        setting.setEffect(1);
        setting.setUseFastJsonParser(true);
        setting.setListener(listener);
        setting.setNotifyUser(false);
        httpGroup.add(setting);
    }
}
