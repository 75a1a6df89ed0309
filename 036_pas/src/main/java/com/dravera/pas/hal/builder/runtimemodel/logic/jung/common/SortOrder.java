package com.dravera.pas.hal.builder.runtimemodel.logic.jung.common;

/**
 * Sort order for y pos comparator.
 *
 */
public enum SortOrder {
   ASCENDING,
   DESCENDING
}
