// Stand-in for the host platform's web-page deep link: opens the URL named by the bundle with an ACTION_VIEW intent, for a result.
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.jdsdk.utils.SerializableContainer;

public class DeepLinkMHelper {

    /** bundle: "urlParamMap" (SerializableContainer) and "urlAction" (the map key holding the URL). */
    public static void startWebActivityForResult(Activity activity, Bundle bundle, int requestCode) {
        if (activity == null || bundle == null) {
            return;
        }
        Object container = bundle.getSerializable("urlParamMap");
        String action = bundle.getString("urlAction");
        String url = null;
        if (container instanceof SerializableContainer && ((SerializableContainer) container).getMap() != null) {
            url = ((SerializableContainer) container).getMap().get(action);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
