package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.address.presenter.BaseAddressPresenter;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import org.json.JSONObject;

/**
 * Handles a tap on an address suggestion: fills the detail field, closes the suggestion list and
 * reports the click with the request id it was built with.
 */
final class TipItemClickListener implements AdapterView.OnItemClickListener {
    final NewAddressBaseActivityNew activity;
    final String reqId;

    TipItemClickListener(NewAddressBaseActivityNew naban, String s) {
        activity = naban;
        reqId = s;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the tip first, so it does not stay over the field being filled.
        if (((NewAddressBaseActivityNew) activity).tipsShowing) {
            NewAddressBaseActivityNew.access$10800(activity);
            NewAddressBaseActivityNew.access$10900(activity);
        }
        if (parent.getItemAtPosition(position) instanceof AutoCompleteAddress) {
            AutoCompleteAddress addr = (AutoCompleteAddress) parent.getItemAtPosition(position);
            String title = addr.title;
            // An empty title leaves the typed text untouched, but the list still closes and the
            // click is still reported.
            if (!TextUtils.isEmpty(title)) {
                activity.detailAddressEdit.setText(title);
                try {
                    // Puts the cursor at the end of the new text. A failure here only gets logged.
                    activity.detailAddressEdit.setSelection(activity.detailAddressEdit.getText().length());
                } catch (Exception e) {
                    if (Log.E) e.printStackTrace();
                }
                NewAddressBaseActivityNew.access$7500(activity);
            }
            activity.tipListView.setVisibility(View.GONE);
            activity.tipListMask.setVisibility(View.GONE);

            NewAddressBaseActivityNew.access$5500(activity, activity.bottomLayout, View.VISIBLE);
            JSONObject click = new JSONObject();
            try {
                click.put("name", "" + addr.title);
                click.put("poiid", "" + addr.id);
                click.put("reqid", "" + reqId);
                // Position is sent 1-based, so the first row is reported as "1".
                click.put("pos", "" + (position + 1));
                if (Log.D) {
                    Log.d(((NewAddressBaseActivityNew) activity).TAG, "腾讯地址联想埋点：" + click.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The ".." prefixes turn null values into the text "null" rather than dropping the
            // key.
            JDMtaUtils.onClick(activity.getThisActivity(), "Tencent_Address_Status", EditOrderAddressActivityNew.class.getSimpleName(), click.toString());
            ((BaseAddressPresenter) activity.getPresenter()).model.reportTipClick(reqId, addr.id, position);

        }
    }
}
