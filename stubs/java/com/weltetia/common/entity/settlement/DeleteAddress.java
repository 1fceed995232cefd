// Stand-in for the host platform's order-address delete answer: {Flag}.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class DeleteAddress implements Serializable {

    public boolean Flag;
}
