// Stand-in for the host platform's sticky-header list adapter: positions listed in headers get the header view, the rest the item view.
package com.weltetia.common.stickyListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class StickyHeaderAdapter extends BaseAdapter {

    /** Positions that are group headers. */
    protected List<Integer> headers;
    private boolean headersShown;

    public StickyHeaderAdapter() {
    }

    /** true: header positions use getHeaderView; false: every row is an item. */
    public void changeHeaderStatus(boolean shown) {
        headersShown = shown;
        notifyDataSetChanged();
    }

    public abstract View getHeaderView(int position, View convertView, ViewGroup parent);

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    private boolean isHeader(int position) {
        return headersShown && headers != null && headers.contains(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return isHeader(position) ? getHeaderView(position, convertView, parent)
                : getItemView(position, convertView, parent);
    }
}
