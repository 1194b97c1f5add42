package com.evvelia.lichvannien2015;

import android.view.View;

/**
 * The vk_id title opens the category list through controller.showDialog().
 */
class VanKhanRefreshClickListener implements View.OnClickListener {
    final VanKhanController controller;

    VanKhanRefreshClickListener(VanKhanController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        this.controller.showDialog();
    }
}
