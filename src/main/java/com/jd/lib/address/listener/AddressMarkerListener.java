package com.jd.lib.address.listener;

import com.weltetia.common.entity.settlement.NotifyMessage;

/**
 * The notify bar's events, which the pages pass on to their bar.
 */
public interface AddressMarkerListener {
    void onShow();

    void onNotify(NotifyMessage msg, String content);

    void onClose();

    boolean isShowing();
}
