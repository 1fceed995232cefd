// Stand-in for the host platform's request failure.
package com.weltetia.jdsdk.network.toolbox;

public class HttpError {

    private final String message;

    public HttpError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "HttpError: " + message;
    }
}
