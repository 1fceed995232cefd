/*
 * Hosts the lower sections in a vertical LinearLayout made in code, with their content driven by
 * AddressOtherObserver on the view model's model. isUserPhoneInternal reads LocManager's static
 * province id to decide whether the paste assist applies.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.address.viewmodel.AddressOtherViewModel;
import com.weltetia.common.lbs.LocManager;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * Lower sections of the form: paste box, tags, default row and easy-buy switch.
 */
public class AddressOtherView extends BaseAddressMvvmView<AddressOtherViewModel, BaseNavigator> {

    AddressPasteView mAddressPasteView;
    AddressTagView mAddressTagView;
    AddressDefaultView mAddressDefaultView;
    EasyBuySwitchView mEasyBuySwitchView;

    public AddressOtherView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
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
        getViewModel().getModel().observe(lifecycleOwner, new AddressOtherObserver(this));
    }

    /**
     * The paste assist is offered only when the user was located in a mainland province (id 1 to
     * 31).
     */
    boolean isUserPhoneInternal() {
        // The returned instance is not used; provinceId is read below as a static field.
        LocManager.getInstance();
        // 0 is excluded and 31 included: provinceId 0 or 32 gives false, while 1 and 31 give true.
        return LocManager.provinceId > 0 && LocManager.provinceId <= 31;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressOtherViewModel.class;
    }

    @Override
    public String getActionName() {
        return "addressOtherViewAction";
    }
}
