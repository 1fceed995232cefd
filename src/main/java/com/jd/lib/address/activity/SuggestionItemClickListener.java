/*
 * Handles a tap on an address suggestion row. It may first report the tap and remove a guide view.
 * Then it copies the row's title into detailEditText, hides the suggestion list, logs a JSON click
 * record, and asks the presenter's model to resolve the row's id into a region. requestId is fixed
 * when the listener is built and goes into both the click record and the region lookup.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.address.presenter.BaseAddressPresenter;
import com.weltetia.sdk.lib.settlement.entity.address.AutoCompleteAddress;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.utils.MtaUtil;

import org.json.JSONObject;

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

    final NewAddressBaseActivityNew activity;
    final String requestId;

    SuggestionItemClickListener(NewAddressBaseActivityNew activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion click is reported before the tapped item is used (clipboardPending stays
        // true, so this always runs).
        if (activity.clipboardPending) {
            activity.reportAssociateClick();
            activity.removeGuideView();
        }

        AutoCompleteAddress item = (AutoCompleteAddress) parent.getItemAtPosition(position);

        // A null row returns before the list is hidden or anything is reported, so the list stays
        // open.
        if (item == null) {
            return;
        }

        String str = item.title;
        // An empty title skips the text fill and searchByAddressText, but the list is still hidden
        // and the click is still reported.
        if (!TextUtils.isEmpty(str)) {
            activity.detailEditText.setText(str);
            try {
                activity.detailEditText.setSelection(activity.detailEditText.getText().length());
            } catch (Exception e) {
                if (OKLog.E) {
                    e.printStackTrace();
                }
            }
            activity.searchByAddressText();
        }

        activity.autoCompleteList.setVisibility(View.GONE);
        activity.autoCompleteBackground.setVisibility(View.GONE);

        activity.setVisibilityLater(activity.commonAddrUserLayout, View.VISIBLE);

        // Each value is joined to an empty string, so a null becomes the text "null" instead of
        // being dropped by put. pos is one-based, so position 0 is recorded as "1".
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", "" + item.title);
            obj.put("poiid", "" + item.id);
            obj.put("reqid", "" + requestId);
            obj.put("pos", "" + (position + 1));
            if (OKLog.D) {
                OKLog.d(activity.logTag, "腾讯地址联想埋点：" + obj.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MtaUtil.onClick(activity.getThisActivity(), "Tencent_Address_Status", EditOrderAddressActivityNew.class.getSimpleName(), obj.toString());
        ((BaseAddressPresenter) activity.getPresenter()).model.coordinateToRegion(requestId, item.id, position);
    }
}
