/*
 * Builds and updates the optional sections below the address form from an AddressOtherModel: the
 * paste area, address tags, the default-address view and the easy-buy switch. Each section view is
 * created lazily on the shared AddressOtherView and attached to its rootView. The paste, tag and
 * default views receive their model only when they are created, so later model changes do not
 * refresh them. The easy-buy view is refreshed on every qualifying change. A null model is
 * ignored.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.jd.lib.address.model.AddressOtherModel;

final class AddressOtherObserver implements Observer<AddressOtherModel> {
    final AddressOtherView otherView;

    AddressOtherObserver(AddressOtherView otherView) {
        this.otherView = otherView;
    }

    @Override
    public final void onChanged(@Nullable AddressOtherModel addressOtherModel) {
        if (addressOtherModel != null) {
            // The paste area is handled only for page type 1; other page types skip straight to
            // the remaining sections.
            if (addressOtherModel.pageType == 1) {
                // Model types 2 and 3 hide an existing paste view. Types 0 and 1 show it only when
                // a paste model is present and isUserPhoneInternal returns true. Any other type
                // leaves it as it is.
                if (addressOtherModel.modelType != 2 && addressOtherModel.modelType != 3) {
                    if ((addressOtherModel.modelType == 0 || addressOtherModel.modelType == 1) && addressOtherModel.addressPasteModel != null
                            && this.otherView.isUserPhoneInternal()) {
                        if (this.otherView.mAddressPasteView == null) {
                            this.otherView.mAddressPasteView = new AddressPasteView(this.otherView.context, this.otherView.getManagerKey(), this.otherView.lifecycleOwner);
                            this.otherView.mAddressPasteView.attachViewGroup(this.otherView.rootView, false);
                            this.otherView.mAddressPasteView.refreshView(addressOtherModel.addressPasteModel);
                        }
                        // A paste view hidden by an earlier type 2 or 3 is shown again on a later
                        // type 0 or 1.
                        if (this.otherView.mAddressPasteView.rootView.getVisibility() == View.GONE) {
                            this.otherView.mAddressPasteView.rootView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (this.otherView.mAddressPasteView != null) {
                    this.otherView.mAddressPasteView.rootView.setVisibility(View.GONE);
                }
            }

            // Tags are built only when exactly three entries are present, so two or four entries
            // produce no tag view. Once created, the view is not rebuilt here.
            if (addressOtherModel.addressTagModel != null && this.otherView.mAddressTagView == null
                    && addressOtherModel.addressTagModel.addressTagInfoList != null && addressOtherModel.addressTagModel.addressTagInfoList.size() == 3) {
                this.otherView.mAddressTagView = new AddressTagView(this.otherView.context, this.otherView.getManagerKey(), this.otherView.lifecycleOwner);
                this.otherView.mAddressTagView.attachViewGroup(this.otherView.rootView, false);
                this.otherView.mAddressTagView.refreshView(addressOtherModel.addressTagModel);
            }

            // Appears only when its model is marked visible; a later invisible model does not
            // remove a view that already exists.
            if (addressOtherModel.addressDefaultModel != null && addressOtherModel.addressDefaultModel.isVisible
                    && this.otherView.mAddressDefaultView == null) {
                this.otherView.mAddressDefaultView = new AddressDefaultView(this.otherView.context, this.otherView.getManagerKey(), this.otherView.lifecycleOwner);
                this.otherView.mAddressDefaultView.attachViewGroup(this.otherView.rootView, false);
                this.otherView.mAddressDefaultView.refreshView(addressOtherModel.addressDefaultModel);
            }

            // Requires the easy-buy source flag. The view is created once, but refreshView runs on
            // each change.
            if(addressOtherModel.easyBuySwitchModel != null && addressOtherModel.isEasyBuySourceType) {
                if(otherView.mEasyBuySwitchView == null) {
                    this.otherView.mEasyBuySwitchView = new EasyBuySwitchView(this.otherView.context, this.otherView.getManagerKey(), this.otherView.lifecycleOwner);
                    this.otherView.mEasyBuySwitchView.attachViewGroup(this.otherView.rootView, false);
                }
                this.otherView.mEasyBuySwitchView.refreshView(addressOtherModel.easyBuySwitchModel);
            }
        }
    }
}
