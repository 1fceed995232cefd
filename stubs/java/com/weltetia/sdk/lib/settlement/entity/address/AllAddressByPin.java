// Stand-in for the host platform's SDK copy of the address book answer (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity.address;

public class AllAddressByPin extends com.weltetia.common.entity.settlement.AllAddressByPin {

    /** Raw list: SDK-side readers keep converted items in it. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public java.util.ArrayList getAddressList() {
        return super.getAddressList();
    }
}
