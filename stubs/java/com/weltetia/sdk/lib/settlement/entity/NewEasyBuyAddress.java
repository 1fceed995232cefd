// Stand-in for the host platform's SDK copy of the easy-buy address entity (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity;

public class NewEasyBuyAddress extends com.weltetia.common.entity.NewEasyBuyAddress {
}
