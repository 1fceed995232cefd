/*
 * Shows city search results as one text row each. The list starts empty and is filled or replaced
 * only through updateData, which also triggers a redraw.
 */
package com.jd.lib.address.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.lib.address.R;

import java.util.List;

/**
 * 城市搜索结果展示适配器
 */
public class CitySearchAdapter extends BaseAdapter {
    private Context context;
    private List<String> cityList;

    public CitySearchAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        // Before the first updateData call cityList is null, which reads as zero rows.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public String getItem(int position) {
        return cityList == null ? null : cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        ViewHolder holder;
        // First use inflates the row and stores a ViewHolder in its tag; recycled rows read it
        // back and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.city_search_list_item, null);
            holder.textView = convertView.findViewById(R.id.city_search_list_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String city = getItem(position);
        holder.textView.setText(city);
        return convertView;
    }

    /**
     * Swaps in the caller's list by reference, null included, then notifies so the view asks for
     * counts and rows again.
     */
    public void updateData(List<String> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        TextView textView;
    }
}
