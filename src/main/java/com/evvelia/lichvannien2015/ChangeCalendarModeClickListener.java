/*
 * Toggles the change-calendar screen between solar and lunar input: it flips isSolar, rebuilds the
 * date picker and swaps the two type labels.
 */
package com.evvelia.lichvannien2015;

import android.view.View;

class ChangeCalendarModeClickListener implements View.OnClickListener {
    final ChangeCalendarController controller;

    ChangeCalendarModeClickListener(ChangeCalendarController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Solar to lunar: the stored day, month and year are left as they are when the picker is
        // rebuilt.
        if (this.controller.isSolar) {
            this.controller.isSolar = false;
            // The container is emptied before showDatePicker, so the rebuilt picker starts from an
            // empty layout.
            this.controller.datePickerLayout.removeAllViews();
            this.controller.showDatePicker();
            // type0Text names the mode now in effect and type1Text the other one; the
            // lunar-to-solar branch below writes them the other way round.
            this.controller.type0Text.setText(this.controller.getResources().getString(R.string.lunar));
            this.controller.type1Text.setText(this.controller.getResources().getString(R.string.solar));
            return;
        }
        this.controller.isSolar = true;
        this.controller.datePickerLayout.removeAllViews();
        // Going from lunar to solar converts the stored date using lunarLeap. The result must be
        // "d/m/y" or the parse throws. The fields are updated before showDatePicker sees them.
        String strDate = this.controller.calendarConverter.lunarToSolar(this.controller.selectedDay, this.controller.selectedMonth, this.controller.selectedYear, this.controller.lunarLeap);
        this.controller.selectedDay = Integer.parseInt(strDate.split("/")[0]);
        this.controller.selectedMonth = Integer.parseInt(strDate.split("/")[1]);
        this.controller.selectedYear = Integer.parseInt(strDate.split("/")[2]);
        this.controller.showDatePicker();
        this.controller.type0Text.setText(this.controller.getResources().getString(R.string.solar));
        this.controller.type1Text.setText(this.controller.getResources().getString(R.string.lunar));
    }
}
