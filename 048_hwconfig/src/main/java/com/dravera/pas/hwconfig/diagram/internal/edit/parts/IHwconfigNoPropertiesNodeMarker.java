package com.dravera.pas.hwconfig.diagram.internal.edit.parts;

//- marker interface
//- marks an editpart that it has no properties dialog for editing values
public interface IHwconfigNoPropertiesNodeMarker {
}
