// Stand-in for the X5 web view client: page events of the X5 WebView stand-in.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public WebViewClient() {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
