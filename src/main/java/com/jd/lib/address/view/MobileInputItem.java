/*
 * Receiver phone row. toModel reads the mobile number and area code from an AddressInputEntity,
 * sets row visibility and passes the area code length to PhoneEditHelper. showMobile fills the
 * field, passes layoutStyle to the helper's dispatch, and shows the area code only for styles 2
 * and 3. areaCode is stored with a trailing "-" so it can be displayed as is, and countDigits
 * discounts that separator when a length is needed.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.FontsUtil;

/**
 * 收货人手机号输入组件
 */
public final class MobileInputItem extends BaseAddressView {

    private RelativeLayout layout;               // 收货人手机号布局
    private TextView label;                      // 左边标题
    private TextView areaCodeView;               // 区号
    private JDCustomClearEditText mobileInput;   // 手机号编辑框

    private PhoneEditHelper mobileHelper;        // 手机号编辑帮助类
    private String fieldName;
    /**
     * Holds either "" or the code plus "-": for example, "852" is stored as "852-".
     */
    private String areaCode;    // 区号

    @Override
    public void showData(Object model) {
        showMobile((String) model);
    }

    @Override
    public Object toModel(AddressInputEntity entity) {
        String model;

        if (entity != null) {
            setMobileVisible(AddressTextUtils.isVisible(entity));
            String areaCodeContent = AddressTextUtils.getAreaCode(entity);
            // Normalised the same way as in the constructor, so showMobile can display areaCode
            // directly.
            this.areaCode = TextUtils.isEmpty(areaCodeContent) ? "" : areaCodeContent + "-";
            // Counted from the raw value, so "852" yields 3. PhoneEditHelper subtracts this from
            // 18 in its reset and commit states.
            int length = countDigits(areaCodeContent);
            mobileHelper.setMaxLength(length);
            model = AddressTextUtils.getMobile(entity);
        } else {
            model = "";
        }

        return model;
    }

    /**
     * 构造函数
     */
    public MobileInputItem(@NonNull Context context, String fieldName, int layoutStyle, String areaCode) {
        super(context);
        this.fieldName = fieldName;
        this.layoutStyle = layoutStyle;
        this.areaCode = TextUtils.isEmpty(areaCode) ? "" : areaCode + "-";
        setupListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.addr_mobile_input_item;
    }

    @Override
    protected void initViews() {
        if(rootView != null) {
            layout = (RelativeLayout) rootView.findViewById(R.id.addr_receiver_mobile_layout);
            label = (TextView) rootView.findViewById(R.id.addr_receiver_mobile_label);
            areaCodeView = (TextView) rootView.findViewById(R.id.addr_receiver_mobile_areacode);
            mobileInput = (JDCustomClearEditText) rootView.findViewById(R.id.addr_receiver_mobile_content);
            // 区号设置字体
            FontsUtil.changeTextFont(areaCodeView, 4099);
        }
    }

    /**
     * 区号长度，不计分隔符"-"
     */
    private static int countDigits(String text) {
        // "852-" gives 4 - 1 = 3 and "" gives 0. A null text throws inside the try, so the result
        // stays 0.
        int length = 0;
        try {
            length = !TextUtils.isEmpty(text) && text.contains("-") ? text.length() - 1 : text.length();
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
        return length;
    }

    @Override
    protected void setupListeners() {
        // areaCode already ends in "-", which countDigits discounts, so "852-" becomes 3.
        int length = countDigits(areaCode);
        // mobileInput must already be set by initViews, because the helper wraps it here.
        mobileHelper = new PhoneEditHelper(mobileInput, fieldName, length);
    }

    @Override
    protected void release() {

    }

    /**
     * 填入收货人手机号
     *
     * @param mobile 收货人手机号
     */
    public void fillMobile(String mobile) {
        mobileInput.setText(mobile);
    }

    public void setMobileVisible(boolean visible) {
        if (layout != null) {
            if (visible) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    public void showMobile(String mobile) {
        // The current watcher is removed first so the programmatic setText below does not reach
        // it.
        mobileHelper.detachWatcher();
        mobileInput.setText(mobile);
        mobileInput.clearFocus();
        mobileHelper.dispatch(layoutStyle);
        switch (this.layoutStyle) {
            // Every style other than 2 and 3 hides the area code view and empties its text.
            case 2:
            case 3:
                areaCodeView.setVisibility(View.VISIBLE);
                areaCodeView.setText(areaCode);
                break;
            default:
                areaCodeView.setVisibility(View.GONE);
                if (null != areaCodeView) {
                    areaCodeView.setText("");
                }
                break;
        }
    }
}
