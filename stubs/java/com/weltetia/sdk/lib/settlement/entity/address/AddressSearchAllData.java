// Stand-in for the host platform's SDK copy of the address search answer (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity.address;

public class AddressSearchAllData extends com.weltetia.common.entity.settlement.AddressSearchAllData {
}
