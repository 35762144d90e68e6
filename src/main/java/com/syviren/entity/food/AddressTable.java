/*
 * Read-only delivery address row; AddressListAdapter shows name, phone and address, highlights the
 * row whose type_id is 1, and reports clicks by list position rather than by id.
 */
package com.syviren.entity.food;

/**
 * Delivery address of the current user.
 */
public class AddressTable implements com.syviren.entity.IEntity {
    private int id;
    private String receiver_name;
    private String receiver_phone;
    private String receiver_address;
    private int type_id;

    public int getId() {
        return id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    /**
     * 1 为默认地址
     */
    public int getType_id() {
        return type_id;
    }
}
