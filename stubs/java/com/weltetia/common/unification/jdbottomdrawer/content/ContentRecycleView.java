// Stand-in for the host platform's drawer content list: a plain support RecyclerView.
package com.weltetia.common.unification.jdbottomdrawer.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ContentRecycleView extends RecyclerView {

    public ContentRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
