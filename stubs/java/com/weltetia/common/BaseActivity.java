// Stand-in for the host platform's activity base: request pool, UI-thread posting, result intent,
// safe activity starts, title back arrow, page tracking and a loading indicator.
package com.weltetia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.SupportActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class BaseActivity extends SupportActivity implements IMyActivity {

    /** Log tag of the page. */
    public final String TAG = getClass().getSimpleName();

    /** Set before super.onCreate to draw the page under a transparent status bar. */
    protected boolean statusBarTransparentEnable;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HttpGroup httpGroup;
    private Intent jdData;
    private boolean loading;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarTransparentEnable) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public HttpGroup getHttpGroupaAsynPool() {
        if (httpGroup == null) {
            httpGroup = new HttpGroup(this);
        }
        return httpGroup;
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Runs the task on the UI thread. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the task on the UI thread after delayMs milliseconds. */
    public void post(Runnable runnable, int delayMs) {
        handler.postDelayed(runnable, delayMs);
    }

    public void startActivityForResultNoException(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Log.w(TAG, "startActivityForResult failed", e);
        }
    }

    public void startActivityNoException(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "startActivity failed", e);
        }
    }

    /** Starts an activity on top of this one. */
    public void startActivityInFrame(Intent intent) {
        startActivityNoException(intent);
    }

    /** The intent returned by setJDResult; callers put their extras into it. */
    public Intent getJDData() {
        if (jdData == null) {
            jdData = new Intent();
        }
        return jdData;
    }

    public void setJDResult(int resultCode) {
        setResult(resultCode, getJDData());
    }

    /** The title bar's back arrow closes the page. */
    public void setTitleBack(ImageView back) {
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setPageId(String pageId) {
    }

    /** Extra parameter sent with this page's tracking events. */
    public String getPageParam() {
        return "";
    }

    public String getStringFromPreference(String key) {
        return getSharedPreferences("jdAndroidClient", Context.MODE_PRIVATE).getString(key, "");
    }

    public void onClickEventWithPageId(String eventId, String pageId) {
        onClickEventWithPageId(eventId, "", getPageParam(), pageId);
    }

    public void onClickEventWithPageId(String eventId, String param, String pageParam, String pageId) {
        JDMtaUtils.onClickWithPageId(this, eventId, getClass().getName(), param, pageId);
    }

    /** Shows a spinner over the content (requests with effect 1 do this). */
    public void showLoading() {
        loading = true;
        if (loadingView == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            loadingView = new ProgressBar(this);
            content.addView(loadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public boolean isLoading() {
        return loading;
    }

    public void dismissLoading() {
        loading = false;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
