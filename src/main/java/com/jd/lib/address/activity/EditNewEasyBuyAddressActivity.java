/*
 * Runs the screen that adds (pageType 1) or edits (pageType 2) a quick-buy delivery address, and
 * keeps a NewEasyBuyAddress model in step with the form fields, the region chosen in the base
 * activity, and an optional panel for payment, shipment and ordering choices. onCreate fills the
 * model and the views from the intent extras and then wires the listeners. checkInputValid gates
 * the form. saveAddress turns the model into a JSON request for AddressInsertPresenter. The
 * presenter reports back through onAddEasyBuyAddress and onDeleteEasyBuyAddress, which either
 * finish with RESULT_OK, show a toast, or open a location dialog whose answer calls saveAddress
 * again with a different region mode.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.ContactPicker;
import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressInfo2;
import com.jd.lib.address.presenter.AddressInsertPresenter;
import com.jd.lib.address.view2.EasyBuyAddressView;
import com.jd.lib.address.util.AddressFormatUtil;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressRegion;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.common.entity.settlement.RealRegion;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;

import org.json.JSONObject;

/**
 * 新增&编辑配送信息
 */
public class EditNewEasyBuyAddressActivity extends NewAddressBaseActivityNew<AddressInsertPresenter, BaseNavigator> implements EasyBuyAddressView {

    /**
     * 轻松购地址信息
     */
    NewEasyBuyAddress address;

    /**
     * 是否添加到快捷配送首位
     */
    CheckBox defaultFirstCheckBox;
    //轻松购布局
    private ViewGroup easyBuyLayout;

    /**
     * 轻松购布局展开箭头
     */
    ImageView easyBuyArrow;

    /**
     * 选择自提点提示
     */
    TextView shipmentPromptView;
    //轻松购 分二级（轻松购，立即下单）布局

    ViewGroup easyBuyDetailLayout;
    /**
     * Second-level row of the quick-buy panel; it gets the same grey background as
     * easyBuyDetailLayout when an edited address is already first in quick delivery.
     */
    ViewGroup goOrderLayout;
    //自提布局
    ViewGroup zitiLayout;

    /**
     * 自提
     */
    TextView zitiText;

    /**
     * 成功的message
     */
    private String successMessage;
    /**
     * isPayOnline为true表示选择的在线支付，isSelfPickup为true表示上门自提
     */
    boolean isPayOnline = true, isSelfPickup = false;
    /**
     * The shipment and payment groups share one EasyBuyPayModeCheckListener with orderGroup. Their
     * checked ids are set at the end of onCreate from the loaded paymentId and pick point.
     */
    private RadioGroup shipmentGroup, payGroup;
    /**
     * In onCreate this group is always set to the direct-order button, whatever the address holds.
     */
    RadioGroup orderGroup;
    /**
     * Four of these buttons also get a shared EasyBuyRadioClickListener. The two order buttons are
     * only looked up, for styling through updateRadioButtonStyle.
     */
    RadioButton payOnlineButton, payOfflineButton, shipmentJdButton, shipmentPackButton, orderDirectButton, orderJumpButton;
    private TextView defaultAddrTitle;
    private TextView defaultAddrTips;
    private CheckBox defaultAddrCheckBox;
    /**
     * Row with the "set as default address" checkbox. In saveAddress the checkbox value is copied
     * into address.isDefaultAddr only while it is visible.
     */
    private RelativeLayout defaultAddrLayout;// 默认收货地址布局
    /**
     * easyBuyEnabled为true表示轻松购明细展开，oneKeyOrder为true表示一键下单
     */
    boolean easyBuyEnabled = false, oneKeyOrder = true;
    /**
     * Last server reply stored by onAddEasyBuyAddress. A later accept or decline in the location
     * dialog reads its real or client region when it saves again.
     */
    private EasyBuyAddAddressAllInfo addressInfo;
    /**
     * 是否已设置过默认收货地址
     */
    private boolean hasSetDefaultAddress = true;
    /**
     * Optional title from the intent for the default-address row. An empty value falls back to the
     * fill_order_address_default string.
     */
    private String defaultTitle;
    private String defaultMessage;


    /**
     * The presenter receives jdAddress, whose current region ids onCreate fills from the incoming
     * address before super.onCreate runs.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new AddressInsertPresenter(this, jdAddress);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is used. Results leave the screen through setResult and finish instead.
        return null;
    }

    /**
     * pageType 1 maps to the new-address page id. Every other value, including 2, maps to the edit
     * page id.
     */
    protected final String getPageId() {
        if (pageType == 1) {
            return "MyJDMyAccountMyAddressNewAdd";
        } else {
            return "MyJDMyAccountMyAddressEdit";
        }
    }

    @Override
    public String getPageParam() {
        return "1";
    }

