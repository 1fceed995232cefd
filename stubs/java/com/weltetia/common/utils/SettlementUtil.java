// Stand-in for the host platform's settlement helper: remembers the function ids whose notify bar the user closed.
package com.weltetia.common.utils;

import java.util.HashSet;
import java.util.Set;

public class SettlementUtil {

    private static final Set<String> CLOSED_NOTIFY_IDS = new HashSet<>();

    public static synchronized boolean hasAddFunctionId(String functionId) {
        return CLOSED_NOTIFY_IDS.contains(functionId);
    }

    public static synchronized void addNoitfyClosedFunctionId(String functionId) {
        CLOSED_NOTIFY_IDS.add(functionId);
    }

    public static synchronized void remvoeFunctionId(String functionId) {
        CLOSED_NOTIFY_IDS.remove(functionId);
    }
}
