/*
 * Classifies one height change of the resize layout and calls its notify listener. Growth beyond
 * threshold calls onShow only when no maximum is recorded yet or the new height is within 10 of
 * it, and raises that maximum. Shrinking beyond threshold calls onHide only when the old height
 * was within 10 of the maximum. For example, with threshold 100 and maxHeight 0, going from 800 to
 * 1200 calls onShow and sets maxHeight to 1200; then 1200 to 700 calls onHide. Listener exceptions
 * are printed only when Log.E is set.
 */
package com.jd.lib.address.view;

import com.weltetia.corelib.utils.Log;

final  class KeyboardStateTask implements Runnable {
    final JDResizeRelativeLayout layout;
    final int currentHeight;
    final int previousHeight;
    final int threshold;

    KeyboardStateTask(JDResizeRelativeLayout layout, int currentHeight, int previousHeight, int threshold) {
        this.layout = layout;
        this.currentHeight = currentHeight;
        this.previousHeight = previousHeight;
        this.threshold = threshold;
    }

    @Override
    public void run() {
        // 输入框弹出
        if (currentHeight - previousHeight > threshold
                && (layout.maxHeight == 0 || (layout.maxHeight > 0 && Math.abs(currentHeight - layout.maxHeight) < 10))) {
            if (layout.maxHeight < currentHeight)
                layout.maxHeight = currentHeight;
            if (layout.notifyListener != null) {
                try {
                    layout.notifyListener.onShow();
                } catch (Exception e) {
                    if (Log.E) e.printStackTrace();
                }
            }
        }
        // 输入框收回
        else if (previousHeight - currentHeight > threshold && Math.abs(previousHeight - layout.maxHeight) < 10) {
            if (layout.notifyListener != null) {
                try {
                    layout.notifyListener.onHide();
                } catch (Exception e) {
                    if (Log.E) e.printStackTrace();
                }
            }
        }
    }
}
