/*
 * Removes the page just before the displayed one in pages: with child 2 displayed, child 1, the
 * page flipped away from, goes.
 */
package com.evvelia.lichvannien2015;

class HomeFlipCleanupRunnable implements Runnable {
    final HomeFlipRunnable parent;

    HomeFlipCleanupRunnable(HomeFlipRunnable homeFlipRunnable) {
        this.parent = homeFlipRunnable;
    }

    @Override
    public void run() {
        this.parent.controller.pages.removeViewAt(this.parent.controller.pages.getDisplayedChild() - 1);
    }
}
