/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.dravera.pas.automap.io2profibus;

public class IO2ProfibusMappingSwitch {
    
}
