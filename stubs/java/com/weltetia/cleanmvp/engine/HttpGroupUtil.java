// Stand-in for the host platform's activity-less request pool.
package com.weltetia.cleanmvp.engine;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {

    private final HttpGroup httpGroup = new HttpGroup();

    public HttpGroupUtil() {
    }

    public HttpGroup getHttpGroupaAsynPool() {
        return httpGroup;
    }
}
