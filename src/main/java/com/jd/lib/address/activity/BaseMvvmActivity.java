package com.jd.lib.address.activity;

import android.os.Bundle;

import com.jd.lib.address.listener.AddressMarkerListener;
import com.jd.lib.address.listener.NotifyListener;
import com.jd.lib.address.viewmodel.BaseAddressMvvmViewModel;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.settlement.NotifyMessage;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.LifecycleUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the MVVM pages. Each page has its own manager key: the page is registered under it in
 * LifecycleUtil, its view models are built with it, and its event bus is the key's SyncEventBus,
 * where the page receives the events posted under getActionName() in onEvent.
 * onCreate sets the layout, then builds the view model, the navigator and the notify bar; onDestroy
 * takes the page and its view models off the bus.
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel, N extends BaseNavigator> extends BaseActivity
        implements SyncEventBus.Subscriber, AddressMarkerListener {

    /** The notify bar made by createPresenter; may be null. */
    protected NotifyListener notifyListener;

    /**
     * One view model per class per page instance; getViewModel(Class) builds each one at most
     * once.
     */
    private final Map<Class<?>, BaseViewModel> viewModels = new HashMap<>();
    private BaseViewModel viewModel;
    private N navigator;
    private String managerKey;

    /** The page's view model, usually getViewModel(SomeViewModel.class). */
    public abstract BaseViewModel createViewModel();

    /** May return null. */
    protected abstract N createNavigator();

    protected abstract int createLayout();

    /** The bus action name this page receives events under. */
    @Override
    public abstract String getActionName();

    /** The page's notify bar; none by default. */
    protected NotifyListener createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page and its bus are registered under the key before createViewModel runs, and view
        // models are built with that key.
        LifecycleUtil.getInstance().register(getManagerKey(), this);
        SyncEventBus.getInstances(getManagerKey()).register(this);
        setContentView(createLayout());
        viewModel = createViewModel();
        navigator = createNavigator();
        notifyListener = createPresenter();
    }

    @Override
    protected void onDestroy() {
        // Only BaseAddressMvvmViewModel instances are cleared. Other view models are left as they
        // are.
        for (BaseViewModel model : viewModels.values()) {
            if (model instanceof BaseAddressMvvmViewModel) {
                ((BaseAddressMvvmViewModel) model).clear();
            }
        }
        // Unregistering before super.onDestroy stops bus events from reaching a page that is being
        // destroyed.
        SyncEventBus.getInstances(getManagerKey()).unregister(this);
        LifecycleUtil.getInstance().unregister(getManagerKey());
        super.onDestroy();
    }

    /** Unique to this page instance. */
    public String getManagerKey() {
        if (managerKey == null) {
            // Built lazily so the key exists on first use, even during onCreate. The identity hash
            // separates two live instances of the same page class, giving for example
            // "….CityChooseActivity@1b2c3d".
            managerKey = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        }
        return managerKey;
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /** The page's view model of that class, built once with the manager key. */
    public <T extends BaseViewModel> T getViewModel(Class<T> modelClass) {
        BaseViewModel model = viewModels.get(modelClass);
        if (model == null) {
            try {
                // The model class needs a public constructor that takes the manager key as its
                // only argument. Without one, this throws IllegalStateException.
                model = modelClass.getConstructor(String.class).newInstance(getManagerKey());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + modelClass.getName(), e);
            }
            viewModels.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    /** Events posted to this page's action name; nothing by default. */
    @Override
    public void onEvent(String actionType, Object data) {
    }

    public void onShow() {
        if (notifyListener != null) {
            notifyListener.onShow();
        }
    }

    public void onNotify(NotifyMessage message, String content) {
        // A null message is ignored even when a notify bar exists.
        if (notifyListener != null && message != null) {
            notifyListener.onNotify(message, content);
        }
    }

    public void onClose() {
        if (notifyListener != null) {
            notifyListener.onClose();
        }
    }

    public boolean isShowing() {
        return notifyListener != null && notifyListener.isShowing();
    }
}
