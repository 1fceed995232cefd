/*
 * Builds the default-address row from an inflated layout and keeps it in step with its view model.
 * The check box's change and click listeners and the model observer are all wired in initView,
 * which the base constructor calls. refreshView pushes a new model through the view model, so
 * display updates reach the row through DefaultModelObserver rather than through direct widget
 * writes.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.model.AddressDefaultModel;
import com.jd.lib.address.viewmodel.AddressDefaultViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * The "set as default address" row.
 */
public class AddressDefaultView extends BaseAddressMvvmView<AddressDefaultViewModel, BaseNavigator> {

    CompoundButton defaultCheckBox;
    TextView defaultTitle;
    TextView defaultTips;

    public AddressDefaultView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        // Null makes the base constructor inflate the layout id returned below instead.
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.modify_addr_default_layout;
    }

    @Override
    protected void initView() {
        // The layout must contain this id, because the listener calls below use defaultCheckBox
        // without a null check.
        defaultCheckBox = rootView.findViewById(R.id.checkbox_order_receiver_defalut);
        defaultTitle = rootView.findViewById(R.id.order_receiver_default);
        defaultTips = rootView.findViewById(R.id.order_receiver_default_tips);
        defaultCheckBox.setOnCheckedChangeListener(new DefaultCheckChangeListener(this));
        defaultCheckBox.setOnClickListener(new DefaultCheckClickListener(this));
        getViewModel().getModel().observe(lifecycleOwner, new DefaultModelObserver(this));
    }

    public void refreshView(AddressDefaultModel model) {
        getViewModel().getModel().setValue(model);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is made, so the base class holds null for this view.
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressDefaultViewModel.class;
    }

    @Override
    public String getActionName() {
        return "AddressDefaultViewActionName";
    }
}
