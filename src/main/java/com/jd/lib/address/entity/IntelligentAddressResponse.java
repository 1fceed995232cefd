package com.jd.lib.address.entity;

import com.weltetia.common.entity.settlement.NotifyInfos;

import java.io.Serializable;

/**
 * Result of the "smart paste" address parse; parsed from the whole response body.
 */
public class IntelligentAddressResponse implements Serializable {
    /**
     * Separate from codeType; only codeType "2" marks a full parse.
     */
    public boolean isSucceed;
    /**
     * 1 asks for an MTA report.
     */
    public int errorType;
    public String toastContent;
    /**
     * "2" means the parse fully succeeded.
     */
    public String codeType;
    public IntelligentAddressCustomerInfo customerInfo;
    public NotifyInfos notifyInfos;

    public IntelligentAddressResponse() {
    }
}