    /**
     * Order matters: extras are read and the model, jdAddress and userAddress are filled before
     * super.onCreate. View fields that onCreate uses afterwards, such as easyBuyLayout, are
     * assigned in inflateDefaultAddressView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        scene = 2;
        // The "UserAddress" extra is read as a NewEasyBuyAddress. When it is missing, a blank
        // model is created and jdAddress keeps its own region ids.
        this.address = getIntent().getParcelableExtra("UserAddress");
        this.pageType = getIntent().getIntExtra("PageType", 1);
        this.defaultTitle = getIntent().getStringExtra("defaultAddressTitle");
        this.defaultMessage = getIntent().getStringExtra("defaultAddressMessage");
        this.hasSetDefaultAddress = getIntent().getBooleanExtra("hasSetDefaultAddress", true);

        if (this.address == null) {
            this.address = new NewEasyBuyAddress();
        } else {
            jdAddress.currProvinceId = address.getProvinceId();
            jdAddress.currCityId = address.getCityId();
            jdAddress.currAreaId = address.getCountyId();
            jdAddress.currTownsId = address.getTownId();
        }
        if (userAddress == null) {
            userAddress = new UserAddress();
        }
        // Mirrors the model's region into userAddress. The model's areaName holds the province
        // name and its countyName the area name, so ProvinceName comes from getAreaName and
        // CountryName from getCountyName.
        this.userAddress.id = this.address.getId();
        this.userAddress.idProvince = this.address.getProvinceId();
        this.userAddress.idCity = this.address.getCityId();
        this.userAddress.idArea = this.address.getCountyId();
        this.userAddress.idTown = this.address.getTownId();
        this.userAddress.ProvinceName = this.address.getAreaName();
        this.userAddress.CityName = this.address.getCityName();
        this.userAddress.CountryName = this.address.getCountyName();
        this.userAddress.TownName = this.address.getTownName();
        this.userAddress.isForeignOverSea = this.address.isForeignOverSea;
        this.userAddress.nameCode = this.address.nameCode;
        this.userAddress.areaCode = this.address.areaCode;
        this.userAddress.isGangAoTai = this.address.isGangAoTai;
        scene = 2;
        super.onCreate(savedInstanceState);
        // address cannot be null here because it was replaced with a new instance above, so
        // applyEasyBuyAddress always runs.
        if (address != null) {
            applyEasyBuyAddress(address);
        }

        switch (pageType) {
            // New address: it is marked first in quick delivery by default. saveAddress clears
            // this flag again if the panel is still collapsed when the user saves.
            case 1:
                address.isDefaultFirst = true;
                easyBuyLayout.setVisibility(View.VISIBLE);
                titleBar.setTitleText(R.string.new_easy_buy_address_title_text_new);
                saveButton.setText(com.weltetia.common.R.string.new_easy_buy_address_button_save);
                collapseEasyBuyPanel();
                break;
            // Edit: adds a delete action to the title bar. If the address is already first in
            // quick delivery, the fold header is hidden and the panel is treated as enabled.
            // Otherwise the header shows only when neither hasFullInfo nor hasPartialInfo holds.
            case 2:
                titleBar.setTitleText(R.string.new_easy_buy_address_title_text_save);
                saveButton.setText(com.weltetia.common.R.string.new_easy_buy_address_button_save);
                titleBar.setRightTv1TextResource(R.string.delete);
                titleBar.setRightTv1ClickListener(new EasyBuyDeleteClickListener(this));
                if (address.getIsDefaultFirst()) {
                    easyBuyLayout.setVisibility(View.GONE);
                    easyBuyDetailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_F8F8F8));
                    goOrderLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_F8F8F8));
                    easyBuyEnabled = true;
                } else {
                    easyBuyLayout.setVisibility(hasFullInfo() || hasPartialInfo() ? View.GONE : View.VISIBLE);
                    collapseEasyBuyPanel();
                }
                ((AddressInsertPresenter) getPresenter()).checkGoOrder();
                break;
        }
        saveButton.setVisibility(View.VISIBLE);
        // New page: setAddressLevel(0) is applied and the default-address row is always shown. The
        // checkbox starts as the inverse of hasSetDefaultAddress, so true leads to unchecked.
        if (pageType == 1) {
            int type = 0;
            setAddressLevel(type, false);
            defaultAddrLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(defaultTitle)) {
                defaultAddrTitle.setText(getResources().getString(R.string.fill_order_address_default));
            } else {
                defaultAddrTitle.setText(defaultTitle);
            }
            defaultAddrTips.setText(defaultMessage);
            if (hasSetDefaultAddress) {
                defaultAddrCheckBox.setChecked(false);
            } else {
                defaultAddrCheckBox.setChecked(true);
            }
            defaultAddrCheckBox.setOnCheckedChangeListener(new EasyBuyDefaultCheckListener(this));
        } else if (address != null) {
            int type;
            if (address.isForeignOverSea) {
                type = 2;
                setAddressLevel(type, false);
            } else if (address.isGangAoTai) {
                type = 3;
                setAddressLevel(type, false);
            } else {
                type = 1;
                setAddressLevel(type, false);
            }
            if (customerInfoView != null) {
                if (type == 2 || type == 3) {
                    customerInfoView.emailInput.setText(address.email);
                    customerInfoView.postCodeInput.setText(address.postCode);
                    customerInfoView.setAreaCode(address.areaCode);
                    if (!TextUtils.isEmpty(address.phone)) {
                        // The stored phone is decrypted with 3DES in ECB mode before it is shown.
                        // If decryption throws, the stack trace is printed and the phone input
                        // keeps its earlier text.
                        try {
                            String phone = DesCommonUtils.decryptThreeDESECB(
                                    address.phone, DesCommonUtils.key);
                            customerInfoView.phoneInput.setText(phone);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // For levels 2 and 3 the mobile hint is applied from a global-layout listener.
                    // For level 1 it is set right away through AddressInputLimiter.
                    if (receiverMobileView != null) {
                        receiverMobileView.getViewTreeObserver().addOnGlobalLayoutListener(
                                new EasyBuyForeignHintLayoutListener(this));
                    }
                } else {
                    if (receiverMobileView != null) {
                        AddressInputLimiter.applyHint(receiverMobileView, getString(R.string.address_edit_phone_address_hint));
                    }
                }
            }

            receiverNameView.setText(address.getName());
            receiverMobileView.setText(address.getMobile());
            detailEditText.setText(address.getAddressDetail());
            detailEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            regionView.setText(AddressFormatUtil.getEasyBuyAreaText(address));

            defaultFirstCheckBox.setChecked(address.getIsDefaultFirst());
            //新增收货地址均可设置为默认收货地址回显信息
            if(!address.isDefaultAddr){
                defaultAddrLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(defaultTitle)) {
                    defaultAddrTitle.setText(getResources().getString(R.string.fill_order_address_default));
                } else {
                    defaultAddrTitle.setText(defaultTitle);
                }
                defaultAddrTips.setText(defaultMessage);
                defaultAddrCheckBox.setChecked(false);
                defaultAddrCheckBox.setOnCheckedChangeListener(new EasyBuyEditDefaultCheckListener(this));
                AddressMtaReporter.sendExposure("EditAddress_DefaultExpo",
                        getPageId(), EditNewEasyBuyAddressActivity.class.getSimpleName());

            }else{
                defaultAddrLayout.setVisibility(View.GONE);
            }
        }


        // The snapshot is taken only after every prefill step above, so it holds the loaded values
        // and not the empty form.
        initialSnapshot = createSnapshot();

        // Listeners are attached after the initial text and checkbox values are set. This keeps
        // the prefill above from firing them. The radio groups are checked further down, after
        // their listener is attached.
        saveButton.setOnClickListener(new EasyBuySaveClickListener(this));
        EasyBuyPayModeCheckListener listener = new EasyBuyPayModeCheckListener(this);
        EasyBuyRadioClickListener clickListener = new EasyBuyRadioClickListener(this);
        this.shipmentGroup.setOnCheckedChangeListener(listener);
        this.payGroup.setOnCheckedChangeListener(listener);
        this.orderGroup.setOnCheckedChangeListener(listener);
        this.payOnlineButton.setOnClickListener(clickListener);
        this.payOfflineButton.setOnClickListener(clickListener);
        this.shipmentJdButton.setOnClickListener(clickListener);
        this.shipmentPackButton.setOnClickListener(clickListener);
        this.zitiLayout.setOnClickListener(new EasyBuyPickMapClickListener(this));
        defaultFirstCheckBox.setOnCheckedChangeListener(new EasybuyDefaultCheckedListener(this));
        easyBuyLayout.setOnClickListener(new EasybuyFolderClickListener(this));

        // Maps the stored payment id to the radio group. 1 and 200 select cash on delivery and 4
        // selects online payment. Any other id, for example 0, is rewritten to 4 and shown as
        // online payment.
        switch (address.getPaymentId()) {
            case 1:
            case 200:
                //货到付款
                payGroup.check(R.id.rb_addr_easybuy_payoffline);
                isPayOnline = false;
                break;
            case 4:
                //在线支付
                payGroup.check(R.id.rb_addr_easybuy_payonline);
                isPayOnline = true;
                break;
            default:
                //默认在线支付
                address.paymentId = 4;
                payGroup.check(R.id.rb_addr_easybuy_payonline);
                isPayOnline = true;
                break;
        }

        // A positive pickId or a non-empty pickName counts as self pickup. For example, pickId -1
        // with an empty name selects JD delivery.
        if (address.getPickId() > 0 || !TextUtils.isEmpty(address.getPickName())) {
            shipmentGroup.check(R.id.rb_addr_easybuy_shipment_pack);
            isSelfPickup = true;
        } else {
            shipmentGroup.check(R.id.rb_addr_easybuy_shipment_jd);
            isSelfPickup = false;
        }
        orderGroup.check(R.id.rb_addr_easybuy_order_direct);
        setPageId(getPageId());
    }

    //添加“点击微定位”埋点
    @Override
    public final void onLocationClicked(String para1, String para2, int flag) {
        // flag 1 reports the click with the new-address event and page id. Any other flag reports
        // it with the edit ones.
        if (flag == 1) {
            onClickEventWithPageId("MyJDMyAddressNewAdd_ClickLocation", para1, para2, "MyJDMyAccountMyAddressNewAdd");
        } else {
            onClickEventWithPageId("EditAddress_ClickLocation", para1, para2,
                    "MyJDMyAccountMyAddressEdit");
        }
    }

    @Override
    public final void onUnmatchLocationPopupShown() {
        // Only pageType 1 and 2 send an exposure. Other values send nothing.
        if (pageType == 1) {
            AddressMtaReporter.sendExposure("MyJDMyAddressNewAdd_UnMatchLocation_Popup",
                    "MyJDMyAccountMyAddressNewAdd", EditNewEasyBuyAddressActivity.class.getName());
        } else if (pageType == 2) {
            AddressMtaReporter
                    .sendExposure("EditAddress_UnMatchLocationPopupExpo",
                            "MyJDMyAccountMyAddressEdit", EditNewEasyBuyAddressActivity.class
                                    .getName());
        }
    }

    @Override
    public final void onChooseContactsEdit() {
        onClickEventWithPageId("NeworderAddrEdit_MyJD_ChooseContacts",
                "", "",
                "MyJDMyAccountMyAddressEdit");
    }

    @Override
    public final void onChooseContactsNew() {
        onClickEventWithPageId("MyJDMyAddressNewAdd_ChooseContacts",
                "", "", "MyJDMyAccountMyAddressNewAdd");
    }


    @Override
    public final void onRefreshRequested() {
        collectFormData();
        checkInputValid(false);
    }

    @Override
    public final void onUnmatchLocationDeclined() {
        // saveType 2 makes saveAddress use applyClientRegion, which marks validRegion false when
        // the stored reply has a client region. The tracking event is sent after the request has
        // been handed to the presenter.
        saveType = 2;
        saveAddress(saveType, false);
        if (pageType == 1) {
            onClickEventWithPageId("MyJDMyAddressNewAdd_UnMatchLocation_No",
                    AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressInfo), "",
                    "MyJDMyAccountMyAddressNewAdd");
        } else if (pageType == 2) {
            onClickEventWithPageId("EditAddress_UnMatchLocation_No",
                    AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressInfo), "",
                    "MyJDMyAccountMyAddressEdit");
        }
    }

    @Override
    public final void onUnmatchLocationAccepted() {
        // saveType 1 makes saveAddress use applyRealRegion, which adopts the server's real region
        // before the request is rebuilt. The event key is built afterwards from the updated
        // addressDetail and addressInfo.
        saveType = 1;
        saveAddress(saveType, false);
        if (pageType == 1) {
            onClickEventWithPageId("MyJDMyAddressNewAdd_UnMatchLocation_Yes",
                    AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressInfo), "",
                    "MyJDMyAccountMyAddressNewAdd");
        } else if (pageType == 2) {
            onClickEventWithPageId("EditAddress_UnMatchLocation_Yes",
                    AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressInfo), "",
                    "MyJDMyAccountMyAddressEdit");
        }
    }

    /**
     * Used as the page name for the save-failure exposure events in onAddEasyBuyAddress.
     */
    protected final String getPageName() {
        return pageType == 1 ? "MyJDMyAccountMyAddressNewAdd"
                : "MyJDMyAccountMyAddressEdit";
    }

