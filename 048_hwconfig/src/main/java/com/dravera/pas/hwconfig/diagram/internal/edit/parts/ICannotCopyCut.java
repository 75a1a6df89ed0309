package com.dravera.pas.hwconfig.diagram.internal.edit.parts;

//- does nothing else but give a "proof" that an editpart cannot be copied or cut
public interface ICannotCopyCut {
}
