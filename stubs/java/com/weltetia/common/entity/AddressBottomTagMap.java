// Stand-in for the host platform's easy-buy bottom tag data (pickup, payment and one-tap-order settings).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AddressBottomTagMap implements Serializable {

    public PickMap pickMap;
    public PaymentMap paymentMap;
    public EasyBuyMap easyBuyMap;

    public static class PickMap implements Serializable {
        public int pickId;
    }

    public static class PaymentMap implements Serializable {
        public int paymentId;
    }

    public static class EasyBuyMap implements Serializable {
        public boolean Onekey2Order;
    }
}
