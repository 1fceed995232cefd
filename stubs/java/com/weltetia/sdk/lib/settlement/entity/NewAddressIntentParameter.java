// Stand-in for the host platform's SDK copy of the editor intent parameter (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity;

public class NewAddressIntentParameter extends com.weltetia.common.entity.settlement.NewAddressIntentParameter {
}
