/*
 * Base activity for settlement screens that sends AddressMarkerListener show, notify and close
 * calls to a NotifyBarView and offers centred toast helpers.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;

import com.jd.lib.address.listener.AddressMarkerListener;
import com.jd.lib.address.listener.NotifyListener;
import com.jd.lib.address.view.NotifyBarView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.entity.settlement.NotifyMessage;
import com.weltetia.sdk.jdtoast.ToastUtils;

public abstract class SettlementMvpBaseActivity<BP extends BasePresenter, BN extends BaseNavigator>
    extends MvpBaseActivity<BP, BN> implements AddressMarkerListener {

  /**
   * Public and non-final, so it may be replaced or set to null; each method checks for null first.
   */
  public NotifyListener notifyBar = new NotifyBarView(this, this);
  
  @Override
  public final void onShow() {
    if (notifyBar != null) {
      notifyBar.onShow();
    }
  }

  @Override
  public final void onNotify(NotifyMessage msg, String content) {
    if (notifyBar != null) {
      // Null messages are dropped.
      if (msg != null) {
        notifyBar.onNotify(msg, content);
      }
    }
  }

  @Override
  public final void onClose() {
    if (notifyBar != null) {
      notifyBar.onClose();
    }
  }

  @Override
  public final boolean isShowing() {
    // Reports false when there is no bar.
    return notifyBar == null ? false : notifyBar.isShowing();
  }

  /**
   * 居中toast 提示错误信息
   */
  protected final void showErrorToast(String message) {
    if (!TextUtils.isEmpty(message)) {
      // Empty messages show nothing; the two toast helpers differ only in the type byte, 2 here
      // and 1 in showNormalToast.
      ToastUtils.showToastInCenter(this, (byte) 2, message, 0);
    }
  }

  /**
   * 居中toast 提示消息
   */
  protected final void showNormalToast(String message) {
    if (!TextUtils.isEmpty(message)) {
      ToastUtils.showToastInCenter(this, (byte) 1, message, 0);
    }
  }
}
