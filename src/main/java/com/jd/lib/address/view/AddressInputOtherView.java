/*
 * Drives the three extra text fields of an inflated layout. Each field gets its own text watcher,
 * and the view follows the view model's model through OtherModelObserver. changeEditTextFont
 * switches a field between bold and normal depending on whether it holds text.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jd.lib.address.R;
import com.jd.lib.address.viewmodel.AddressInputOtherViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * Email, post code and telephone rows of overseas and HK/Macau/Taiwan addresses.
 */
public class AddressInputOtherView extends BaseAddressMvvmView<AddressInputOtherViewModel, BaseNavigator> {

    EditText mEmailEditText;
    EditText mPostCodeEditText;
    EditText mTelephoneEditText;

    public AddressInputOtherView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        // Null makes the base constructor inflate address_input_other_view_layout.
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.address_input_other_view_layout;
    }

    @Override
    protected void initView() {
        // The layout must hold all three ids, because the watchers are attached below without null
        // checks.
        mEmailEditText = rootView.findViewById(R.id.address_input_other_email_edit_text);
        mPostCodeEditText = rootView.findViewById(R.id.address_input_other_post_code_edit_text);
        mTelephoneEditText = rootView.findViewById(R.id.address_input_other_telephone_edit_text);
        mEmailEditText.addTextChangedListener(new EmailTextWatcher(this));
        mPostCodeEditText.addTextChangedListener(new PostCodeTextWatcher(this));
        mTelephoneEditText.addTextChangedListener(new TelephoneTextWatcher(this));
        getViewModel().getModel().observe(lifecycleOwner, new OtherModelObserver(this));
    }

    /**
     * Bold while the field holds text, normal for the hint.
     */
    void changeEditTextFont(EditText editText, CharSequence text) {
        if (editText != null) {
            // TextUtils.isEmpty treats null and "" alike, so a cleared field goes back to NORMAL;
            // for example "a" gives BOLD and "" gives NORMAL.
            editText.setTypeface(Typeface.defaultFromStyle(TextUtils.isEmpty(text) ? Typeface.NORMAL : Typeface.BOLD));
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressInputOtherViewModel.class;
    }

    @Override
    public String getActionName() {
        return "addressInputOtherViewAction";
    }
}
