/*
 * Applies each easy-buy model update to the switch view. A non-null model sets the switch's
 * visibility and copies isEasyBuy into the view. For a domestic model it also posts a
 * check-to-order request on the event bus, restores the cached payment and shipment selections,
 * checks the direct order option, and shows or hides the config panel. For a non-domestic model it
 * clears the saved payment id and pickup data instead. In both cases the easy-buy flag is then
 * sent on to the activity. A null model hides the whole root view.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.jd.lib.address.viewmodel.EasyBuySwitchViewModel;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * view对viewMaodel的监听
 * view获取新传值-全局view属性
 * view设置-可见性
 */
final class EasyBuySwitchModelObserver implements Observer<EasyBuySwitchModel> {
    final EasyBuySwitchView view;

    EasyBuySwitchModelObserver(EasyBuySwitchView view) {
        this.view = view;
    }


    @Override
    public void onChanged(@Nullable EasyBuySwitchModel easyBuySwitchModel) {
        if(easyBuySwitchModel != null){
            if(easyBuySwitchModel.isSwitchShown){
                view.mEasyBuySwitchView.setVisibility(View.VISIBLE);
            }else{
                view.mEasyBuySwitchView.setVisibility(View.GONE);
            }
            //极速购开关
            view.isEasyBuy = easyBuySwitchModel.isEasyBuy;
            if(easyBuySwitchModel.isDomestic){
                SyncEventBus.getInstances(view.getManagerKey()).post("address","activityAddressEventCheck2OrderRequest");

                //缓存的支付方式
                view.mRadioGroupPayment.check(view.getPayment(easyBuySwitchModel.paymentId));
                //缓存自提点-配送方式
                view.mRadioGroupShipment.check(view.getShipment(easyBuySwitchModel.pickId,easyBuySwitchModel.pickName));
                //直接提交订单
                view.mRadioGroupType.check(R.id.rb_addr_easybuy_order_direct);
                if(view.isEasyBuy){
                    view.mEasyBuyConfigView.setVisibility(View.VISIBLE);
                }else{
                    view.mEasyBuyConfigView.setVisibility(View.GONE);
                }
            }else {
                ((EasyBuySwitchViewModel)view.getViewModel()).savePaymentId(0);
                ((EasyBuySwitchViewModel)view.getViewModel()).savePickData(0,"");
            }
            ((EasyBuySwitchViewModel)view.getViewModel()).postEasyBuyData2Activity(view.isEasyBuy);
        }else{
            //隐藏自身
            view.rootView.setVisibility(View.GONE);
        }
    }
}
