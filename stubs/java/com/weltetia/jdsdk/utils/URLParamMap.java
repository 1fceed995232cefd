// Stand-in for the host platform's URL parameter map.
package com.weltetia.jdsdk.utils;

import java.util.HashMap;

public class URLParamMap extends HashMap<String, String> {
    public URLParamMap() {
    }
}
