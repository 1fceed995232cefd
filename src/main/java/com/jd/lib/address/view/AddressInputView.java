/*
 * Hosts the input part in a vertical LinearLayout built in code and follows the view model's model
 * through AddressInputObserver. The layout id 0 is unused because a root is always returned.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.address.viewmodel.AddressInputViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * Input part of the form: the base rows, then the email / post code / telephone block for
 * overseas and HK/Macau/Taiwan addresses.
 */
public class AddressInputView extends BaseAddressMvvmView<AddressInputViewModel, BaseNavigator> {

    AddressInputBaseView mAddressInputBaseView;
    AddressInputOtherView mAddressInputOtherView;

    public AddressInputView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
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
        // Tied to lifecycleOwner, so the observer is removed when that owner is destroyed, the
        // same moment the base class releases this part.
        getViewModel().getModel().observe(lifecycleOwner, new AddressInputObserver(this));
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressInputViewModel.class;
    }

    @Override
    public String getActionName() {
        // Subscriber name of this part on the manager key's bus.
        return "addressInputViewAction";
    }
}
