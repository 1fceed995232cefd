package com.jd.lib.address.viewmodel;

import android.content.Context;

import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.util.LifecycleUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * Base of the address page view models: holds the model LiveData and receives the events posted on
 * the manager key's bus under getActionName().
 * init() runs inside this constructor, before the subclass fields are initialised.
 */
public abstract class BaseAddressMvvmViewModel<M> extends BaseViewModel implements SyncEventBus.Subscriber {

    public BaseLiveData<M> data = new BaseLiveData<>();

    private final String managerKey;

    public BaseAddressMvvmViewModel(String managerKey) {
        this.managerKey = managerKey;
        // Registered before init(), so events posted from init() already reach onEvent. clear() is
        // the only place that unregisters this instance.
        SyncEventBus.getInstances(managerKey).register(this);
        init();
    }

    protected abstract void init();

    @Override
    public abstract String getActionName();

    @Override
    public void onEvent(String type, Object data) {
    }

    public BaseLiveData<M> getModel() {
        return data;
    }

    public String getManagerKey() {
        return managerKey;
    }

    /**
     * The page's activity when it is registered under the manager key, else the application.
     */
    public Context getCurrentResContext() {
        BaseActivity activity = LifecycleUtil.getInstance().getActivity(managerKey);
        return activity != null ? activity : JdSdk.getInstance().getApplicationContext();
    }

    /**
     * Stops receiving bus events; called when the owner of this view model is destroyed.
     */
    public void clear() {
        // After this call the instance receives no more events for this manager key; the data
        // LiveData is left as it was.
        SyncEventBus.getInstances(managerKey).unregister(this);
    }
}
