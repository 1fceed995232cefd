package com.jd.lib.address.model;

/**
 * Drives which lower sections (paste, tag, default, easy-buy) the form shows.
 */
public class AddressOtherModel {
    public int pageType;
    /**
     * 0/1 domestic or unknown, 2 overseas, 3 HK/Macau/Taiwan.
     */
    public int modelType;
    /**
     * The nested models start null.
     */
    public AddressPasteModel addressPasteModel;
    public AddressTagModel addressTagModel;
    public AddressDefaultModel addressDefaultModel;
    public EasyBuySwitchModel easyBuySwitchModel;
    public boolean isEasyBuySourceType;
}
