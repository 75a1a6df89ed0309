package com.dravera.pas.hal.types;

/**
 * Describes the possible generic data types.
 */
public enum GENERIC_DATA_TYPES {
    /**
     * Renaming or reordering these constants changes name() and ordinal() results.
     */
    ANY_REAL,
    ANY_INT,
    TIME,
    ANY_BIT,
    ANY_STRING,
    ANY_DATE
}
