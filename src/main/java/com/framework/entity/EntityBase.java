/*
 * Gives every entity a long row id with a plain getter and setter.
 */
package com.framework.entity;

public abstract class EntityBase {
	
	private long rowId;
	
	public long getRowId() {
		return rowId;
	}
	public void setRowId(long rowId) {
		this.rowId = rowId;
	}
}
