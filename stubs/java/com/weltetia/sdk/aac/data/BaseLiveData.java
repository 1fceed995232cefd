// Stand-in for the host platform's observable value: an arch MutableLiveData.
package com.weltetia.sdk.aac.data;

import android.arch.lifecycle.MutableLiveData;

public class BaseLiveData<T> extends MutableLiveData<T> {
    public BaseLiveData() {
    }
}
