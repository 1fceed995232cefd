/*
 * Shows and edits the region part of an address. initViews binds the row, label, content and
 * locate-entry views and wires their listeners. setRegionText fills the content and toggles the
 * locate entry, and showAddressSelect opens a bottom dialog that hosts the selector. The listener
 * classes in this package read and write the package-private fields here, such as bottomView,
 * popupWindow, managerKey and lastClickTime. setRegionText touches locationEntry and
 * regionContent, so initViews must have run first.
 */
package com.jd.lib.address.view;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.entity.AddressRegionEntity;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.ui.JDAddressSelectView;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 地址内容View，负责封装和处理所有的“省市区”
 */
public final class RegionInputView extends BaseAddressView {
    /**
     * Permissions that LocationEntryClickListener requests directly on devices below API 23.
     */
    static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    public RelativeLayout regionLayout;
    TextView regionContent;
    private TextView regionLabel;
    TextView locationEntry;
    AddressDialog bottomView;
    private JDAddressSelectView addressSelectView;
    /**
     * Controls whether the locate entry is visible. It is set at construction and overwritten by
     * toModel from the entity.
     */
    private boolean showLocationEntry;
    private AddressRegionEntity addressConfig;
    String managerKey;
    PopupWindow popupWindow;
    /**
     * Time of the last accepted tap on either the region row or the locate entry, used by both
     * listeners for a 1000 ms debounce.
     */
    long lastClickTime;

    @Override
    public void showData(Object data) {
        // The data must be a String, or the cast throws ClassCastException.
        this.setRegionText((String) data);
    }

    @Override
    public Object toModel(AddressInputEntity entity) {
        // With a null entity nothing is updated and an empty string is returned.
        String region = "";
        if (entity != null) {
            this.setRegionText(AddressTextUtils.getRegionText(entity));
            this.showLocationEntry = AddressTextUtils.isLocateOpen(entity);
            region = AddressTextUtils.getRegionText(entity);
        }

        return region;
    }

    public RegionInputView(@NonNull Context context, String managerKey, int layoutStyle,
                           boolean showLocationEntry, AddressRegionEntity addressConfig) {
        super(context);
        this.managerKey = managerKey;
        this.layoutStyle = layoutStyle;
        this.showLocationEntry = showLocationEntry;
        this.addressConfig = addressConfig;
        // Runs last so that managerKey and addressConfig are already set when it decides whether
        // to post the selector event.
        this.setupListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.addr_region_input_item;
    }

    @Override
    protected void initViews() {
        if (this.rootView != null) {
            this.regionLayout = (RelativeLayout) this.rootView.findViewById(R.id.addr_receiver_region_layout);
            this.regionLabel = (TextView) this.rootView.findViewById(R.id.addr_receiver_region_label);
            this.locationEntry = (TextView) this.rootView.findViewById(R.id.addr_receiver_region_location_entry);
            this.regionContent = (TextView) this.rootView.findViewById(R.id.addr_receiver_region_content);
            this.regionContent.addTextChangedListener(new RegionTextWatcher(this));
            this.regionLayout.setOnClickListener(new RegionClickListener(this));
            this.locationEntry.setOnClickListener(new LocationEntryClickListener(this));
        }
    }

    public void setRegionText(String text) {
        if (!this.showLocationEntry) {
            this.locationEntry.setVisibility(View.GONE);
        } else {
            this.locationEntry.setVisibility(View.VISIBLE);
            // The guide popup is built only while the guided flag is unset, and the flag is set
            // before showing, so later calls skip the guide.
            if (!CommonUtil.activityIsGuided("NewAddressBaseActivityNew")) {
                CommonUtil.setIsGuided("NewAddressBaseActivityNew");
                popupWindow = new PopupWindow();
                ImageView imageView = new ImageView(this.context);
                imageView.setImageResource(R.drawable.location_guide);
                popupWindow.setContentView(imageView);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                if (this.context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) this.context;
                    // Posting to the entry defers the show until the entry's message queue runs,
                    // and PopupShowRunnable checks there that the entry is attached.
                    this.locationEntry.post(new PopupShowRunnable(this, baseActivity));
                }

            }
        }

        this.regionContent.setText(text);
        // The content description appends the modify-region prompt for screen readers.
        this.regionContent.setContentDescription(text + this.context.getString(R.string.address_talk_back_modify_receiver_region));
    }

    @Override
    protected void setupListeners() {
        // When the config marks the area as wrong or missing a town id, the selector is requested
        // at once through a main-thread event that carries the config's addressGlobal.
        if (this.addressConfig != null && (this.addressConfig.isAreaWrong || this.addressConfig.isNoIdTown)) {
            SyncEventBus
                    .getInstances(this.managerKey)
                    .postToMainThread("addressInputBaseViewAction", "addressInputBaseViewShowAddressSelectViewAction",
                            this.addressConfig.addressGlobal);
        }

    }

    /**
     * Each call creates and shows a new dialog, replacing any earlier bottomView reference, and
     * then fills the dialog's container with a fresh selector.
     */
    public void showAddressSelect(AddressGlobal addressGlobal, JDAddressSelectView.AddressHelper addressHelper) {
        this.bottomView = new AddressDialog(this.context, R.style.BottomViewTheme_Defalut,
                R.layout.address_bottom_view);
        this.bottomView.setWindowAnimations(com.weltetia.common.R.style.AddressBottomToTopAnim);
        this.bottomView.show();
        LinearLayout addressSelectContainer = (LinearLayout) this.bottomView.getContentView()
                .findViewById(R.id.address_select_view);
        this.addressSelectView = new JDAddressSelectView(this.context);
        this.addressSelectView.initData(3, addressHelper);
        // A province id of zero or below counts as no prior selection, so the selector receives
        // null.
        if (addressGlobal != null && addressGlobal.getIdProvince() <= 0) {
            addressGlobal = null;
        }

        // The explanation message and link are passed only when both are non-empty. Otherwise the
        // shorter overload is used.
        if (this.addressConfig != null && !TextUtils.isEmpty(this.addressConfig.areaExplainMsg)
                && !TextUtils.isEmpty(this.addressConfig.areaExplainUrl)) {
            this.addressSelectView.showThreeAddress(addressGlobal, this.addressConfig.areaExplainMsg,
                    this.addressConfig.areaExplainUrl);
        } else {
            this.addressSelectView.showThreeAddress(addressGlobal);
        }

        if (addressSelectContainer != null) {
            addressSelectContainer.removeAllViews();
            addressSelectContainer.addView(this.addressSelectView);
        }

        LinearLayout closeContainer = (LinearLayout) this.bottomView.getContentView()
                .findViewById(R.id.address_select_view_close_layout);
        if (closeContainer != null) {
            closeContainer.setOnClickListener(new CloseClickListener(this));
        }

    }

    /**
     * Closes the selection dialog rather than opening it: it posts BottomViewRunnable, which
     * dismisses bottomView on the activity's queue. Contexts that are not a BaseActivity do
     * nothing.
     */
    public void showAddressDialog() {
        if (this.context instanceof BaseActivity) {
            ((BaseActivity) this.context).post(new BottomViewRunnable(this));
        }

    }

    public boolean isAddressDialogShowing() {
        return this.bottomView != null && this.bottomView.isShowing();
    }

    @Override
    protected void release() {
        // The guide popup is dismissed only while the activity is not finishing, and errors from
        // dismissing are printed and swallowed.
        if (this.context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.context;
            if (activity != null && !activity.isFinishing()) {
                try {
                    if (this.popupWindow != null && this.popupWindow.isShowing()) {
                        this.popupWindow.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
