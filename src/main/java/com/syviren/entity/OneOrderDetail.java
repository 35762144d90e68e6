package com.syviren.entity;

/**
 * List element whose fields nothing reads.
 */
public class OneOrderDetail implements IEntity {
}
