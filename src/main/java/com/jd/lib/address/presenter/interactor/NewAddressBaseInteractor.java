/*
 * Connects the address-editing screen to the consignee controller: each public request method
 * hands the controller its arguments plus one of the listener fields, and each listener repackages
 * its callback into a NewAddressBaseEvent whose Bundle uses the key constants declared here. The
 * requests cover address search, province, city, county and town sync, tag lookup by keyword, and
 * text parsing. A search-click report is also forwarded, but it has no callback. The controller is
 * created once in the constructor from the activity and the JDAddress, and every request shares
 * it.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;

import com.jd.lib.address.a.p;
import com.jd.lib.address.activity.LocationPickerActivity;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.presenter.event.NewAddressBaseEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.sdk.lib.settlement.entity.CoordinateToRegion;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearch;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;
import com.jd.lib.address.entity.IntelligentAddressResponse;

public class NewAddressBaseInteractor extends BaseInteractor {
	
	/**
	 * Built once from the activity and the JDAddress given to the constructor; all requests below
	 * go through this instance.
	 */
	protected p consigneeAddressController;
	
	public static final String SUCESS_KEY = "sucess";
	public static final String ADDRESS_SEARCH_ALL_DATA_KEY = "addressSearchAllData";
	public static final String IS_SUCCEED_KEY = "isSucceed";
	public static final String RESULT_CODE_KEY = "resultCode";
	public static final String JD_ADDRESS_PART_KEY = "jdAddressPart";
	public static final String COORDINATE_TO_REGION_KEY = "coordinateToRegion";

	public static final String ADDRESS_TAG_TYPE_KEY = "addressTagType";
	
	public static final String INTELLIGENT_ADDRESS_RESULT = "intelligentAddressResult";
	public static final String INTELLIGENT_ADDRESS_IS_COMMIT_FROM_CLIPBOARD = "intelligentAddressIsCommitFromClipboard";
	
	public NewAddressBaseInteractor(IMyActivity iMyActivity, JDAddress jdAddress) {
		this.consigneeAddressController = new p(iMyActivity , jdAddress);
	}
	
	@Override
	public void clearState(int eventId) {
	}
	
	@Override
	public void cancleIO() {
	}
	
	//region 中文地址模糊匹配
	
	private NewAddressBaseActivityNew.c httpGetAddressSearchListener = new NewAddressBaseActivityNew.c() {
		@Override
		public void onFinished(final boolean sucess, final AddressSearchAllData addressSearchAllData) {
			// The result is put under ADDRESS_SEARCH_ALL_DATA_KEY whatever the flag is, so readers
			// should check SUCESS_KEY before trusting it.
			NewAddressBaseEvent event = new NewAddressBaseEvent("getAddressSearchFinish");
			Bundle bundle = new Bundle();
			bundle.putBoolean(SUCESS_KEY, sucess);
			bundle.putSerializable(ADDRESS_SEARCH_ALL_DATA_KEY, addressSearchAllData);
			event.setBundle(bundle);
			postEvent(event);
		}
	};
	
	private LocationPickerActivity.a httpCoordinateToRegionListener = new LocationPickerActivity.a() {
		@Override
		public void onFinished(final boolean sucess, final CoordinateToRegion coordinateToRegion) {
			// Same shape as the search listener, but under COORDINATE_TO_REGION_KEY and with its
			// own event name.
			NewAddressBaseEvent event = new NewAddressBaseEvent("coordinateToRegionFinish");
			Bundle bundle = new Bundle();
			bundle.putBoolean(SUCESS_KEY, sucess);
			bundle.putSerializable(COORDINATE_TO_REGION_KEY, coordinateToRegion);
			event.setBundle(bundle);
			postEvent(event);
		}

		@Override
		public void onError(HttpError httpError) {
			// The error event carries no bundle and does not pass the HttpError on.
			NewAddressBaseEvent event = new NewAddressBaseEvent("coordinateToRegionError");
			postEvent(event);
		}
	};
	
	public void getAddressSearch(AddressSearch addressSearch) {
		// Replies arrive through httpGetAddressSearchListener as getAddressSearchFinish events.
		consigneeAddressController.a(addressSearch, httpGetAddressSearchListener);
	}
	//endregion 中文地址模糊匹配
	
	//region 更新省市县镇
	
	private p.a mConsigneeControllerListener = new p.a() {
		
		@Override
		public void onFinish(JDAddress jdAddress, int resultCode, final boolean isSucceed) {
			// All four sync methods share this listener and post this same event name, so the name
			// alone does not say which level answered; the bundle holds isSucceed, resultCode and
			// the returned address.
			NewAddressBaseEvent event = new NewAddressBaseEvent("syncConsigneeAddressFinish");
			Bundle bundle = new Bundle();
			bundle.putBoolean(IS_SUCCEED_KEY, isSucceed);
			bundle.putInt(RESULT_CODE_KEY, resultCode);
			bundle.putSerializable(JD_ADDRESS_PART_KEY, jdAddress);
			event.setBundle(bundle);
			postEvent(event);
		}
	};
	
	public void syncConsigneeAddressProvince(int provinceId) {
		// Each sync call builds a fresh inner task bound to consigneeAddressController and sets a
		// (1 here, 2, 3 and 4 in the city, county and town methods), the listener and the id
		// before start, so the task has every field set when it starts.
		p.b syncTask = consigneeAddressController.new b();
		syncTask.a = 1;
		syncTask.a(mConsigneeControllerListener);
		syncTask.a(provinceId);
		syncTask.start();
	}

	public void syncConsigneeAddressCity() {
		// Unlike the province call, this and the county and town calls also set b_3 to 1 and pass
		// no id.
		p.b syncTask = consigneeAddressController.new b();
		syncTask.a = 2;
		syncTask.b_3 = 1;
		syncTask.a(mConsigneeControllerListener);
		syncTask.start();
	}

	public void syncConsigneeAddressCounty() {
		p.b syncTask = consigneeAddressController.new b();
		syncTask.a = 3;
		syncTask.b_3 = 1;
		syncTask.a(mConsigneeControllerListener);
		syncTask.start();
	}

	public void syncConsigneeAddressTown() {
		p.b syncTask = consigneeAddressController.new b();
		syncTask.a = 4;
		syncTask.b_3 = 1;
		syncTask.a(mConsigneeControllerListener);
		syncTask.start();
	}// endregion 更新省市县镇
	
	//region 中文地址模糊匹配-根据地址查标签
	
	private NewAddressBaseActivityNew.d mHttpGetAddressTagSearchListener = new NewAddressBaseActivityNew.d() {
		
		@Override
		public void onFinished(int addressTagType) {
			// There is only a success path here, and the int tag type is the whole payload.
			NewAddressBaseEvent event = new NewAddressBaseEvent("getAddressSearchTagFinish");
			Bundle bundle = new Bundle();
			bundle.putInt(ADDRESS_TAG_TYPE_KEY, addressTagType);
			event.setBundle(bundle);
			postEvent(event);
		}
	};
	/**
	 * 根据地址查标签
	 */
	public void getAddressTagSearch(String keyword){
		// Replies arrive through mHttpGetAddressTagSearchListener as getAddressSearchTagFinish
		// events.
		consigneeAddressController.a(keyword, mHttpGetAddressTagSearchListener);
	}
	
	private NewAddressBaseActivityNew.e mHttpGetIntelligentTextParseListener = new NewAddressBaseActivityNew.e() {
		
		@Override
		public void onFinished(IntelligentAddressResponse intelligentAddressResponse ,boolean isCommitFromClipboard) {
			// The callback's clipboard flag is stored next to the parse result so subscribers can
			// handle the two input sources differently.
			NewAddressBaseEvent event = new NewAddressBaseEvent("getIntelligentTextParseFinish");
			Bundle bundle = new Bundle();
			bundle.putSerializable(INTELLIGENT_ADDRESS_RESULT, intelligentAddressResponse);
			bundle.putBoolean(INTELLIGENT_ADDRESS_IS_COMMIT_FROM_CLIPBOARD, isCommitFromClipboard);
			event.setBundle(bundle);
			postEvent(event);
		}

		@Override
		public void onError(HttpError httpError, boolean isCommitFromClipboard) {
			// The error event carries no bundle, so both the HttpError and the clipboard flag are
			// dropped.
			NewAddressBaseEvent event = new NewAddressBaseEvent("getIntelligentTextParseError");
			postEvent(event);
		}
	};
	
	public void intelligentTextParse(String text, boolean isCommitFromClipboard){
		// isCommitFromClipboard is passed to the controller together with the text and the
		// listener.
		consigneeAddressController.a(text, isCommitFromClipboard, mHttpGetIntelligentTextParseListener);
	}
	
	
	public void reportAddressSearchClick(String searchContent, String reportContent, int selectPosition){
		// No listener is passed, so this interactor posts no event for the report.
		consigneeAddressController.a(searchContent, reportContent, selectPosition);
	}
	//endregion 中文地址模糊匹配-根据地址查标签
}
