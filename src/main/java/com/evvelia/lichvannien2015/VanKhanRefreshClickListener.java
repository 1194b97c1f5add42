package com.evvelia.lichvannien2015;

import android.view.View;

/**
 * The refresh button only reruns controller.setupBrightness().
 */
class VanKhanRefreshClickListener implements View.OnClickListener {
    final VanKhanController controller;

    VanKhanRefreshClickListener(VanKhanController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        this.controller.setupBrightness();
    }
}
