package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.jd.lib.address.R;

/**
 * Radio change handler for the payment, shipment and order-mode groups. The detail field loses focus
 * first, the checked pair is marked, and the input is then checked again (without toasts).
 */
final class EasyBuyPayModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final EditNewEasyBuyAddressActivity activity;

    EasyBuyPayModeCheckListener(EditNewEasyBuyAddressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The focus change runs before the branches; an id that matches no branch only moves focus
        // and checks the input.
        activity.clearDetailFocus();
        if (checkedId == R.id.rb_addr_easybuy_payonline) {
            activity.updateRadioButtonStyle(activity.payOnlineButton, true);
            activity.updateRadioButtonStyle(activity.payOfflineButton, false);
        } else if (checkedId == R.id.rb_addr_easybuy_payoffline) {
            activity.updateRadioButtonStyle(activity.payOnlineButton, false);
            activity.updateRadioButtonStyle(activity.payOfflineButton, true);
        } else if (checkedId == R.id.rb_addr_easybuy_shipment_pack) {
            // Self-pickup hides the shipment prompt and shows the pickup row.
            activity.shipmentPromptView.setVisibility(View.GONE);
            activity.zitiLayout.setVisibility(View.VISIBLE);
            // When the address has no pickup name, the pickup row falls back to a placeholder
            // string.
            activity.zitiText.setText((TextUtils.isEmpty(activity.address.getPickName())) ? activity
                    .getResources()
                    .getString(R.string.new_easy_buy_address_layout_text_payment_pack_name) : activity.address.getPickName());
            activity.updateRadioButtonStyle(activity.shipmentPackButton, true);
            activity.updateRadioButtonStyle(activity.shipmentJdButton, false);
        } else if (checkedId == R.id.rb_addr_easybuy_shipment_jd) {
            // Standard delivery shows the prompt again and hides the pickup row.
            activity.shipmentPromptView.setVisibility(View.VISIBLE);
            activity.zitiLayout.setVisibility(View.GONE);
            activity.updateRadioButtonStyle(activity.shipmentPackButton, false);
            activity.updateRadioButtonStyle(activity.shipmentJdButton, true);
        } else if (checkedId == R.id.rb_addr_easybuy_order_direct) {
            activity.updateRadioButtonStyle(activity.orderDirectButton, true);
            activity.updateRadioButtonStyle(activity.orderJumpButton, false);
            // oneKeyOrder follows the order-mode radio: direct sets it true, jump sets it false.
            activity.oneKeyOrder = true;
        } else if (checkedId == R.id.rb_addr_easybuy_order_jump) {
            activity.updateRadioButtonStyle(activity.orderJumpButton, true);
            activity.updateRadioButtonStyle(activity.orderDirectButton, false);
            activity.oneKeyOrder = false;
        }
        // The check runs after every change, including ids that match no branch.
        activity.checkInputValid(false);
    }
}
