// Stand-in for the host platform's MVP interactor base: postEvent delivers to every subscribed
// presenter (onEvent on the posting thread, onEventMainThread on the main thread).
package com.weltetia.cleanmvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.weltetia.cleanmvp.common.BaseEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseInteractor {

    private static final List<BasePresenter<?>> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public BaseInteractor() {
    }

    static void subscribe(BasePresenter<?> presenter) {
        if (!SUBSCRIBERS.contains(presenter)) {
            SUBSCRIBERS.add(presenter);
        }
    }

    static void unsubscribe(BasePresenter<?> presenter) {
        SUBSCRIBERS.remove(presenter);
    }

    public void postEvent(final BaseEvent event) {
        for (final BasePresenter<?> presenter : SUBSCRIBERS) {
            presenter.onEvent(event);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                presenter.onEventMainThread(event);
            } else {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (SUBSCRIBERS.contains(presenter)) {
                            presenter.onEventMainThread(event);
                        }
                    }
                });
            }
        }
    }

    public void clearState(int state) {
    }

    public void cancleIO() {
    }
}
