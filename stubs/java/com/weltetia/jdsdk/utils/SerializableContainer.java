// Stand-in for the host platform's Bundle carrier of a URL parameter map.
package com.weltetia.jdsdk.utils;

import java.io.Serializable;

public class SerializableContainer implements Serializable {

    private URLParamMap map;

    public SerializableContainer() {
    }

    public void setMap(URLParamMap map) {
        this.map = map;
    }

    public URLParamMap getMap() {
        return map;
    }
}
