// Stand-in for the host platform's MVP navigator base (page jumps live in subclasses).
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
    public BaseNavigator() {
    }
}
