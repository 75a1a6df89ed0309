/*
 * Empty marker interface for refreshable property sheets; declares no methods.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

public interface IRefreshablePropertySheetMarker
{
}
