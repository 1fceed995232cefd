// Stand-in for the host platform's address search answer: {request_id, data[]} plus the searched key.
package com.weltetia.common.entity.settlement;

import com.weltetia.common.entity.AutoCompleteAddress;

import java.io.Serializable;
import java.util.List;

public class AddressSearchAllData implements Serializable {

    public String key;
    public String request_id;
    public List<AutoCompleteAddress> data;

    public String getKey() { return key; }
    public String getRequest_id() { return request_id; }
    public List<AutoCompleteAddress> getData() { return data; }
}
