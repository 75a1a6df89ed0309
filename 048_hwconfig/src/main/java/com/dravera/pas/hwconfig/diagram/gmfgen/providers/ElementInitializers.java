package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

/**
 * @generated
 */
public class ElementInitializers {
}
