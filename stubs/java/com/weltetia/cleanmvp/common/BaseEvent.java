// Stand-in for the host platform's MVP event: a type name plus a Bundle payload.
package com.weltetia.cleanmvp.common;

import android.os.Bundle;

public class BaseEvent {

    protected String type;
    private Bundle bundle;

    public BaseEvent() {
        this("");
    }

    public BaseEvent(String type) {
        this(type, null);
    }

    /** message: a JSON text carried with the event; nothing here reads it. */
    public BaseEvent(String type, String message) {
        this.type = type == null ? "" : type;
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
