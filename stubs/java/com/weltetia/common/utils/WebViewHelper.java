// Stand-in for the host platform's web view helper.
package com.weltetia.common.utils;

import com.tencent.smtt.sdk.WebView;

public class WebViewHelper {

    private static final String USER_AGENT_SUFFIX = " addressModuleHost";

    /** Appends the host's mark to the web view's user agent (once). */
    public static void initUserAgent(WebView webView) {
        if (webView == null) {
            return;
        }
        String agent = webView.getSettings().getUserAgentString();
        if (agent == null) {
            agent = "";
        }
        if (!agent.endsWith(USER_AGENT_SUFFIX)) {
            webView.getSettings().setUserAgentString(agent + USER_AGENT_SUFFIX);
        }
    }

    /** The platform web view no longer offers network notifications to switch on, so there is nothing to do. */
    public static void enablePlatformNotifications() {
    }
}
