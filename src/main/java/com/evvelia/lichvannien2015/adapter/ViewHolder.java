/*
 * Caches the icon, name and time views of one list row.
 */
package com.evvelia.lichvannien2015.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView name;
    TextView time;
}
