// Stand-in for the host platform's request pool: each add() goes to the in-process server stand-in
// (stub.server.AddressServer) and answers the listener on the main looper.
package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.weltetia.common.BaseActivity;

import java.io.IOException;

import stub.server.AddressServer;

public class HttpGroup {

    /** Marker type of all request listeners. */
    public interface HttpTaskListener {
    }

    public interface OnCommonListener extends HttpTaskListener {
        void onReady(HttpSettingParams params);

        void onEnd(HttpResponse response);

        void onError(HttpError error);
    }

    public interface OnAllListener extends HttpTaskListener {
        void onStart();

        void onProgress(int current, int total);

        void onEnd(HttpResponse response);

        void onError(HttpError error);
    }

    /** Passed to onReady. */
    public static class HttpSettingParams {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity owner;

    public HttpGroup() {
        this(null);
    }

    /** owner: the activity that shows the loading indicator of effect-1 requests; may be null. */
    public HttpGroup(BaseActivity owner) {
        this.owner = owner;
    }

    /**
     * Sends the request: on the main looper, onReady (or onStart) first, then the server's answer
     * as exactly one onEnd(response) or onError(error).
     */
    public void add(HttpSetting setting) {
        final String functionId = setting.getFunctionId();
        final String body = setting.getJsonParams().toString();
        final HttpTaskListener listener = setting.getListener();
        final boolean loading = setting.getEffect() == 1 && owner != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    owner.showLoading();
                }
                if (listener instanceof OnCommonListener) {
                    ((OnCommonListener) listener).onReady(new HttpSettingParams());
                } else if (listener instanceof OnAllListener) {
                    ((OnAllListener) listener).onStart();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            answer(functionId, body, listener);
                        } finally {
                            if (loading) {
                                owner.dismissLoading();
                            }
                        }
                    }
                });
            }
        });
    }

    private static void answer(String functionId, String body, HttpTaskListener listener) {
        HttpResponse response = null;
        HttpError error = null;
        try {
            response = new HttpResponse(AddressServer.get().handle(functionId, body));
        } catch (IOException e) {
            error = new HttpError(e.getMessage());
        }
        if (listener instanceof OnCommonListener) {
            OnCommonListener common = (OnCommonListener) listener;
            if (error == null) {
                common.onEnd(response);
            } else {
                common.onError(error);
            }
        } else if (listener instanceof OnAllListener) {
            OnAllListener all = (OnAllListener) listener;
            if (error == null) {
                all.onEnd(response);
            } else {
                all.onError(error);
            }
        }
    }
}
