/*
 * Fixed int identifiers; WheelView passes wheel_val and wheel_bg to the resource calls that load
 * its highlight and its background.
 */
package com.app;

public final class LayoutIds {
	public static final int grid_flag1=2130903045;
	public static final int grid_flag1_del=2130903046;
	public static final int section_view=2130903055;
	public static final int toast_layout=2130903057;
	public static final int wheel_bg=2130903065;
	public static final int wheel_val=2130903066;
}
