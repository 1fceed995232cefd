// Stand-in for the host platform's addAddress answer: AddressAllInfo plus {addAddress}.
package com.weltetia.common.entity.settlement;

public class AddAddressAllInfo extends AddressAllInfo {

    public AddAddressResponseResult addAddress;

    public AddAddressResponseResult getAddAddress() { return addAddress; }
}
