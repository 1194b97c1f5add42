/*
 * Opens the ChomSao detail screen for a tapped list row and passes the row's id under the "Id"
 * extra.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvelia.lichvannien2015.model.ChomSaoItem;

class TuViChomSaoItemListener implements AdapterView.OnItemClickListener {

	final TuViChomSaoController controller;

	TuViChomSaoItemListener(TuViChomSaoController cont) {
		controller = cont;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		// The item is fetched back from the controller's adapter by position, so the cast holds
		// only while that adapter serves ChomSaoItem objects.
		ChomSaoItem item = (ChomSaoItem)controller.listView.getAdapter().getItem(position);
		Intent intent = new Intent();
		intent.putExtra("Id", item.getRowId());
		intent.setClass(controller, ChomSaoDetailController.class);
		controller.startActivity(intent);
		controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

}
