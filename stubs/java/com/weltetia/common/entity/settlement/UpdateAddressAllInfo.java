// Stand-in for the host platform's updateAddress answer: AddressAllInfo plus {updateAddress}.
package com.weltetia.common.entity.settlement;

public class UpdateAddressAllInfo extends AddressAllInfo {

    public AddressResultResponse updateAddress;

    public AddressResultResponse getUpdateAddress() { return updateAddress; }
}
