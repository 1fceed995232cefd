/*
 * Feeds a sticky-header list of city strings. Header rows and item rows are both built from the
 * cityList entry at the given position, each with its own layout and a small holder cached in the
 * view's tag, so recycled rows skip inflation and lookups. The headers list is stored in a field
 * inherited from StickyHeaderAdapter and returned as is by getHeaders.
 */
package com.jd.lib.address.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.stickyListView.StickyHeaderAdapter;

import java.util.List;

/**
 * 城市选择适配器
 */
public class CityChooseAdapter extends StickyHeaderAdapter {
    private Context context;
    private List<String> cityList;

    /**
     * Keeps both lists by reference, so later edits by the caller show up here;
     * changeHeaderStatus(true) runs last, after headers has been assigned.
     */
    public CityChooseAdapter(Context context, List<String> cityList, List<Integer> headers) {
        super();
        this.context = context;
        this.cityList = cityList;
        this.headers = headers;
        changeHeaderStatus(true);
    }

    @Override
    public int getCount() {
        // A null cityList counts as zero rows, so the list shows nothing rather than failing.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public String getItem(int position) {
        return cityList == null ? null : cityList.get(position);
    }

    /**
     * Reuses convertView only through its tag, which must hold a GroupViewHolder set by an earlier
     * call to this method.
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_choose_list_pinned_item, null);
            holder.textView = convertView.findViewById(R.id.city_choose_list_group_item_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        String groupItem = getItem(position);
        holder.textView.setText(groupItem);
        return convertView;
    }

    /**
     * Same pattern as the header path, but a recycled view's tag must hold a ChidlViewHolder, so
     * header and item views cannot be swapped.
     */
    public View getItemView(int position, View convertView, ViewGroup parentView) {
        ChidlViewHolder holder;
        if (convertView == null) {
            holder = new ChidlViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_choose_list_item, null);
            holder.textView = convertView.findViewById(R.id.city_choose_list_child_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ChidlViewHolder) convertView.getTag();
        }

        String childItem = getItem(position);
        holder.textView.setText(childItem);
        return convertView;
    }

    public List<Integer> getHeaders() {
        return headers;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class GroupViewHolder {
        TextView textView;
    }

    public static class ChidlViewHolder {
        TextView textView;
    }
}
