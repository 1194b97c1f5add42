/*
 * Posts HomeFlipCleanupRunnable on pages, so the old page is removed on a later pass of the UI
 * queue.
 */
package com.evvelia.lichvannien2015;

class HomeFlipRunnable implements Runnable {
    final HomeController controller;

    HomeFlipRunnable(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void run() {
        this.controller.pages.post(new HomeFlipCleanupRunnable(this));
    }
}
