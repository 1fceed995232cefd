package com.jd.lib.address.listener;

import com.weltetia.common.entity.settlement.NotifyMessage;

/**
 * 地址下单须知回调
 */
public interface NotifyListener {
    /**
     * 通知结果
     * @param notifyMessage 地址下单须知结果
     * @param addressCode 地址
     */
    void onNotify(NotifyMessage notifyMessage, String addressCode);

    /**
     * 显示弹窗
     */
    void onShow();

    /**
     * 隐藏弹窗
     */
    void onHide();

    /**
     * 关闭弹窗
     */
    void onClose();

    /**
     * Reports whether the notice dialog is showing now.
     */
    boolean isShowing();
}
