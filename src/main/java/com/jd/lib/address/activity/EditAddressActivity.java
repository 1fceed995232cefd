/*
 * Screen for adding or editing a delivery address, driven by an AddressViewModel that reads the
 * launch intent and by an AddressDetailView hosted in a scroll view. onCreate wires the title,
 * confirm button, keyboard helper and model observer, then sends an exposure event picked by
 * sourceType and pageType. Other components reach the screen through onEvent, keyed by action-type
 * strings: finishing with result codes, dialogs, toasts, scrolling, the keyboard, the notify bar
 * and opening the self-pick map. onActivityResult sends data from request codes 1, 2 and 1000 back
 * into the view model or onto the event bus under this screen's manager key.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;

import com.jd.lib.address.ContactPicker;
import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInitData;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.entity.AddressJumpEvent;
import com.jd.lib.address.listener.NotifyListener;
import com.jd.lib.address.util.AddressCallbackHelper;
import com.jd.lib.address.util.AddressFlowTracker;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressTextUtils;
import com.jd.lib.address.view.AddressDetailView;
import com.jd.lib.address.view.NotifyBarView;
import com.jd.lib.address.viewmodel.AddressViewModel;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.entity.settlement.AddressRegion;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.NotifyInfos;
import com.weltetia.common.entity.settlement.NotifyMessage;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.common.utils.SettlementUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;

import java.io.Serializable;

/**
 * 地址编辑页
 */

public class EditAddressActivity extends BaseMvvmActivity<AddressViewModel, BaseNavigator> {

    /**
     * Looked up in onCreate, so it is null before that runs.
     */
    public JdThemeTitle titleView;
    /**
     * 主题观察者
     */
    private IThemeChangeListener themeChangeListener;
    /**
     * 页面内容滚动视图
     */
    private ScrollView scrollView;
    /**
     * 确认按钮
     */
    protected Button confirmButton;
    /**
     * Built in onCreate with the same manager key that this activity uses for its SyncEventBus
     * posts.
     */
    private AddressDetailView addressDetailView;

    @Override
    public BaseViewModel createViewModel() {
        // Later code casts getViewModel() to AddressViewModel, which relies on this returning that
        // class.
        return getViewModel(AddressViewModel.class);
    }

