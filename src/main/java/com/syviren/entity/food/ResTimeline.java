package com.syviren.entity.food;

/**
 * Meal period of a restaurant; jiucan_leibei is the menu type (0 all day, 1 breakfast, 2 lunch, 3 dinner).
 */
public class ResTimeline implements com.syviren.entity.IEntity {
    private String title_name;
    /**
     * The class comment lists only 0 to 3; other values pass through unchecked.
     */
    private int jiucan_leibei;

    public String getTitle_name() {
        return title_name;
    }

    public int getJiucan_leibei() {
        return jiucan_leibei;
    }
}
