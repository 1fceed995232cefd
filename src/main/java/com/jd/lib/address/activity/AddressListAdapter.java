/*
 * Supplies the rows of the address suggestion list. Each row reuses the recycled view or inflates
 * item_address. For AutoCompleteAddress items it shows the short title, with the activity's last
 * search keyword highlighted, above the short address.
 */
package com.jd.lib.address.activity;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.MySimpleAdapter;

import java.util.List;

final class AddressListAdapter extends MySimpleAdapter {
    final NewAddressBaseActivityNew activity;

    AddressListAdapter(NewAddressBaseActivityNew addressActivity, IMyActivity myActivity, List data, int resource, String[] from, int[] to) {
        super(myActivity, data, resource, from, to);
        activity = addressActivity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a row with no recycled view inflates the layout; a recycled row keeps whatever text
        // its previous item left.
        if (convertView == null) {
            convertView = ImageUtil.inflate(activity, R.layout.item_address, null);
        }
        TextView buildName = (TextView) convertView.findViewById(R.id.item_address_build_name);
        TextView detailName = (TextView) convertView.findViewById(R.id.item_address_detail_name);
        // For items of any other type, the two text views are left as they are.
        if (getItem(position) instanceof AutoCompleteAddress) {
            AutoCompleteAddress address = (AutoCompleteAddress) getItem(position);
            SpannableString text = activity.highlightKeyword(address.shortTitle, activity.lastKeyword);
            // When highlightKeyword returns null, the title text is not set.
            if (text != null) {
                buildName.setText(text);
            }
            detailName.setText(address.shortAddress);
        }
        return convertView;
    }
}
