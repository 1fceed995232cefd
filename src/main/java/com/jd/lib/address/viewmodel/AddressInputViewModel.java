/*
 * Passes the address input entity on to the other input view models over the manager key's bus. It
 * also keeps the entity itself when a refresh event carries one.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.model.AddressInputOtherModel;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * View model of the input part: forwards the entity to the base rows and the email / post code /
 * telephone block.
 */
public class AddressInputViewModel extends BaseAddressMvvmViewModel<AddressInputEntity> {

    public AddressInputViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressInputViewModelAction";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        if ("addressInputViewModelRefreshAction".equals(type) && event instanceof AddressInputEntity) {
            data.setValue((AddressInputEntity) event);
        }
    }

    /**
     * Posts the whole entity, even when it is null, to the base rows. Then it copies email, post
     * code and telephone into a new AddressInputOtherModel and posts it under the action and type
     * that AddressInputOtherViewModel listens for. Without an entity or addressData, only the
     * first post goes out.
     */
    public void postEvent(AddressInputEntity entity) {
        SyncEventBus.getInstances(getManagerKey()).post("addressInputBaseViewModelAction",
                "addressInputBaseDataRefreshViewModelAction", entity);
        if (entity != null && entity.addressData != null) {
            AddressInputOtherModel otherModel = new AddressInputOtherModel();
            otherModel.email = entity.addressData.email;
            otherModel.postCode = entity.addressData.postCode;
            otherModel.telephone = entity.addressData.telephone;
            SyncEventBus.getInstances(getManagerKey()).post("addressInputOtherViewModelAction",
                    "addressInputOtherViewModelRefreshAction", otherModel);
        }
    }
}
