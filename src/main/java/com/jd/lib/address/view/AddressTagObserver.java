/*
 * Pushes an AddressTagModel from LiveData into an AddressTagView. The three preset tags fill the
 * three radio buttons, each getting the tag's text and the tag object as its view tag. The
 * selected tag name then decides which button is checked and which custom-tag views show. The
 * observer reads and writes the view's fields directly and keeps no state of its own.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.model.AddressTagModel;

/**
 * 地址标签数据和控件绑定（liveData observer）
 */
final class AddressTagObserver implements Observer<AddressTagModel> {
    final AddressTagView tagView;

    AddressTagObserver(AddressTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final void onChanged(@Nullable AddressTagModel addressTagModel) {
        // Anything other than exactly three preset tags leaves the view untouched, because the
        // binding below indexes 0, 1 and 2.
        if (addressTagModel == null || addressTagModel.addressTagInfoList == null || addressTagModel.addressTagInfoList.size() != 3) {
            return;
        }
        // The whole tag info object is stored as each button's tag, so it can be read back from
        // the checked button along with the label.
        tagView.mRadioButton1.setText(addressTagModel.addressTagInfoList.get(0).addressTagName);
        tagView.mRadioButton1.setTag(addressTagModel.addressTagInfoList.get(0));
        tagView.mRadioButton2.setText(addressTagModel.addressTagInfoList.get(1).addressTagName);
        tagView.mRadioButton2.setTag(addressTagModel.addressTagInfoList.get(1));
        tagView.mRadioButton3.setText(addressTagModel.addressTagInfoList.get(2).addressTagName);
        tagView.mRadioButton3.setTag(addressTagModel.addressTagInfoList.get(2));

        // 设置自定义标签
        if (addressTagModel.selectedAddressInfo == null || TextUtils.isEmpty(addressTagModel.selectedAddressInfo.addressTagName)) {
            // No selected tag: both custom layouts hide and the custom radio button shows. No
            // button is checked, and the add icon and divider keep their current state.
            tagView.mCustomEditLayout.setVisibility(View.GONE);
            tagView.mCustomLayout.setVisibility(View.GONE);
            tagView.mRadioButtonCustom.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(addressTagModel.addressTagInfoList.get(0).addressTagName) &&
                addressTagModel.selectedAddressInfo.addressTagName.equals(addressTagModel.addressTagInfoList.get(0).addressTagName)) {
            // 选中第一个
            tagView.mCustomEditLayout.setVisibility(View.GONE);
            // The three preset matches differ only in the button they check. Each hides the custom
            // layouts, shows the add icon, hides the divider and uses the first custom edit
            // background. Names are compared exactly in list order, so the first equal preset
            // wins, and an empty preset name never matches.
            tagView.mCustomLayout.setVisibility(View.GONE);
            tagView.mCustomAddImageView.setVisibility(View.VISIBLE);
            tagView.mCustomDividerLine.setVisibility(View.GONE);
            tagView.mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            tagView.mRadioButton1.setChecked(true);
        } else if (!TextUtils.isEmpty(addressTagModel.addressTagInfoList.get(1).addressTagName) &&
                addressTagModel.selectedAddressInfo.addressTagName.equals(addressTagModel.addressTagInfoList.get(1).addressTagName)) {
            // 选中第二个
            tagView.mCustomEditLayout.setVisibility(View.GONE);
            tagView.mCustomLayout.setVisibility(View.GONE);
            tagView.mCustomAddImageView.setVisibility(View.VISIBLE);
            tagView.mCustomDividerLine.setVisibility(View.GONE);
            tagView.mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            tagView.mRadioButton2.setChecked(true);
        } else if (!TextUtils.isEmpty(addressTagModel.addressTagInfoList.get(2).addressTagName) &&
                addressTagModel.selectedAddressInfo.addressTagName.equals(addressTagModel.addressTagInfoList.get(2).addressTagName)) {
            //　选中第三个
            tagView.mCustomEditLayout.setVisibility(View.GONE);
            tagView.mCustomLayout.setVisibility(View.GONE);
            tagView.mCustomAddImageView.setVisibility(View.VISIBLE);
            tagView.mCustomDividerLine.setVisibility(View.GONE);
            tagView.mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            tagView.mRadioButton3.setChecked(true);
        } else {
            // 自定义标签
            tagView.mRadioButtonCustom.setText(addressTagModel.selectedAddressInfo.addressTagName);
            // A selected name that matches no preset is treated as a custom tag. The line above
            // puts its name on the custom button. The custom layout and divider show, the add icon
            // hides and the second edit background is used.
            tagView.mCustomEditLayout.setVisibility(View.GONE);
            tagView.mCustomLayout.setVisibility(View.VISIBLE);
            tagView.mCustomAddImageView.setVisibility(View.GONE);
            tagView.mCustomDividerLine.setVisibility(View.VISIBLE);
            tagView.mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
            tagView.mRadioButtonCustom.setChecked(true);
        }

    }
}
