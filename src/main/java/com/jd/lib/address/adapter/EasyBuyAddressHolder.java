/*
 * Binds a NewEasyBuyAddress into a quick-order address row. bind fills the name, phone and
 * address, shows a payment and delivery summary for the default-first entry, and fits up to three
 * colored tags into the width left in the row. Tag colors come from a map keyed by tag id and are
 * applied by applyTagStyle. Edit clicks and long presses go through EasyBuyEditClickListener and
 * EasyBuyLongClickListener, which read the listener field and the isDoubleClick throttle kept in
 * lastClickTime.
 */
package com.jd.lib.address.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressFormatUtil;
import com.jd.lib.address.util.ColorUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressBottomTagMap;
import com.weltetia.common.entity.AddressTagAttrColorMap;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.HashMap;

public final class EasyBuyAddressHolder extends RecyclerView.ViewHolder {
    private BaseActivity activity;
    protected View itemView;
    protected TextView nameView;
    protected TextView addressView;
    protected TextView phoneView;
    protected TextView paymentView;
    protected TextView shipmentView;
    protected TextView easyBuyView;
    protected View editLayout;
    protected LinearLayout defaultLayout;
    protected TextView defaultTagView;
    protected TextView homeTagView;
    protected TextView easyBuyTagView;
    protected ImageView editIcon;
    /**
     * Set through setListener; while it is null, the edit and long-press listeners do nothing.
     */
    protected AddressListener listener;
    /**
     * Time in milliseconds of the last edit click that isDoubleClick accepted. It starts at 0, so
     * the first click is always accepted.
     */
    protected long lastClickTime;

    public interface AddressListener {
        void onAddressEdit(NewEasyBuyAddress addressEntity);

        void onAddressLongClick(NewEasyBuyAddress addressEntity);
    }

