package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opens; after the test each is destroyed from the state it reached, as when the
 * user leaves it, so its presenter and view models stop hearing the events of later tests.
 */
final class Screens extends ExternalResource {

    /**
     * Every controller that start made, oldest first; after() depends on this order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Created, started and resumed; intent null: as the host starts it, without extras. */
    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    @Override
    protected void after() {
        // Newest first, so a screen opened on top of another is destroyed before the one beneath
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
    }
}
