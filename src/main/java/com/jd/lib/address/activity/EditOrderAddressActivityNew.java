/*
 * Shows an address form when an order is being edited, prefills it from intent extras, and sends
 * the save or delete request through AddressSavePresenter. onCreate copies the passed UserAddress
 * into the region globals and form widgets, then sets the title, the default-address row and the
 * optional delete button according to pageType. A save runs from submitAddressByUser or the
 * unmatch-location callbacks into submitAddress, which picks one of three JSON builders by
 * actionType and hands the result to the presenter. The presenter answers through onAddressAllInfo
 * and onDeleteAddress, which record the new address id, toast errors and post result runnables.
 * For pageType 4 nothing is sent; the form is stored locally as a UserInfo extra and the page
 * finishes.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.ContactPicker;
import com.jd.lib.address.presenter.AddressSavePresenter;
import com.jd.lib.address.view2.DeleteAddressView;
import com.jd.lib.address.util.AddressFormatUtil;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.entity.cart.SubmitOrderProductInfo;
import com.weltetia.common.entity.settlement.AddAddressAllInfo;
import com.weltetia.common.entity.settlement.AddAddressResponseResult;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.AddressRegion;
import com.weltetia.common.entity.settlement.AddressResultResponse;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.common.entity.settlement.RealRegion;
import com.weltetia.common.entity.settlement.UpdateAddressAllInfo;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.constant.Constants;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写地址：编辑订单时新增地址
 */