    /**
     * 删除地址确认弹窗
     */
    static void showDeleteDialog(EditAddressActivity activity) {
        // Right button deletes through DeleteAddressClickListener; the left button gets no
        // listener here.
        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity
                , activity.getResources().getString(com.weltetia.common.R.string.edit_order_address_message_delete_tips)
                , activity.getResources().getString(com.weltetia.common.R.string.cancel)
                , activity.getResources().getString(com.weltetia.common.R.string.edit_order_address_alert_delete));
        jdDialog.setCanceledOnTouchOutside(true);
        jdDialog.setOnRightButtonClickListener(new DeleteAddressClickListener(activity, jdDialog));
        // The click report carries "1" when the edited address is the selected one and "0"
        // otherwise, and it is sent before the dialog is shown.
        String selected = ((AddressViewModel) activity.getViewModel()).addressInitData.addressData.isSelected
                ? Integer.toString(1) : Integer.toString(0);
        AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_UPCornerDelete", selected,
                "NeworderAddressEdit", "");
        jdDialog.show();
    }

    @Override
    protected final NotifyListener createPresenter() {
        // The same activity is passed as both arguments to the notify bar view.
        return new NotifyBarView(this, this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // No navigator is used on this screen.
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.edit_address_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base setup runs.
        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);

        titleView = findViewById(R.id.edit_address_title);
        themeChangeListener = new EditAddressThemeChangeListener(this);
        // Registers under the "TRADE" key; the listener holds this activity.
        ThemeTitleHelper.setThemeTitleChangeListener("TRADE", themeChangeListener);
        titleView.setLeftIv1ClickListener(new LeftButtonClickListener(this));
        confirmButton = findViewById(R.id.edit_address_confirm);
        confirmButton.setOnClickListener(new ConfirmButtonClickListener(this));
        scrollView = findViewById(R.id.edit_address_scrollview);
        addressDetailView = new AddressDetailView(this, getManagerKey(), this);
        // The detail view's content is placed inside the scroll view that the scroll events below
        // move.
        addressDetailView.attachViewGroup(scrollView, false);

        // The helper is not stored; it is built only to hook the keyboard listener to this
        // activity.
        new AddressCallbackHelper(this, new KeyboardStateListener(this));

        ((AddressViewModel) getViewModel()).initIntentData(getIntent());

        ((AddressViewModel) getViewModel()).data.observe(this, new AddressModelObserver(this));

        //添加新类型添加地址的收货地址页面，直接主动修改标题栏
        if (((AddressViewModel) getViewModel()).addressInitData.sourceType == 1) {
            // Only sourceType 1 switches the title to custom mode and reloads its theme.
            titleView.setCustomOpen(true);
            titleView.loadTheme();
        }


        //消息栏初始化
        if (notifyListener != null) {
            // The notify bar is shown only when a listener exists.
            notifyListener.onShow();
        }

        // Clears the "intelligentTextParse" id, the same key the paste-parse notify event uses
        // below.
        SettlementUtil.remvoeFunctionId("intelligentTextParse");
        AddressFlowTracker.reset();
        AddressInitData data = ((AddressViewModel) getViewModel()).addressInitData;
        // Four exposure names: sourceType 1 with pageType 1 gives NeworderAddrNew, sourceType 1
        // otherwise gives NeworderAddrEdit, other sources with pageType 1 give NewReceiver, and
        // the rest give the MYJD edit name.
        if (data.sourceType == 1) {
            if (data.pageType == 1) {
                AddressMtaReporter.sendExposure("NeworderAddrNew_VoiceInputExpo",
                        AddressFlowTracker.getPageId(data), "");
            } else {
                AddressMtaReporter.sendExposure("NeworderAddrEdit_VoiceInputExpo",
                        AddressFlowTracker.getPageId(data), "");
            }
        } else {
            if (data.pageType == 1) {
                AddressMtaReporter.sendExposure("NewReceiver_VoiceInputExpo",
                        AddressFlowTracker.getPageId(data), "");
            } else {
                AddressMtaReporter.sendExposure("NeworderAddrEdit_MYJD_VoiceInputExpo",
                        AddressFlowTracker.getPageId(data), "");
            }
        }

        //显式设置Activity的id
        AddressFlowTracker.reset();
        // The tracker is reset again before the page id is read and set on the activity.
        setPageId(AddressFlowTracker.getPageId(((AddressViewModel) getViewModel()).addressInitData));
    }

    @Override
    public String getPageParam() {
        // sourceType 1 builds three underscore-joined flags; for example pageType 1 from an order
        // gives "1_1_0", pageType 1 not from an order gives "0_1_0", and edit from an order gives
        // "1_0_1". Any other sourceType returns "1".
        String result = "";
        AddressFlowTracker.reset();
        AddressInitData data = ((AddressViewModel) getViewModel()).addressInitData;
        if (data.sourceType == 1) {
            StringBuilder sb = new StringBuilder();
            if (data.pageType == 1) {
                if (data.isDirectFromOrder) {
                    sb.append("1_");
                } else {
                    sb.append("0_");
                }
                sb.append("1_");
                sb.append("0");
            } else {
                sb.append("1_");//编辑
                sb.append("0_");
                if (data.isDirectFromOrder) {
                    sb.append("1");
                } else {
                    sb.append("0");
                }
            }
            result = sb.toString();
        } else {
            result = "1";
        }

        return result;
    }

    /**
     * 按返回键的退出事件
     */
    final void confirmExit() {
        // Editing asks for confirmation first; otherwise the screen finishes at once with result
        // -1000.
        if (((AddressViewModel) getViewModel()).isEditAddress()) {
            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this
                    , getString(R.string.address_modify_exit_dialog_content)
                    , getString(R.string.address_modify_exit_dialog_cancel)
                    , getString(R.string.address_modify_exit_dialog_ok));
            jdDialog.setCanceledOnTouchOutside(true);
            // One listener instance handles both buttons of the exit dialog.
            EditAddressExitDialogClickListener clickListener = new EditAddressExitDialogClickListener(this, jdDialog);
            jdDialog.setOnRightButtonClickListener(clickListener);
            jdDialog.setOnLeftButtonClickListener(clickListener);
            jdDialog.show();
        } else {
            setJDResult(-1000);
            finish();
        }
    }

    @Override
    public String getActionName() {
        return "activityAddress";
    }

    @Override
    public void onEvent(String actionType, Object event) {
        // The base handler runs first; action types not matched below fall to default and do
        // nothing.
        super.onEvent(actionType, event);

        switch (actionType) {
            // A Parcelable payload is stored in the JD data under UserInfo's simple name; any
            // other payload still finishes with result 1000.
            case "activityAddressOrderSaveResultFinish":
                if (event instanceof Parcelable) {
                    getJDData().putExtra(UserInfo.class.getSimpleName(), (Parcelable) event);
                }
                setJDResult(1000);
                finish();
                break;
            // The dialog appears only for a non-empty String message, and its exposure name and
            // page follow the same four-way sourceType and pageType split as onCreate.
            case "activityAddressShowGisCheckDialog":
                if (event instanceof String) {
                    String message = (String) event;
                    if (!TextUtils.isEmpty(message)) {
                        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, message,
                                getString(R.string.fill_order_location_no),
                                getString(R.string.fill_order_location_yes));
                        // Separate listeners for the two buttons, each given the dialog.
                        jdDialog.setOnRightButtonClickListener(new GisRightButtonClickListener(this, jdDialog));
                        jdDialog.setOnLeftButtonClickListener(new GisLeftButtonClickListener(this, jdDialog));
                        jdDialog.show();
                        //埋点
                        AddressFlowTracker.reset();
                        AddressInitData data = ((AddressViewModel) getViewModel()).addressInitData;
                        if (data.sourceType == 1) {
                            if (data.pageType == 1) {
                                AddressMtaReporter.sendExposure("NeworderAddrNew_UnMatchLocation_Popup",
                                        "NeworderAddressNewAdd", EditOrderAddressActivityNew.class.getName());
                            } else {
                                AddressMtaReporter.sendExposure("NeworderAddrEdit_UnMatchLocationPopupExpo",
                                        "NeworderAddressEdit", EditOrderAddressActivityNew.class.getName());
                            }
                        } else {
                            if (data.pageType == 1) {
                                AddressMtaReporter.sendExposure("MyJDMyAddressNewAdd_UnMatchLocation_" +
                                        "Popup", "MyJDMyAccountMyAddressNewAdd", EditNewEasyBuyAddressActivity.class.getName());
                            } else {
                                AddressMtaReporter.sendExposure("EditAddress_UnMatchLocationPopupExpo",
                                        "MyJDMyAccountMyAddressEdit", EditNewEasyBuyAddressActivity.class.getName());
                            }

                        }
                    }
                }
                break;
            case "activityAddressShowCenterToast":
                if (event instanceof String) {
                    // Plain centered toast; the tick and exclamatory cases below differ only by
                    // the byte style, 2 and 1.
                    ToastUtils.showToastInCenter(this, (String) event);
                }
                break;
            case "activityAddressShowTickToast":
                if (event instanceof String) {
                    ToastUtils.showToastInCenter(this, (byte) 2, (String) event, 0);
                }
                break;
            case "activityAddressShowExclamatoryToast":
                if (event instanceof String) {
                    ToastUtils.showToastInCenter(this, (byte) 1, (String) event, 0);
                }
                break;
            case "activityAddressDeleteFinish":
                // Delete finishes with -1001, while an easy-buy save finishes with -1, the value
                // of Activity.RESULT_OK.
                setResult(-1001);
                finish();
                break;
            case "activityAddressEasySaveResultFinish":
                setResult(-1);
                finish();
                break;

            case "ActivityAddressEventScrollViewScrollToShowPasteView":
                if (event instanceof Bundle) {
                    Bundle bundle = (Bundle) event;
                    int y = bundle.getInt("LOCATION_Y");
                    int height = bundle.getInt("HEIGHT");
                    Rect frame = new Rect();
                    if (scrollView != null) {
                        scrollView.getWindowVisibleDisplayFrame(frame);
                        int totalHeight = frame.bottom;
                        // Scrolls so the view's bottom meets the visible frame bottom; with y
                        // 1500, scrollY 200, height 100 and frame bottom 1600, needScroll is 200.
                        // ScrollView clamps a negative result to 0.
                        int needScroll = y + scrollView.getScrollY() + height - totalHeight;
                        //这样可以确保焦点View刚好在键盘上面
                        scrollView.scrollTo(0, needScroll);
                    }
                }
                break;

            case "ActivityAddressEventScrollViewScrollToTop":
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
                break;
            case "AddressActivityEventHideKeyboard":
                // Both keyboard cases act on the current focus and do nothing when no view has
                // focus.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case "AddressActivityEventShowKeyboard":
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case "AddressPasteViewEventIntelligentTextParseNotifyInfo":
                if (event instanceof Bundle) {
                    Bundle intelligentBundle = (Bundle) event;
                    // Only a Bundle payload is handled; a NotifyInfos value is wrapped in a
                    // message, and anything else still notifies with an empty NotifyMessage under
                    // the same type.
                    Serializable serializable = intelligentBundle.getSerializable("INTELLIGENT_ADDRESS_NOTIFY_INFO");
                    if (serializable instanceof NotifyInfos) {
                        NotifyInfos notifyInfos = (NotifyInfos) serializable;
                        NotifyMessage notifyMessage = new NotifyMessage();
                        notifyMessage.notifyInfos = notifyInfos;
                        if (notifyListener != null) {
                            notifyListener.onNotify(notifyMessage, "intelligentTextParse");
                        }
                    } else if (notifyListener != null) {
                        notifyListener.onNotify(new NotifyMessage(), "intelligentTextParse");
                    }
                }
                break;
            case "addressEasyBuyConfigViewModelJumpSelfPick":
                if (event instanceof AddressJumpEvent) {
                    AddressJumpEvent jumpEvent = (AddressJumpEvent) event;
                    AddressData data = jumpEvent.addressData;
                    // Needs address data and a BaseActivity host; otherwise the event is ignored.
                    if (data != null && getThisActivity() instanceof BaseActivity) {
                        AddressInputEntity inputEntity = new AddressInputEntity();
                        inputEntity.addressData = jumpEvent.addressData;
                        // The full address is the region text plus the detail text.
                        String fullAddress = AddressTextUtils.getRegionText(inputEntity)
                                + data.addressDetail;
                        SelfUserAddress selfUserAddress;
                        if (data == null) {
                            selfUserAddress = null;
                        } else {
                            selfUserAddress = new SelfUserAddress();
                            // isSelected is set only for a positive pickId; the region ids map
                            // province, city, county to area, and town.
                            if (data.pickId > 0) {
                                selfUserAddress.isSelected = true;
                            }
                            selfUserAddress.pickId = data.pickId;
                            selfUserAddress.idProvince = data.provinceId;
                            selfUserAddress.idCity = data.cityId;
                            selfUserAddress.idArea = data.countyId;
                            selfUserAddress.idTown = data.townId;
                            selfUserAddress.pickName = data.pickName;
                            selfUserAddress.where = fullAddress;
                        }
                        Intent intent = SelfPickMapActivity.createIntentWithTitle(getThisActivity(), getThisActivity().getString(R.string.new_easy_buy_address_layout_text_title),
                                "", "", jumpEvent.paymentId, selfUserAddress, "");
                        ((BaseActivity) getThisActivity()).startActivityForResultNoException(intent, 2);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the paste view on the shared bus that the activity has resumed.
        SyncEventBus
                .getInstances(getManagerKey())
                .post("AddressPasteViewActionName", "AddressActivityEventActivityOnResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Log.D) {
            Log.d("EditAddressActivity", "requestCode -->> " + requestCode);
            Log.d("EditAddressActivity", "resultCode -->> " + resultCode);
        }

        ((AddressViewModel) getViewModel()).activityResultCode = resultCode;

        // Every result code was stored on the view model before this switch; the cases below only
        // handle returned data.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Reads the picked contact using the address type and area-code length; an
                    // invalid value goes to the limiter check instead of setPhoneName.
                    String contactPhoneNum = ContactPicker.readContact(this, data.getData(),
                            AddressTextUtils.addressType(((AddressViewModel) getViewModel()).addressInitData),
                            ((AddressViewModel) getViewModel()).getAreaCodeLen(((AddressViewModel) getViewModel()).addressInitData));
                    if (AddressTextUtils.isInvalidValue(contactPhoneNum)) {
                        AddressInputLimiter.checkContactNumber(this, contactPhoneNum);
                    } else {
                        ((AddressViewModel) getViewModel()).setPhoneName(contactPhoneNum);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only a SelfUserAddress under "UserAddressInfo" updates the pick id and name,
                    // then the easy-buy switch view model is told to refresh the pick.
                    Parcelable parcelable = data.getParcelableExtra("UserAddressInfo");
                    if (parcelable instanceof SelfUserAddress) {
                        SelfUserAddress selfUserAddress = (SelfUserAddress) parcelable;
                        ((AddressViewModel) getViewModel()).setPickData(selfUserAddress.pickId, selfUserAddress.pickName);
                        SyncEventBus.getInstances(getManagerKey()).post("addressEasyBuySwitchViewModelAction",
                                "addressEasyBuyConfigViewModelRefreshPick", selfUserAddress);
                    }
                }
                break;
            case 1000:
                if (data != null) {
                    // Unlike cases 1 and 2, this branch does not check for RESULT_OK; any non-null
                    // intent carrying a CoordinateToRegion is applied.
                    Serializable serializable = data.getSerializableExtra(CoordinateToRegion.class.getSimpleName());
                    if (serializable instanceof CoordinateToRegion) {
                        CoordinateToRegion region = (CoordinateToRegion) serializable;
                        if (region != null && region.getAddress() != null) {
                            AddressRegion addressRegion = region.getAddress();
                            // Copies all four region levels, the detail and the overseas flags;
                            // coordinates are turned into strings by concatenation.
                            AddressGlobal addressGlobal = new AddressGlobal();
                            addressGlobal.setIdProvince(addressRegion.getProvince().id);
                            addressGlobal.setProvinceName(addressRegion.getProvince().getName());
                            addressGlobal.setIdCity(addressRegion.getCity().id);
                            addressGlobal.setCityName(addressRegion.getCity().getName());
                            addressGlobal.setIdArea(addressRegion.getArea().id);
                            addressGlobal.setAreaName(addressRegion.getArea().getName());
                            addressGlobal.setIdTown(addressRegion.getTown().id);
                            addressGlobal.setTownName(addressRegion.getTown().getName());
                            addressGlobal.setAddressDetail(addressRegion.getAddressDetail());
                            addressGlobal.isForeignOverSea = region.isForeignOverSea;
                            addressGlobal.isGangAoTai = region.isGangAoTai;
                            addressGlobal.setLongitude("" + region.longitude);
                            addressGlobal.setLatitude("" + region.latitude);
                            addressGlobal.setCoordType("" + region.coord_type);
                            // Posted to the main thread so the location UI refresh runs there.
                            SyncEventBus.getInstances(getManagerKey()).postToMainThread("address", "addressLocationUIRefreshAction", addressGlobal);
                            if (addressRegion.fourthAddressConvertFail) {
                                // An extra tracking event is sent only when
                                // fourthAddressConvertFail is set.
                                SyncEventBus.getInstances(getManagerKey()).post("address", "addressMtaLocationAction");
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back runs the same exit check as the title's left button and is consumed here.
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
