/*
 * An immutable span of wheel item indexes whose getLast is inclusive. First 3 with count 4 covers
 * 3 to 6, and count 0 gives last = first - 1, which is an empty range.
 */
package com.framework.wheel;

class ItemsRange {

	private final int first;

	private final int count;

	ItemsRange() {
		this(0, 0);
	}

	ItemsRange(int first, int count) {
		this.first = first;
		this.count = count;
	}

	int getFirst() {
		return first;
	}

	int getCount() {
		return count;
	}

	int getLast() {
		return first + count - 1;
	}
}
