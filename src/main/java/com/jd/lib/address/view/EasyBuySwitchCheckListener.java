/*
 * Handles a checked-state change in the easy-buy payment, shipment and order-type radio groups.
 * Each known id first hides the keyboard. It then restyles both buttons of its pair through the
 * view's checkChange, so the chosen button and its partner get opposite styles, and finally saves
 * the choice to the view model. Choosing self-pickup also reveals the pickup row and re-saves the
 * cached pickup id and name. Choosing the other shipment option shows the prompt, hides the pickup
 * row and clears saved pickup data to 0 and an empty name. Any other id only hides the keyboard.
 */
package com.jd.lib.address.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.jd.lib.address.R;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.jd.lib.address.viewmodel.EasyBuySwitchViewModel;

/**
 * 支付方式/配送方式/自提地址/订单方式 选中事件
 */
 final class EasyBuySwitchCheckListener implements RadioGroup.OnCheckedChangeListener {
    final EasyBuySwitchView view;

    EasyBuySwitchCheckListener(EasyBuySwitchView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ((EasyBuySwitchViewModel) view.getViewModel()).hideInput();
        // Online payment saves payment id 4 and offline saves 1. The model observer later passes
        // the saved paymentId to the view's getPayment to pick which button to check again.
        if (checkedId == R.id.rb_addr_easybuy_payonline) {
            //在线支付page
            view.checkChange(view.mRadioButtomOnline, true);
            view.checkChange(view.mRadioButtomOffline, false);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsOnlinePay(true);
            ((EasyBuySwitchViewModel) view.getViewModel()).savePaymentId(4);

        } else if (checkedId == R.id.rb_addr_easybuy_payoffline){
            //货到付款page
            view.checkChange(view.mRadioButtomOnline, false);
            view.checkChange(view.mRadioButtomOffline, true);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsOnlinePay(false);
            ((EasyBuySwitchViewModel) view.getViewModel()).savePaymentId(1);
        } else if (checkedId ==   R.id.rb_addr_easybuy_shipment_pack){
            //自提配送page
            //提示语隐藏
            view.mTextViewPaymentPrompt.setVisibility(View.GONE);
            //显示自提地址
            view.mLayoutPaymentPackSelect.setVisibility(View.VISIBLE);
            // If the model is not loaded yet, the pickup label keeps its current text and no
            // pickup data is re-saved. isZiti is still set to true.
            if (null != (((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel()) && null != (((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel().getValue())) {
                EasyBuySwitchModel easyBuySwitchModel = ((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel().getValue();
                // An empty pickName shows the default pickup label, but the empty name itself is
                // still what gets saved.
                view.mTextViewPick.setText(
                        TextUtils.isEmpty(easyBuySwitchModel.pickName)?
                                view.context.getResources().getString(R.string.new_easy_buy_address_layout_text_payment_pack_name):easyBuySwitchModel.pickName
                );
                ((EasyBuySwitchViewModel) view.getViewModel()).savePickData(easyBuySwitchModel.pickId,easyBuySwitchModel.pickName);
            }
            view.checkChange(view.mRadioButtomShipmentPack, true);
            view.checkChange(view.mRadioButtomShipmentJd, false);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsZiti(true);
        } else if (checkedId == R.id.rb_addr_easybuy_shipment_jd){
            //京东配送
            //提示语显示
            view.mTextViewPaymentPrompt.setVisibility(View.VISIBLE);
            //隐藏自提地址
            view.mLayoutPaymentPackSelect.setVisibility(View.GONE);
            view.checkChange(view.mRadioButtomShipmentPack, false);
            view.checkChange(view.mRadioButtomShipmentJd, true);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsZiti(false);
            ((EasyBuySwitchViewModel) view.getViewModel()).savePickData(0,"");
        } else if (checkedId == R.id.rb_addr_easybuy_order_direct){
            //直接提交订单page
            view.checkChange(view.mRadioButtomOrderDirect, true);
            view.checkChange(view.mRadioButtomOrderJump, false);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsJump2Order(false);
        }else if(checkedId ==R.id.rb_addr_easybuy_order_jump){
            //点击跳转订单页page
            view.checkChange(view.mRadioButtomOrderJump, true);
            view.checkChange(view.mRadioButtomOrderDirect, false);
            ((EasyBuySwitchViewModel) view.getViewModel()).saveIsJump2Order(true);
        }
    }
}
