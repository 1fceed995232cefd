// Stand-in for the host platform's SDK copy of the address suggestion item (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity.address;

public class AutoCompleteAddress extends com.weltetia.common.entity.AutoCompleteAddress {
}
