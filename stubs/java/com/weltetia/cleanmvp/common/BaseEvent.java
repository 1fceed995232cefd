// Stand-in for the host platform's MVP event: a type name plus a Bundle payload.
package com.weltetia.cleanmvp.common;

import android.os.Bundle;

public class BaseEvent {

    protected String type;
    protected String message;
    private Bundle bundle;

    public BaseEvent() {
        this("");
    }

    public BaseEvent(String type) {
        this(type, null);
    }

    /** message: a JSON text carried with the event. */
    public BaseEvent(String type, String message) {
        this.type = type == null ? "" : type;
        this.message = message;
    }

    /** Never null. */
    public String getType() {
        return type;
    }

    /** The payload; an empty bundle when none was set. */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
