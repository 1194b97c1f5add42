/*
 * An immutable pair fed to SectionAdapter. getSection decides grouping and header text, and
 * consecutive items with the same section appear under one header.
 */
package com.framework.widgets.sectionedlist;

/**
 * One row of a sectioned list: the item, and the name of the section it is shown under.
 */
public class SectionItem {

	private final Object item;
	private final String section;

	public SectionItem(Object item, String section) {
		this.item = item;
		this.section = section;
	}

	/** The item. */
	public Object getItem() {
		return item;
	}

	/** The name of the item's section. */
	public String getSection() {
		return section;
	}
}
