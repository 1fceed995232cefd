package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that reports its drag state (1, 2 or 3) to a PanelStateListener.
 */
public class DragPannelView extends FrameLayout {

    public interface PanelStateListener {
        void onPanelStateChanged(int state);
    }

    public DragPannelView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this two-argument constructor, so the panel can be declared
     * in a layout file.
     */
    public DragPannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
