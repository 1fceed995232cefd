// Stand-in for the host platform's list dialog: a JDDialog that shows a title, a list and one button.
package com.weltetia.common.ui;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

public class JDListDialog extends JDDialog {

    public JDListDialog(Context context) {
        super(context);
    }

    /** Shows the title, the adapter's rows above the buttons, and one (left) button. */
    public void setListContent(String title, ListAdapter adapter, String buttonText) {
        setTitleText(title);
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        rootLayout.addView(list, rootLayout.getChildCount() - 1);
        setButtons(buttonText, null);
    }
}
