package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring;

/**
 * <p>
 * Helper class for identifying the Simple Data type.
 * </p>
 * 
 */
public enum RCSimpleDataType
{
    /** Real */
    REAL,
    /** Long_Real */
    LREAL,
    /** Other */
    OTHER;
}
