package com.jd.lib.address.interactor;

import com.alibaba.fastjson.TypeReference;
import com.weltetia.common.entity.AddressTagAttrColorMap;

import java.util.HashMap;

/**
 * Anonymous-style TypeReference subclass giving fastjson the full HashMap<String,
 * AddressTagAttrColorMap> type; the interactor field is stored but not read here.
 */
final class AddressTagAttrColorMapType extends TypeReference<HashMap<String, AddressTagAttrColorMap>> {
    final EasyBuyAddressListInteractor interactor;


    AddressTagAttrColorMapType(EasyBuyAddressListInteractor interactor) {
        this.interactor = interactor;
    }
}
