/*
 * Gives every form part the same construction sequence. The view model is built by reflection from
 * getViewModelClass() with the manager key, the navigator and root come from the subclass,
 * initView wires the widgets, and only then is the part registered on the manager key's
 * SyncEventBus. When a lifecycle owner is given, its ON_DESTROY unregisters the part and clears
 * the view model. attachViewGroup moves the root into a container after detaching it from any
 * earlier parent.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jd.lib.address.viewmodel.BaseAddressMvvmViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * Base of the MVVM form parts: a holder (not an android View) of a root ViewGroup, its own view
 * model and navigator, subscribed on the manager key's bus under getActionName().
 * initView() runs inside this constructor, so subclass fields must have no initialisers.
 */
public abstract class BaseAddressMvvmView<VM extends BaseAddressMvvmViewModel, N extends BaseNavigator>
        implements SyncEventBus.Subscriber {

    protected Context context;
    protected Context mContext;
    protected String managerKey;
    protected LifecycleOwner lifecycleOwner;
    protected ViewGroup rootView;
    private VM viewModel;
    private N navigator;

    public BaseAddressMvvmView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.mContext = context;
        this.managerKey = managerKey;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = createViewModel();
        this.navigator = createNavigator();
        rootView = createViewByViewGroup();
        if (rootView == null) {
            // Inflated with a null parent, so the root has no layout params until attachViewGroup
            // adds it; the cast fails if the layout's top element is not a ViewGroup.
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(createViewByViewGroupId(), null);
        }
        // Runs before registration, so no bus event reaches a part whose widgets are not yet
        // looked up. Subclass field initialisers would run after this constructor returns and
        // overwrite what initView set.
        initView();
        SyncEventBus.getInstances(managerKey).register(this);
        if (lifecycleOwner != null) {
            // release is only called from here, so without a lifecycle owner the part stays
            // registered on the bus.
            lifecycleOwner.getLifecycle().addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        release();
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        try {
            // Needs a public constructor taking one String; any failure, a missing constructor
            // included, becomes an IllegalStateException that aborts building the view.
            return (VM) getViewModelClass().getConstructor(String.class).newInstance(managerKey);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + getViewModelClass(), e);
        }
    }

    private void release() {
        SyncEventBus.getInstances(managerKey).unregister(this);
        if (viewModel != null) {
            viewModel.clear();
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    public String getManagerKey() {
        return managerKey;
    }

    /**
     * Adds rootView to parent, emptying parent first when clear is set.
     */
    public final void attachViewGroup(ViewGroup parent, boolean clear) {
        if (parent == null || rootView == null) {
            return;
        }
        if (clear) {
            parent.removeAllViews();
        }
        ViewParent oldParent = rootView.getParent();
        // addView rejects a child that already has a parent, so the root is detached first; with
        // clear set and the same parent, removeAllViews has already done this.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(rootView);
        }
        // A root built in code or inflated without a parent has no layout params, so it gets full
        // width and wrapped height.
        if (rootView.getLayoutParams() == null) {
            parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            parent.addView(rootView);
        }
    }

    @Override
    public void onEvent(String type, Object data) {
    }

    /**
     * The root view, or null to inflate createViewByViewGroupId().
     */
    protected abstract ViewGroup createViewByViewGroup();

    protected abstract int createViewByViewGroupId();

    protected abstract void initView();

    protected abstract N createNavigator();

    public abstract Class getViewModelClass();

    @Override
    public abstract String getActionName();
}
