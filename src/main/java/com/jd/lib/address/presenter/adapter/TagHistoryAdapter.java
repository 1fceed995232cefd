/*
 * Builds a styled TextView for each history tag in a FlowLayout, taking its text from a String or
 * from a ToAddressBody's short title.
 */
package com.jd.lib.address.presenter.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.un.basewidget.widget.flow.FlowLayout;
import com.jd.lib.un.basewidget.widget.flow.TagAdapter;
import com.weltetia.sdk.lib.settlement.entity.ToAddressBody;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

/**
 * 历史搜索标签适配器
 */
public class TagHistoryAdapter<T> extends TagAdapter {
    public TagHistoryAdapter(List<T> datas) {
        super(datas);
    }

    public View getView(FlowLayout parent, int position, Object t) {
        // A new view is made on every call, with no reuse. It gets 12sp text, a fixed colour and
        // background, and padding of 15 and 6 passed through DPIUtil.dip2px.
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#2e2d2d"));
        tv.setBackgroundResource(R.drawable.location_address_search_bg);
        tv.setPadding(DPIUtil.dip2px(15), DPIUtil.dip2px(6), DPIUtil.dip2px(15), DPIUtil.dip2px(6));
        // Any other item type leaves the text empty.
        if (t instanceof String) {
            tv.setText((String) t);
        }else if (t instanceof ToAddressBody) {
            ToAddressBody history = (ToAddressBody) t;
            tv.setText(history.shortTitle);
        }
        return tv;
    }
}
