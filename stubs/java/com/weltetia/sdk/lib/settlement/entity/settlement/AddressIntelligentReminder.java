// Stand-in for the host platform's SDK copy of the address reminder texts (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity.settlement;

public class AddressIntelligentReminder extends com.weltetia.common.entity.settlement.AddressIntelligentReminder {
}
