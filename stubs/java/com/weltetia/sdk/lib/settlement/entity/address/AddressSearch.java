// Stand-in for the host platform's SDK copy of the address-search request data (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity.address;

public class AddressSearch extends com.weltetia.common.entity.AddressSearch {
}
