/*
 * Holds fixed int identifiers as public static final fields, so that other code refers to each
 * value by name rather than by number.
 */
package com.app;

public final class ItemIds {
	public static final int grid1_bg_cell=2131296297;
	public static final int grid_item_del=2131296302;
	public static final int item_bg_name=2131296301;
	public static final int item_id=2131296300;
	public static final int item_name=2131296299;
	public static final int item_thumb=2131296298;
	public static final int listTextView=2131296364;
	public static final int text=2131296366;
	public static final int toast_layout_root=2131296365;
}
