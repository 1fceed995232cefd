/*
 * Supplies rows for a sticky-header city list, where header rows and ordinary rows both take their
 * text from one flat list of city names indexed by position. The headers list is stored in the
 * inherited headers field of the StickyHeaderAdapter base. getHeaderView and getItemView each
 * inflate their own layout and cache its TextView in a matching holder kept as the view's tag.
 */
package com.jd.lib.address.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.stickyListView.StickyHeaderAdapter;

import java.util.List;

/**
 * 选择城市的适配器
 */
final public class CityChooseAdapter extends StickyHeaderAdapter {
    private List<String> cities;
    private Context context;

    public CityChooseAdapter(Context context, List<String> cities, List<Integer> headers) {
        this.context = context;
        this.cities = cities;
        this.headers = headers;
        changeHeaderStatus(true);
    }

    @Override
    final public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    final public String getCityName(int child) {
        // Returns null while no list is set; with a list, a position outside it throws from
        // List.get.
        return cities == null ? null : cities.get(child);
    }

    final public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        // A recycled view is reused only when its tag is a HeaderHolder, so an item row's view,
        // tagged ChildHolder, is never rebound as a header and a fresh pinned layout is inflated
        // instead.
        if (convertView == null || !(convertView.getTag() instanceof HeaderHolder)) {
            holder = new HeaderHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_choose_list_pinned_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_choose_list_group_item_name);
            convertView.setTag(holder);
        }else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // Header text comes from the same cities list as the rows, so header positions must also
        // index into that list.
        holder.nameView.setText(getCityName(position));
        return convertView;
    }

    final public View getItemView(int position, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof ChildHolder)) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_choose_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_choose_list_child_item_name);
            convertView.setTag(holder);
        }else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.nameView.setText(getCityName(position));
        return convertView;
    }

    @Override
    final public Object getItem(int position) {
        return getCityName(position);
    }

    @Override
    final public long getItemId(int position) {
        return position;
    }

    final public List<Integer> getHeaders() {
        return headers;
    }


    public final static class HeaderHolder {
        TextView nameView;
    }

    public final static class ChildHolder {
        TextView nameView;
    }

}
