/*
 * Fills a regular delivery-address row from a UserAddress: area and detail text, default marker, a
 * colored address tag, name, mobile and selection mark. Tag colors come from the colorMap set on
 * AddressHolder. Three listener objects built on every bind forward row clicks, edit-area clicks
 * and long presses to the shared listener.
 */
package com.jd.lib.address.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressFormatUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.HashMap;

public final class NormalAddressHolder extends AddressHolder {
    private View itemView;
    private TextView nameView;
    private TextView phoneView;
    private View backgroundView;
    private View selectView;
    private View editLayout;
    private TextView defaultTagView;
    private TextView detailView;
    private TextView tagView;

    public NormalAddressHolder(View itemView, BaseActivity activity) {
        super(itemView, activity);
        this.itemView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.orderNormalAddressListItemName);
        phoneView = (TextView) itemView.findViewById(R.id.orderNormalAddressListItemPhone);
        FontsUtil.changeTextFont(phoneView, 4099);
        backgroundView = itemView.findViewById(R.id.orderNormalAddressListItemBackgroud);
        selectView = itemView.findViewById(R.id.orderNormalAddressListItemSelect);
        editLayout = itemView.findViewById(R.id.orderNormalAddressListItemEditLayout);
        defaultTagView = (TextView) itemView.findViewById(R.id.orderNormalAddressListItemDefaultTag);
        detailView = (TextView) itemView.findViewById(R.id.orderNormalAddressListItemDetail);
        tagView = (TextView) itemView.findViewById(R.id.orderNormalAddressListItemTag);
    }

    @Override
    public final void bindAddress(int position, UserAddress address) {
        // A null address leaves the row as it was last bound, including its old listeners.
        if (address != null) {
            StringBuilder addressDetail = new StringBuilder();
            if (address != null) {
                // The detail is the area text, followed by a space and the street detail only when
                // that detail is non-empty.
                addressDetail.append(AddressFormatUtil.getAreaText(address));
                if (!TextUtils.isEmpty(address.getAddressDetail())) {
                    addressDetail.append(" ");
                    addressDetail.append(address.getAddressDetail());
                }
            }
            String addressDetailStr = addressDetail.toString();
            // Default addresses show the default tag next to the detail; the detail text is the
            // same in both branches.
            if (address.IsDefaultAddr()) {
                SpannableString _sp;
                _sp = new SpannableString(addressDetailStr);
                defaultTagView.setVisibility(View.VISIBLE);
                detailView.setText(_sp);
            } else {
                detailView.setText(addressDetailStr);
                defaultTagView.setVisibility(View.GONE);
            }
            if (address.addressTagMap != null) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(address.addressTagMap.addressTagName);
                HashMap<String, String> areaCodeColorMap = colorMap;
                try {
                    // The tag background starts from #3392FF. The map value for the tag id, which
                    // is a color string, replaces it when it parses.
                    int areaCodeTxtColor = Color.parseColor("#3392FF");
                    // With an empty or absent map no background is set here, so the tag keeps
                    // whatever background it had.
                    if (areaCodeColorMap != null && areaCodeColorMap.size() > 0) {

                        String tagId = areaCodeColorMap.get(address.addressTagMap.addressTagId + "");
                        // A value that fails to parse is caught here, and the fallback color is
                        // kept.
                        try {
                            areaCodeTxtColor = Color.parseColor(tagId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int corner = DPIUtil.dip2px(2);
                        // RoundRectShape takes eight radii, an x and y pair for each corner, so
                        // all four corners get the same 2 dip rounding.
                        float[] roundCorner = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
                        RoundRectShape rr = new RoundRectShape(roundCorner, null, null);
                        ShapeDrawable bd = new ShapeDrawable(rr);
                        bd.getPaint().setColor(areaCodeTxtColor);
                        tagView.setBackgroundDrawable(bd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tagView.setVisibility(View.GONE);
            }
            // A null name clears the view, so a recycled row does not show the previous name.
            if (address.name != null) {
                nameView.setText(AddressFormatUtil.formatName(address.name));
            } else {
                nameView.setText("");
            }
            // Unlike the name, the mobile number is shown exactly as returned.
            phoneView.setText(address.getMobile());
            boolean isSelected;
            if (address.isSelected) {
                selectView.setVisibility(View.VISIBLE);
                isSelected = true;
            } else {
                selectView.setVisibility(View.GONE);
                isSelected = false;
            }

            // The edit area reports a selection, the whole row reports a click with its adapter
            // position, and a long press reports the address.
            editLayout.setOnClickListener(new NormalSelectClickListener(this, address, isSelected));
            itemView.setOnClickListener(new NormalItemClickListener(this, address, position));
            itemView.setOnLongClickListener(new NormalLongClickListener(this, address));
        }
    }
}
