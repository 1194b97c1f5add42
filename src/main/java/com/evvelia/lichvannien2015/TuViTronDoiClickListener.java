/*
 * Drives the lifetime-reading form. The two text fields open the year and CanChi dialogs. The two
 * gender ticks set isMale and swap their images. The result button opens TronDoiDetailController
 * with the current gender and selectedId.
 */
package com.evvelia.lichvannien2015;

import android.content.Intent;
import android.view.View;

class TuViTronDoiClickListener implements View.OnClickListener {

	final TuViTronDoiController controller;

	TuViTronDoiClickListener(TuViTronDoiController cont) {
		controller = cont;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_chontuoi:
			controller.showYearDialog();
			break;

		case R.id.txt_choncanchi:
			controller.showCanChiDialog();
			break;

		case R.id.check_nam:
			// The ticks work as a radio pair: tick2 marks the chosen one and tick1 the other, kept
			// in step with isMale.
			controller.isMale = true;
			controller.checkNam.setImageResource(R.drawable.tick2);
			controller.checkNu.setImageResource(R.drawable.tick1);
			break;

		case R.id.check_nu:
			controller.isMale = false;
			controller.checkNam.setImageResource(R.drawable.tick1);
			controller.checkNu.setImageResource(R.drawable.tick2);
			break;

		case R.id.btn_binhgiai:
			Intent intent = new Intent();
			intent.setClass(controller, TronDoiDetailController.class);
			// Both values are read at tap time, so the detail screen gets whatever the dialogs and
			// ticks last set.
			intent.putExtra("isNam", controller.isMale);
			intent.putExtra("trondoiId", controller.selectedId);
			controller.startActivity(intent);
			controller.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		default:
			break;
		}
	}

}
