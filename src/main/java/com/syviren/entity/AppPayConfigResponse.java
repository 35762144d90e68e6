package com.syviren.entity;

/**
 * Empty entity; it carries no fields, so every value in a payment config payload is dropped when
 * mapped onto it.
 */
public class AppPayConfigResponse implements IEntity {
}
