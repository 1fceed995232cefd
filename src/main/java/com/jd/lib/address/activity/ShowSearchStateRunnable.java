package com.jd.lib.address.activity;

final class ShowSearchStateRunnable implements Runnable {
    final SearchTaskHandler owner;

    ShowSearchStateRunnable(SearchTaskHandler searchTaskHandler) {
        this.owner = searchTaskHandler;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        LocationPickerActivity.access$4100(this.owner.activity, 1);
    }
}
