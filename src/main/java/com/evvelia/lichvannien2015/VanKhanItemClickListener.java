package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.framework.widgets.sectionedlist.SectionItem;
import com.evvelia.lichvannien2015.model.VanKhanEntity;

/**
 * Opens VanKhanDetailController for the tapped row and passes the VanKhanEntity id as the "Id"
 * extra.
 */
class VanKhanItemClickListener implements AdapterView.OnItemClickListener {
    final VanKhanController controller;

    VanKhanItemClickListener(VanKhanController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception, such as a row that does not cast to VanKhanEntity, is swallowed and the
        // tap does nothing.
        try {
            SectionItem item = (SectionItem)this.controller.sectionListView.getAdapter().getItem(position);
            VanKhanEntity obj = (VanKhanEntity)item.getItem();
            Intent intent = new Intent();
            intent.putExtra("Id", obj.getRowId());
            intent.setClass(this.controller, VanKhanDetailController.class);
            this.controller.startActivity(intent);
            this.controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        } catch (Exception e) {
        }
    }
}
