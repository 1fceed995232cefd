// Stand-in for the host platform's MVVM navigator base (a type only).
package com.weltetia.sdk.aac.navigator;

public class BaseNavigator {
    public BaseNavigator() {
    }
}
