/*
 * Wraps one date string, read-only; nothing here parses it.
 */
package com.syviren.entity;

/**
 * 已有菜单的日期（yyyy-MM-dd）
 */
public class DateTime implements IEntity {
    private String date;

    public String getDate() {
        return date;
    }
}
