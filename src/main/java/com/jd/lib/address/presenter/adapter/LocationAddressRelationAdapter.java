/*
 * Lists AutoCompleteAddress results from a location lookup, one row each, showing the entry's
 * short title, short address and distance in three text views. The list is kept by reference from
 * the constructor. To update the rows, callers change that same list and then call
 * notifyDataSetChanged.
 */
package com.jd.lib.address.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.sdk.lib.settlement.entity.address.AutoCompleteAddress;

import java.util.List;

/**
 * 定位地址关联结果列表适配器
 */
public class LocationAddressRelationAdapter extends BaseAdapter {
    private Context context;
    private List<AutoCompleteAddress> listData;

    public LocationAddressRelationAdapter(Context context, List<AutoCompleteAddress> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView, which indexes listData directly, is not
        // reached.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The three TextViews are looked up once per inflated row and kept in the tag, so recycled
        // rows only reset their text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.location_address_relation_list_item, null);
            holder.locationAddressRelationListItemName = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_name);
            holder.locationAddressRelationListItemDetail = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_detail);
            holder.locationAddressRelationListItemDistance = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each row overwrites all three fields, so no text from an earlier address survives
        // recycling.
        AutoCompleteAddress address = listData.get(position);

        holder.locationAddressRelationListItemName.setText(address.shortTitle);
        holder.locationAddressRelationListItemDetail.setText(address.shortAddress);
        holder.locationAddressRelationListItemDistance.setText(address.distance);

        return convertView;
    }

    public static class ViewHolder { //内部类
        public TextView locationAddressRelationListItemName; //地址定位：小区名
        public TextView locationAddressRelationListItemDetail; //地址定位：详细地址
        public TextView locationAddressRelationListItemDistance; //地址定位：距离
    }
}
