/*
 * Builds the rows of the pickup-point product list. Each row shows the image and name of a
 * SelfAddressProductInfo item. The image is loaded with the activity's imageOptions.
 */
package com.jd.lib.address.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.address.R;
import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.MySimpleAdapter;

import java.util.List;

final class SelfProductListAdapter extends MySimpleAdapter {
    final EditOrderAddressListFloorActivity activity;

    SelfProductListAdapter(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity, IMyActivity iMyActivity, List list, int resource, String[] strArr, int[] iArr) {
        super(iMyActivity, list, resource, strArr, iArr);
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Every call inflates a fresh row from the layout without a parent. The view passed in for
        // reuse is not used.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.order_address_list_self_product_list, (ViewGroup) null);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) inflate.findViewById(R.id.self_product_item_img);
        TextView textView = (TextView) inflate.findViewById(R.id.self_product_item_name);
        Object item = getItem(position);
        // Items of any other type return the inflated row with the layout's own image and text,
        // left unfilled.
        if (item instanceof SelfAddressProductInfo) {
            SelfAddressProductInfo selfAddressProductInfo = (SelfAddressProductInfo) getItem(position);
            // The final false argument is passed unchanged to JDImageUtils.displayImage.
            JDImageUtils.displayImage(selfAddressProductInfo.imageUrl, simpleDraweeView, this.activity.imageOptions, false);
            textView.setText(selfAddressProductInfo.name);
        }
        return inflate;
    }
}
