/*
 * Plain bean that pairs an int taste_id with the String taste_mame; its accessors store and return
 * values unchanged, with no checks.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class TasteInfo implements IEntity{
    private int taste_id;
    private String taste_mame;
    public int getTaste_id() {
        return taste_id;
    }

    public void setTaste_id(int taste_id) {
        this.taste_id = taste_id;
    }

    public String getTaste_mame() {
        return taste_mame;
    }

    public void setTaste_mame(String taste_mame) {
        this.taste_mame = taste_mame;
    }
}
