/*
 * Feeds a RecyclerView of easy-buy addresses, each drawn by an EasyBuyAddressHolder from the
 * shared list plus an optional tag color map. The listener and the color map are both stored on
 * the adapter: the listener is handed to each holder once, when it is created, while the map is
 * passed again on every bind.
 */
package com.jd.lib.address.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.EasyBuyAddressHolder;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressTagAttrColorMap;
import com.weltetia.common.entity.NewEasyBuyAddress;

import java.util.ArrayList;
import java.util.HashMap;

final public class EasyBuyAddressAdapter extends RecyclerView.Adapter<EasyBuyAddressHolder> {
    private ArrayList<NewEasyBuyAddress> addresses;
    private BaseActivity activity;
    protected EasyBuyAddressHolder.AddressListener callback;
    private HashMap<String, AddressTagAttrColorMap> tagColorMap;

    public EasyBuyAddressAdapter(ArrayList<NewEasyBuyAddress> addresses, BaseActivity activity) {
        this.addresses = addresses;
        this.activity = activity;
    }

    public void setListener(EasyBuyAddressHolder.AddressListener callback) {
        this.callback = callback;
    }

    public void setTagColorMap(HashMap<String, AddressTagAttrColorMap> tagColorMap) {
        // A null or empty map is ignored, so the previously set map stays in effect.
        if (tagColorMap != null && !tagColorMap.isEmpty()) {
            this.tagColorMap = tagColorMap;
        }
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and its resource id doubles as the view type that
        // onCreateViewHolder checks for.
        return R.layout.new_easy_buy_address_list_item;
    }

    @Override
    public EasyBuyAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EasyBuyAddressHolder holder = null;
        if (R.layout.new_easy_buy_address_list_item == viewType) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.new_easy_buy_address_list_item, parent, false);
            holder = new EasyBuyAddressHolder(activity, contentView);
            // The listener is captured at creation, so setListener must be called before holders
            // are created for it to reach them.
            holder.setListener(callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(EasyBuyAddressHolder viewHolder, int position) {
        if (addresses != null) {
            NewEasyBuyAddress address = addresses.get(position);
            if (address != null) {
                viewHolder.bind(address, tagColorMap);
            }
        }
    }

}
