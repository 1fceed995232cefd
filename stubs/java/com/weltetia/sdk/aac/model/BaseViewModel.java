// Stand-in for the host platform's MVVM view-model base (a type only).
package com.weltetia.sdk.aac.model;

public class BaseViewModel {
    public BaseViewModel() {
    }
}
