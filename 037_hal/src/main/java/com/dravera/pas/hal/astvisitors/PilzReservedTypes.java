package com.dravera.pas.hal.astvisitors;

/**
 * Enum for reserved data types and prefixes
 */
public enum PilzReservedTypes
{
    /**
     * Constant order fixes ordinal() and the order of values().
     */
    DIAGITEM,
	DIAGID,
	D,
	T
}
