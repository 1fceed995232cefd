/*
 * Binds the easy-buy row and its option panel to EasyBuySwitchViewModel. initView looks up every
 * child of the inflated layout and gives one shared check listener to the three radio groups. It
 * also wires the pickup row and the switch row, then observes three LiveData values of the view
 * model. refreshView feeds a new model into that LiveData, so the observer does the repainting.
 * onClick flips isEasyBuy, folds the panel and reports the new state through the view model, while
 * getPayment, getShipment and checkChange are package-level helpers for the listener and observer
 * objects, which are each built with this view.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.jd.lib.address.viewmodel.EasyBuySwitchViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * The easy-buy switch row and its folding panel: payment, delivery, pickup point and order mode.
 */
public class EasyBuySwitchView extends BaseAddressMvvmView<EasyBuySwitchViewModel, BaseNavigator>
        implements View.OnClickListener {

    View mEasyBuySwitchView;
    View mEasyBuyConfigView;
    ImageView mEasyBuyArrow;
    RadioGroup mRadioGroupPayment;
    RadioGroup mRadioGroupShipment;
    RadioGroup mRadioGroupType;
    RadioButton mRadioButtomOnline;
    RadioButton mRadioButtomOffline;
    RadioButton mRadioButtomShipmentPack;
    RadioButton mRadioButtomShipmentJd;
    RadioButton mRadioButtomOrderDirect;
    RadioButton mRadioButtomOrderJump;
    TextView mTextViewPaymentPrompt;
    View mLayoutPaymentPackSelect;
    TextView mTextViewPick;
    /**
     * Current switch state; onClick flips it, and being package-private it can also be written by
     * the helper objects that receive this view. It starts false, so unless another writer sets it
     * the first tap opens the panel.
     */
    boolean isEasyBuy;

    public EasyBuySwitchView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.easy_buy_switch_view;
    }

    @Override
    protected void initView() {
        mEasyBuySwitchView = rootView.findViewById(R.id.common_addr_user_easybuy);
        mEasyBuyConfigView = rootView.findViewById(R.id.common_addr_user_easybuy_layout);
        mEasyBuyArrow = rootView.findViewById(R.id.customer_addr_easybuy_arrow);
        mRadioGroupPayment = rootView.findViewById(R.id.rg_addr_easybuy_pay);
        mRadioGroupShipment = rootView.findViewById(R.id.rg_addr_easybuy_shipment);
        mRadioGroupType = rootView.findViewById(R.id.rg_addr_easybuy_order);
        mRadioButtomOnline = rootView.findViewById(R.id.rb_addr_easybuy_payonline);
        mRadioButtomOffline = rootView.findViewById(R.id.rb_addr_easybuy_payoffline);
        mRadioButtomShipmentPack = rootView.findViewById(R.id.rb_addr_easybuy_shipment_pack);
        mRadioButtomShipmentJd = rootView.findViewById(R.id.rb_addr_easybuy_shipment_jd);
        mRadioButtomOrderDirect = rootView.findViewById(R.id.rb_addr_easybuy_order_direct);
        mRadioButtomOrderJump = rootView.findViewById(R.id.rb_addr_easybuy_order_jump);
        mTextViewPaymentPrompt = rootView.findViewById(R.id.customer_addr_easybuy_shipment_prompt);
        mLayoutPaymentPackSelect = rootView.findViewById(R.id.common_addr_user_easybuy_ziti);
        mTextViewPick = rootView.findViewById(R.id.customer_addr_easybuy_ziti);

        // The same listener object is registered on all three groups, so any state it keeps is
        // shared between them.
        EasyBuySwitchCheckListener checkListener = new EasyBuySwitchCheckListener(this);
        mRadioGroupPayment.setOnCheckedChangeListener(checkListener);
        mRadioGroupShipment.setOnCheckedChangeListener(checkListener);
        mRadioGroupType.setOnCheckedChangeListener(checkListener);
        mLayoutPaymentPackSelect.setOnClickListener(new EasyBuySelfPickClickListener(this));
        mEasyBuySwitchView.setOnClickListener(this);

        // All three observers are registered here and bound to lifecycleOwner, so initView must
        // run once per view or each value would reach duplicate observers.
        getViewModel().getmEasyBuySwitchModel().observe(lifecycleOwner, new EasyBuySwitchModelObserver(this));
        getViewModel().getmEasyBuyPickName().observe(lifecycleOwner, new EasyBuySwitchPickObserver(this));
        getViewModel().getmEasyBuyIsJump2Order().observe(lifecycleOwner, new EasyBuySwitchTypeObserver(this));
    }

    public void refreshView(EasyBuySwitchModel model) {
        // Nothing is drawn here; the new model reaches the widgets through the model observer
        // registered in initView.
        getViewModel().getmEasyBuySwitchModel().setValue(model);
    }

    /**
     * A tap on the switch row turns easy-buy on or off and folds the panel with it.
     */
    @Override
    public void onClick(View v) {
        // The flag flips first so that the panel, the arrow and both view-model calls all see the
        // new state.
        isEasyBuy = !isEasyBuy;
        mEasyBuyConfigView.setVisibility(isEasyBuy ? View.VISIBLE : View.GONE);
        mEasyBuyArrow.setImageResource(isEasyBuy ? R.drawable.personel_arrow_up : R.drawable.personel_arrow_down);
        getViewModel().postEasyBuyData2Activity(isEasyBuy);
        getViewModel().setEasyBuySwitchMtaData(isEasyBuy);
    }

    /**
     * Checked options are red on the checked background, the others dark on the normal one.
     */
    void checkChange(RadioButton button, boolean checked) {
        if (button != null) {
            // A null button is ignored, so callers may pass the result of a lookup that found
            // nothing.
            button.setTextColor(ContextCompat.getColor(context, checked ? R.color.c_F0250F : R.color.c_232328));
            button.setBackgroundResource(checked ? R.drawable.app_radiobutton_checked : R.drawable.app_radiobutton_normal);
        }
    }

    /**
     * Payment 1 or 200 is cash on delivery; anything else is paid online.
     */
    int getPayment(int paymentId) {
        // Example: paymentId 200 gives the cash-on-delivery button id, paymentId 4 the online one;
        // the result is a view id to check, not a payment code.
        return paymentId == 1 || paymentId == 200 ? R.id.rb_addr_easybuy_payoffline : R.id.rb_addr_easybuy_payonline;
    }

    /**
     * A chosen pickup point (id or name) means self pickup; otherwise home delivery.
     */
    int getShipment(int pickId, String pickName) {
        // Either signal suffices: pickId 0 with a non-empty name still selects the pickup button,
        // and only a pickId of 0 or below together with an empty name selects home delivery.
        return pickId > 0 || !TextUtils.isEmpty(pickName) ? R.id.rb_addr_easybuy_shipment_pack : R.id.rb_addr_easybuy_shipment_jd;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return EasyBuySwitchViewModel.class;
    }

    @Override
    public String getActionName() {
        return "addressEasyBuySwitchViewAction";
    }
}
