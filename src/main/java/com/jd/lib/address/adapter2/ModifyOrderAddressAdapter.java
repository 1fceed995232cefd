/*
 * Lays out the address choices for changing an order's delivery address, picking one of three
 * holder types per row from each UserAddress's viewType. getItemViewType reports that value,
 * onCreateViewHolder inflates the matching layout and builds the holder, and onBindViewHolder
 * hands the holder the position and its address. The param map and action listener are pushed into
 * each holder only when it is created, so setParamMap and setCallback must run before rows are
 * first laid out.
 */
package com.jd.lib.address.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.AddressHolder;
import com.jd.lib.address.adapter.NormalAddressHolder;
import com.jd.lib.address.adapter.SelfAddressHolder;
import com.jd.lib.address.adapter.SelfAddressViewHolder;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改订单收货地址的Adapter
 */
public final class ModifyOrderAddressAdapter extends RecyclerView.Adapter<AddressHolder> {
    private ArrayList<UserAddress> addresses;
    private BaseActivity activity;
    private AddressHolder.AddressActionListener callback;
    private HashMap<String, String> paramMap;

    public ModifyOrderAddressAdapter(BaseActivity activity, ArrayList<UserAddress> addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    public void setCallback(AddressHolder.AddressActionListener callback) {
        this.callback = callback;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressHolder holder = null;
        // View type 0 maps to the normal-address layout, 1 to the self-pickup layout and 2 to the
        // recommended self-pickup layout; each holder gets the param map as its color map.
        if (viewType == 0) {
            View contentView = ImageUtil.inflate(activity, R.layout.modify_order_normal_addr_list_item_floor, null);
            holder = new NormalAddressHolder(contentView, activity);
            holder.setColorMap(paramMap);
            holder.setListener(callback);
        } else if (viewType == 1) {
            View contentView = ImageUtil.inflate(activity, R.layout.modify_order_self_addr_list_item_floor, null);
            holder = new SelfAddressHolder(contentView, activity);
            holder.setColorMap(paramMap);
            holder.setListener(callback);
        } else if (viewType == 2) {
            View contentView = ImageUtil.inflate(activity, R.layout.modify_order_recommend_self_addr_list_item_floor, null);
            holder = new SelfAddressViewHolder(contentView, activity);
            holder.setColorMap(paramMap);
            holder.setListener(callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressHolder viewHolder, int position) {
        viewHolder.bindAddress(position, addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = addresses.get(position);
        if (data != null && data instanceof UserAddress) {
            UserAddress userAddress = (UserAddress) data;
            // The view type is read straight from the entry, so it must be 0, 1 or 2 to match a
            // branch in onCreateViewHolder.
            return userAddress.viewType;
        }
        // A null entry falls back to RecyclerView's default type 0 and so uses the normal-address
        // layout.
        return super.getItemViewType(position);
    }

}
