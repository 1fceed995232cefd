// Stand-in for the host platform's address book answer: {supportAllEncode, addressList[], pickAddressList[]}.
package com.weltetia.common.entity.settlement;

import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllAddressByPin implements Serializable {

    public boolean supportAllEncode;
    public List<SelfUserAddress> pickAddressList;
    private ArrayList<UserAddress> addressList;

    public ArrayList<UserAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<UserAddress> addressList) {
        this.addressList = addressList;
    }
}
