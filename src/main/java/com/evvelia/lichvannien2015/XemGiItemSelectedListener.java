package com.evvelia.lichvannien2015;

import android.view.View;
import android.widget.AdapterView;

class XemGiItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final XemGiController controller;

    XemGiItemSelectedListener(XemGiController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The index is stored before showContent, which reads it to pick the asset page.
        this.controller.workText.setText(parent.getItemAtPosition(pos).toString());
        this.controller.selectedIndex = pos;
        this.controller.showContent();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
