// Stand-in for the host platform's SDK copy of the easy-buy delete answer (same data as the common one).
package com.weltetia.sdk.lib.settlement.entity;

public class EasyBuyDeleteAddress extends com.weltetia.common.entity.EasyBuyDeleteAddress {
}
