/*
 * Builds the receiver form rows of an AddressInputBaseView from an AddressInputEntity the first
 * time it changes, and rebinds them on each later change. The name, mobile, region and detail rows
 * are each created only while the matching field on the base view is null. After that, the
 * existing row receives the whole entity through bindEntity. Rows are added to rootView in the
 * sequence name, mobile, region, detail, and then the auto-complete list is attached. The observer
 * keeps no state of its own; every row lives on the shared base view.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.entity.AddressDetailEntity;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.entity.AddressRegionEntity;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.entity.AddressGlobal;

final class AddressDataObserver implements Observer<AddressInputEntity> {
    /**
     * Owner view whose row fields are read and assigned here; the other listeners in this package
     * work on the same fields.
     */
    final AddressInputBaseView baseView;

    AddressDataObserver(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void onChanged(@Nullable AddressInputEntity inputEntity) {
        if (this.baseView.mReceiverNameInputItemView == null) {
            AddressInputBaseView addressInputBaseView = this.baseView;
            // The input type and the initial name are derived from the entity by AddressTextUtils,
            // which is given the entity as it arrived, null included.
            NameInputItem nameInputItem = new NameInputItem(this.baseView.context, this.baseView.getManagerKey(), AddressTextUtils.getInputType(inputEntity));
            nameInputItem.setName(AddressTextUtils.getReceiverName(inputEntity));
            addressInputBaseView.mReceiverNameInputItemView = nameInputItem;
            this.baseView.addView(this.baseView.mReceiverNameInputItemView, this.baseView.rootView, false);
        } else {
            this.baseView.mReceiverNameInputItemView.bindEntity(inputEntity);
        }
        if (this.baseView.mReceiverMobileInputItemView == null) {
            AddressInputBaseView addressInputBaseView = this.baseView;
            // The mobile row also takes the area code at construction, so later changes reach it
            // only through bindEntity.
            MobileInputItem mobileInputItem = new MobileInputItem(this.baseView.context, this.baseView.getManagerKey(), AddressTextUtils.getInputType(inputEntity), AddressTextUtils.getAreaCode(inputEntity));
            mobileInputItem.showMobile(AddressTextUtils.getMobile(inputEntity));
            addressInputBaseView.mReceiverMobileInputItemView = mobileInputItem;
            this.baseView.addView(this.baseView.mReceiverMobileInputItemView, this.baseView.rootView, false);
        } else {
            this.baseView.mReceiverMobileInputItemView.bindEntity(inputEntity);
        }
        if (this.baseView.mReceiverRegionInputItemView == null) {
            AddressInputBaseView addressInputBaseView = this.baseView;
            // Stays null for input type 0, or when the entity carries no addressData; in that case
            // RegionInputView is built without a region entity.
            AddressRegionEntity regionEntity = null;
            int inputType = AddressTextUtils.getInputType(inputEntity);
            boolean regionFlag = AddressTextUtils.isLocateOpen(inputEntity);
            // Example: for type 1 with addressData present, the explain message, URL, error flags
            // and all region ids and names are copied into a new entity. Type 0 skips all of this.
            if (inputType != 0) {
                if (inputEntity != null && inputEntity.addressData != null) {
                    regionEntity = new AddressRegionEntity();
                    regionEntity.areaExplainMsg = inputEntity.addressData.areaExplainMsg;
                    regionEntity.areaExplainUrl = inputEntity.addressData.areaExplainUrl;
                    regionEntity.isAreaWrong = inputEntity.addressData.isAreaWrong;
                    // A null Boolean counts as false, which avoids unboxing a null.
                    regionEntity.isNoIdTown = inputEntity.addressData.isNoIdTown == null ? false : inputEntity.addressData.isNoIdTown.booleanValue();
                    // Carries the province, city, county and town ids and names plus the overseas
                    // and region flags; countyId and countyName fill the area slots.
                    AddressGlobal addressGlobal = new AddressGlobal();
                    if (inputEntity != null && inputEntity.addressData != null) {
                        addressGlobal.setId(inputEntity.addressData.id);
                        addressGlobal.setIdProvince(inputEntity.addressData.provinceId);
                        addressGlobal.setIdCity(inputEntity.addressData.cityId);
                        addressGlobal.setIdArea(inputEntity.addressData.countyId);
                        addressGlobal.setIdTown(inputEntity.addressData.townId);
                        addressGlobal.setProvinceName(inputEntity.addressData.provinceName);
                        addressGlobal.setCityName(inputEntity.addressData.cityName);
                        addressGlobal.setAreaName(inputEntity.addressData.countyName);
                        addressGlobal.setTownName(inputEntity.addressData.townName);
                        addressGlobal.isForeignOverSea = inputEntity.addressData.isForeignOverSea;
                        addressGlobal.isGangAoTai = inputEntity.addressData.isGangAoTai;
                        addressGlobal.areaCode = inputEntity.addressData.areaCode;
                        addressGlobal.nameCode = inputEntity.addressData.nameCode;
                    }
                    regionEntity.addressGlobal = addressGlobal;
                }
            }
            // The region text is set after construction, separately from the region entity passed
            // to the constructor.
            String regionText = AddressTextUtils.getRegionText(inputEntity);
            RegionInputView regionInputView = new RegionInputView(this.baseView.context, this.baseView.getManagerKey(), inputType, regionFlag, regionEntity);
            regionInputView.setRegionText(regionText);
            addressInputBaseView.mReceiverRegionInputItemView = regionInputView;
            this.baseView.addView(this.baseView.mReceiverRegionInputItemView, this.baseView.rootView, false);
        } else {
            this.baseView.mReceiverRegionInputItemView.bindEntity(inputEntity);
        }
        if (this.baseView.mReceiverDetailInputItemView == null) {
            AddressInputBaseView addressInputBaseView = this.baseView;
            AddressDetailEntity detailEntity = new AddressDetailEntity();
            detailEntity.addressDetailContent = AddressTextUtils.getAddressDetail(inputEntity);
            detailEntity.isShowDetailAddressTip = AddressTextUtils.isShowDetailTip(inputEntity);
            // The detail row gets the base view's mCleanEditWatchListener, so edits in the detail
            // field reach that listener.
            DetailAddressInputItem detailInputItem = new DetailAddressInputItem(this.baseView.context, this.baseView.getManagerKey(),AddressTextUtils.getInputType(inputEntity),
                    this.baseView.mCleanEditWatchListener);
            detailInputItem.showAddressDetail(detailEntity);
            addressInputBaseView.mReceiverDetailInputItemView = detailInputItem;
            this.baseView.addView(this.baseView.mReceiverDetailInputItemView, this.baseView.rootView, false);
        } else {
            this.baseView.mReceiverDetailInputItemView.bindEntity(inputEntity);
        }

        // Created once and wired to the base view's mAssociateAddressListener before it is
        // attached.
        if (this.baseView.mReceiverAutoCompleteListItemView == null) {
            AddressInputBaseView addressInputBaseView = this.baseView;
            addressInputBaseView.mReceiverAutoCompleteListItemView = new ReceiverAutoCompleteListItemView(this.baseView.context, this.baseView.managerKey,this.baseView.lifecycleOwner);
            this.baseView.mReceiverAutoCompleteListItemView.setAssociateAddressListener(this.baseView.mAssociateAddressListener);
            this.baseView.mReceiverAutoCompleteListItemView.attachViewGroup(this.baseView.rootView, false);
            // Called only after attachViewGroup has put the list into the rootView hierarchy.
            this.baseView.mReceiverAutoCompleteListItemView.setParentScrollView();
        }
        // Runs on every change, the first included, so a suggestion list left open is hidden
        // whenever the entity is published again.
        this.baseView.mReceiverAutoCompleteListItemView.setAddrAutoCompleteListShow(false);
    }
}
