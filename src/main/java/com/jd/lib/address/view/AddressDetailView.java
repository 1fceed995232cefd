/*
 * Holds the form's root, a vertical LinearLayout made in code, whose content is driven by the
 * AddressDetailObserver registered in initView. Because a root is always built here, the layout id
 * 0 is never inflated.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.address.viewmodel.AddressDetailViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * Root of the MVVM edit-address form: the input part above the lower sections.
 */
public class AddressDetailView extends BaseAddressMvvmView<AddressDetailViewModel, BaseNavigator> {

    AddressInputView addressInputView;
    AddressOtherView addressOtherView;

    public AddressDetailView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        // Created without layout params, so attachViewGroup gives it full width and wrapped
        // height.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected int createViewByViewGroupId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The observer is tied to lifecycleOwner, so it stops receiving model changes once that
        // owner is destroyed.
        getViewModel().getModel().observe(lifecycleOwner, new AddressDetailObserver(this));
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressDetailViewModel.class;
    }

    @Override
    public String getActionName() {
        return "addressDetailViewAction";
    }
}
