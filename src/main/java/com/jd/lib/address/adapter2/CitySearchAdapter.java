/*
 * Lists city names for a search result; the list is replaced wholesale through setCities, and each
 * row is a single inflated TextView reused through a holder tag.
 */
package com.jd.lib.address.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.address.R;

import java.util.List;

final public class CitySearchAdapter extends BaseAdapter {
    private List<String> cities;
    private Context context;

    public CitySearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and redraws at once; passing
     * null empties the view because getCount then reports 0.
     */
    public void setCities(List<String> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    public String getCityName(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getCityName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CitySearchHolder holder;
        // Only a view tagged with a CitySearchHolder is recycled; anything else triggers a new
        // inflate, so the cast below cannot fail.
        if (convertView == null || !(convertView.getTag() instanceof CitySearchHolder)) {
            holder = new CitySearchHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_search_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_search_list_item_name);
            convertView.setTag(holder);
        }else {
            holder = (CitySearchHolder) convertView.getTag();
        }
        holder.nameView.setText(getCityName(position));
        return convertView;
    }

    public final static class CitySearchHolder {
        TextView nameView;
    }
}
