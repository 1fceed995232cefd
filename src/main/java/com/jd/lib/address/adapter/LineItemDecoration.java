/*
 * Item decoration that draws a one-pixel-style divider in a fixed colour resource between the
 * visible rows of a RecyclerView. The Paint is built once in the constructor, and onDraw reuses it
 * on every frame, drawing beneath the item views.
 */
package com.jd.lib.address.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltetia.common.R;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 地址列表分割线
 */
public final class LineItemDecoration extends RecyclerView.ItemDecoration {
    //线的高度
    private int dividerHeight;
    //画笔
    private Paint paint;

    public LineItemDecoration(Context context) {
        int lineColor = ContextCompat.getColor(context, R.color.c_e3e5e9);
        dividerHeight = DPIUtil.dip2px(0.5f);
        paint = new Paint();
        paint.setColor(lineColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int right = parent.getWidth();
        int left = parent.getPaddingLeft();
        View child;
        int top;
        int bottom;
        // Stops one short of childCount, so no line is drawn under the last visible row. For
        // example, three visible children get lines under children 0 and 1, while zero or one
        // child gets none.
        for (int i = 0; i < childCount - 1; i++) {
            child = parent.getChildAt(i);
            top = child.getBottom();
            // Equal top and bottom make a horizontal line along the child's bottom edge, running
            // from the parent's left padding to its full width.
            bottom = top;
            c.drawLine(left, top, right, bottom, paint);
        }
    }
}
