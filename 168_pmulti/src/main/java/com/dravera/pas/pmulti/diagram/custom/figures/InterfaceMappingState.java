package com.dravera.pas.pmulti.diagram.custom.figures;

/**
 * Declared in order NONE, PARTIAL, FULL, so the ordinal grows with the mapped share.
 */
public enum InterfaceMappingState
{
   /**
    * There is no mapping.
    */
   NONE,
   /**
    * Some interfaces are mapped.
    */
   PARTIAL,
   /**
    * All interfaces are mapped.
    */
   FULL
}
