// Stand-in for the host platform's add-address result: the save result plus the new AddressId.
package com.weltetia.common.entity.settlement;

public class AddAddressResponseResult extends AddressResultResponse {

    public int AddressId;
}
