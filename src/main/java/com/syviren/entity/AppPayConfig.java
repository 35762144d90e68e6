package com.syviren.entity;

/**
 * Payment config; msgSrcId is the prefix of the merchant order id.
 */
public class AppPayConfig implements IEntity {
    /**
     * No setter, so this is set only by code that fills fields directly, such as a JSON parser.
     */
    private String msgSrcId;

    public String getMsgSrcId() {
        return msgSrcId;
    }
}
