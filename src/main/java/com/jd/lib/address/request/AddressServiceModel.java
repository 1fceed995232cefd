package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.common.entity.AddressInfo;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.OrderQueueHttpSetting;

/**
 * The address-edit service: AddressRequest's search, tag, parse and report requests, plus the
 * region task that loads one level of regions (provinces, cities, counties or towns) into the
 * edited JDAddress.
 */
public class AddressServiceModel extends AddressRequest {

    /** The region state of the page; loaded levels are stored in it. */
    final JDAddress consigneeAddress;

    /** Told when a region level has been loaded. */
    public interface SyncListener {
        /**
         * @param jdAddressPart the address holding the loaded level
         * @param mode          10 + the task type: 11 provinces, 12 cities, 13 counties, 14 towns
         */
        void onSynced(JDAddress jdAddressPart, int mode);
    }

    public AddressServiceModel(IMyActivity activity, JDAddress consigneeAddress) {
        super(activity);
        // A null address is replaced by an empty JDAddress, so tasks never see null. Loaded levels
        // then go into this new object.
        this.consigneeAddress = consigneeAddress == null ? new JDAddress() : consigneeAddress;
    }

    /** The location page's name for searchAddress. */
    public final void requestSearch(AddressSearch addressSearch,
                                    NewAddressBaseActivityNew.AddressSearchCallback callback) {
        searchAddress(addressSearch, callback);
    }

    /**
     * Loads the children of one region level with functionId "getAreaList", body
     * {"level": taskType, "parentId": id}. The parent is the province, city or county chosen last
     * in the JDAddress (currProvinceId, currCityId, currAreaId); provinces have parent 0.
     */
    public class AddressTask {
        /** 1 provinces, 2 cities, 3 counties, 4 towns. */
        public int taskType;
        /** Set to 1 by callers for levels 2 to 4 (a reload under a chosen parent). */
        public int flag;
        /** The address being edited, sent with the province level. */
        int position;
        /**
         * May stay null; the loaded level is then stored but not reported.
         */
        SyncListener listener;

        public void setListener(SyncListener listener) {
            this.listener = listener;
        }

        /**
         * Sent only with the province level.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public void start() {
            // The parent is the level chosen last. Type 1, or any type outside 2 to 4, sends
            // parent 0.
            int parentId;
            switch (taskType) {
                case 2:
                    parentId = consigneeAddress.currProvinceId;
                    break;
                case 3:
                    parentId = consigneeAddress.currCityId;
                    break;
                case 4:
                    parentId = consigneeAddress.currAreaId;
                    break;
                default:
                    parentId = 0;
                    break;
            }
            OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
            setting.setFunctionId("getAreaList");
            setting.putJsonParam("level", taskType);
            setting.putJsonParam("parentId", parentId);
            // addressId goes only with the province request.
            if (taskType == 1) {
                setting.putJsonParam("addressId", position);
            }
            setting.setUseFastJsonParser(true);
            // The request does not notify the user itself.
            setting.setNotifyUser(false);
            // The task type is passed along so the answer is stored at the level that was asked
            // for.
            setting.setListener(new ProvinceChangeListener(this, taskType));
            httpGroup.add(setting);
        }

        /**
         * Stores the answer's level in the JDAddress, with changeAddressMsg, and reports it.
         * A missing provinceInfo is stored as an empty level (Flag false: no children).
         */
        static void handleProvinceInfo(AddressTask task, JDJSONObject provinceInfo, int type, String changeAddressMsg) {
            // A null provinceInfo, or one that does not parse, becomes an empty AddressInfo. The
            // level is cleared rather than left with old data.
            AddressInfo info = provinceInfo == null ? null
                    : JDJSON.parseObject(provinceInfo.toString(), AddressInfo.class);
            if (info == null) {
                info = new AddressInfo();
            }
            JDAddress address = task.getAddress();
            // Any type other than 1 to 3, not only 4, is stored as the town level.
            switch (type) {
                case 1:
                    address.setProvices(info);
                    break;
                case 2:
                    address.setCity(info);
                    break;
                case 3:
                    address.setArea(info);
                    break;
                default:
                    address.setTown(info);
                    break;
            }
            // Overwritten on every answer, including with null.
            address.changeAddressMsg = changeAddressMsg;
            if (task.listener != null) {
                // The mode is 10 + type; for example, counties (3) report 13.
                task.listener.onSynced(address, 10 + type);
            }
        }

        /**
         * Every task shares the outer consigneeAddress, so the loaded levels build up in one
         * object.
         */
        final JDAddress getAddress() {
            return consigneeAddress;
        }
    }

    /** The name the interactors use for the region task. */
    public class SyncTask extends AddressTask {
    }
}
