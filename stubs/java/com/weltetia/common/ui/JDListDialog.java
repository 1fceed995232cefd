// Stand-in for the host platform's list dialog: callers only dismiss it, so it is a JDDialog.
package com.weltetia.common.ui;

import android.content.Context;

public class JDListDialog extends JDDialog {

    public JDListDialog(Context context) {
        super(context);
    }
}
