/*
 * An immutable value: all three fields are final and set once in the constructor. The accessors
 * return the text as stored and leave the splitting of the comma-separated lists to callers.
 */
package com.evvelia.lichvannien2015.model;

/**
 * One row of the hoàng/hắc đạo table: the lunar months it covers, and the day branches that are
 * good (hoàng đạo) and bad (hắc đạo) in them, each as comma-separated text.
 */
public class DayStarInfo {

    private final String months;
    private final String goodDayBranches;
    private final String badDayBranches;

    /**
     * Nothing is checked, so null or empty text is kept as given.
     */
    public DayStarInfo(String months, String goodDayBranches, String badDayBranches) {
        this.months = months;
        this.goodDayBranches = goodDayBranches;
        this.badDayBranches = badDayBranches;
    }

    public String months() {
        return months;
    }

    public String goodDayBranches() {
        return goodDayBranches;
    }

    public String badDayBranches() {
        return badDayBranches;
    }
}
