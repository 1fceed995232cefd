/*
 * Hosts the base input rows in a vertical LinearLayout and handles bus events sent to
 * "addressInputBaseViewAction". initView creates the detail-input watcher and the suggestion
 * listener, then observes the view model's address entity, receiver name and receiver mobile.
 * onEvent switches on the event type to open the region picker, show the region dialog, click the
 * region row later, open the map locator or hide the suggestion list. Actions that need the region
 * row either retry through a posted runnable or skip that step while the row is still null.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.lib.address.activity.LocationPickerActivity;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.listener.EditTextListener;
import com.jd.lib.address.viewmodel.AddressInputBaseViewModel;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * The name, mobile, region and detail rows with the suggestion list under the detail row.
 */
public class AddressInputBaseView extends BaseAddressMvvmView<AddressInputBaseViewModel, BaseNavigator> {

    NameInputItem mReceiverNameInputItemView;
    MobileInputItem mReceiverMobileInputItemView;
    RegionInputView mReceiverRegionInputItemView;
    DetailAddressInputItem mReceiverDetailInputItemView;
    ReceiverAutoCompleteListItemView mReceiverAutoCompleteListItemView;
    EditTextListener mCleanEditWatchListener;
    ReceiverAutoCompleteListItemView.AssociateAddressListener mAssociateAddressListener;

    public AddressInputBaseView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    protected int createViewByViewGroupId() {
        return 0;
    }

    @Override
    protected void initView() {
        mCleanEditWatchListener = new AddressDetailInputWatcher(this);
        mAssociateAddressListener = new DetailInputAssociateListener(this);
        getViewModel().getModel().observe(lifecycleOwner, new AddressDataObserver(this));
        getViewModel().getReceiverName().observe(lifecycleOwner, new ReceiverNameObserver(this));
        getViewModel().getReceiverMobile().observe(lifecycleOwner, new ReceiverMobileObserver(this));
    }

    /**
     * A null item is ignored, so a row that was not built leaves parent unchanged; clear is passed
     * on to attachTo.
     */
    void addView(BaseAddressView item, ViewGroup parent, boolean clear) {
        if (item != null) {
            item.attachTo(parent, clear);
        }
    }

    /**
     * Hides the suggestion list and shows the name and mobile rows again.
     */
    void closeAssociateAddress() {
        // Each step is skipped while its object has not been created yet.
        if (mReceiverAutoCompleteListItemView != null) {
            mReceiverAutoCompleteListItemView.setAddrAutoCompleteListShow(false);
        }
        if (mAssociateAddressListener != null) {
            mAssociateAddressListener.onPopupVisibilityChanged(true);
        }
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        switch (type) {
            case "addressInputBaseViewShowAddressSelectViewAction":
                // Any other payload, null included, opens the picker with a null AddressGlobal.
                showAddressSelect(event instanceof AddressGlobal ? (AddressGlobal) event : null);
                break;
            case "addressInputBaseCloseUpdateStateViewAction":
                if (mReceiverRegionInputItemView != null) {
                    mReceiverRegionInputItemView.showAddressDialog();
                }
                // Only a JDAddress payload is forwarded; it is re-posted on the bus of the same
                // manager key with "address" and "addressUIRefreshAction", so other parts sharing
                // that key can react. Other payloads only show the dialog.
                if (event instanceof JDAddress) {
                    SyncEventBus.getInstances(getManagerKey()).post("address", "addressUIRefreshAction", event);
                }
                break;
            case "addressInputBaseCompletionRegionViewAction":
                // Posted rather than run, so RegionClickRunnable runs after the work already
                // queued on the view's message queue.
                rootView.post(new RegionClickRunnable(this));
                break;
            case "addressInputBaseViewGotoLocationAction":
                gotoLocation();
                break;
            case "addressInputBaseCloseAutoCompleteListViewAction":
                if (mReceiverAutoCompleteListItemView != null) {
                    mReceiverAutoCompleteListItemView.setAddrAutoCompleteListShow(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the region picker; when the region row is still being built (it asks for the picker
     * from its constructor), the picker opens once the row exists.
     */
    private void showAddressSelect(final AddressGlobal addressGlobal) {
        if (mReceiverRegionInputItemView != null) {
            mReceiverRegionInputItemView.showAddressSelect(addressGlobal, getViewModel().getAddressHelper());
        } else {
            // The runnable checks the row again when it runs; if the row still does not exist
            // then, the request is dropped.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (mReceiverRegionInputItemView != null) {
                        mReceiverRegionInputItemView.showAddressSelect(addressGlobal, getViewModel().getAddressHelper());
                    }
                }
            });
        }
    }

    /**
     * Opens the map locator; its result (request code 1000) is read by the page.
     */
    private void gotoLocation() {
        // startActivityForResultNoException is only available on BaseActivity, so any other
        // context opens nothing.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        AddressInputEntity entity = getViewModel().getModel().getValue();
        // Stays an empty string when the detail row, its input or its text is missing, so this
        // extra is never null.
        String detail = "";
        if (mReceiverDetailInputItemView != null && mReceiverDetailInputItemView.detailInput != null
                && mReceiverDetailInputItemView.detailInput.getText() != null) {
            detail = mReceiverDetailInputItemView.detailInput.getText().toString();
        }
        Intent intent = new Intent(context, LocationPickerActivity.class);
        intent.putExtra("new_Address_Activity_Type", 0);
        // With no entity yet, page type 0 is sent.
        intent.putExtra("Address_Activity_Page_Type", entity == null ? 0 : entity.pageType);
        intent.putExtra("new_Address_Activity_Detail", detail);
        ((BaseActivity) context).startActivityForResultNoException(intent, 1000);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressInputBaseViewModel.class;
    }

    @Override
    public String getActionName() {
        // The bus name this view subscribes under; events posted for it arrive at onEvent.
        return "addressInputBaseViewAction";
    }
}
