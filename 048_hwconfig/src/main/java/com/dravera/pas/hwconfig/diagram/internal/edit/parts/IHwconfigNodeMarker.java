package com.dravera.pas.hwconfig.diagram.internal.edit.parts;

//- does nothing else but give identification for custom code
//- just a marker interface
public interface IHwconfigNodeMarker {
}
