/*
 * Binds a list of NewEasyBuyAddress entries to RecyclerView rows that all use one layout and one
 * holder type. The click listener and the tag colour map are set on the adapter and passed to
 * holders at different times: the listener once, when a holder is created, and the colour map on
 * every bind. A colour map change therefore shows after the next bind, while the listener must be
 * set before rows are first created.
 */
package com.jd.lib.address.presenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.address.R;
import com.jd.lib.address.holder.EasyBuyBaseViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressTagAttrColorMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 易购地址列表适配器
 */
public class EasyBuyAddressListAdapterNew extends RecyclerView.Adapter<EasyBuyBaseViewHolder> {
    private CompactBaseActivity mBaseActivity;
    private ArrayList<NewEasyBuyAddress> listData;
    protected EasyBuyBaseViewHolder.a mEasyBuyOnClickListener;
    private HashMap<String, AddressTagAttrColorMap> addressTagAttrColorMap;

    public EasyBuyAddressListAdapterNew(ArrayList<NewEasyBuyAddress> listData,CompactBaseActivity mBaseActivity) {
        this.listData = listData;
        this.mBaseActivity = mBaseActivity;
    }

    public void setEasyBuyOnClickListener(EasyBuyBaseViewHolder.a easyBuyOnClickListener) {
        mEasyBuyOnClickListener = easyBuyOnClickListener;
    }

    public void setEasyBuyTagData(HashMap<String, AddressTagAttrColorMap> easyAttr) {
        // A null or empty map is ignored, so the previous map, possibly still null, stays in use.
        if (easyAttr != null && !easyAttr.isEmpty()) {
           this.addressTagAttrColorMap = easyAttr;
        }
    }

    @Override
    public EasyBuyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EasyBuyBaseViewHolder mViewHolder = null;

        // getItemViewType always returns this layout id, so this branch is the one taken; any
        // other type would leave the holder null.
        if (R.layout.new_easy_buy_address_list_item == viewType) {
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.new_easy_buy_address_list_item, parent, false);
            mViewHolder = new EasyBuyBaseViewHolder(mBaseActivity, view);
            mViewHolder.a(mEasyBuyOnClickListener);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(EasyBuyBaseViewHolder holder, int position) {
        // A null list or null entry leaves the holder unbound for this position, so a recycled row
        // keeps its earlier content.
        if (listData != null) {
            NewEasyBuyAddress address = listData.get(position);
            if (address != null) {
                holder.a(address, addressTagAttrColorMap);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (listData != null) {
            return listData.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.new_easy_buy_address_list_item;
    }
}