    @Override
    protected final String getVoiceInputEventId() {
        return pageType == 1 ? "NewReceiver_VoiceInput"
                : "EditAddress_VoiceInputExpo";
    }

    @Override
    protected final String getVoiceInputExposeId() {
        return pageType == 1 ? "NewReceiver_VoiceInputExpo"
                : "NeworderAddrEdit_MYJD_VoiceInputExpo";
    }

    /**
     * Views are looked up from the inflated root right away, so the fields are set when this
     * method returns. Attaching root to parent is deferred through post with AddViewRunnable. A
     * null parent or a failed inflate leaves every field null.
     */
    @Override
    public final void inflateDefaultAddressView(RelativeLayout parent) {
        if (parent != null) {
            View root = ImageUtil.inflate(this, R.layout.new_easy_buy_address_sub_layout, null);
            if (root != null) {
                if (root != null) {
                    defaultAddrLayout = (RelativeLayout) root.findViewById(R.id.common_addr_user_default_addr);
                    defaultAddrCheckBox = (CheckBox) root.findViewById(R.id.checkbox_commom_addr_receiver_defalut);
                    defaultAddrTitle = (TextView) root.findViewById(R.id.common_addr_receiver_default);
                    defaultAddrTips = (TextView) root.findViewById(R.id.common_addr_receiver_default_tips);

                    easyBuyLayout = (ViewGroup) root.findViewById(R.id.common_addr_user_easybuy);
                    easyBuyDetailLayout = (ViewGroup) root.findViewById(R.id.common_addr_user_easybuy_layout);
                    goOrderLayout = (ViewGroup) root.findViewById(R.id.layout_new_easy_buy_address_go_order);
                    easyBuyArrow = (ImageView) root.findViewById(R.id.customer_addr_easybuy_arrow);
                    zitiLayout = (ViewGroup) root.findViewById(R.id.common_addr_user_easybuy_ziti);
                    shipmentPromptView = (TextView) root.findViewById(R.id.customer_addr_easybuy_shipment_prompt);
                    zitiText = (TextView) root.findViewById(R.id.customer_addr_easybuy_ziti);
                    shipmentGroup = (RadioGroup) root.findViewById(R.id.rg_addr_easybuy_shipment);
                    payGroup = (RadioGroup) root.findViewById(R.id.rg_addr_easybuy_pay);
                    orderGroup = (RadioGroup) root.findViewById(R.id.rg_addr_easybuy_order);

                    payOnlineButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_payonline);
                    payOfflineButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_payoffline);
                    shipmentJdButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_shipment_jd);
                    shipmentPackButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_shipment_pack);
                    orderDirectButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_order_direct);
                    orderJumpButton = (RadioButton) root.findViewById(R.id.rb_addr_easybuy_order_jump);
                    defaultFirstCheckBox = (CheckBox) root.findViewById(R.id.checkbox_new_easy_buy_address_defalut);
                }
                post(new AddViewRunnable(this, parent, root));
            }
        }
    }

    @Override
    public final void onStatusChanged(boolean newAddrDefault) {
        // Before inflateDefaultAddressView has run these views are null, and the status change is
        // ignored.
        if (easyBuyLayout != null && easyBuyDetailLayout != null) {
            if (newAddrDefault) {
                easyBuyEnabled = false;
                address.isDefaultFirst = false;
                if (easyBuyLayout.getVisibility() == View.VISIBLE || easyBuyDetailLayout.getVisibility() == View.VISIBLE) {
                    easyBuyLayout.setVisibility(View.GONE);
                    easyBuyDetailLayout.setVisibility(View.GONE);
                }
            } else if (address.getIsDefaultFirst() && pageType == 2) {
                easyBuyLayout.setVisibility(View.GONE);
                easyBuyDetailLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_F8F8F8));
                goOrderLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.c_F8F8F8));
                easyBuyEnabled = true;
            } else {
                easyBuyLayout.setVisibility(View.VISIBLE);
                collapseEasyBuyPanel();
            }
        }
    }



    @Override
    public final void onGlobalAddressLoaded(AddressGlobal addressGlobal) {
        if (addressGlobal != null) {
            address.provinceId = addressGlobal.getIdProvince();
            address.cityId = addressGlobal.getIdCity();
            address.countyId = addressGlobal.getIdArea();
            address.townId = addressGlobal.getIdTown();
            address.areaName = addressGlobal.getProvinceName();
            address.cityName = addressGlobal.getCityName();
            address.countyName = addressGlobal.getAreaName();
            address.townName = addressGlobal.getTownName();
            address.isForeignOverSea = addressGlobal.isForeignOverSea;
            address.nameCode = addressGlobal.nameCode;
            address.areaCode = addressGlobal.areaCode;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the edit page revalidates on resume. Returning from a picker can change region or
        // pick-point state that affects the result.
        if (pageType == 2) {
            checkInputValid(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending posts of the two runnables so they cannot run after the activity is
        // destroyed. Each one is removed only when its field is set.
        Handler mHandler = getHandler();
        if (mHandler != null) {
            if (deferredRunnable != null) {
                mHandler.removeCallbacks(deferredRunnable);
            }
            if (pendingRunnable != null) {
                mHandler.removeCallbacks(pendingRunnable);
            }
        }
    }

    /**
     * 收起轻松购明细
     */
    final void collapseEasyBuyPanel() {
        // Turning quick-buy off also turns off the pick-point check in checkInputValid, so
        // validity is recomputed at the end.
        hideSoftInput();
        easyBuyEnabled = false;
        easyBuyArrow.setImageResource(R.drawable.personel_arrow_down);
        easyBuyDetailLayout.setVisibility(View.GONE);
        checkInputValid(false);
    }

    /**
     * 展开轻松购明细
     */
    void expandEasyBuyPanel() {
        // The mirror of collapseEasyBuyPanel. Enabling quick-buy can make a form invalid when self
        // pickup is selected and no pick point has been chosen yet.
        hideSoftInput();
        easyBuyEnabled = true;
        easyBuyArrow.setImageResource(R.drawable.personel_arrow_up);
        easyBuyDetailLayout.setVisibility(View.VISIBLE);
        checkInputValid(false);
    }

    /**
     * 按选中状态设置单选按钮的文字颜色和背景
     */
    void updateRadioButtonStyle(RadioButton button, boolean checked) {
        // The checked state shows as red text with the checked background, the unchecked state as
        // dark text with the normal background. A null button is ignored.
        if (button != null) {
            int textColor;
            int background;
            if (checked) {
                textColor = ContextCompat.getColor(this, R.color.c_F0250F);
                background = R.drawable.app_radiobutton_checked;
            } else {
                textColor = ContextCompat.getColor(this, R.color.c_232328);
                background = R.drawable.app_radiobutton_normal;
            }
            button.setTextColor(textColor);
            button.setBackgroundResource(background);
        }
    }

    /**
     * Hands the given address to the presenter's submitAddress. Nothing on the screen changes
     * here.
     */
    void deleteAddress(NewEasyBuyAddress target) {
        ((AddressInsertPresenter) getPresenter()).submitAddress(target);
    }

    /**
     * 把输入框内容写回地址信息
     */
    void fillAddressFromInput() {
        address.name = receiverNameView.getText().toString().trim();
        // The same trimmed mobile text is stored in both mobile and mobileReal.
        address.mobileReal = address.mobile = receiverMobileView.getText().toString().trim();
        address.addressDetail = detailEditText.getText().toString().trim();
        // The full address is the formatted region text from AddressFormatUtil followed by the
        // trimmed detail text.
        String fullAddress = AddressFormatUtil.getFullAddress(address) + address.getAddressDetail();
        address.fullAddress = fullAddress;
    }

    /**
     * 详细地址输入框失去焦点，焦点转移到focusView
     */
    void clearDetailFocus() {
        // Focus is moved only when the detail field currently has it. The scroll view takes focus
        // so that focus does not jump to another input.
        if (detailEditText != null && detailEditText.isFocused() && scrollView != null) {
            detailEditText.clearFocus();
            scrollView.requestFocus();
        }
    }


    /**
     * Removed from the handler in onDestroy when set.
     */
    Runnable deferredRunnable;
    @Override
    public String getStringFromPreference(String key) {
        // Delegates unchanged to the base implementation.
        return super.getStringFromPreference(key);
    }

    Runnable pendingRunnable;


    /**
     * 检查输入是否合法
     *
     * @param show 是否弹出提示
     * @return 是否合法
     */
    final boolean checkInputValid(boolean show) {
        // Stays false for every failing rule, even when show is false and no toast is shown.
        boolean success = false;
        String name = textOf(receiverNameView);
        String mobile = textOf(receiverMobileView);
        String areasContent = textOf(detailEditText);
        String email = "";
        String code = "";
        if (hasFullInfo() || hasPartialInfo()) {
            email = textOf(customerInfoView.emailInput);
            code = textOf(customerInfoView.postCodeInput);
        }
        if (TextUtils.isEmpty(name)) {
            if (show) {
                ToastUtils.showToastInCenter(
                        EditNewEasyBuyAddressActivity.this,
                        getResources().getString(
                                R.string.new_easy_buy_address_check_input_name));
                success = false;
            }
        } else if (!(hasFullInfo() || hasPartialInfo())
                ? (mobile.length() < 11 || !JdStringUtils.checkPhoneNumber(mobile))
                : TextUtils.isEmpty(mobile)) {
            if (show) {
                ToastUtils.showToastInCenter(
                        EditNewEasyBuyAddressActivity.this,
                        getResources().getString(
                                R.string.new_easy_buy_address_check_input_mobile_illegal));
                success = false;
            }
        } else if (isRegionUnset() || (TextUtils.isEmpty(regionInfo))) {
            if (show) {
                ToastUtils.showToastInCenter(
                        EditNewEasyBuyAddressActivity.this,
                        getResources().getString(
                                R.string.new_easy_buy_address_check_input_areas_content));
                success = false;
            }
        } else if (TextUtils.isEmpty(areasContent)) {
            if (show) {
                ToastUtils
                        .showToastInCenter(
                                EditNewEasyBuyAddressActivity.this,
                                getResources()
                                        .getString(
                                                R.string.new_easy_buy_address_check_input_address_detail));
                success = false;
            }
        } else if ((hasFullInfo() || hasPartialInfo()) && TextUtils.isEmpty(email)) {
            if (show) {
                ToastUtils
                        .showToastInCenter(
                                EditNewEasyBuyAddressActivity.this,
                                getResources()
                                        .getString(
                                                R.string.new_easy_buy_address_check_input_address_email));
                success = false;
            }
        } else if ((hasFullInfo() || hasPartialInfo()) && TextUtils.isEmpty(code)) {
            if (show) {
                ToastUtils
                        .showToastInCenter(
                                EditNewEasyBuyAddressActivity.this,
                                getResources()
                                        .getString(
                                                R.string.new_easy_buy_address_check_input_address_zip));
                success = false;
            }
        } else {
            success = true;
        }
        // The pick-point rule applies only after every form rule has passed and only while
        // quick-buy is enabled. A pickId of -1 or 0 with self pickup selected counts as no pick
        // point chosen.
        if (easyBuyEnabled && success) {
            if ((isSelfPickup) && (address.getPickId() == -1 || address.getPickId() == 0)) {
                if (show) {
                    ToastUtils.showToastInCenter(
                            EditNewEasyBuyAddressActivity.this,
                            getResources().getString(
                                    R.string.new_easy_buy_address_check_input_pick_not_select));
                }
                success = false;
            } else {
                success = true;
            }
        }
        return success;
    }


    /**
     * ret chooses the region mode: 0 sends validRegion true with coordinates from
     * coordinateToRegion, 1 adopts the server's real region, and 2 marks the client region
     * invalid. Any other value adds no region key. curTrack adds a save click event. The request
     * always goes to the presenter, even if building the JSON threw part way through.
     */
    final void saveAddress(int ret, boolean curTrack) {
        // The success toast text is chosen now, from page type and easyBuyEnabled, and shown later
        // by onAddEasyBuyAddress when the save succeeds.
        if (pageType == 2) {
            successMessage = this
                    .getString(easyBuyEnabled ? R.string.new_easy_buy_address_message_modify_succeed2 : R.string.new_easy_buy_address_message_modify_succeed);
        } else {
            successMessage = this
                    .getString((easyBuyEnabled ? R.string.new_easy_buy_address_message_add_succeed2 : R.string.new_easy_buy_address_message_add_succeed));
        }
        String functionId = "easyBuyInsertAddress";
        String method = "insertAddress";
        if (pageType == 1) {
            functionId = "easyBuyInsertAddress";
            method = "insertAddress";
            if (!easyBuyEnabled)
                address.isDefaultFirst = false;
        } else if (pageType == 2) {
            functionId = "easyBuyUpdateAddress";
            method = "updateAddress";
        }
        // With quick-buy off, payment and pick point are reset to 0 and -1, so earlier selections
        // are not sent.
        if (!easyBuyEnabled) {
            address.paymentId = 0;
            address.pickId = -1;
        }
        // Contact extras are sent only with full or partial info. Otherwise all four fields are
        // set to null so stale values are not sent.
        if (customerInfoView != null && (hasFullInfo() || hasPartialInfo())) {
            address.email = textOf(customerInfoView.emailInput).trim();
            address.postCode = textOf(customerInfoView.postCodeInput).trim();
            address.phone = textOf(customerInfoView.phoneInput).trim();
            address.areaCode = customerInfoView.getAreaCode().trim();
        } else {
            address.email = null;
            address.postCode = null;
            address.phone = null;
            address.areaCode = null;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("functionId", functionId);
            switch (ret) {
                case 0:
                    param.put("validRegion", true);
                    // When coordinateToRegion or its address is missing, only validRegion is sent
                    // and the model keeps its earlier coordinates.
                    if (coordinateToRegion != null && coordinateToRegion.getAddress() != null) {
                        AddressRegion addressRegion = coordinateToRegion.getAddress();

                        if(address!=null && addressRegion !=null){
                            address.longitude = addressRegion.Longitude;
                            address.latitude = addressRegion.Latitude;
                            address.coord_type = addressRegion.coord_type;
                        }
                    }
                    break;

                case 1:
                    param = applyRealRegion(param);
                    // collectFormData runs after the real region is applied, so the base-class
                    // state reflects the adopted region.
                    collectFormData();
                    break;
                case 2:
                    param = applyClientRegion(param);
                    break;
            }




            // Runs for every ret, after the switch, so the model's region ids and names always end
            // up equal to the base class's region global.
            syncAddressFromGlobal();

            if (address != null) {
                // Tag type 1 sends the tag id with an empty name, type 2 sends id 0 with the
                // custom name. Any other type keeps the existing map, or leaves a new blank one.
                // No selected tag clears the map.
                AddressTagInfo tagInfo = getSelectedTagInfo();
                if (tagInfo != null) {
                    if (address.addressTagMap != null) {
                        if (tagInfo.addressTagType == 1) {
                            address.addressTagMap.addressTagId = tagInfo.addressTagId;
                            address.addressTagMap.addressTagType = tagInfo.addressTagType;
                            address.addressTagMap.addressTagName = "";
                        } else if (tagInfo.addressTagType == 2) {
                            address.addressTagMap.addressTagId = 0;
                            address.addressTagMap.addressTagName = tagInfo.addressTagName;
                            address.addressTagMap.addressTagType = tagInfo.addressTagType;
                        }
                    } else {
                        address.addressTagMap = new AddressTagInfo();
                        if (tagInfo.addressTagType == 1) {
                            address.addressTagMap.addressTagId = tagInfo.addressTagId;
                            address.addressTagMap.addressTagType = tagInfo.addressTagType;
                            address.addressTagMap.addressTagName = "";
                        } else if (tagInfo.addressTagType == 2) {
                            address.addressTagMap.addressTagId = 0;
                            address.addressTagMap.addressTagName = tagInfo.addressTagName;
                            address.addressTagMap.addressTagType = tagInfo.addressTagType;
                        }
                    }
                } else {
                    address.addressTagMap = null;
                }
            }

            // The default flag changes only when its checkbox is visible. A hidden row keeps the
            // value that came in with the address.
            if (address != null && defaultAddrCheckBox.getVisibility() == View.VISIBLE) {
                address.isDefaultAddr = defaultAddrCheckBox.isChecked();
            }

            if (address != null) {
                // supportAllEncode is passed both to the JSON conversion and as its own flag, so
                // the request carries the encoding mode it was built with.
                param.put("address", AddressTextUtils
                        .addressToJson(address, supportAllEncode));
                param.put("supportAllEncode", supportAllEncode);
            }


        } catch (Exception e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }


        //通过用户的选择，上传埋点
        if (curTrack) {
            String pageId, eventId;
            if (pageType == 1) {
                eventId = "Newreceive_Save";
                pageId = "MyJDMyAccountMyAddressNewAdd";
            } else {
                eventId = "EditAddress_Save";
                pageId = "MyJDMyAccountMyAddressEdit";
            }
            // 是否在线支付，上门自提，一键下单，快捷购类型
            StringBuffer msb = new StringBuffer();
            // The label has four parts joined by "_": payment, shipment, quick-buy state and order
            // mode. For example, online, JD delivery and one-key give 在线支付_京东配送_轻松购:on_一键下单. With
            // quick-buy off the whole label is NULL_NULL_NULL_NULL.
            if (easyBuyEnabled) {
                msb.append(isPayOnline ? "在线支付" : "货到付款");
                msb.append("_");
                msb.append(isSelfPickup ? "上门自提" : "京东配送");
                msb.append("_");
                msb.append(new StringBuilder("轻松购:").append(easyBuyEnabled ? "on" : "off").toString());
                msb.append("_");
                msb.append(oneKeyOrder ? "一键下单" : "结算页下单"); // 如果不是一键下单，就是在结算页下单并支付
            } else {
                msb.append("NULL_NULL_NULL_NULL");
            }

            boolean isDefaultAddr = false;
            if (address != null) {
                // A null isDefaultAddr counts as false for tracking.
                isDefaultAddr = address.isDefaultAddr != null && address.isDefaultAddr;
            }
            String curLabel = buildTrackingParams(msb.toString(), isDefaultAddr, currentGlobal);
            onClickEventWithPageId(eventId, curLabel, "",
                    pageId);
        }

        // The method and function id are insertAddress and easyBuyInsertAddress, or updateAddress
        // and easyBuyUpdateAddress on the edit page. The presenter's reply comes back through
        // onAddEasyBuyAddress.
        AddressInfo2 iAddressInfo = new AddressInfo2();
        iAddressInfo.setMethod(method);
        iAddressInfo.setFunctionId(functionId);
        iAddressInfo.setParams(param);
        ((AddressInsertPresenter) getPresenter()).requestAddressList(iAddressInfo);
    }

    /**
     * Marks validRegion false only when the stored reply carries a client region. Otherwise param
     * is returned without a validRegion key.
     */
    private JSONObject applyClientRegion(JSONObject param) {
        if (addressInfo != null
                && addressInfo
                .getClientRegion() != null) {
            try {
                param.put("validRegion", false);
            } catch (Exception e1) {
                if (Log.E) {
                    e1.printStackTrace();
                }
            }
        }
        return param;
    }

    /**
     * Works only when the stored reply carries a real region. The region is applied to the base
     * state, the region text is updated later, coordinates are copied, the full address is
     * rebuilt, userAddress is synced and validRegion is set to false.
     */
    private JSONObject applyRealRegion(JSONObject param) {
        if (addressInfo != null
                && addressInfo.getRealRegion() != null) {
            RealRegion realRegion = addressInfo.getRealRegion();
            applyRealRegion(realRegion);
            setTextLater(regionView, regionName);
            if(address!=null && realRegion !=null){
                address.longitude = realRegion.longitude;
                address.latitude = realRegion.latitude;
                address.coord_type = realRegion.coord_type;
            }

            if (address != null) {
                String provinceName = getRegionGlobal().getProvinceName();
                String cityName = getRegionGlobal().getCityName();
                String countyName = getRegionGlobal().getAreaName();
                String townName = getRegionGlobal().getTownName();
                // Each part is turned from null into empty before concatenating. For example, a
                // missing town name gives province, city and county followed by the detail text.
                String aio = AddressTextUtils.nullToEmpty(provinceName)
                        + AddressTextUtils.nullToEmpty(cityName)
                        + AddressTextUtils.nullToEmpty(countyName)
                        + AddressTextUtils.nullToEmpty(townName)
                        + AddressTextUtils.nullToEmpty(addressDetail);
                address.fullAddress = aio;
            }
            syncUserAddress();
            try {
                param.put("validRegion", false);
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }
        return param;
    }

    /**
     * Left empty, so no progress indicator is shown for presenter requests.
     */
    @Override
    public void showProgress() {
        //ignore
    }

    @Override
    public void hideProgress() {
        // ignore
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public final void onDeleteEasyBuyAddress(boolean isSuccess, EasyBuyDeleteAddress easyBuyDeleteAddress) {
        // A null result does nothing at all. A successful call also needs getResult to be exactly
        // true to finish. Every other case shows the delete-failed toast.
        if (easyBuyDeleteAddress != null) {
            if (isSuccess) {
                Boolean result = easyBuyDeleteAddress.getResult();
                if (result != null && result) {
                    finishWithResult();
                } else {
                    ToastUtils.showToastInCenter(this, getResources().getString(R.string.edit_order_address_message_delete_failed));
                }
            } else {
                ToastUtils.showToastInCenter(this, getResources().getString(R.string.edit_order_address_message_delete_failed));
            }
        }
    }

    /**
     * 新增修改轻松购收货地址的结果
     *
     * @param isSuccess      请求结果是否成功
     * @param addEasyBuyInfo 请求的结果信息
     */
    @Override
    public final void onAddEasyBuyAddress(boolean isSuccess, EasyBuyAddAddressAllInfo addEasyBuyInfo) {
        if (isSuccess) {
            if (addEasyBuyInfo == null) {
                try {
                    ToastUtils.showToastInCenter(this,
                            getResources().getString(R.string.fill_order_save_address_fail));
                } catch (Resources.NotFoundException e) {
                    if (Log.E) {
                        e.printStackTrace();
                    }
                }
                AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto",
                        "0",
                        "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
            } else {
                // ErrorType "1" with a message shows that message and returns early, without
                // storing addressInfo. Unless the activity is finishing, PerformClickRunnable is
                // posted after 2000 ms. With no message, processing continues below.
                if (addEasyBuyInfo.getAddAddress() != null && "1".equals(addEasyBuyInfo.getAddAddress().ErrorType)) {
                    String type = addEasyBuyInfo.getAddAddress().ErrorType;
                    if (pageType == 1) {
                        AddressMtaReporter.sendExposure("NewReceiver_SaveFailAuto",
                                type,
                                getPageName(), "",
                                EditNewEasyBuyAddressActivity.class.getSimpleName());
                    } else {
                        AddressMtaReporter.sendExposure("EditAddress_SaveFailAuto",
                                type,
                                getPageName(), "",
                                EditNewEasyBuyAddressActivity.class.getSimpleName());
                    }
                    if (!TextUtils.isEmpty(addEasyBuyInfo.getAddAddress().Message)) {
                        ToastUtils.showToastInCenter(this, addEasyBuyInfo.getAddAddress().Message);
                        if (!getThisActivity().isFinishing()) {
                            post(new PerformClickRunnable(this), 2000);
                        }
                        return;
                    }
                }
                // Stored before branching so that an accept or decline in the location dialog can
                // read its real or client region.
                this.addressInfo = addEasyBuyInfo;
                // A true Flag or an empty message is treated as success. The result is returned,
                // the activity finishes, and the global address is updated when this address is
                // now the default or has the global address's id.
                if (addEasyBuyInfo.Flag
                        || TextUtils.isEmpty(addEasyBuyInfo.getMessage())) {
                    AddressMtaReporter.sendExposure(
                            "EditAddress_SaveResultAuto", "1",
                            "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());

                    ToastUtils.showToastInCenter(this,
                            successMessage);
                    finishWithResult();
                    AddressGlobal addressGlobal = AddressUtil
                            .getAddressGlobal();
                    if (addressGlobal != null) {
                        long id = addressGlobal.getId();
                        if (address.isDefaultAddr || id == address.getId()) {
                            // The model's areaName goes into the global province name and
                            // countyName into the global area name, the reverse of the mapping in
                            // onGlobalAddressLoaded.
                            addressGlobal.setId(address.getId());
                            addressGlobal.setIdProvince(address.getProvinceId());
                            addressGlobal.setIdCity(address.getCityId());
                            addressGlobal.setIdTown(address.getTownId());
                            addressGlobal.setIdArea(address.getCountyId());
                            addressGlobal.setProvinceName(address.getAreaName());
                            addressGlobal.setCityName(address.getCityName());
                            addressGlobal.setTownName(address.getTownName());
                            addressGlobal.setAreaName(address.getCountyName());
                            addressGlobal.setAddressDetail(address.getAddressDetail());
                            addressGlobal.setWhere(address.getFullAddress() + address.getAddressDetail());
                            addressGlobal.isForeignOverSea = address.isForeignOverSea;
                            addressGlobal.nameCode = address.nameCode;
                            addressGlobal.areaCode = address.areaCode;
                            addressGlobal.setLatitude(address.latitudeString);
                            addressGlobal.setLongitude(address.longitudeString);
                            addressGlobal.setIsUserAddress(true);
                            AddressUtil.updateAddressGlobal(addressGlobal);
                        }
                    }
                } else if (addEasyBuyInfo.getRealRegion() != null && !TextUtils.isEmpty(addEasyBuyInfo
                        .getRealRegion().getAddressDetail())) {
                    AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto",
                            "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
                    String message = addEasyBuyInfo.getMessage();
                    showLocationDialog(message);
                } else if (TextUtils.isEmpty(addEasyBuyInfo.getMessage())) {
                    AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto",
                            "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
                    if (addEasyBuyInfo.Flag) {

                        ToastUtils.showToastInCenter(this,
                                addEasyBuyInfo.getAddAddress().getMessage());
                        finishWithResult();
                    } else {
                        try {
                            ToastUtils
                                    .showToastInCenter(
                                            this,
                                            TextUtils
                                                    .isEmpty(addEasyBuyInfo
                                                            .getAddAddress()
                                                            .getMessage()) ? getResources()
                                                    .getString(
                                                            R.string.fill_order_save_address_fail)
                                                    : addEasyBuyInfo
                                                    .getAddAddress()
                                                    .getMessage());
                        } catch (Exception e) {
                            if (Log.E) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Any other reply shows the server message as a toast and keeps the form open.
                    AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto",
                            "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
                    ToastUtils.showToastInCenter(this,
                            addEasyBuyInfo.getMessage());
                }
            }
        } else {
            AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto",
                    "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
        }

    }


    private void finishWithResult() {
        // RESULT_OK is set before finish, so the caller sees success for both save and delete.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public final void onAddressSaved(final boolean success) {
        // The radio update is posted instead of run inline, so it happens on a later pass of the
        // message queue.
        post(new CheckRadioRunnable(this, success));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the contact picker and request 2 the pick-point picker. For every request,
        // super.onActivityResult and syncAddressFromGlobal still run afterwards.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    String ret = ContactPicker.readContact(this,
                            data.getData(), getViewMode(), getViewType());
                    // Values that AddressTextUtils flags as invalid go to
                    // AddressInputLimiter.checkContactNumber. Nothing is written into the fields
                    // for them.
                    if (AddressTextUtils.isInvalidValue(ret)) {
                        AddressInputLimiter.checkContactNumber(this, ret);
                    } else {
                        if (!TextUtils.isEmpty(ret)) {
                            // A valid result has the form "mobile|name". For example, "123|abc"
                            // gives mobile "123" and name "abc". The mobile is cleaned with
                            // JdStringUtils.getPhoneNumber and written only when something is
                            // left.
                            int split_index = ret.indexOf("|");
                            String mobile = ret.substring(0, split_index);
                            String name = ret.substring(split_index + 1,
                                    ret.length());
                            String cleanMobile = JdStringUtils.getPhoneNumber(mobile);
                            if (!TextUtils.isEmpty(cleanMobile)) {
                                receiverMobileView.setText(cleanMobile);
                            }
                            // A name that contains the raw mobile text is cleared, so the number
                            // is not shown as the receiver name.
                            if (name.contains(mobile)) {
                                name = "";
                            }
                            receiverNameView.setText(name);
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    SelfUserAddress pickPointAddress = data.getParcelableExtra("UserAddressInfo");
                    if (pickPointAddress != null) {
                        // Stores the chosen pick point and shows its name. Revalidating can now
                        // clear the "pick point not selected" failure.
                        address.pickId = pickPointAddress.pickId;
                        address.pickName = pickPointAddress.pickName;
                        zitiText.setText(address.getPickName());
                        checkInputValid(false);

                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so that any region change applied by the base class during the result
        // is copied into the model.
        syncAddressFromGlobal();
    }



    @Override
    final NewEasyBuyAddress getEasyBuyAddress() {
        if (this.address == null) {
            this.address = new NewEasyBuyAddress();
            syncAddressFromGlobal();
            return this.address;
        } else {
            return this.address;
        }
    }

    /**
     * Copies only region ids and names. Coordinates, flags and codes on the model are not touched.
     * It uses the same naming shift as above, with the province name in areaName and the area name
     * in countyName.
     */
    private void syncAddressFromGlobal() {
        if (address != null) {
            address.provinceId = getRegionGlobal().getIdProvince();
            address.cityId = getRegionGlobal().getIdCity();
            address.countyId = getRegionGlobal().getIdArea();
            address.townId = getRegionGlobal().getIdTown();
            address.areaName = getRegionGlobal().getProvinceName();
            address.cityName = getRegionGlobal().getCityName();
            address.countyName = getRegionGlobal().getAreaName();
            address.townName = getRegionGlobal().getTownName();
        }
    }
}
