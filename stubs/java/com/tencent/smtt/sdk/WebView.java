// Stand-in for the X5 WebView: a FrameLayout holding an android.webkit.WebView, to which every call is handed on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    private final android.webkit.WebView webView;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void setInitialScale(int scaleInPercent) {
        webView.setInitialScale(scaleInPercent);
    }

    public void setWebChromeClient(WebChromeClient client) {
        // The given client's own callbacks are never called here, since only a plain
        // android.webkit client is set; X5 uses the client it is given.
        webView.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient());
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            webView.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Only page-finished and error events reach the client.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
