// Stand-in for the host platform's plain activity base (the IMyActivity implementation).
package com.weltetia.common.frame;

import com.weltetia.common.BaseActivity;

public class MyActivity extends BaseActivity {
}
