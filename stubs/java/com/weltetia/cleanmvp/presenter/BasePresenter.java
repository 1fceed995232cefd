// Stand-in for the host platform's MVP presenter base: holds the UI (or a null object) and receives
// the events interactors post while a UI is attached.
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

public abstract class BasePresenter<UI extends IBaseUI> {

    private UI ui;
    private UI nullUI;

    public BasePresenter() {
    }

    /** The attached UI, or the null object when none is attached; never null. */
    @SuppressWarnings("unchecked")
    public UI getUI() {
        if (ui != null) {
            return ui;
        }
        if (nullUI == null) {
            nullUI = (UI) createNullObject();
        }
        return nullUI;
    }

    /** Binds the UI and subscribes to interactor events; attaching the same UI again does nothing. */
    public void attachUI(UI ui) {
        if (ui == null || this.ui == ui) {
            return;
        }
        this.ui = ui;
        BaseInteractor.subscribe(this);
        onAttach(ui);
    }

    public void detachUI(UI ui) {
        if (this.ui == null || this.ui != ui) {
            return;
        }
        BaseInteractor.unsubscribe(this);
        this.ui = null;
        onDetach(ui);
    }

    /** The UI used while none is attached. */
    protected abstract IBaseUI createNullObject();

    protected void onAttach(UI ui) {
    }

    protected void onDetach(UI ui) {
    }

    protected void onSuspend() {
    }

    /** Called on the posting thread. */
    public void onEvent(BaseEvent event) {
    }

    /** Called on the main thread. */
    public void onEventMainThread(BaseEvent event) {
    }
}
