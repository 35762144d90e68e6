package com.syviren.entity.food;

/**
 * Dish category on a restaurant's current menu; same keys as a dictionary entry.
 */
public class ResdishsType extends CommonDict {
}
