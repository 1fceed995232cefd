// Stand-in for the host platform's easy-buy delete answer: {result}.
package com.weltetia.common.entity;

import java.io.Serializable;

public class EasyBuyDeleteAddress implements Serializable {

    public Boolean result;

    public Boolean getResult() {
        return result;
    }
}
