/*
 * A ListView with only the XML-inflation constructor, so it can be declared in layouts. It adds no
 * behaviour of its own.
 */
package com.framework.widgets.sectionedlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that shows a SectionAdapter.
 */
public class SectionListView extends ListView {

	public SectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
