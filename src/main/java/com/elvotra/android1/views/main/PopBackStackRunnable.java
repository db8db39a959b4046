/*
 * Pops the fragment manager's back stack when run; MainActivity.pop posts it to a Handler so the
 * pop happens on a later message.
 */
package com.elvotra.android1.views.main;

class PopBackStackRunnable implements Runnable {
    final MainActivity activity;

    PopBackStackRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getFragmentManager().popBackStack();
    }
}
