// Stand-in for the host platform's title-theme listener interface.
package com.weltetia.common.unification.title.theme;

public interface IThemeChangeListener {
    void onThemeChange(boolean isDark, String themeCode);
}
