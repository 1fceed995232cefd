// Stand-in for the host app's image-loading failure reason.
package com.weltetia.app.util.image.assist;

public class JDFailReason {

    private final String reason;

    public JDFailReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
