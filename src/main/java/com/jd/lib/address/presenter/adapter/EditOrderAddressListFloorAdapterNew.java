/*
 * Shows order address rows from a list of AddressGlobal. It picks one of three layouts and holder
 * classes from each entry's own viewType value: normal, self-pickup or recommended self-pickup.
 * The tag colour map and the click listener are set on the adapter and handed to each holder only
 * when it is created. Both setters must therefore run before the list first lays out rows, and
 * holders made earlier keep what they got. Binding passes the position and the entry to the
 * holder.
 */
package com.jd.lib.address.presenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.address.R;
import com.jd.lib.address.holder.EditOrderAddressBaseViewHolder;
import com.jd.lib.address.holder.EditOrderAddressViewHolder;
import com.jd.lib.address.holder.EditOrderSelfNormalAddressViewHolder;
import com.jd.lib.address.holder.EditOrderSelfRecommendAddressViewHolder;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单地址列表适配器
 */
public class EditOrderAddressListFloorAdapterNew extends RecyclerView.Adapter<EditOrderAddressBaseViewHolder> {
    private CompactBaseActivity mBaseActivity;
    private EditOrderAddressBaseViewHolder.a mEditOrderOnclickListener;
    private ArrayList<AddressGlobal> mListData;
    /**
     * These values must match the viewType stored on AddressGlobal entries, since getItemViewType
     * returns that field directly.
     */
    public static final int NORMAL_ADDRESS_VIEW_TYPE = 0;
    public static final int SELF_ADDRESS_VIEW_TYPE = 1;
    public static final int RECOMMEND_SELF_ADDRESS_VIEW_TYPE = 2;

    public void setAddressTagColorMap(HashMap<String, String> addressTagColorMap) {
        this.addressTagColorMap = addressTagColorMap;
    }

    private HashMap<String, String> addressTagColorMap;

    public EditOrderAddressListFloorAdapterNew(CompactBaseActivity mBaseActivity, ArrayList<AddressGlobal> mListData) {
        this.mBaseActivity = mBaseActivity;
        this.mListData = mListData;
    }

    public void setEditOrderOnclickListener(EditOrderAddressBaseViewHolder.a editOrderOnclickListener) {
        mEditOrderOnclickListener = editOrderOnclickListener;
    }

    @Override
    public EditOrderAddressBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditOrderAddressBaseViewHolder mViewHolder = null;
        // A viewType outside 0, 1 and 2 matches no branch, and the method returns null.
        if (viewType == NORMAL_ADDRESS_VIEW_TYPE) {
            View inflate = InflateUtil.inflate(mBaseActivity, R.layout.modify_order_normal_addr_list_item_floor, null);
            mViewHolder = new EditOrderAddressViewHolder(inflate, mBaseActivity);
            mViewHolder.a(addressTagColorMap);
            mViewHolder.a(mEditOrderOnclickListener);
        } else if (viewType == SELF_ADDRESS_VIEW_TYPE) {
            View inflate = InflateUtil.inflate(mBaseActivity, R.layout.modify_order_self_addr_list_item_floor, null);
            mViewHolder = new EditOrderSelfNormalAddressViewHolder(inflate, mBaseActivity);
            mViewHolder.a(addressTagColorMap);
            mViewHolder.a(mEditOrderOnclickListener);

        } else if (viewType == RECOMMEND_SELF_ADDRESS_VIEW_TYPE){
            View inflate = InflateUtil.inflate(mBaseActivity, R.layout.modify_order_recommend_self_addr_list_item_floor, null);
            mViewHolder = new EditOrderSelfRecommendAddressViewHolder(inflate, mBaseActivity);
            mViewHolder.a(addressTagColorMap);
            mViewHolder.a(mEditOrderOnclickListener);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(EditOrderAddressBaseViewHolder holder, int position) {
        // With a null list getItemCount is 0, so no row is bound and this unguarded read is not
        // reached.
        holder.a(position, mListData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mListData != null) {
            return mListData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the base adapter's type 0, which is NORMAL_ADDRESS_VIEW_TYPE,
        // so it gets the normal layout. Example: an entry whose viewType is 2 gets an
        // EditOrderSelfRecommendAddressViewHolder.
        AddressGlobal data = mListData.get(position);
        if (data != null && data instanceof AddressGlobal) {
            AddressGlobal addressGlobal = data;
            return addressGlobal.viewType;
        }
        return super.getItemViewType(position);
    }
}
