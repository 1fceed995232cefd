/*
 * Binds one self-pickup address into a list row and wires its touch handlers. The constructor
 * looks up every child view once. bindAddress then fills texts, toggles visibility by the
 * address's flags and installs fresh listener objects that capture this address. The listener
 * classes hold a reference back to this holder and read its inherited listener field only when a
 * click happens, so the callback target can be set before or after binding.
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

public final class SelfAddressViewHolder extends AddressHolder {
    //点击更多
    private View moreView;
    private View selectView;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView pickNameView;
    private TextView pickTagView;
    private TextView notSupportText;
    private View editLayout;
    private View notSupportLayout;
    private View notSupportIcon;
    private TextView distanceView;
    private TextView distanceLabelView;
    private View backgroundView;

    private View itemView;

    /**
     * All view lookups happen here so that each later bind only sets values on cached views.
     */
    public SelfAddressViewHolder(View itemView, BaseActivity activity) {
        super(itemView, activity);
        this.itemView = itemView;

        nameView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemName);
        phoneView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemPhone);
        FontsUtil.changeTextFont(phoneView, 4099);
        backgroundView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemBackgroud);

        moreView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemMore);
        selectView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemSelect);
        editLayout = itemView.findViewById(R.id.orderRecommendSelfAddressListItemEditLayout);
        addressView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemAddress);
        pickNameView = itemView.findViewById(R.id.orderRecommendSelfAddressPickName);
        pickTagView = itemView.findViewById(R.id.orderRecommendSelfAddressPickTag);
        notSupportLayout = itemView.findViewById(R.id.orderRecommendSelfAddressListItemItemNotSupportLayout);
        notSupportText = itemView.findViewById(R.id.orderRecommendSelfAddressListItemNotSupportText);
        notSupportIcon = itemView.findViewById(R.id.orderRecommendSelfAddressListItemNotSupportIcon);
        distanceView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemDistance);
        distanceLabelView = itemView.findViewById(R.id.orderRecommendSelfAddressListItemDistanceLabel);
    }

    /**
     * Returns early for null or non-SelfUserAddress input, which leaves every view and listener
     * from the row's previous binding in place.
     */
    @Override
    public void bindAddress(int position, UserAddress addressObj) {
        if (addressObj == null) {
            return;
        }
        if (!(addressObj instanceof SelfUserAddress)) {
            return;
        }
        final SelfUserAddress userAddress = (SelfUserAddress) addressObj;

        addressView.setText(userAddress.where);
        // A null name clears the view, so a recycled row does not show the previous name.
        if (userAddress.name != null) {
            nameView.setText(AddressFormatUtil.formatName(userAddress.name));
        } else {
            nameView.setText("");
        }
        phoneView.setText(AddressFormatUtil.formatMobile(userAddress.getMobile()));
        pickNameView.setText(userAddress.pickName);
        // Shows the pick tag only when pickIcon has text, and hides it otherwise so a recycled row
        // does not keep an old tag.
        if (!TextUtils.isEmpty(userAddress.pickIcon)) {
            pickTagView.setVisibility(View.VISIBLE);
            pickTagView.setText(userAddress.pickIcon);
        } else {
            pickTagView.setVisibility(View.GONE);
        }
        applyTextStyle(userAddress.canUse,
                activity,
                nameView,
                phoneView,
                pickNameView,
                pickTagView,
                addressView);

        // Exactly one of the edit area and the not-supported area is visible. Both branches set
        // both views, so a recycled row switches correctly.
        if (userAddress.canUse) {// 可用
            notSupportLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        } else { // 不可用
            editLayout.setVisibility(View.GONE);
            notSupportLayout.setVisibility(View.VISIBLE);
            notSupportText.setText(userAddress.cantUseMsg);
            // cantUseType 1 shows the message without the icon, 2 shows the message with a
            // clickable icon, and any other value also hides the icon. A hidden icon cannot be
            // clicked, so a listener left from an earlier binding is never reached.
            if (userAddress.cantUseType == 1) { // 只显示文案不显示图标
                notSupportIcon.setVisibility(View.GONE);
            } else if (userAddress.cantUseType == 2) { //显示文案以及图标
                notSupportIcon.setVisibility(View.VISIBLE);
                notSupportIcon.setOnClickListener(new NotSupportClickListener(this, userAddress));
            } else {
                notSupportIcon.setVisibility(View.GONE);
            }
        }

        // Distance needs both values. For example, minDistance "1.2km" with an empty
        // minDistanceMsg hides both the distance and its label.
        if(TextUtils.isEmpty(userAddress.minDistance) || TextUtils.isEmpty(userAddress.minDistanceMsg)){
            distanceView.setVisibility(View.GONE);
            distanceLabelView.setVisibility(View.GONE);
        } else {
            distanceView.setVisibility(View.VISIBLE);
            distanceLabelView.setVisibility(View.VISIBLE);
            distanceView.setText(userAddress.minDistance);
            distanceLabelView.setText(userAddress.minDistanceMsg);
        }

        if (userAddress.isSelected) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
        //点击编辑
        editLayout.setOnClickListener(new EditClickListener(this, userAddress));
        //点击更多
        moreView.setOnClickListener(new MoreClickListener(this));
        //点击条目
        itemView.setOnClickListener(new ItemClickListener(this, userAddress, position));
        //长按条目
        itemView.setOnLongClickListener(new ItemLongClickListener(this, userAddress));
    }
}
