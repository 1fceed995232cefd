// Stand-in for the host platform's touch listener interface.
package com.weltetia.common.utils;

import android.view.View;

public interface JdOnTouchListener extends View.OnTouchListener {
}
