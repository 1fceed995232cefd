// Stand-in for the host platform's bottom drawer: a FrameLayout that slides (by translation) between closed, opened and exit positions and reports each move to its listener.
package com.weltetia.common.unification.jdbottomdrawer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JDBottomDrawer extends FrameLayout {

    /** CLOSED: pulled up to minOffset from the top; OPENED: top at maxOffset; EXIT: only exitOffset shows at the bottom. */
    public enum Status {
        EXIT, CLOSED, OPENED
    }

    public interface OnScrollChangedListener {
        /** 0 while the drawer is opened or closed, 1 once it has exited. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int deltaY);
    }

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private Status status = Status.OPENED;
    private OnScrollChangedListener listener;

    public JDBottomDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Callers fade the background with getBackground().setAlpha, so there must be one.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        applyPosition();
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        applyPosition();
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
        applyPosition();
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
    }

    public void setCloseDraggable(boolean closeDraggable) {
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToExit() {
        moveTo(supportExit ? Status.EXIT : Status.CLOSED, false);
    }

    public void setToClosed() {
        moveTo(Status.CLOSED, false);
    }

    public void setToOpen() {
        moveTo(Status.OPENED, false);
    }

    public void scrollToExit() {
        moveTo(supportExit ? Status.EXIT : Status.CLOSED, true);
    }

    public void scrollToOpen() {
        moveTo(Status.OPENED, true);
    }

    private void moveTo(Status target, boolean scrolled) {
        status = target;
        applyPosition();
        if (listener != null) {
            if (scrolled) {
                listener.onScrollProgressChanged(target == Status.EXIT ? 1f : 0f);
            }
            listener.onScrollFinished(target);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPosition();
    }

    private void applyPosition() {
        int top;
        switch (status) {
            case CLOSED:
                top = minOffset;
                break;
            case EXIT:
                top = Math.max(0, getHeight() - exitOffset);
                break;
            default:
                top = maxOffset;
                break;
        }
        setTranslationY(top);
    }
}
