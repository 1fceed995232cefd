// Stand-in for the X5 chrome client: the default behaviour of android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public WebChromeClient() {
    }
}
