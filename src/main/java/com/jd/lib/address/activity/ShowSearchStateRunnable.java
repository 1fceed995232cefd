/*
 * When run, switches the location picker's search area to state 1. Posting it moves that change to
 * a later run.
 */
package com.jd.lib.address.activity;

final class ShowSearchStateRunnable implements Runnable {
    final SearchTaskHandler owner;

    ShowSearchStateRunnable(SearchTaskHandler searchTaskHandler) {
        this.owner = searchTaskHandler;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        LocationPickerActivity.showSearchState(this.owner.activity, 1);
    }
}