public class EditOrderAddressActivityNew extends NewAddressBaseActivityNew<AddressSavePresenter, BaseNavigator> implements
		DeleteAddressView {
	/**
	 * Assigned in inflateDefaultAddressView; onCreate calls setText on it right after
	 * super.onCreate, so it must already be inflated by then.
	 */
	private TextView defaultAddressText;
	CheckBox defaultAddressCheckBox;
	/**
	 * Built only in onCreate, and only when neither Constants.bAddEasyBuy nor
	 * Constants.bModifyEasyBuy is set: either a one-item TheSkus list for the easy-buy product or
	 * the JSON from selectedCartInfo.
	 */
	JSONObject checkedCartJson;
	/**
	 * Stays -1 until an add response carries an AddressId; saveUserInfoExtra uses it only when it
	 * is above zero.
	 */
	private int savedAddressId = -1;
	/**
	 * Last successful save response; buildRealRegionParams, buildInvalidRegionParams and the
	 * unmatch-location tracking keys read it.
	 */
	private AddressAllInfo addressAllInfo;
	/**
	 * Sent as addressDefault in every save request and in the save click tracking.
	 */
	boolean isDefaultAddress;
	/**
	 * Copied from intentParameter.isSelect, and only when pageType is 2.
	 */
	boolean isPreviouslySelected;
	/**
	 * 设置成功是的提示信息
	 */
	private String successMessage;
	/**
	 * 默认地址提示文案
	 */
	private String defaultAddressMsg = "";
	private String defaultAddressTitle = "";
	/**
	 * 是否设置过默认地址
	 */
	private boolean hasSetDefaultAddress = true;

	/**
	 * 是否无有效收货地址
	 */
	boolean isEmptyAddress;
	public SubmitOrderProductInfo selectedCartInfo;
    private boolean fromNewFloorCase = false;

	/**
	 * Passes isUserAction as true, so this path is the one that reports the save click; the
	 * unmatch-location callbacks pass false.
	 */
	final void submitAddressByUser(int actionType) {
		submitAddress(actionType, true);
	}

	final void deleteAddress(UserAddress address) {
		getPresenter().deleteAddress(address);
	}

	/**
	 * 校验输入内容，不合法时提示并返回false
	 */
	final boolean checkInput() {
		String nameText = textOf(receiverNameView);
		String mobileText = textOf(receiverMobileView);
		String detailText = textOf(detailEditText);
		// Email and zip stay empty unless the overseas fields are shown, so the last two checks
		// never see them otherwise.
		String emailText = "";
		String zipText = "";
		if (hasFullInfo() || hasPartialInfo()) {
			emailText = textOf(customerInfoView.emailInput);
			zipText = textOf(customerInfoView.postCodeInput);
		}
		// Checks run in a fixed order and stop at the first failure, so only one toast is shown
		// per attempt: name, mobile, region, detail, then email and zip.
		if (TextUtils.isEmpty(nameText)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_name));
			return false;
		}
		if (TextUtils.isEmpty(mobileText)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_mobile_illegal));
			return false;
		}
		// The region fails if either the base-class region flag reports it unset or the region
		// text is empty.
		if (isRegionUnset() || TextUtils.isEmpty(regionInfo)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_areas_content));
			return false;
		}
		if (TextUtils.isEmpty(detailText)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_address_detail));
			return false;
		}
		// Email and zip are required only while hasFullInfo or hasPartialInfo is true.
		if ((hasFullInfo() || hasPartialInfo()) && TextUtils.isEmpty(emailText)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_address_email));
			return false;
		}
		if ((hasFullInfo() || hasPartialInfo()) && TextUtils.isEmpty(zipText)) {
			ToastUtils.showToastInCenter(this,
					getResources().getString(R.string.new_easy_buy_address_check_input_address_zip));
			return false;
		}
		return true;
	}

	/**
	 * True for pageType 1, 2 or 5, or when the empty_address extra was set; pageType 3 and 4 give
	 * false unless the address list was empty.
	 */
	final boolean isEditOrEmptyAddress() {
		return pageType == 2 || pageType == 1 || pageType == 5 || isEmptyAddress;
	}

	@Override
	protected BasePresenter createPresenter() {
		return new AddressSavePresenter(this, jdAddress);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// scene, pageType, userAddress and the region globals are all set before super.onCreate,
		// so they are in place when the base class sets up its views.
		scene = 1;
		userAddress = (UserAddress) getIntent().getParcelableExtra("UserAddress");
		pageType = getIntent().getIntExtra("PageType", 1);
		isEmptyAddress = getIntent().getBooleanExtra("empty_address", false);
		selectedCartInfo = getIntent().getParcelableExtra("selectedCartResponseInfo");
		defaultAddressMsg = getIntent().getStringExtra("defaultAddressMsg");
		defaultAddressTitle = getIntent().getStringExtra("defaultAddressTitle");
		hasSetDefaultAddress = getIntent().getBooleanExtra("hasSetDefaultAddress", true);

		// A missing UserAddress extra becomes an empty one, so the getters below never run on
		// null.
		if (userAddress == null) {
			userAddress = new UserAddress();
		}

		// jdAddress was handed to the presenter in createPresenter, so its current ids start from
		// the passed address.
		jdAddress.currProvinceId = userAddress.getIdProvince();
		jdAddress.currCityId = userAddress.getIdCity();
		jdAddress.currAreaId = userAddress.getIdArea();
		jdAddress.currTownsId = userAddress.getIdTown();
		areaNameCode = userAddress.nameCode;
		scene = 1;

		if (userAddress != null) {
			// The region global feeds buildAddressParams and saveUserInfoExtra; the original
			// global gets the same values and feeds the tracking keys in the unmatch-location
			// callbacks.
			getRegionGlobal().setIdProvince(userAddress.getIdProvince());
			getRegionGlobal().setIdCity(userAddress.getIdCity());
			getRegionGlobal().setIdArea(userAddress.getIdArea());
			getRegionGlobal().setIdTown(userAddress.getIdTown());
			getRegionGlobal().setProvinceName(userAddress.getProvinceName());
			getRegionGlobal().setCityName(userAddress.getCityName());
			getRegionGlobal().setAreaName(userAddress.getCountryName());
			getRegionGlobal().setTownName(userAddress.getTownName());
			getRegionGlobal().nameCode = userAddress.nameCode;

			getOriginalGlobal().setProvinceName(userAddress.getProvinceName());
			getOriginalGlobal().setCityName(userAddress.getCityName());
			getOriginalGlobal().setAreaName(userAddress.getCountryName());
			getOriginalGlobal().setTownName(userAddress.getTownName());
			getOriginalGlobal().setIdProvince(userAddress.getIdProvince());
			getOriginalGlobal().setIdCity(userAddress.getIdCity());
			getOriginalGlobal().setIdArea(userAddress.getIdArea());
			getOriginalGlobal().setIdTown(userAddress.getIdTown());
			getOriginalGlobal().nameCode = userAddress.nameCode;
		}

		super.onCreate(savedInstanceState);
        // Read after super.onCreate; getPageParam uses it.
        fromNewFloorCase = getIntent().getBooleanExtra("isNewFloorCase",false);

		switch (pageType) {
			// Edit mode: the title switches when requestCode is 1101, and the delete button is
			// added unless an intentParameter exists with isShowDeleteBtn false. A null
			// intentParameter still shows the button.
			case 2:
				Intent intent = getIntent();
				String title = getResources().getString(com.weltetia.common.R.string.edit_order_address_title_text_save);
				if (intent != null) {
					int requestCode = intent.getIntExtra("requestCode", 0);
					if (requestCode == 1101) {
						title = getResources().getString(R.string.fill_order_address_edit_receiver_address);
					}
				}
				titleBar.setTitleText(title);

				if (intentParameter != null) {
					isPreviouslySelected = intentParameter.isSelect;
					if (!intentParameter.isShowDeleteBtn) {
						break;
					}
				}
				titleBar.setRightTv1TextResource(R.string.delete);
				titleBar.setRightTv1ClickListener(new EditOrderDeleteClickListener(this));
				break;
			case 3:
				titleBar.setTitleText(com.weltetia.common.R.string.edit_order_address_title_text_save_as);
				break;
			case 4:
				titleBar.setTitleText(R.string.receiver_prod_info);
				break;
			case 1:
			case 5:
				// Reuses the intent and title locals declared under case 2, which is legal because
				// the switch body is one scope; both are assigned here before they are read.
				intent = getIntent();
				title = getResources().getString(com.weltetia.common.R.string.edit_order_address_title_text_new);
				if (intent != null) {
					int requestCode = intent.getIntExtra("requestCode", 0);
					if (requestCode == 1101) {
						title = getResources().getString(R.string.fill_order_address_new_sender_address);
					}
				}
				titleBar.setTitleText(title);
				break;
			default:
				break;
		}

		// An empty or missing defaultAddressTitle extra falls back to the stock default-address
		// label.
		if (!TextUtils.isEmpty(defaultAddressTitle)) {
			defaultAddressText.setText(defaultAddressTitle);
		} else {
			defaultAddressText.setText(getResources().getString(R.string.fill_order_address_default));
		}
		if (!TextUtils.isEmpty(defaultAddressMsg)) {
			defaultAddressTips.setText(defaultAddressMsg);
		}
		defaultAddressCheckBox.setOnCheckedChangeListener(new EditOrderDefaultCheckListener(this));
		defaultAddressCheckBox.setOnClickListener(new EditOrderDefaultClickListener(this));
		
		// Every pageType except 1 prefills the form from userAddress. Level 2 is used for
		// isForeignOverSea, 3 for isGangAoTai, and 1 otherwise; pageType 1 gets level 0 instead.
		if(pageType != 1 && userAddress != null) {
			if(userAddress.isForeignOverSea) {
				setAddressLevel(2, false);
			} else if(userAddress.isGangAoTai) {
				setAddressLevel(3, false);
			} else {
				setAddressLevel(1, false);
			}

			if(customerInfoView != null) {
				// Only the overseas and isGangAoTai levels fill email, zip, area code and phone;
				// other addresses just get the plain phone hint.
				if(userAddress.isForeignOverSea || userAddress.isGangAoTai) {
					customerInfoView.emailInput.setText(userAddress.email);
					customerInfoView.postCodeInput.setText(userAddress.zip);
					customerInfoView.setAreaCode(userAddress.areaCode);
					if(!TextUtils.isEmpty(userAddress.phone)) {
						try {
							// The stored phone is decrypted with the three-DES ECB helper before
							// it is shown; on failure the phone field stays empty and the stack
							// trace is printed only when Log.E is on.
							String phoneTemp = DesCommonUtils.decryptThreeDESECB(userAddress.phone, DesCommonUtils.key);
							customerInfoView.phoneInput.setText(phoneTemp);
						} catch (Exception e) {
							if(Log.E) {
								e.printStackTrace();
							}
						}
					}

					if (receiverMobileView != null) {
						receiverMobileView.getViewTreeObserver().addOnGlobalLayoutListener(new EditOrderForeignHintLayoutListener(this));
					}
				} else if(receiverMobileView != null) {
					AddressInputLimiter.applyHint(receiverMobileView, getString(R.string.address_edit_phone_address_hint));
				}
			}

			receiverNameView.setText(userAddress.getName());

			receiverMobileView.setText(userAddress.getMobile());
			detailEditText.setText(userAddress.getAddressDetail());
			detailEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

			regionView.setText(AddressFormatUtil.getAreaText(userAddress));

			// An address that is already the default hides the whole default row. Otherwise the
			// checkbox is set to IsDefaultAddr(), which is false in this branch, so it always
			// starts unchecked.
			if(userAddress.IsDefaultAddr()){
				defaultLayout.setVisibility(View.GONE);
			}else{
				defaultAddressCheckBox.setChecked(userAddress.IsDefaultAddr());
			}
		} else if(pageType == 1){
			setAddressLevel(0, false);
			// A new address starts unchecked when the user already has a default, and checked when
			// none has been set, so a first address is offered as the default.
			if(hasSetDefaultAddress){
				defaultAddressCheckBox.setChecked(false);
			}else{
				defaultAddressCheckBox.setChecked(true);
			}
		}

		// Taken after every prefill step, so the snapshot records the prefilled form rather than
		// an empty one.
		initialSnapshot = createSnapshot();
		titleBar.setCustomOpen(true);
		titleBar.loadTheme();

		if (!Constants.bAddEasyBuy && !Constants.bModifyEasyBuy) {
			if (Constants.bEasyBuy) {
				// 直接购买
				JSONObject theSkus = new JSONObject();
				JSONArray array = new JSONArray();
				try {
					theSkus.put("Id", Constants.easyBuyProdId);
					theSkus.put("num", "1");
					array.put(theSkus);
					if (checkedCartJson == null) {
						checkedCartJson = new JSONObject();
					}
					checkedCartJson.put("TheSkus", array);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				if(selectedCartInfo != null) {
					checkedCartJson = selectedCartInfo.toCheckedCartStr();
				}
			}
		}

		// Gathers the prefilled values before the save listener is attached.
		collectFormData();

		EditOrderSaveClickListener mSaveClickListener = new EditOrderSaveClickListener(this);
		saveButton.setOnClickListener(mSaveClickListener);

		setPageId(pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit");
	}

	/**
	 * Builds three 0/1 flags joined by underscores, in a different order per branch. pageType 1
	 * gives fillOrder_1_floor; other types give 1_floor_fillOrder. For example, pageType 1 with
	 * newaddrFromFillOrder true and no floor case gives "1_1_0", and pageType 2 with a floor case
	 * and no fill-order flag also gives "1_1_0".
	 */
	public String getPageParam() {
		StringBuilder builder = new StringBuilder();
		boolean newaddrFromFillOrder = getIntent().getBooleanExtra("newaddrFromFillOrder", false);
		if (pageType == 1) {
			if (newaddrFromFillOrder) {
				builder.append("1_");
			} else {
				builder.append("0_");
			}
			builder.append("1_");
            if(fromNewFloorCase){
                builder.append("1");
            } else{
                builder.append("0");
            }
			return builder.toString();
		} else {
			builder.append("1_");
			if (fromNewFloorCase) {
				builder.append("1_");
			} else {
				builder.append("0_");
			}
			if (newaddrFromFillOrder) {
				builder.append("1");
			} else {
				builder.append("0");
			}
			return builder.toString();
		}
	}

	@Override
	protected BaseNavigator createNavigator() {
		return null;
	}

	/**
	 * Adding the view to parent is posted to run later, but the child widgets are looked up at
	 * once, so the fields are set before this method returns.
	 */
	@Override
	public final void inflateDefaultAddressView(RelativeLayout parent) {
		if (parent != null) {
			View view = ImageUtil.inflate(this, R.layout.modify_addr_default_layout, null);
			if (view != null) {
				post(new EditOrderAddViewRunnable(this, parent, view));
				defaultAddressText = (TextView) view.findViewById(R.id.order_receiver_default);
				defaultAddressCheckBox = (CheckBox) view.findViewById(R.id.checkbox_order_receiver_defalut);
				defaultAddressTips = (TextView) view.findViewById(R.id.order_receiver_default_tips);
			}
		}
	}

	@Override
	public final void onUnmatchLocationDeclined() {
		// saveType 2 takes the forced-save path, which sends validRegion false over the entered
		// region.
		saveType = 2;
		submitAddress(saveType, false);
		if (pageType == 1) {
			onClickEventWithPageId("NeworderAddrNew_UnMatchLocation_No",
					AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressAllInfo), "",
					"NeworderAddressNewAdd");
		} else {
			onClickEventWithPageId("NeworderAddrEdit_UnMatchLocation_No",
					AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressAllInfo), "",
					"NeworderAddressEdit");
		}
	}

	@Override
	public final void onUnmatchLocationAccepted() {
		// saveType 1 saves with the region returned in the last response instead of the entered
		// one.
		saveType = 1;
		submitAddress(saveType, false);
		if (pageType == 1) {
			onClickEventWithPageId("NeworderAddrNew_UnMatchLocation_Yes",
					AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressAllInfo), "",
					"NeworderAddressNewAdd");
		} else {
			onClickEventWithPageId("NeworderAddrEdit_UnMatchLocation_Yes",
					AddressTextUtils.buildAddressKey(getOriginalGlobal(), addressDetail, addressAllInfo), "",
					"NeworderAddressEdit");
		}
	}

	@Override
	public final void onRefreshRequested() {
		// Reloads the form values from the widgets into the base-class fields.
		collectFormData();
	}

	@Override
	public final void onLocationClicked(String title, String address, int type) {
		if (type == 1) {
			onClickEventWithPageId("NeworderAddrNew_ClickLocation", title, address, "NeworderAddressNewAdd");
		} else {
			onClickEventWithPageId("NeworderAddrEdit_ClickLocation", title, address, "NeworderAddressEdit");
		}
	}
	
	@Override
	public final void onChooseContactsEdit() {
		onClickEventWithPageId("NeworderAddrEdit_ChooseContacts", "", "", "NeworderAddressEdit");
	}

	@Override
	public final void onChooseContactsNew() {
		onClickEventWithPageId("NeworderAddrNew_ChooseContacts", "", "", "NeworderAddressNewAdd");
	}

	/**
	 * Exposure is sent only for pageType 1 or 2; other page types send nothing.
	 */
	@Override
	public final void onUnmatchLocationPopupShown() {
		if (pageType == 1) {
			AddressMtaReporter.sendExposure("NeworderAddrNew_UnMatchLocation_Popup", "NeworderAddressNewAdd", EditOrderAddressActivityNew.class.getName());
		} else if (pageType == 2) {
			AddressMtaReporter.sendExposure("NeworderAddrEdit_UnMatchLocationPopupExpo", "NeworderAddressEdit", EditOrderAddressActivityNew.class.getName());
		}
	}

	@Override
	public final void onStatusChanged(boolean status) {}

	@Override
	public final void onGlobalAddressLoaded(AddressGlobal address) {}

	@Override
	public void onResume() {
		super.onResume();
		// Puts focus on the name field every time the page resumes.
		TextView nameTextView = (TextView) findViewById(R.id.order_receiver_name);
		if (nameTextView != null) {
			nameTextView.setFocusable(true);
			nameTextView.requestFocus();
			nameTextView.setFocusableInTouchMode(true);
		}
	}

	/**
	 * validRegion false is added only when the last response had a client region; without one the
	 * plain form params are sent with no validRegion key.
	 */
	private JSONObject buildInvalidRegionParams() {
		JSONObject object = buildAddressParams();
		if(addressAllInfo != null && addressAllInfo.getClientRegion() != null) {
			try {
				object.put("validRegion", false);
			} catch (Exception e) {
				if (Log.E) {
					e.printStackTrace();
				}
			}
		}

		return object;
	}

	/**
	 * With no response yet, an empty JSON object is sent. Otherwise applyRealRegion runs before
	 * buildAddressParams, so the ids and names in the request come from the returned real region,
	 * and its coordinates are added on top.
	 */
	private JSONObject buildRealRegionParams() {
		JSONObject object;
		if (addressAllInfo == null) {
			object = new JSONObject();
		} else {
			RealRegion realRegion = addressAllInfo.getRealRegion();
			applyRealRegion(realRegion);
			object = buildAddressParams();
			try {
				object.put("validRegion", false);
				object.put("Longitude", realRegion.longitude);
				object.put("Latitude", realRegion.latitude);
				object.put("CoordType", realRegion.coord_type);
			} catch (Exception e) {
				if (Log.E) {
					e.printStackTrace();
				}
			}
		}

		return object;
	}

	/**
	 * pageType 4 never calls the presenter: it stores the form through saveUserInfoExtra, returns
	 * result 1000 and finishes. Other types pick updateAddress only for pageType 2 and addAddress
	 * otherwise.
	 */
	final void submitAddress(int actionType, boolean isUserAction) {
		if (pageType == 4) {
			saveUserInfoExtra();
			setJDResult(1000);
			finish();
		} else {
			if (pageType == 2) {
				successMessage = getString(R.string.edit_order_address_message_modify_succeed);
			} else {
				successMessage = getString(R.string.edit_order_address_message_add_succeed);
			}

			String functionId = "addAddress";
			if (pageType == 2 && userAddress != null) {
				functionId = "updateAddress";
				if (isUserAction) {
					String pageId = "NeworderAddressEdit";
					onClickEventWithPageId("NeworderAddrEdit_Save",
							buildTrackingParams("", isDefaultAddress, currentGlobal), "", pageId);
				}
			} else {
				if (isUserAction) {
					String pageId = "NeworderAddressNewAdd";
					onClickEventWithPageId("NeworderAddrNew_Save",
							buildTrackingParams("", isDefaultAddress, currentGlobal), "", pageId);
				}
			}

			JSONObject saveObject = null;
			switch (actionType) {
			// A normal save is marked validRegion true and, when a coordinate lookup returned an
			// address, its coordinates replace any stored ones put by buildAddressParams.
			case 0: // 正常保存
				saveObject = buildAddressParams();
				try {
					saveObject.put("validRegion", true);
					if (coordinateToRegion != null && coordinateToRegion.getAddress() != null) {
						AddressRegion addressRegion = coordinateToRegion.getAddress();
						saveObject.put("Longitude", addressRegion.Longitude);
						saveObject.put("Latitude", addressRegion.Latitude);
						saveObject.put("CoordType", addressRegion.coord_type);
					}
				} catch (Exception e) {
					if (Log.E) {
						e.printStackTrace();
					}	
				}
				break;
			case 1: // 按返回的真实位置保存
				saveObject = buildRealRegionParams();
				// Runs after buildRealRegionParams has applied the real region, so the region text
				// and userAddress show the region that is actually being saved.
				setTextLater(regionView, regionName);
				syncUserAddress();
				break;
			case 2: // 强行保存
				saveObject = buildInvalidRegionParams();
				break;
			}

			AddressSavePresenter addressSavePresenter = getPresenter();
			addressSavePresenter.saveAddress(functionId, saveObject);
		}
	}

	/**
	 * Region ids are included only when above zero. For example, a town id of 0 leaves IdTown out
	 * of the request entirely. Text fields pass through encodeText with the supportAllEncode flag,
	 * which is also sent. Any exception is printed only under Log.E, and the object is returned
	 * with whatever keys were set before it was thrown.
	 */
	private JSONObject buildAddressParams() {
		int idProvince = getRegionGlobal().getIdProvince();
		int idCity = getRegionGlobal().getIdCity();
		int idArea = getRegionGlobal().getIdArea();
		int idTown = getRegionGlobal().getIdTown();

		JSONObject object = new JSONObject();
		try {
			object.put("supportAllEncode", supportAllEncode);
			object.put("Name", AddressTextUtils.encodeText(supportAllEncode, receiverName));
			if (idProvince > 0)
				object.put("IdProvince", idProvince);
			if (idCity > 0)
				object.put("IdCity", idCity);
			if (idArea > 0)
				object.put("IdArea", idArea);
			if(Log.D) {
				Log.d("Temp", "submitEvent currTownsId -->> " + idTown);
				Log.d("Temp", "submitEvent sWhere -->> " + fullAddress);
				Log.d("Temp", "submitEvent regionAddressDetailContent -->> " + addressDetail);
			}
			if (idTown > 0)
				object.put("IdTown", idTown);

			// An empty fullAddress or addressDetail is sent as an empty string rather than being
			// left out.
			if (!TextUtils.isEmpty(fullAddress))
				object.put("Where", AddressTextUtils.encodeText(supportAllEncode, fullAddress.trim()));
			else
				object.put("Where", "");//地址补充
			if (!TextUtils.isEmpty(addressDetail)) {
				object.put("addressDetail", AddressTextUtils.encodeText(supportAllEncode, addressDetail.trim()));
			} else
				object.put("addressDetail", "");

			AddressUtil.encodeValue(object, "Mobile", JdStringUtils.getPhoneNumber(receiverMobile));
			// Edits also send the stored id, type and coordinates; a normal save may overwrite
			// these coordinates afterwards.
			if (pageType == 2 && userAddress != null) {
				object.put("Id", userAddress.id);
				object.put("TypeId", userAddress.getTypeId());
				object.put("Longitude", userAddress.longitudeDB);
				object.put("Latitude", userAddress.latitudeDB);
				object.put("CoordType", userAddress.coordType);
			}
			object.put("addressDefault", isDefaultAddress);

            // The overseas fields are sent only while hasFullInfo or hasPartialInfo is true,
            // matching the checks in checkInput.
            if(hasFullInfo() || hasPartialInfo()){
                AddressUtil.encodeValue(object,"Phone", phone);
                object.put("postCode", postCode);
                object.put("areaCode", areaCode);
                object.put("nameCode", areaNameCode);
                object.put("Email", AddressTextUtils.encodeText(supportAllEncode,email));
            }

			// Tag type 1 sends the tag id and type 2 sends the custom name, both with tagSource;
			// any other type adds nothing.
			AddressTagInfo tagInfo = getSelectedTagInfo();
			if(tagInfo != null) {
				if(tagInfo.addressTagType == 1) {
					object.put("retTag", tagInfo.addressTagId);
					object.put("tagSource", tagInfo.addressTagType);
				}else if(tagInfo.addressTagType == 2) {
					object.put("userDefinedTag", tagInfo.addressTagName);
					object.put("tagSource", tagInfo.addressTagType);
				}
			}
		} catch (Exception e) {
			if(Log.E) {
				e.printStackTrace();
			}
		}

		return object;
	}

	/**
	 * Builds a UserAddress from the form fields and the region global and stores it under the
	 * UserInfo simple class name in the result data.
	 */
	public final void saveUserInfoExtra() {
		UserInfo data = new UserInfo();
		UserAddress addr = new UserAddress();
		addr.name = receiverName;
		addr.mobile = receiverMobile;
		addr.idProvince = getRegionGlobal().getIdProvince();
		addr.idCity = getRegionGlobal().getIdCity();
		addr.idArea = getRegionGlobal().getIdArea();
		addr.idTown = getRegionGlobal().getIdTown();
		addr.where = fullAddress;
		addr.addressDetail = addressDetail;
		addr.ProvinceName = getRegionGlobal().getProvinceName();
		addr.CityName = getRegionGlobal().getCityName();
		addr.CountryName = getRegionGlobal().getAreaName();
		addr.TownName = getRegionGlobal().getTownName();
		// 标签
		addr.addressTagMap = getSelectedTagInfo();
		addr.isForeignOverSea  = getRegionGlobal().isForeignOverSea;
		addr.nameCode = getRegionGlobal().nameCode;
		
        {//海外维护字段
            addr.email = email;
            addr.postCode = postCode;
            addr.phone = phone;
            addr.areaCode = areaCode;
            // This assignment comes last, so areaNameCode replaces the region global's nameCode
            // set above.
            addr.nameCode = areaNameCode;
        }
		
		if (userAddress != null) {
			// 用户身份证号码保存
			addr.identityCard = userAddress.identityCard;
			addr.id = userAddress.id;
		}

		// An id returned by a successful add replaces the id copied from userAddress.
		if (savedAddressId > 0) {
			addr.id = savedAddressId;
		}
		data.setUserAddress(addr);
		getJDData().putExtra(UserInfo.class.getSimpleName(), data);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Log.D) {
			Log.d("EditOrderAddressActivity", "requestCode -->> " + requestCode);
			Log.d("EditOrderAddressActivity", "resultCode -->> " + resultCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
		// With no returned Intent, nothing is handled, not even the 103 result.
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 1: // 联系人信息选择返回
			if (resultCode == Activity.RESULT_OK) {
				
				// phoneInfo is read as "phone|name". For example, "12345|A" fills the mobile with
				// the phone number taken from "12345" and the name with "A"; a name that contains
				// the phone is cleared instead.
				String phoneInfo = ContactPicker.readContact(this, data.getData(), getViewMode(), getViewType());
				if (AddressTextUtils.isInvalidValue(phoneInfo)) {
					AddressInputLimiter.checkContactNumber(this, phoneInfo);
			  	} else if (!TextUtils.isEmpty(phoneInfo)) {
			  		int index = phoneInfo.indexOf("|");
			  		String phone = phoneInfo.substring(0, index);
			  		String name = phoneInfo.substring(index + 1, phoneInfo.length());
			  		String mobileText = JdStringUtils.getPhoneNumber(phone);
			  		if(!TextUtils.isEmpty(mobileText)) {
			  			receiverMobileView.setText(mobileText);
			  		}
			  		name = name.contains(phone) ? "" : name;
		  			receiverNameView.setText(name);
			  	}
			}
			break;
		// A successful result from this request stores the form data and returns result 1000
		// without finishing the page.
		case 103:
			if (resultCode == Activity.RESULT_OK) {
				saveUserInfoExtra();
				setJDResult(1000);
			}
			break;
		}
	}

	@Override
	protected final String getVoiceInputEventId() {
		return this.pageType == 1 ? "NeworderAddrNew_VoiceInput" : "NeworderAddrEdit_VoiceInput";
	}
	
	@Override
	protected final String getVoiceInputExposeId() {
		return this.pageType == 1 ? "NeworderAddrNew_VoiceInputExpo" : "NeworderAddrEdit_VoiceInputExpo";
	}
	
	@Override
	protected final String getPageId() {
		return this.pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
	}

	@Override
	final NewEasyBuyAddress getEasyBuyAddress() {
		return null;
	}

	/**
	 * 处理保存地址时的错误信息回调
	 */
	private boolean handleSaveError(AddressResultResponse result) {
		boolean hasError = false;
		String errorUrl = null;
		if (result != null && "1".equals(result.ErrorType)) {
			errorUrl = result.ErrorType;
			if (pageType == 1) {
				AddressMtaReporter.sendExposure("NeworderAddrNew_SaveFailAuto", errorUrl, getPageId(), "",
						EditOrderAddressActivityNew.class.getSimpleName());
			} else {
				AddressMtaReporter.sendExposure("NeworderAddrEdit_SaveFailAuto", errorUrl, getPageId(), "",
						EditOrderAddressActivityNew.class.getSimpleName());
			}
		}
		
		if (errorUrl != null && !TextUtils.isEmpty(result.Message)) {
			hasError = true;
			ToastUtils.showToastInCenter(this, result.Message);
			if(!getThisActivity().isFinishing()) {
				EditOrderAutoClickRunnable autoClickRunnable = new EditOrderAutoClickRunnable(this);
				post(autoClickRunnable, 2 * 1000);
			}
		}

		return hasError;
	}

	@Override
	public void showProgress() {
	}

	@Override
	public void hideProgress() {
	}

	@Override
	public boolean isRetain() {
		return false;
	} 

	@Override
	public final void onDeleteAddress(DeleteAddress data) {
		if (data != null) {
			boolean flag = data.Flag;
			if (flag) {
				showNormalToast(getResources().getString(R.string.edit_order_address_message_delete_succeed));
			} else {
				showErrorToast(getResources().getString(R.string.edit_order_address_message_delete_failed));
			}
			
			if (flag) {
				setResult(-1001);
				finish();
			}
		}
	}
	
	@Override
	public final void onAddressAllInfo(boolean success, AddressAllInfo data) {
		if(success) {
			addressAllInfo = data;
			if (data != null) {
				if (data instanceof UpdateAddressAllInfo) {
					UpdateAddressAllInfo updateData = (UpdateAddressAllInfo)data;
					if (handleSaveError(updateData.getUpdateAddress())) {
						return;
					}
				} else if (data instanceof AddAddressAllInfo) {
					AddAddressAllInfo addData = (AddAddressAllInfo)data;
					AddAddressResponseResult result = addData.getAddAddress();
					if (handleSaveError(result)) {
						return;
					}
					if (result != null) {
						savedAddressId = result.AddressId;
					}
					getJDData().putExtra("addressId", savedAddressId);
				}

				boolean flag = data.Flag;
				String message = data.Message;
				if (flag && TextUtils.isEmpty(message)) {
					message = successMessage;
				}
				post(new EditOrderSaveResultRunnable(this, flag, message, data));
			}
		}
	}
}
