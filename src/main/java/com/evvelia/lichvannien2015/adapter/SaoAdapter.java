/*
 * Fills list rows of the sao_list layout from ChomSaoItem entries, showing each item's name, its
 * time in parentheses and a PNG icon read from the 12ChomSao assets folder. When a row is first
 * inflated, its three child views are looked up once and kept in a ViewHolder stored as the view's
 * tag. Recycled rows read that holder back from the tag.
 */
package com.evvelia.lichvannien2015.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.image.BitmapLoader;
import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.model.ChomSaoItem;

import java.util.List;

public class SaoAdapter extends ArrayAdapter {

    private Context context;
    public SaoAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items);
        this.context = context;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The cast assumes every element given to the constructor is a ChomSaoItem; any other type
        // throws ClassCastException here.
        ChomSaoItem cs = (ChomSaoItem) getItem(postion);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(convertView == null){
            convertView = inflater.inflate(R.layout.sao_list, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.sao_img);
            holder.time = (TextView) convertView.findViewById(R.id.sao_time);
            holder.name = (TextView) convertView.findViewById(R.id.sao_name);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries its holder, so findViewById is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(cs.getName());
        // A time value of T is shown as "(T)".
        holder.time.setText("(" + cs.getTime() + ")");

        // Icons are loaded from the "12ChomSao" assets folder
        Bitmap bitmap = BitmapLoader.loadFromAssetsDir(context,"12ChomSao",cs.getIconName() + ".png");
        holder.icon.setImageBitmap(bitmap);
        return convertView;
    }
}
