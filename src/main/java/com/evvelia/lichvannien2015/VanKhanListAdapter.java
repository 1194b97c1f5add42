/*
 * Builds each list row from the vankhan_list layout for VanKhanController, which also serves as
 * the source of the layout inflater.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.framework.widgets.sectionedlist.SectionItem;
import com.evvelia.lichvannien2015.model.VanKhanEntity;

/**
 * Shows each row's VanKhanEntity name. getView reads the items array kept here, so it must match
 * the list given to super.
 */
class VanKhanListAdapter extends ArrayAdapter<SectionItem> {
    final VanKhanController controller;
    private final SectionItem[] items;

    public VanKhanListAdapter(VanKhanController controller, Context context, int textViewResourceId, SectionItem[] items) {
        super(context, textViewResourceId, items);
        this.controller = controller;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; inflation happens only when the list has none to
        // give.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) this.controller.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.vankhan_list, null);
        }
        SectionItem o = this.items[position];
        // A null entry returns the row untouched.
        if (o != null) {
            TextView vkName = (TextView) convertView.findViewById(R.id.vk_name);
            if (vkName != null) {
                // Each item's getItem() must be a VanKhanEntity, or the cast throws
                // ClassCastException while the row is drawn.
                vkName.setText(((VanKhanEntity) o.getItem()).getTitle());
            }
        }
        return convertView;
    }
}
