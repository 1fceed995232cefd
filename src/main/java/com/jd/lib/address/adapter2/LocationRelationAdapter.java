/*
 * Shows autocomplete address suggestions in a list. Each row displays a suggestion's short title,
 * short address and distance in three TextViews, which a holder caches after the row layout is
 * first inflated. The list passed to the constructor is held by reference, so rows show whatever
 * it contains when the view is next redrawn.
 */
package com.jd.lib.address.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.entity.AutoCompleteAddress;

import java.util.List;

final public class LocationRelationAdapter extends BaseAdapter {
    private Context context;
    private List<AutoCompleteAddress> addresses;

    public LocationRelationAdapter(Context context, List<AutoCompleteAddress> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the AutoCompleteAddress itself, not a display string, so callers can read its
        // fields directly.
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationRelationHolder holder;
        // Views whose tag is not a LocationRelationHolder are replaced by a fresh inflate, which
        // guarantees the cast below.
        if (convertView == null || !(convertView.getTag() instanceof LocationRelationHolder)) {
            holder = new LocationRelationHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.location_address_relation_list_item, null);
            holder.shortTitleView = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_name);
            holder.detailView = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_detail);
            holder.distanceView = (TextView) convertView.findViewById(R.id.location_address_relation_list_item_distance);
            convertView.setTag(holder);
        }else {
            holder = (LocationRelationHolder) convertView.getTag();
        }
        // Each text comes straight from the entry's fields, so a null field clears the matching
        // TextView.
        AutoCompleteAddress address = addresses.get(position);
        holder.shortTitleView.setText(address.shortTitle);
        holder.detailView.setText(address.shortAddress);
        holder.distanceView.setText(address.distance);
        return convertView;
    }

    public static final class LocationRelationHolder {
        public TextView shortTitleView, detailView, distanceView;
    }

}
