// Stand-in for the host platform's title-theme registry: keeps one listener per theme key; the stand-in host never changes themes.
package com.weltetia.common.unification.title.theme;

import java.util.HashMap;
import java.util.Map;

public class ThemeTitleHelper {

    private static final Map<String, IThemeChangeListener> LISTENERS = new HashMap<>();

    public static void setThemeTitleChangeListener(String themeKey, IThemeChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(themeKey, listener);
        }
    }
}
