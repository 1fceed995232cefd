/*
 * Handles a tap on an address suggestion. It puts the chosen title into the detail field and
 * searches for it, then hides the list. It logs a click record and asks the presenter's model to
 * turn the chosen place into a region.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.address.presenter.BaseAddressPresenter;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import org.json.JSONObject;

final class TipItemClickListener implements AdapterView.OnItemClickListener {
    final NewAddressBaseActivityNew activity;
    final String reqId;

    TipItemClickListener(NewAddressBaseActivityNew activity, String reqId) {
        this.activity = activity;
        this.reqId = reqId;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the suggestion click first (clipboardPending stays true, so this always runs).
        if (activity.clipboardPending) {
            activity.reportAssociateClick();
            activity.removeGuideView();
        }
        if (parent.getItemAtPosition(position) instanceof AutoCompleteAddress) {
            AutoCompleteAddress addr = (AutoCompleteAddress) parent.getItemAtPosition(position);
            String title = addr.title;
            // An empty title skips filling and searching, but the list is still hidden and the
            // click is still logged and resolved.
            if (!TextUtils.isEmpty(title)) {
                activity.detailEditText.setText(title);
                try {
                    // Moves the cursor to the end of the new text; an exception here is only
                    // printed, so the rest of the handling still runs.
                    activity.detailEditText.setSelection(activity.detailEditText.getText().length());
                } catch (Exception e) {
                    if (Log.E) e.printStackTrace();
                }
                activity.searchByAddressText();
            }
            activity.autoCompleteList.setVisibility(View.GONE);
            activity.autoCompleteBackground.setVisibility(View.GONE);

            activity.setVisibilityLater(activity.commonAddrUserLayout, View.VISIBLE);
            // Each value is forced to a string and pos is 1-based: for example, tapping the third
            // row gives pos "3", and a null title gives "null".
            JSONObject click = new JSONObject();
            try {
                click.put("name", "" + addr.title);
                click.put("poiid", "" + addr.id);
                click.put("reqid", "" + reqId);
                click.put("pos", "" + (position + 1));
                if (Log.D) {
                    Log.d(activity.TAG, "腾讯地址联想埋点：" + click.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The model call that follows receives the 0-based position, unlike the 1-based pos in
            // this record.
            JDMtaUtils.onClick(activity.getThisActivity(), "Tencent_Address_Status", EditOrderAddressActivityNew.class.getSimpleName(), click.toString());
            ((BaseAddressPresenter) activity.getPresenter()).model.coordinateToRegion(reqId, addr.id, position);

        }
    }
}
