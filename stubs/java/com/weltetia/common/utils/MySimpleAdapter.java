// Stand-in for the host platform's simple list adapter: like android.widget.SimpleAdapter, but over entity objects and built from the host activity.
package com.weltetia.common.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetia.common.frame.IMyActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class MySimpleAdapter extends BaseAdapter {

    private final IMyActivity activity;
    private final List<?> data;
    private final int resource;
    private final String[] from;
    private final int[] to;

    public MySimpleAdapter(IMyActivity activity, List<?> data, int resource, String[] from, int[] to) {
        this.activity = activity;
        this.data = data;
        this.resource = resource;
        this.from = from;
        this.to = to;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Inflates resource (unless recycled) and shows the value of from[i] of the item in the TextView to[i]. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity.getThisActivity()).inflate(resource, parent, false);
        Object item = getItem(position);
        for (int i = 0; from != null && to != null && i < from.length && i < to.length; i++) {
            View target = view.findViewById(to[i]);
            if (target instanceof TextView) {
                Object value = valueOf(item, from[i]);
                ((TextView) target).setText(value == null ? "" : String.valueOf(value));
            }
        }
        return view;
    }

    /** A Map's entry, else the item's getter (getKey/isKey) or field named key. */
    private static Object valueOf(Object item, String key) {
        if (item == null || key == null || key.isEmpty()) {
            return null;
        }
        if (item instanceof Map) {
            return ((Map<?, ?>) item).get(key);
        }
        String suffix = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (String name : new String[]{"get" + suffix, "is" + suffix}) {
            try {
                Method method = item.getClass().getMethod(name);
                return method.invoke(item);
            } catch (Exception ignored) {
                // try the next form
            }
        }
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(key);
                field.setAccessible(true);
                return field.get(item);
            } catch (Exception ignored) {
                // try the superclass
            }
        }
        return null;
    }
}
