// Stand-in for the host platform's compact activity base; adds nothing to BaseActivity.
package com.weltetia.sdk.lib.compact;

import com.weltetia.common.BaseActivity;

public class CompactBaseActivity extends BaseActivity {
}
