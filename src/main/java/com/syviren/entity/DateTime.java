package com.syviren.entity;

/**
 * List element whose fields nothing reads.
 */
public class DateTime implements IEntity {
}
