/*
 * Handles a tap on one address suggestion. It reports the tap on the event bus, passes the chosen
 * title to the list view's listener, hides the suggestion list, and logs the choice both to MTA
 * and to the view model. The requestId given at construction ties every logged click to the search
 * request that produced the list.
 */
package com.jd.lib.address.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.viewmodel.AddressReceiverAutoCompleteListItemViewModel;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.util.SyncEventBus;

import org.json.JSONObject;

/**
 * 地址联想列表点击监听
 */
final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {

    final ReceiverAutoCompleteListItemView listItemView;

    final String requestId;

    AutoCompleteItemClickListener(ReceiverAutoCompleteListItemView listItemView, String requestId) {
        this.listItemView = listItemView;
        this.requestId = requestId;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is posted before the item is inspected, so the event fires even when the tapped row
        // holds no AutoCompleteAddress.
        SyncEventBus.getInstances(listItemView.getManagerKey()).post("address", "addressMtaAssociateAddressClickAction");
        AutoCompleteAddress address = null;
        Object object = parent.getItemAtPosition(position);

        // Any other item type leaves address null, and the rest of the method is skipped.
        if (object instanceof AutoCompleteAddress) {
            address = (AutoCompleteAddress) object;
        }
        if (address != null) {

            String addr = address.title;

            // An empty or null title is not forwarded, but the list is still hidden below.
            if (!TextUtils.isEmpty(addr)) {

                if (listItemView.mAssociateAddressListener != null) {
                    listItemView.mAssociateAddressListener.onAddressSelected(addr);
                }
            }

            // 隐藏自动联想的View
            listItemView.setAddrAutoCompleteListShow(false);

            if (listItemView.mAssociateAddressListener != null) {
                listItemView.mAssociateAddressListener.onPopupVisibilityChanged(true);
            }

            // mta 埋点
            JSONObject ext = new JSONObject();
            try {
                // Appending "" turns null fields into the text "null" rather than dropping the key
                // from the JSON.
                ext.put("name", address.title + "");
                ext.put("poiid", address.id + "");
                ext.put("reqid", requestId + "");
                // pos is 1-based for MTA, so the first row (position 0) is logged as "1". The view
                // model call below gets the raw 0-based position.
                ext.put("pos", (position + 1) + "");

                if (Log.D) {
                    Log.d("ReceiverAutoCompleteListItemView", "腾讯地址联想埋点：" + ext.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String pageid = EditAddressActivity.class.getSimpleName();
            JDMtaUtils.onClick(listItemView.mContext, "Tencent_Address_Status", pageid, ext.toString());

            ((AddressReceiverAutoCompleteListItemViewModel) listItemView.getViewModel()).reportAddressSearchClick(requestId, address.id, position);
        }
    }
}
