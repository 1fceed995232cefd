/*
 * Base class for address requests. The constructor chooses the HTTP group that subclasses queue
 * work on and records the activity key. Subclasses implement the loaded, error and changed hooks.
 */
package com.jd.lib.address.request;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.sdk.aac.util.LifecycleUtil;
import com.jd.lib.address.entity.AddressInfo3;

public abstract class AddressRequestBase {
    protected HttpGroup httpGroup;
    protected String activityKey;

    public AddressRequestBase(String key) {
        // The cast assumes that whatever LifecycleUtil holds under this key is a BaseActivity; any
        // other type throws ClassCastException here.
        BaseActivity baseActivity = (BaseActivity) LifecycleUtil.getInstance().getActivity(key);
        if (baseActivity != null) {
            httpGroup = baseActivity.getHttpGroupaAsynPool();
        } else {
            // No activity is registered for the key, so a standalone HttpGroupUtil supplies the
            // asynchronous pool instead.
            HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
            httpGroup = httpGroupUtil.getHttpGroupaAsynPool();
        }
        this.activityKey = key;
    }

    public abstract void onAddressLoaded(AddressInfo3 address);
    public abstract void onAddressError(String error);
    public abstract void onAddressChanged(AddressInfo3 address);
}
