package com.syviren.entity.food;

/**
 * Dictionary entry: dish category (114), taste (116) or unit (79).
 */
public class CommonDict implements com.syviren.entity.IEntity {
    /**
     * ResdishsType inherits these two fields, so renaming one here changes both classes.
     */
    private int type_id;
    private String type_name;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