    public EasyBuyAddressHolder(BaseActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_name);
        addressView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_address);
        phoneView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_phone);
        paymentView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_payment);
        shipmentView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_shipment);
        easyBuyView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_easy_buy);
        editLayout = itemView.findViewById(R.id.layout_new_easy_buy_address_list_edit);
        defaultTagView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_default_tag);
        homeTagView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_home_tag);
        easyBuyTagView = (TextView) itemView.findViewById(R.id.textview_new_easy_buy_address_list_item_easy_buy_tag);
        editIcon = (ImageView) itemView.findViewById(R.id.img_new_easy_buy_address_list_edit);
        defaultLayout = (LinearLayout) itemView.findViewById(R.id.layout_new_easy_buy_address_list_item_default);
    }

    public final void setListener(AddressListener l) {
        this.listener = l;
    }

    /**
     * 填充数据显示
     */
    public final void bind(NewEasyBuyAddress addressEntity, HashMap<String, AddressTagAttrColorMap> colorMap) {
        // Only the entry flagged default-first shows the bottom summary and, further down, the
        // quick-order tag.
        if (addressEntity.getIsDefaultFirst()) {
            defaultLayout.setVisibility(View.VISIBLE);
            AddressBottomTagMap addressBottomTagMap = addressEntity.addressBottomTagMap;
            // A missing tag map or pick map counts as pickId 0, which shows the delivery text; a
            // positive pickId switches to the pickup text.
            if ((addressBottomTagMap != null && addressBottomTagMap.pickMap != null ? addressBottomTagMap.pickMap.pickId : 0) > 0) {
                shipmentView.setText(R.string.new_easy_buy_address_layout_text_payment_pack);
            } else {
                shipmentView.setText(R.string.filter_distribute_text);
            }
            // Missing payment data resolves as payment id 0.
            int paymentId = addressBottomTagMap != null && addressBottomTagMap.paymentMap != null
                    ? addressBottomTagMap.paymentMap.paymentId : 0;
            paymentView.setText(NewEasyBuyAddress.resolvePaymentName(paymentId));
            // The direct-order text is shown when Onekey2Order is set, otherwise the text for
            // going through the order page; a missing map counts as false.
            boolean easyBuy = addressBottomTagMap != null && addressBottomTagMap.easyBuyMap != null
                    && addressBottomTagMap.easyBuyMap.Onekey2Order;
            easyBuyView.setText(easyBuy ? R.string.new_easy_buy_address_desc_direct_order
                    : R.string.new_easy_buy_address_desc_jump_order);
        } else {
            defaultLayout.setVisibility(View.GONE);
        }
        // Tags are shown one after another only while they still fit into the width left in the row
        int maxAvailableWidth = DPIUtil.dip2px(89.0f) + DPIUtil.dip2px(93.0f) + DPIUtil.dip2px(30.0f);
        // Example: if DPIUtil.getWidth returns 1080 and the three reserved values add up to 636,
        // then 444 is left for tags.
        int remainingWidth = DPIUtil.getWidth(activity) - maxAvailableWidth;
        // Tags are placed in a fixed order: default, then the address tag, then quick-order. A tag
        // that does not fit is hidden without using any width, so a later, shorter tag can still
        // appear.
        if (addressEntity.isDefaultAddr()) {
            // The key "998" picks the default tag's colors from the map.
            applyTagStyle(defaultTagView, "998", colorMap);
            String defaultTagName = activity.getResources().getString(R.string.fill_order_address_default_tag);
            // The width is the measured text plus 8 dip of padding, raised to at least 34 dip. For
            // example, if the text measures 60 and 8 dip is 24 pixels, the width is 84.
            int defaultTagWidth = (int) defaultTagView.getPaint().measureText(defaultTagName) + DPIUtil.dip2px(8.0f);
            if (defaultTagWidth < DPIUtil.dip2px(34.0f)) {
                defaultTagWidth = DPIUtil.dip2px(34.0f);
            }
            if (isWidthInsufficient(remainingWidth, defaultTagWidth)) {
                defaultTagView.setVisibility(View.GONE);
            } else {
                defaultTagView.setText(defaultTagName);
                defaultTagView.setVisibility(View.VISIBLE);
                // A shown tag uses its own width plus a 5 dip gap. For example, 444 - 84 - 15
                // leaves 345 for the next tag.
                remainingWidth = remainingWidth - defaultTagWidth - DPIUtil.dip2px(5.0f);
            }
        } else {
            defaultTagView.setVisibility(View.GONE);
        }
        AddressTagInfo addressTagInfo = addressEntity.addressTagMap;
        if (addressTagInfo != null) {
            // The tag's numeric id, as a decimal string, is the key into the color map.
            String tagId = addressTagInfo.addressTagId + "";
            if (TextUtils.isEmpty(tagId)) {
                tagId = "4";
            }
            String tagName = addressTagInfo.addressTagName;
            applyTagStyle(homeTagView, tagId, colorMap);
            int homeTagWidth = (int) homeTagView.getPaint().measureText(tagName) + DPIUtil.dip2px(8.0f);
            if (homeTagWidth < DPIUtil.dip2px(34.0f)) {
                homeTagWidth = DPIUtil.dip2px(34.0f);
            }
            if (isWidthInsufficient(remainingWidth, homeTagWidth)) {
                homeTagView.setVisibility(View.GONE);
            } else {
                homeTagView.setText(tagName);
                homeTagView.setVisibility(View.VISIBLE);
                remainingWidth = remainingWidth - homeTagWidth - DPIUtil.dip2px(5.0f);
            }
        } else {
            homeTagView.setVisibility(View.GONE);
        }
        if (addressEntity.getIsDefaultFirst()) {
            // The key "-1" selects the quick-order tag's colors. Its minimum width is 42 dip
            // rather than 34, and as the last tag it does not reduce the remaining width.
            applyTagStyle(easyBuyTagView, "-1", colorMap);
            String easyBuyTagName = activity.getResources().getString(R.string.new_easy_buy_address_tag);
            int easyBuyTagWidth = (int) easyBuyTagView.getPaint().measureText(easyBuyTagName) + DPIUtil.dip2px(8.0f);
            if (easyBuyTagWidth < DPIUtil.dip2px(42.0f)) {
                easyBuyTagWidth = DPIUtil.dip2px(42.0f);
            }
            if (isWidthInsufficient(remainingWidth, easyBuyTagWidth)) {
                easyBuyTagView.setVisibility(View.GONE);
            } else {
                easyBuyTagView.setText(easyBuyTagName);
                easyBuyTagView.setVisibility(View.VISIBLE);
            }
        } else {
            easyBuyTagView.setVisibility(View.GONE);
        }
        // The mobile number is preferred; the phone field is used when mobile is null or empty.
        if (TextUtils.isEmpty(addressEntity.getMobile())) {
            phoneView.setText(addressEntity.getPhone());
        } else {
            phoneView.setText(addressEntity.getMobile());
        }
        nameView.setText(addressEntity.name);
        addressView.setText(AddressFormatUtil.getEasyBuyAreaText(addressEntity) + " " + addressEntity.getAddressDetail());
        // Listeners are rebuilt on every bind, so a recycled row reports the entity it now shows.
        itemView.setOnLongClickListener(new EasyBuyLongClickListener(this, addressEntity));
        EasyBuyEditClickListener editClickListener = new EasyBuyEditClickListener(this, addressEntity);
        editLayout.setOnClickListener(editClickListener);
    }

    /**
     * Equal widths count as fitting.
     */
    private static boolean isWidthInsufficient(int remainingWidth, int requiredWidth) {
        return remainingWidth < requiredWidth;
    }

    private void applyTagStyle(TextView textView, String tagId, HashMap<String, AddressTagAttrColorMap> colorMap) {
        // Any early return leaves the view's previous background and text color in place, which on
        // a recycled row can be another tag's style.
        if (colorMap == null || colorMap.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(tagId)) {
            return;
        }
        AddressTagAttrColorMap attrColorMap = colorMap.get(tagId);
        if (attrColorMap == null) {
            return;
        }
        // mutate() gives this view its own drawable state, so changing the stroke and fill does
        // not alter other views loaded from the same resource.
        Drawable tagBackground = activity.getResources().getDrawable(R.drawable.common_lable_bg).mutate();
        // Stroke and fill are applied only when the resource is a GradientDrawable; otherwise it
        // is set unchanged and only the text color changes.
        if (tagBackground instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) tagBackground;
            int defaultTextColor = ContextCompat.getColor(activity, com.weltetia.common.R.color.white);
            // Each ColorUtil.parseColor call gets a resource color as its second argument: white
            // for the border and the text, c_4D88FF for the fill.
            gradientDrawable.setStroke(DPIUtil.dip2px(0.5f), ColorUtil.parseColor(attrColorMap.borderColor, defaultTextColor));
            gradientDrawable.setColor(ColorUtil.parseColor(attrColorMap.backgroundColor,
                    ContextCompat.getColor(activity, R.color.c_4D88FF)));
            tagBackground = gradientDrawable;
        }
        textView.setBackgroundDrawable(tagBackground);
        textView.setTextColor(ColorUtil.parseColor(attrColorMap.fontColor,
                ContextCompat.getColor(activity, com.weltetia.common.R.color.white)));
    }

    /**
     * A click within a second of the last accepted one counts as a repeat.
     */
    protected final boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        // A rejected click does not move lastClickTime, so the one-second window counts from the
        // last accepted click. Example: a click at 0 is accepted, one at 600 is rejected, and one
        // at 1000 is accepted.
        if (currentTime - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
