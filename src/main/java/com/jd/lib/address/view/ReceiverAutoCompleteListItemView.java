/*
 * Shows a drop-down of suggested addresses under the address input. getAddressSearch posts the key
 * on the SyncEventBus for the manager key. The result returns through onEvent as a Bundle and goes
 * to showAddressSearchView. That method drops entries equal to the key, refills the list shared
 * with the adapter, sizes and shows the popup and installs a click listener carrying the request
 * id. An AssociateAddressListener can suppress the popup and is told when it opens.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.jd.lib.address.R;
import com.jd.lib.address.viewmodel.AddressReceiverAutoCompleteListItemViewModel;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.utils.MySimpleAdapter;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.utils.DPIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReceiverAutoCompleteListItemView extends BaseAddressMvvmView<AddressReceiverAutoCompleteListItemViewModel, BaseNavigator> {

    private static final String TAG = "ReceiverAutoCompleteListItemView";

    public RelativeLayout mAddrAutoCompleteListBg;
    public ReceiptListView mAddrAutoCompleteList;//自动显示的列表

    /**
     * Created only when the context is a BaseActivity; otherwise it stays null and
     * showAddressSearchView skips refilling the list.
     */
    private MySimpleAdapter mAddrAutoCompleteListAdapter;

    /**
     * The same list object is handed to the adapter, so it must be changed in place with clear and
     * addAll rather than replaced.
     */
    private ArrayList<AutoCompleteAddress> mAutoCompleteAddressList;// 联想地址集合

    AssociateAddressListener mAssociateAddressListener;

    /**
     * Key of the latest result, stored before that result is filtered.
     */
    String mSearchKey = "";

    public ReceiverAutoCompleteListItemView(Context context, String manageKey, LifecycleOwner lifecycleOwner) {
        super(context, manageKey, lifecycleOwner);
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.addr_auto_complete_list_item;
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        return null;
    }

    @Override
    protected void initView() {
        if (rootView != null) {
            mAddrAutoCompleteListBg = (RelativeLayout) rootView.findViewById(R.id.addr_auto_complete_list_bg);
            mAddrAutoCompleteList = (ReceiptListView) rootView.findViewById(R.id.addr_auto_complete_list);
            setAutoCompleteListAdapter();
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressReceiverAutoCompleteListItemViewModel.class;
    }

    @Override
    public String getActionName() {
        return "addressReceiverAutoCompleteListItemViewAction";
    }

    @Override
    public void onEvent(String action, Object data) {
        super.onEvent(action, data);
        switch (action) {
            // The Bundle must carry an AddressSearchAllData under "addressSearchAllData". A
            // missing "sucess" flag reads as false and hides the list. Data of any other shape is
            // ignored and the list stays as it is.
            case "addressReceiverAutoCompleteListItemViewShowSearchResultAction":
                if (data != null && data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    Serializable serializable = bundle.getSerializable("addressSearchAllData");
                    if (serializable instanceof AddressSearchAllData) {
                        AddressSearchAllData addressSearchAllData = (AddressSearchAllData) serializable;
                        boolean success = bundle.getBoolean("sucess");
                        if (success) {
                            showAddressSearchView(addressSearchAllData);
                        } else {
                            setAddrAutoCompleteListShow(false);
                        }
                    }

                }
                break;
        }
    }

    /**
     * 设置联想地址列表适配器
     */
    private void setAutoCompleteListAdapter() {
        if (mContext instanceof BaseActivity) {
            BaseActivity context = (BaseActivity) mContext;
            // If this runs again, the existing list is reused and only the adapter is rebuilt
            // around it.
            if (mAutoCompleteAddressList == null) {
                mAutoCompleteAddressList = new ArrayList<AutoCompleteAddress>();
            }
            mAddrAutoCompleteListAdapter = new ReceiverAutoCompleteAdapter(this,
                    context, mAutoCompleteAddressList, R.layout.item_address,
                    new String[]{}, new int[]{}, context);
            mAddrAutoCompleteList.setAdapter(mAddrAutoCompleteListAdapter);
        }
    }

    /**
     * 是否显示联想地址列表
     */
    public void setAddrAutoCompleteListShow(boolean show) {
        // Both the background and the list are toggled; GONE also frees their layout space when
        // hidden.
        if (mAddrAutoCompleteListBg != null) {
            if (show) {
                mAddrAutoCompleteListBg.setVisibility(View.VISIBLE);
            } else {
                mAddrAutoCompleteListBg.setVisibility(View.GONE);
            }
        }
        if (mAddrAutoCompleteList != null) {
            if (show) {
                mAddrAutoCompleteList.setVisibility(View.VISIBLE);
            } else {
                mAddrAutoCompleteList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取联想地址
     */
    public void getAddressSearch(String keyName) {
        // Only posts the request; the reply arrives later through onEvent, so nothing here touches
        // the list.
        SyncEventBus.getInstances(getManagerKey()).post("address", "addressSearchAddressAction", keyName);
    }

    /**
     * 显示 联想地址的搜索结果
     */
    private void showAddressSearchView(AddressSearchAllData addressSearchAllData) {
        if (addressSearchAllData != null) {
            // Any exception in this block, such as from a null data list, is swallowed, leaving
            // the list and its visibility as they were up to the failing step.
            try {
                String requestId = addressSearchAllData.getRequest_id();//reqId
                List<AutoCompleteAddress> addressInfo = addressSearchAllData.getData();//地址list
                mSearchKey = addressSearchAllData.getKey(); //搜索的关键字

                //去除重复地址
                for (int i = 0; i < addressInfo.size(); i++) {
                    AutoCompleteAddress autoCompleteAddress = addressInfo.get(i);
                    String title = autoCompleteAddress.title;
                    if (title.equals(mSearchKey)) {
                        addressInfo.remove(i);
                        if (Log.D) {
                            Log.d(TAG, "移除重复地址：" + title);
                        }
                    }
                }
                if (Log.D) {
                    Log.d(TAG, "联想地址：" + "size = " + addressInfo.size());
                }

                // An empty result after filtering hides the popup, and a suppressing listener
                // hides it even when results exist.
                if (addressInfo.size() == 0) {
                    setAddrAutoCompleteListShow(false);
                } else {
                    // 是否需要显示联想地址
                    if (mAssociateAddressListener != null && mAssociateAddressListener.isSuppressed()) {
                        setAddrAutoCompleteListShow(false);
                    } else {
                        // The popup event is posted before the list is refilled, and only on the
                        // path where the popup opens.
                        SyncEventBus.getInstances(getManagerKey()).post("address",
                                "addressMtaAssociateAddressPopupAction");
                        if (mAddrAutoCompleteListAdapter != null) {
                            mAutoCompleteAddressList.clear();
                            mAutoCompleteAddressList.addAll(addressInfo);
                            mAddrAutoCompleteListAdapter.notifyDataSetChanged();
                        }
                        // 弹出列表
                        showPopup();

                        //设置列表点击监听
                        setListItemClickListener(requestId);
                    }
                }

            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * 字符串高亮处理
     */
    final SpannableString optionsSpannableString(String addrTitle, String keyString) {
        // Returns null when either string is empty. Otherwise it returns the title with the first
        // case-insensitive occurrence of the trimmed key coloured, or no highlight at all without
        // a BaseActivity context.
        if (!TextUtils.isEmpty(addrTitle) && !TextUtils.isEmpty(keyString)) {
            SpannableString addrSS = new SpannableString(addrTitle);
            if (mContext instanceof BaseActivity) {
                BaseActivity context = (BaseActivity) mContext;
                // Both sides are lowercased but only the key is trimmed, and the index found in
                // the lowercased title is applied to the original title. Example: title "Main Road
                // 5" and key " road " give key "road", index 5 and a span from 5 to 9.
                String key = keyString.toLowerCase().trim();
                String title = addrTitle.toLowerCase();
                int index = title.indexOf(key);
                if (index != -1) {
                    //插入高亮
                    try {
                        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the
                        // highlight colour too.
                        addrSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.weltetia.common.R.color.c_F15353)), index, index + key.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        if (Log.E) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            return addrSS;
        } else {
            return null;
        }


    }

    private void showPopup() {
        // 动态设置高度
        ViewGroup.LayoutParams layoutParams = mAddrAutoCompleteList.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            // Example: a 2400 px screen gives 2400 >> 2 = 600 px, plus 40 dp converted to pixels.
            // The height is set only when the list sits in a FrameLayout.
            params.height = (DPIUtil.getHeight(mContext) >> 2) + DPIUtil.dip2px(40f);
            mAddrAutoCompleteList.setLayoutParams(params);
        }
        setAddrAutoCompleteListShow(true);

        //回调popup显示
        if (mAssociateAddressListener != null) {
            // False hides the name and mobile rows while the popup shows; closing passes true.
            mAssociateAddressListener.onPopupVisibilityChanged(false);
        }
    }

    public void setAssociateAddressListener(
            AssociateAddressListener associateAddressListener) {
        this.mAssociateAddressListener = associateAddressListener;
    }

    /**
     * Callbacks from the popup to its host. isSuppressed is checked on every non-empty result, and
     * onPopupVisibilityChanged receives false when the popup opens.
     */
    public interface AssociateAddressListener {
        /**
         * @return true--不显示联想地址 false--显示联想地址
         */
        boolean isSuppressed();

        void onAddressSelected(String addressName);

        void onPopupVisibilityChanged(boolean rowsVisible);
    }

    private void setListItemClickListener(final String requestId) {
        // A new listener is installed for each shown result so that clicks carry that result's
        // request id.
        mAddrAutoCompleteList.setOnItemClickListener(new AutoCompleteItemClickListener(this,requestId));
    }

    /**
     * 找到祖先 ScrollView，并传给列表
     */
    public void setParentScrollView() {
        // Walks up from the list's parent and stops at the nearest ScrollView. With no ScrollView
        // ancestor, or before the view is attached, nothing is passed.
        ViewParent viewParent = mAddrAutoCompleteList.getParent();
        while (viewParent != null) {
            if (viewParent instanceof ScrollView) {
                mAddrAutoCompleteList.setParentScrollView((ScrollView) viewParent);
                break;
            } else {
                viewParent = viewParent.getParent();
            }
        }

    }


}
