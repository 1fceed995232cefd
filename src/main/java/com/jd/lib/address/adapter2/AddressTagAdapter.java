/*
 * Builds the tag views for a flow layout of address choices: each entry becomes a 12sp TextView
 * with a fixed text color, background drawable and padding, labelled from either a plain string or
 * a ToAddressBody.
 */
package com.jd.lib.address.adapter2;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.un.basewidget.widget.flow.FlowLayout;
import com.jd.lib.un.basewidget.widget.flow.TagAdapter;
import com.weltetia.common.entity.settlement.ToAddressBody;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

/**
 * 适用于地址的TagAdapter
 */
final public class AddressTagAdapter<T> extends TagAdapter {

    public AddressTagAdapter(List<T> datas) {
        super(datas);
    }

    public View getView(FlowLayout parent, int position, Object t) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#2e2d2d"));
        textView.setBackgroundResource(R.drawable.location_address_search_bg);
        textView.setPadding(DPIUtil.dip2px(15), DPIUtil.dip2px(6), DPIUtil.dip2px(15), DPIUtil.dip2px(6));
        // Entries may be raw strings or ToAddressBody objects, shown by their shortTitle; any
        // other type yields a styled tag with no text.
        if (t instanceof String) {
            textView.setText((String) t);
        } else if (t instanceof ToAddressBody) {
            textView.setText(((ToAddressBody) t).shortTitle);
        }
        return textView;
    }
}
