/*
 * Draws a thin filled divider under list rows. getItemOffsets reserves dividerHeight pixels below
 * every item, and onDraw paints a rectangle of the constructor's color into that gap.
 */
package com.jd.lib.address.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltetia.sdk.utils.DPIUtil;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint paint;

    public DividerDecoration(int dividerColor) {
        this.dividerHeight = DPIUtil.dip2px(0.5f);
        this.paint = new Paint();
        this.paint.setColor(dividerColor);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        int parentWidth = parent.getWidth();
        int y;
        int dy = parent.getPaddingLeft();
        // The loop stops one short of the child count, so no bar is painted under the last
        // attached child even though its gap is reserved. Each bar runs from the left padding to
        // the full width.
        for (int childIndex = 0; childIndex < childCount - 1; childIndex++) {
            y = parent.getChildAt(childIndex).getBottom();
            canvas.drawRect(dy, y, parentWidth, y + this.dividerHeight, this.paint);
        }
    }
}
