/*
 * Fills a self-pickup address row from a SelfUserAddress: contact details, pickup point name and
 * tag, and either an edit area or a not-supported notice depending on canUse. Usable and unusable
 * rows get different text colors through AddressHolder.applyTextStyle. Click, edit, long-press and
 * not-supported icon events reach the shared listener through listener objects created on each
 * bind.
 */
package com.jd.lib.address.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressFormatUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.utils.DPIUtil;

public final class SelfAddressHolder extends AddressHolder {
    private TextView addressView;
    private View backgroundView;
    private View editLayout;
    private TextView nameView;
    private TextView noSupportText;
    private View noSupportIcon;
    private View noSupportLayout;
    private TextView phoneView;
    private TextView pickNameView;
    private TextView pickTagView;
    private View selectView;
    private View itemView;

    public SelfAddressHolder(View itemView, BaseActivity activity) {
        super(itemView, activity);
        this.itemView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.orderSelfAddressListItemName);
        phoneView = (TextView) itemView.findViewById(R.id.orderSelfAddressListItemPhone);
        FontsUtil.changeTextFont(phoneView, 4099);
        backgroundView = itemView.findViewById(R.id.orderSelfAddressListItemBackgroud);
        selectView = itemView.findViewById(R.id.orderSelfAddressListItemSelect);
        editLayout = itemView.findViewById(R.id.orderSelfAddressListItemEditLayout);
        addressView = (TextView) itemView.findViewById(R.id.orderSeflAddressListItemAddress);
        pickTagView = (TextView) itemView.findViewById(R.id.orderSelfAddressPickTag);
        pickNameView = (TextView) itemView.findViewById(R.id.orderSelfAddressPickName);
        noSupportLayout = itemView.findViewById(R.id.orderSelfAddressListItemNoSupportLayout);
        noSupportText = (TextView) itemView.findViewById(R.id.orderSelfAddressListItemNotSupportText);
        noSupportIcon = itemView.findViewById(R.id.orderSelfAddressListItemNotSupportIcon);
    }

    @Override
    public final void bindAddress(int position, UserAddress address) {
        // Anything other than a SelfUserAddress, null included, leaves the row untouched.
        if (address == null || !(address instanceof SelfUserAddress)) {
            return;
        }
        // The row at position 1 gets 25 dip of top padding instead of 11; the other paddings are
        // the same.
        if (position == 1) {
            backgroundView.setPadding(
                    DPIUtil.dip2px(7.0f),
                    DPIUtil.dip2px(25.0f),
                    0,
                    DPIUtil.dip2px(10.0f));
        } else {
            backgroundView.setPadding(
                    DPIUtil.dip2px(7.0f),
                    DPIUtil.dip2px(11.0f),
                    0,
                    DPIUtil.dip2px(10.0f));
        }

        SelfUserAddress selfUserAddress = (SelfUserAddress) address;
        addressView.setText(selfUserAddress.where);
        // The name is cleared when it is null, so the view never keeps a previous row's name.
        if (selfUserAddress.name != null) {
            nameView.setText(AddressFormatUtil.formatName(selfUserAddress.name));
        } else {
            nameView.setText("");
        }
        // Unlike the normal row, the mobile number here is passed through
        // AddressFormatUtil.formatMobile.
        phoneView.setText(AddressFormatUtil.formatMobile(selfUserAddress.getMobile()));
        pickNameView.setText(selfUserAddress.pickName);
        // The pickup tag shows only when pickIcon is non-empty, and its text is that value.
        if (!TextUtils.isEmpty(selfUserAddress.pickIcon)) {
            pickTagView.setVisibility(View.VISIBLE);
            pickTagView.setText(selfUserAddress.pickIcon);
        } else {
            pickTagView.setVisibility(View.GONE);
        }
        boolean isEnable = selfUserAddress.canUse;

        // Styling runs before the visibility switch and covers both states, so a recycled row
        // never keeps the other state's colors.
        applyTextStyle(isEnable, activity, nameView, phoneView, pickNameView, pickTagView, addressView);
        if (selfUserAddress.canUse) {
            noSupportLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            // An unusable address hides the edit area and shows cantUseMsg. A cantUseType of 2
            // also shows the icon and wires it to onSelfAddressIconClick; 1 or any other value
            // hides it.
            editLayout.setVisibility(View.GONE);
            noSupportLayout.setVisibility(View.VISIBLE);
            noSupportText.setText(selfUserAddress.cantUseMsg);
            if (selfUserAddress.cantUseType == 1) {
                noSupportIcon.setVisibility(View.GONE);
            } else if (selfUserAddress.cantUseType == 2) {
                noSupportIcon.setVisibility(View.VISIBLE);
                noSupportIcon.setOnClickListener(new SelfIconClickListener(this, selfUserAddress));
            } else {
                noSupportIcon.setVisibility(View.GONE);
            }
        }
        if (selfUserAddress.isSelected) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }

        // The edit listener is set even when the edit area is hidden. The row click, edit and
        // long-press listeners are rebuilt here so they carry the current address and position.
        editLayout.setOnClickListener(new SelfSelectClickListener(this, selfUserAddress));
        itemView.setOnClickListener(new SelfItemClickListener(this, selfUserAddress, position));
        itemView.setOnLongClickListener(new SelfLongClickListener(this, selfUserAddress));
    }
}
