/*
 * Shows one record from the Sao table, chosen by the "Id" long extra of the starting intent, as
 * four HTML texts that four tab views switch between. setContentLayout reads the record once,
 * caches its four strings in fields and shows contentTongQuan. After that, onClick only changes
 * which cached string the WebView loads and recolors the tabs, so it makes no further database
 * reads. One tab at a time gets the highlight pair (#679f16 text on #c8e88d), and the other three
 * get #ddf9a8 on #79af2b.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvelia.lichvannien2015.model.ChomSaoItem;
import com.evvelia.lichvannien2015.cursor.ChomSaoCursorMapper;

public class ChomSaoDetailController extends BaseActivity implements View.OnClickListener
{
    private ChomSaoCursorMapper saoHelper;
    private WebView contentWebView;
    private TextView tabTongQuan, tabNam, tabNu, tabTongKet;
    /**
     * The four section bodies, filled once from the looked-up item and read by onClick without
     * another query.
     */
    private String contentTongQuan, contentNam, contentNu, contentTongKet;

    /**
     * Wraps text in a justified, transparent div and loads it as UTF-8 HTML with no base URL, so
     * any < in the text is parsed as markup. A null text would concatenate into the word null.
     */
    private void loadContent(String text)
    {
        contentWebView.loadDataWithBaseURL(null, "<div bgcolor=\"transparent\" style='text-align:justify;line-height:20px;background-color:transparent;'>" + text
                + "</div>", "text/html", "utf-8", null);
        // A fully transparent background (alpha 0) lets the activity layout show through, matching
        // the div's transparent style.
        contentWebView.setBackgroundColor(0x00000000);
        // setLayerType exists only from API 11, so it is reached by reflection to keep a direct
        // reference out of older platforms. Any failure is ignored and the WebView keeps its
        // current layer type.
        if(android.os.Build.VERSION.SDK_INT >= 11)
        {
            try {
                View.class.getMethod("setLayerType", int.class, Paint.class).invoke(contentWebView, 1, new Paint());
            } catch (Exception e) { }
        }
    }

    @Override
    protected void setContentLayout()
    {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.chomsaodetail);
        // The starting intent must carry extras. getLong yields 0 when "Id" is absent, and the id
        // enters the where clause as a string, for example 42 becomes "42".
        Bundle extras = getIntent().getExtras();
        long id = extras.getLong("Id");
        tabTongQuan = (TextView) findViewById(R.id.tab_tongquan);
        tabNam = (TextView) findViewById(R.id.tab_nam);
        tabNu = (TextView) findViewById(R.id.tab_nu);
        tabTongKet = (TextView) findViewById(R.id.tab_tongket);
        saoHelper = new ChomSaoCursorMapper(this);
        // Takes the first row of table Sao whose id column equals the id; the result is cast and
        // used directly, so that row must exist.
        ChomSaoItem chomSaoItem = (ChomSaoItem) saoHelper.findFirstWhere("Sao", "id", id+"");
        contentTongKet = chomSaoItem.getTongKet();
        contentTongQuan = chomSaoItem.getTongQuan();
        contentNam = chomSaoItem.getNam();
        contentNu = chomSaoItem.getNu();
        contentWebView = (WebView) findViewById(R.id.txt_content);
        // The first section opens by default, and the colors below give its tab the same selected
        // state that a click on tab_tongquan sets.
        loadContent(contentTongQuan);
        tabTongQuan.setOnClickListener(this);
        tabNam.setOnClickListener(this);
        tabNu.setOnClickListener(this);
        tabTongKet.setOnClickListener(this);
        tabTongQuan.setTextColor(Color.parseColor("#679f16"));
        tabTongQuan.setBackgroundColor(Color.parseColor("#c8e88d"));
        tabNam.setTextColor(Color.parseColor("#ddf9a8"));
        tabNam.setBackgroundColor(Color.parseColor("#79af2b"));
        tabNu.setTextColor(Color.parseColor("#ddf9a8"));
        tabNu.setBackgroundColor(Color.parseColor("#79af2b"));
        tabTongKet.setTextColor(Color.parseColor("#ddf9a8"));
        tabTongKet.setBackgroundColor(Color.parseColor("#79af2b"));
    }

    @Override
    protected Context getHostContext()
    {
        return this;
    }

    public void onClick(View v)
    {
        // Each case loads one cached section, gives the clicked tab the highlight pair and resets
        // the other three; a view with any other id changes nothing.
        switch(v.getId()) {
            case R.id.tab_tongquan:
                loadContent(this.contentTongQuan);
                tabTongQuan.setTextColor(Color.parseColor("#679f16"));
                tabTongQuan.setBackgroundColor(Color.parseColor("#c8e88d"));
                tabNam.setTextColor(Color.parseColor("#ddf9a8"));
                tabNam.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNu.setTextColor(Color.parseColor("#ddf9a8"));
                tabNu.setBackgroundColor(Color.parseColor("#79af2b"));
                tabTongKet.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongKet.setBackgroundColor(Color.parseColor("#79af2b"));
                break;
            case R.id.tab_nam:
                loadContent(this.contentNam);
                tabTongQuan.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongQuan.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNam.setTextColor(Color.parseColor("#679f16"));
                tabNam.setBackgroundColor(Color.parseColor("#c8e88d"));
                tabNu.setTextColor(Color.parseColor("#ddf9a8"));
                tabNu.setBackgroundColor(Color.parseColor("#79af2b"));
                tabTongKet.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongKet.setBackgroundColor(Color.parseColor("#79af2b"));
                break;
            case R.id.tab_nu:
                loadContent(this.contentNu);
                tabTongQuan.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongQuan.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNam.setTextColor(Color.parseColor("#ddf9a8"));
                tabNam.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNu.setTextColor(Color.parseColor("#679f16"));
                tabNu.setBackgroundColor(Color.parseColor("#c8e88d"));
                tabTongKet.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongKet.setBackgroundColor(Color.parseColor("#79af2b"));
                break;
            case R.id.tab_tongket:
                loadContent(this.contentTongKet);
                tabTongQuan.setTextColor(Color.parseColor("#ddf9a8"));
                tabTongQuan.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNam.setTextColor(Color.parseColor("#ddf9a8"));
                tabNam.setBackgroundColor(Color.parseColor("#79af2b"));
                tabNu.setTextColor(Color.parseColor("#ddf9a8"));
                tabNu.setBackgroundColor(Color.parseColor("#79af2b"));
                tabTongKet.setTextColor(Color.parseColor("#679f16"));
                tabTongKet.setBackgroundColor(Color.parseColor("#c8e88d"));
                break;
        }
    }
}
